package com.Velvezo.PituSquare.editor;

import android.content.DialogInterface;

/**
 * Button handler for the load-error dialog, which must be given a listener object.
 */
class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final PrivacyWebViewClient client;

    ErrorDialogClickListener(PrivacyWebViewClient webViewClient) {
        client = webViewClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the alert dialog closes itself when the button is pressed.
    }
}
