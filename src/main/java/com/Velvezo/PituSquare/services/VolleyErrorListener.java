/*
 * Receives failures of the feed request that DownloadService queues first, keeping the service
 * that created it. It tests the VolleyError against the network, server, auth, parse,
 * no-connection and timeout subclasses in that order, and the first match wins. When this runs,
 * JsonResponseListener does not, so no DataInsertTask starts and the arrays stay unset.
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

class VolleyErrorListener implements Response.ErrorListener {
    final DownloadService service;

    VolleyErrorListener(DownloadService service) {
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
