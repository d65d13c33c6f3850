/*
 * Runnable that launches MainAct from SplashActivity, then finishes the splash screen so Back
 * cannot return to it.
 */
package com.Velvezo.PituSquare.activities;

import android.content.Intent;

class SplashToMainRunnable implements Runnable {

    final SplashActivity activity;

    SplashToMainRunnable(SplashActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainAct.class));
        activity.finish();
    }
}
