// Stand-in for Mobile Ads' InterstitialAd (an ad service): plain, no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** Ignored. */
    public void setAdUnitId(String unitId) {
    }

    /** Loads nothing. */
    public void loadAd(AdRequest request) {
    }

    /** Always false. */
    public boolean isLoaded() {
        return false;
    }

    /** Does nothing. */
    public void show() {
    }
}
