/*
 * Receives failures of the config request that DownloadService queues, keeping the service that
 * created it. It tests the VolleyError against the network, server, auth, parse, no-connection and
 * timeout subclasses in that order, and the first match wins. When this runs,
 * ConfigResponseListener does not, so loadSection is never called for that request.
 */
package com.Velvezo.PituSquare.services;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

//ErrorListener
class VolleyErrorHandler implements Response.ErrorListener {

    final DownloadService service;

    VolleyErrorHandler(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (error instanceof NetworkError) {
        } else if (error instanceof ServerError) {
        } else if (error instanceof AuthFailureError) {
        } else if (error instanceof ParseError) {
        } else if (error instanceof NoConnectionError) {
        } else if (error instanceof TimeoutError) {
        }

    }

}
