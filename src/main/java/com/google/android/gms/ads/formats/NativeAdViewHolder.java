/*
 * Connects a native ad to its container view. Both public setNativeAd overloads unwrap the ad and
 * go through one private method, which registers this holder in a static map keyed by view and
 * forwards the ad to the delegate if there is one. The view is held only weakly, so neither the
 * holder nor the map keeps it alive.
 */
package com.google.android.gms.ads.formats;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.NativeAdViewHolderDelegate;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class NativeAdViewHolder {
    /**
     * Keys are held weakly. The holder keeps its view only through a WeakReference, so an entry
     * disappears once its view is collected.
     */
    public static WeakHashMap<View, NativeAdViewHolder> holders = new WeakHashMap<>();
    private NativeAdViewHolderDelegate delegate;
    /**
     * Read through get() on every call, so a collected view counts as absent.
     */
    private WeakReference<View> containerViewReference;

    /**
     * Returns early if the view was never set or has been collected. The first call for a view
     * registers this holder; later calls leave the existing entry as it is.
     */
    private final void setNativeAd(IObjectWrapper nativeAdUnwrapped) {
        View containerView = containerViewReference != null ? containerViewReference.get() : null;
        if (containerView == null) {
            AdsLog.debug("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
            return;
        }
        if (!holders.containsKey(containerView)) {
            holders.put(containerView, this);
        }
        // Without a delegate the view is still registered, but nothing is forwarded. A
        // RemoteException is logged, not rethrown.
        if (delegate != null) {
            try {
                delegate.setNativeAd(nativeAdUnwrapped);
            } catch (RemoteException e) {
                AdsLog.error("Unable to call setNativeAd on delegate", e);
            }
        }
    }

    public final void setNativeAd(NativeAd nativeAd) {
        // A wrapped ad that is not an IObjectWrapper makes this cast throw ClassCastException.
        setNativeAd((IObjectWrapper) nativeAd.getWrappedAd());
    }

    public final void setNativeAd(UnifiedNativeAd unifiedNativeAd) {
        setNativeAd((IObjectWrapper) unifiedNativeAd.getWrappedAd());
    }
}
