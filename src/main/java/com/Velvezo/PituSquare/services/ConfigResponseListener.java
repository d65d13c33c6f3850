/*
 * Receives the config JSON that DownloadService requests after the border insert. It stores that
 * JSON on the service before calling loadSection, which reads it, and any exception from that call
 * is printed and dropped.
 */
package com.Velvezo.PituSquare.services;

import com.android.volley.Response;

import org.json.JSONObject;

class ConfigResponseListener implements Response.Listener<JSONObject> {

    final DownloadService service;

    ConfigResponseListener(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            service.configJson = response;
            service.loadSection("AppMaster");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
