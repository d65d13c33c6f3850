package com.Velvezo.PituSquare.exit.services;

import com.android.volley.Response;

import org.json.JSONObject;

class AppDataListener implements Response.Listener<JSONObject> {
    final SettingService service;

    AppDataListener(SettingService service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // If any of the four keys is missing, the exception is caught here, no task starts and
            // the service stops itself.
            JSONObject dataObject = response.getJSONObject("payload");
            service.allAppData = dataObject.getJSONArray("AllApp");
            service.withBannerData = dataObject.getJSONArray("WithBanner");
            service.withoutBannerData = dataObject.getJSONArray("WithoutBanner");

            // The new listing replaces the one that an earlier run left in the process-wide lists.
            AppRegistry.allApps.clear();
            AppRegistry.bannerApps.clear();
            AppRegistry.nonBannerApps.clear();
            AppRegistry.combinedApps.clear();
            service.new AppDataTask(service.allAppData, "AllApp").execute();
        } catch (Exception e) {
            e.printStackTrace();
            service.stopSelf();
        }
    }
}
