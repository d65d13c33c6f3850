// Stand-in for Mobile Ads' InitializationStatus (an ad service): empty, no ad is ever loaded.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
