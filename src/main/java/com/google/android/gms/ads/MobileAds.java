/*
 * Starts ads initialization by handing the caller's context and completion listener to the single
 * MobileAdsInitializer instance.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.MobileAdsInitializer;

public class MobileAds {
    /**
     * Passes the context and listener through, with null as the middle argument.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MobileAdsInitializer.getInstance().initialize(context, null, listener);
    }

}
