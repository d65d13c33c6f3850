// Stand-in for Mobile Ads' AdRequest (obfuscated com.google.android.gms.ads.e_2; an ad service): plain and empty,
// no ad is ever loaded.
package com.google.android.gms.ads;

public class e_2 {

    /** AdRequest.Builder */
    public static class a_2 {

        /** build */
        public e_2 a() {
            return new e_2();
        }
    }
}
