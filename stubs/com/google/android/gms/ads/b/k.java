// Stand-in for a Mobile Ads native ad wrapper (obfuscated; an ad service): no ad is ever loaded.
package com.google.android.gms.ads.b;

public interface k {
    /** The wrapped native ad (a c.c.b.b.b.a_2). */
    Object k();
}
