// Stand-in for Mobile Ads' native ad view delegate (obfuscated gb; an ad service): no ad is ever loaded.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface gb {
    void e(c.c.b.b.b.a_2 ad) throws RemoteException;
}
