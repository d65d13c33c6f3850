// Stand-in for Mobile Ads' AdRequest (an ad service): plain and empty, no ad is ever loaded.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
