/*
 * Handles a successful feed response by storing its ABCs, Sticker and Borders arrays on the
 * service, then starting the stickers task, whose completion chains the other two. A missing key
 * throws before any task starts, and the exception is only printed.
 */
package com.Velvezo.PituSquare.services;

import com.android.volley.Response;

import org.json.JSONObject;

class JsonResponseListener implements Response.Listener<JSONObject> {

    final DownloadService service;

    JsonResponseListener(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            service.abcsArray=response.getJSONArray("ABCs");
            service.stickersArray=response.getJSONArray("Sticker");
            service.bordersArray=response.getJSONArray("Borders");

           /**
            * Reading Sticker array first
            */
            service.new DataInsertTask(service.stickersArray, "Sticker").execute();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
