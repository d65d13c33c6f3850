// Stand-in for Mobile Ads' native ad view holder delegate (an ad service): no ad is ever loaded.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface NativeAdViewHolderDelegate {
    void setNativeAd(IObjectWrapper ad) throws RemoteException;
}
