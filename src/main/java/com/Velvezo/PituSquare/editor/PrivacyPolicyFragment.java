/*
 * Shows a privacy policy page in a WebView, with a progress dialog over it while it loads.
 * onCreateView builds an empty alert dialog and passes it, with this fragment, to
 * PrivacyWebViewClient, which later closes the progress dialog or fills and shows the alert on
 * error.
 */
package com.Velvezo.PituSquare.editor;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class PrivacyPolicyFragment extends Fragment {
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.Velvezo.PituSquare.R.layout.privacy_policy, container, false);

        getActivity().setTitle("Privacy Policy");

        WebView webView = (WebView) rootView.findViewById(com.Velvezo.PituSquare.R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // Shown before the client is attached and the load starts, so progressDialog is set by the
        // time onPageFinished reads it.
        this.progressDialog = ProgressDialog.show(getActivity(), "Privacy Policy", "Loading...");

        webView.setWebViewClient(new PrivacyWebViewClient(this, alertDialog));
        webView.loadUrl("https://policy-site.example/privacy-policy.html");
        return rootView;
    }
}
