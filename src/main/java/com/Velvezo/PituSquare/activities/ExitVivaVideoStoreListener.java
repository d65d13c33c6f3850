/*
 * Click handler held by an ExitAct that shows one fixed package id in the store, or on the web
 * store page if needed.
 */
package com.Velvezo.PituSquare.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ExitVivaVideoStoreListener implements View.OnClickListener {

    final ExitAct activity;

    ExitVivaVideoStoreListener(ExitAct act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {

        final String appPackageName = "com.Brightlakeapps.VivaVideoMacker_and_VideoEditor";
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        // Each click opens a separate document task, and the store screen is dropped from history
        // once the user navigates away.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            // Runs when nothing handles the market scheme; a failure of this http intent is not
            // caught.
            activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }
}
