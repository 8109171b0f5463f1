/*
 * Plain stand-in for the Audience Network ad service, which is not rebuilt here.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i("AudienceNetwork", "initialized");
    }
}
