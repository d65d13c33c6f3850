/*
 * Handles load events for the privacy policy WebView. It closes the owning fragment's progress
 * dialog when a page finishes, reports load errors through a toast and the alert dialog it was
 * given, and keeps followed links inside the same WebView.
 */
package com.Velvezo.PituSquare.editor;

import android.app.AlertDialog;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyWebViewClient extends WebViewClient {
    final PrivacyPolicyFragment fragment;
    final AlertDialog dialog;


    PrivacyWebViewClient(PrivacyPolicyFragment privacyPolicyFragment, AlertDialog alertDialog) {
        fragment = privacyPolicyFragment;
        dialog = alertDialog;
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        Log.i("Main", "Finished loading URL: " + url);
        // The check is needed because onPageFinished runs again for every page opened from a
        // followed link, after the dialog is already closed.
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
        Log.e("Main", "Error: " + description);
        Toast.makeText(fragment.getActivity(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        dialog.setTitle("Error");
        dialog.setMessage(description);
        dialog.setButton("OK", new ErrorDialogClickListener(this));
        dialog.show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("Main", "Processing webview url click...");
        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // letting the system hand it to another app.
        view.loadUrl(url);
        return true;
    }
}
