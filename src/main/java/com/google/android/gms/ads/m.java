package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.Xpa;

public class m {
    /**
     * Passes the context and listener through, with null as the middle argument.
     */
    public static void a(Context context, com.google.android.gms.ads.e.c_2 listener) {
        Xpa.c().a(context, null, listener);
    }

}
