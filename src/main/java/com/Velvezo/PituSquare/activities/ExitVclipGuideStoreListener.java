/*
 * Opens the store page for one hard-coded package id when an ExitAct view is clicked, falling back
 * to a web link.
 */
package com.Velvezo.PituSquare.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ExitVclipGuideStoreListener implements View.OnClickListener {

    final ExitAct activity;

    ExitVclipGuideStoreListener(ExitAct act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {

        final String appPackageName = "com.brightlakeapps.vclipguide_and_statussaver";
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        // The launched store screen runs as its own document task and leaves no history entry
        // behind it.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            // Only taken on ActivityNotFoundException; this plain browser intent has no flags and
            // no guard of its own.
            activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }
}
