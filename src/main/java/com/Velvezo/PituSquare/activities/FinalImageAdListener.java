package com.Velvezo.PituSquare.activities;

/**
 * Callback bound to one FinalImageAct; its a(...) method takes no action on the value passed in.
 */
class FinalImageAdListener implements com.google.android.gms.ads.e.c_2 {

    final FinalImageAct activity;

    FinalImageAdListener(FinalImageAct act) {
        activity = act;
    }

    @Override
    public void a(com.google.android.gms.ads.e.b_2 ad) {

    }
}
