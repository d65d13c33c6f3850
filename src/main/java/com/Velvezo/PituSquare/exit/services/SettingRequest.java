package com.Velvezo.PituSquare.exit.services;

import c.a.a.a.i;
import c.a.a.r;
import c.a.a.x;

import org.json.JSONObject;

/**
 * The body comes from c(), which reads service.requestBody; SettingService passes null as
 * jsonRequest.
 */
class SettingRequest extends i {
    final SettingService service;

    SettingRequest(SettingService service, int method, String url, JSONObject jsonRequest, r.b_2<JSONObject> listener, r.a_2 errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.service = service;
    }

    @Override
    public String e() {
        // Declares UTF-8 JSON, the same encoding c() uses for the bytes.
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] c() {
        try {
            // A null requestBody gives a null body, not an empty array.
            return service.requestBody == null ? null : service.requestBody.getBytes("utf-8");
        } catch (Exception uee) {
            x.d("Unsupported Encoding while trying to get the bytes of %s using %s", service.requestBody, "utf-8");
            return null;
        }
    }
}
