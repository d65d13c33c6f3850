/*
 * Every screen built on this class starts loading one interstitial as soon as it is created.
 * Later, a call to navigate shows that ad if it has finished loading and then runs the caller's
 * next step. In this class the ad is created and loaded only in onCreate and is never loaded again
 * after it has been shown.
 */
package com.Velvezo.PituSquare;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A screen that loads an interstitial and shows it, when it is loaded, before going on.
 */
public class BaseActivity extends Activity {
    public interface NavigateCallback {
        void onNavigate();
    }

    /**
     * Set in onCreate, so navigate must not be called before onCreate has run.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Shows the interstitial only once loaded, then goes on through the callback either way.
     */
    public void navigate(NavigateCallback callback) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        callback.onNavigate();
    }
}
