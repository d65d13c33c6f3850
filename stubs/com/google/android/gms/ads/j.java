// Stand-in for Mobile Ads' InterstitialAd (obfuscated com.google.android.gms.ads.j; an ad service): plain,
// no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class j {

    public j(Context context) {
    }

    /** setAdUnitId: ignored. */
    public void a(String unitId) {
    }

    /** loadAd: loads nothing. */
    public void a(e_2 request) {
    }

    /** isLoaded: always false. */
    public boolean b() {
        return false;
    }

    /** show: does nothing. */
    public void c() {
    }
}
