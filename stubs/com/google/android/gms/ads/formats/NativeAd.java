// Stand-in for Mobile Ads' NativeAd (an ad service): no ad is ever loaded.
package com.google.android.gms.ads.formats;

public interface NativeAd {
    /** The wrapped native ad (an IObjectWrapper). */
    Object getWrappedAd();
}
