/*
 * Opens one fixed package id's Play Store page from an ExitAct click, trying the market scheme
 * first and the web store URL second.
 */
package com.Velvezo.PituSquare.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ExitHomeWorkoutStoreListener implements View.OnClickListener {

    final ExitAct activity;

    ExitHomeWorkoutStoreListener(ExitAct act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {

        final String appPackageName = "com.RoposoGym.homeworkout_and_fitnessbody";
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        // The store screen gets its own document task and no history entry, so each click can open
        // a fresh task.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }
}
