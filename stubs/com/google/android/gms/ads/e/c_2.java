// Stand-in for Mobile Ads' OnInitializationCompleteListener (obfuscated; an ad service): no ad is ever loaded.
package com.google.android.gms.ads.e;

public interface c_2 {
    void a(b_2 status);
}
