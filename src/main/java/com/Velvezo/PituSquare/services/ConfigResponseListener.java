package com.Velvezo.PituSquare.services;

import c.a.a.r;

import org.json.JSONObject;

class ConfigResponseListener implements r.b_2<JSONObject> {

    final DownloadService service;

    ConfigResponseListener(DownloadService service) {
        this.service = service;
    }

    @Override
    public void a(JSONObject response) {
        try {
            // Must be set before loadSection, which reads configJson and throws if it is null.
            service.configJson = response;
            service.loadSection("AppMaster");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
