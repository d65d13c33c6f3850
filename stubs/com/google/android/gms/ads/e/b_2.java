// Stand-in for Mobile Ads' InitializationStatus (obfuscated; an ad service): empty, no ad is ever loaded.
package com.google.android.gms.ads.e;

public class b_2 {
}
