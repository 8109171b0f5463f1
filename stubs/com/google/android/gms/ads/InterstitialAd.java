/*
 * Plain stand-in for the AdMob interstitial, an ad service that is not rebuilt here: a load with a
 * unit id succeeds and stays loaded until shown, one without fails, and each is logged.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        // Loaded at once, where AdMob loads asynchronously.
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (loaded) {
            Log.i("AdMob", "interstitial loaded: " + adUnitId);
        } else {
            Log.w("AdMob", "interstitial failed to load: no ad unit id");
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("AdMob", "interstitial shown: " + adUnitId);
    }
}
