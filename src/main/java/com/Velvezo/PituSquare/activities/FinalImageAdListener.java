package com.Velvezo.PituSquare.activities;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback bound to one FinalImageAct; its onInitializationComplete(...) method takes no action on the
 * value passed in.
 */
class FinalImageAdListener implements OnInitializationCompleteListener {

    final FinalImageAct activity;

    FinalImageAdListener(FinalImageAct act) {
        activity = act;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
