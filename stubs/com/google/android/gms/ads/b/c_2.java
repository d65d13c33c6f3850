// Stand-in for a Mobile Ads native ad source (obfuscated; an ad service): no ad is ever loaded.
package com.google.android.gms.ads.b;

public interface c_2 {
    /** The wrapped native ad (a c.c.b.b.b.a_2). */
    Object a();
}
