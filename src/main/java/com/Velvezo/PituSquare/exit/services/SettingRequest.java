package com.Velvezo.PituSquare.exit.services;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * The body comes from getBody(), which reads service.requestBody; SettingService passes null as
 * jsonRequest.
 */
class SettingRequest extends JsonObjectRequest {
    final SettingService service;

    SettingRequest(SettingService service, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.service = service;
    }

    @Override
    public String getBodyContentType() {
        // Declares UTF-8 JSON, the same encoding getBody() uses for the bytes.
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            // A null requestBody gives a null body, not an empty array.
            return service.requestBody == null ? null : service.requestBody.getBytes("utf-8");
        } catch (Exception uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", service.requestBody, "utf-8");
            return null;
        }
    }
}
