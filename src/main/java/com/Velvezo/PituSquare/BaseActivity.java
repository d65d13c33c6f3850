package com.Velvezo.PituSquare;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen that loads an interstitial and shows it, when it is loaded, before going on.
 */
public class BaseActivity extends Activity {
    public interface NavigateCallback {
        void onNavigate();
    }

    private com.google.android.gms.ads.j interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new com.google.android.gms.ads.j(this);
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.a(new com.google.android.gms.ads.e_2.a_2().a());
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Shows the interstitial only once loaded, then goes on through the callback either way.
     */
    public void navigate(NavigateCallback callback) {
        if (interstitialAd.b()) {
            interstitialAd.c();
        }
        callback.onNavigate();
    }
}
