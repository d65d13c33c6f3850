// Stand-in for Mobile Ads' internal initializer (an ad service): plain, no ad is ever loaded.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();

    private MobileAdsInitializer() {
    }

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    /** Finishes at once. */
    public void initialize(Context context, String appId, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}
