// Stand-in for Mobile Ads' OnInitializationCompleteListener (an ad service): no ad is ever loaded.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
