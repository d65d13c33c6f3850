package com.Velvezo.PituSquare.exit.services;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inspects the error, then stops the service, since a failed request ends its work.
 */
class ErrorListener implements Response.ErrorListener {
    final SettingService service;

    ErrorListener(SettingService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        // The body is decoded only when the error is a ServerError and carries a response. Decoding and JSON
        // failures are caught and printed, never rethrown.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                String res = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                // Now you can use any deserializer to make sense of data
                JSONObject obj = new JSONObject(res);

                Log.e("", "");
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            } catch (JSONException e2) {
                // returned data is not JSONObject?
                e2.printStackTrace();
            }
        }

        // No handling per error type
        if (error instanceof NetworkError) {
        } else if (error instanceof ServerError) {
        } else if (error instanceof AuthFailureError) {
        } else if (error instanceof ParseError) {
        } else if (error instanceof NoConnectionError) {
        } else if (error instanceof TimeoutError) {
        }
        service.stopSelf();
    }
}
