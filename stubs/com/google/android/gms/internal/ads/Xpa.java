// Stand-in for Mobile Ads' internal initializer (obfuscated Xpa; an ad service): plain, no ad is ever loaded.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.e.b_2;
import com.google.android.gms.ads.e.c_2;

public class Xpa {
    private static final Xpa INSTANCE = new Xpa();

    private Xpa() {
    }

    public static Xpa c() {
        return INSTANCE;
    }

    /** initialize: finishes at once. */
    public void a(Context context, String appId, c_2 listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }
}
