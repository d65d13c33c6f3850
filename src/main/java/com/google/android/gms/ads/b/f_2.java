package com.google.android.gms.ads.b;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.Xl;
import com.google.android.gms.internal.ads.gb;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class f_2 {
    /**
     * Keys are held weakly. The holder keeps its view only through a WeakReference, so an entry
     * disappears once its view is collected.
     */
    public static WeakHashMap<View, f_2> a = new WeakHashMap<>();
    private gb b;
    private WeakReference<View> c;

    /**
     * Returns early if the view was never set or has been collected. The first call for a view
     * registers this holder; later calls leave the existing entry as it is.
     */
    private final void a(c.c.b.b.b.a_2 nativeAdUnwrapped) {
        WeakReference<View> weakReference = c;
        View containerView = weakReference != null ? (View) weakReference.get() : null;
        if (containerView == null) {
            Xl.d("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
            return;
        }
        if (!a.containsKey(containerView)) {
            a.put(containerView, this);
        }
        gb delegate = b;
        // Without a delegate the view is still registered, but nothing is forwarded. A
        // RemoteException is logged, not rethrown.
        if (delegate != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.e(nativeAdUnwrapped);
            } catch (RemoteException e) {
                Xl.b("Unable to call setNativeAd on delegate", e);
            }
        }
    }

    public final void a(c_2 nativeAdSource) {
        a((c.c.b.b.b.a_2) nativeAdSource.a());
    }

    public final void a(k nativeAdWrapper) {
        a((c.c.b.b.b.a_2) nativeAdWrapper.k());
    }
}
