// Stand-in for Mobile Ads' UnifiedNativeAd (an ad service): no ad is ever loaded.
package com.google.android.gms.ads.formats;

public interface UnifiedNativeAd {
    /** The wrapped native ad (an IObjectWrapper). */
    Object getWrappedAd();
}
