/*
 * Click handler that opens this app's own store page from an ExitAct, using the market scheme when
 * possible.
 */
package com.Velvezo.PituSquare.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ExitPituSquareStoreListener implements View.OnClickListener {

    final ExitAct activity;

    ExitPituSquareStoreListener(ExitAct act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {

        final String appPackageName = "com.Velvezo.PituSquare";
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            // Reached when no activity resolves the market URI; the web store URL for the same id
            // opens in a browser, without the flags above.
            activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }
}
