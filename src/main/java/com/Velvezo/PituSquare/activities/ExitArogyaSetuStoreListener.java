/*
 * Opens the Play Store listing for one fixed package id when the bound view is clicked, using the
 * held ExitAct to launch the intent.
 */
package com.Velvezo.PituSquare.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ExitArogyaSetuStoreListener implements View.OnClickListener {

    final ExitAct activity;

    ExitArogyaSetuStoreListener(ExitAct act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {

        final String appPackageName = "com.BrightlakeApps.arogyasetu";
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            // Runs only when no app handles market links: the same id opens as a web store URL,
            // with no flags, and a failure here is not caught.
            activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }
}
