package com.Velvezo.PituSquare.exit.services;

import android.util.Log;

import c.a.a.a.f_2;
import c.a.a.a_2;
import c.a.a.k;
import c.a.a.l;
import c.a.a.m;
import c.a.a.n;
import c.a.a.r;
import c.a.a.u;
import c.a.a.v;
import c.a.a.w;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inspects the error, then stops the service, since a failed request ends its work.
 */
class ErrorListener implements r.a_2 {
    final SettingService service;

    ErrorListener(SettingService service) {
        this.service = service;
    }

    @Override
    public void a(w error) {
        l networkResponse = error.a;
        // The body is decoded only when the error is a u and carries a response. Decoding and JSON
        // failures are caught and printed, never rethrown.
        if (error instanceof u && networkResponse != null) {
            try {
                String res = new String(networkResponse.b, f_2.a(networkResponse.c));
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
        if (error instanceof k) {
        } else if (error instanceof u) {
        } else if (error instanceof a_2) {
        } else if (error instanceof n) {
        } else if (error instanceof m) {
        } else if (error instanceof v) {
        }
        service.stopSelf();
    }
}
