/*
 * Plain stand-in for the Audience Network interstitial, which MainActivity2 declares but never creates.
 */
package com.facebook.ads;

public class InterstitialAd {
}
