/*
 * Plain stand-in for the AdMob banner, an ad service that is not rebuilt here: a load with a unit id
 * succeeds, one without fails, and each is logged.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        // A missing id logs a warning; AdMob throws instead.
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.w("AdMob", "banner failed to load: no ad unit id");
        } else {
            Log.i("AdMob", "banner loaded: " + adUnitId);
        }
    }

    public void destroy() {
        Log.i("AdMob", "banner destroyed: " + adUnitId);
    }
}
