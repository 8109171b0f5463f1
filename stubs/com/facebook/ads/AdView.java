/*
 * Plain stand-in for the Audience Network banner, an ad service that is not rebuilt here: it logs
 * what it does.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * Only logs; the real banner requests an ad.
     */
    public void loadAd() {
        Log.i("AudienceNetwork", "banner loaded: " + placementId);
    }

    public void destroy() {
        Log.i("AudienceNetwork", "banner destroyed: " + placementId);
    }
}
