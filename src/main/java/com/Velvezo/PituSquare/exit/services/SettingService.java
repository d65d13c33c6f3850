/*
 * Fetches an app listing from a server and splits it into the shared AppRegistry lists. On
 * creation it makes a Volley queue and posts a JSON body (device id and package name) to the
 * listing endpoint. AppDataListener stores the three payload arrays in this service's fields,
 * clears the registry and starts the first AppDataTask. Each task parses one array off the main
 * thread, and its onPostExecute starts the next one in a fixed order: AllApp, then WithBanner,
 * then WithoutBanner. After the last step the lists are reversed and the service stops;
 * ErrorListener also stops it when the request fails.
 */
package com.Velvezo.PituSquare.exit.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingService extends Service {
    public String version = "1";
    JsonObjectRequest request;
    /**
     * Set in fetchAppData and read by SettingRequest.getBody() when Volley builds the POST, so it
     * must be assigned before the request is queued.
     */
    String requestBody;
    /**
     * Filled by AppDataListener from the payload; onPostExecute reads the last two to hand each
     * following step its array.
     */
    JSONArray allAppData, withBannerData, withoutBannerData;
    /**
     * Created in onCreate before fetchAppData runs, because fetchAppData adds to it.
     */
    private RequestQueue requestQueue;

    public SettingService() {
    }

    /**
     * Stores the body in requestBody because SettingRequest.getBody() reads it from this service as
     * UTF-8 bytes.
     */
    private void fetchAppData() {

        // The body sent looks like {"devid":"<AppRegistry.devId>","packname":"<this app's
        // package>"}.
        try {
            JSONObject body = new JSONObject();
            body.put("devid", AppRegistry.devId);
            body.put("packname", getApplicationContext().getPackageName());

            // If building the JSON throws, requestBody keeps its old value, which is null on the
            // first run, and SettingRequest.getBody() then returns null.
            requestBody = body.toString();

        } catch (Exception e) {
        }

        // No query parameters are appended, so the URL sent is baseUrl followed by the path.
        Uri.Builder builder = Uri.parse(AppRegistry.baseUrl + "/index.php/api/getappdata").buildUpon();
        // jsonRequest is null because the body comes from requestBody; both listeners keep this
        // service so they can fill its fields or stop it.
        request = new SettingRequest(this, Request.Method.POST, builder.toString(), null, new AppDataListener(this), new ErrorListener(this));
        // The first attempt waits 30000 ms and there is one retry; Volley grows the timeout by
        // timeout × multiplier, so the retry waits 30000 + 30000 × 1.0 = 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 3000, 1, 1.0f));

        // Add the request to the RequestQueue.
        request.setTag("MY_TAG");
        // Volley sends the request asynchronously, so this returns at once and the listeners later
        // run on the main thread.
        requestQueue.add(request);

    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e("Service", "Bind");
        // Binding yields no IBinder; the work starts only from onCreate when the service is
        // started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.e("Service", "Created");
        // The queue must exist before fetchAppData. The fetch runs once per creation, so starting
        // an already running service does not fetch again.
        requestQueue = Volley.newRequestQueue(this);
        fetchAppData();

    }

    @Override
    public void onDestroy() {
        Log.e("Service", "Destroyed");
        super.onDestroy();
        stopSelf();
    }

    /**
     * One parsing step per array, chosen by mode. Each step starts only from the previous step's
     * onPostExecute, so the steps never append to the shared lists at the same time.
     */
    public class AppDataTask extends AsyncTask<Object, Integer, String> {
        JSONArray data;
        String mode;

        public AppDataTask(JSONArray data, String mode) {
            this.data = data;
            this.mode = mode;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Chooses the next step from the one that has just finished; any other mode ends the
            // chain.
            if (mode.equalsIgnoreCase("AllApp")) {
                new AppDataTask(withBannerData, "WithBanner").execute();

            } else if (mode.equalsIgnoreCase("WithBanner")) {
                new AppDataTask(withoutBannerData, "WithoutBanner").execute();

            } else {
                // Runs only after the last step. The lists are reversed in place; for example,
                // combinedApps [A1, A2, N1] becomes [N1, A2, A1]. bannerApps is not reversed and
                // keeps server order. AppDataListener clears them before the first step, so a
                // second run reverses only its own entries.
                if (mode.equalsIgnoreCase("WithoutBanner")) {

                    Log.e("All App", AppRegistry.allApps.size() + "");
                    Log.e("Without Banner", AppRegistry.nonBannerApps.size() + "");
                    Log.e("With Banner", AppRegistry.bannerApps.size() + "");

                    Collections.reverse(AppRegistry.allApps);
                    Collections.reverse(AppRegistry.nonBannerApps);
                    Collections.reverse(AppRegistry.combinedApps);

                }

                // The chain of tasks is finished
                SettingService.this.stopSelf();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Each entry is read with getString, which throws on a missing key. The inner catch then
         * ends the loop, so entries before the failing one stay in the lists. For example, if the
         * third of five objects lacks "Logo", allApps and combinedApps each keep two entries. The
         * method still returns normally and the chain goes on.
         */
        @Override
        protected String doInBackground(Object... objects) {
            try {

                if (mode.equalsIgnoreCase("AllApp")) {
                    try {
                        for (int i = 0; i < data.length(); i++) {

                            JSONObject object = data.getJSONObject(i);
                            AppRegistry.allApps.add(new AllApp(object.getString("Id"),
                                    object.getString("AppName"),
                                    object.getString("PackageName"),
                                    object.getString("ShortDiscription"),
                                    object.getString("Logo"),
                                    object.getString("Icon"),
                                    object.getString("PromoBanner"),
                                    object.getString("Views"),
                                    object.getString("Downloads")
                            ));

                            // The last argument is "" for AllApp entries; the WithoutBanner step
                            // fills that slot with AcName instead.
                            AppRegistry.combinedApps.add(new AppSummary(object.getString("Id"),
                                    object.getString("AppName"),
                                    object.getString("PackageName"),
                                    object.getString("ShortDiscription"),
                                    object.getString("Logo"),
                                    object.getString("Icon"),
                                    object.getString("PromoBanner"),
                                    object.getString("Views"),
                                    object.getString("Downloads"),
                                    ""));
                        }
                        // Logs the last Id. On an empty array, getJSONObject(-1) throws here after
                        // the loop has added nothing, and the catch below absorbs it.
                        Log.e("AllApp ", " :: " + data.getJSONObject(data.length() - 1).getString("Id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // WithBanner entries go only to bannerApps, so combinedApps holds the AllApp
                // entries followed by the WithoutBanner entries.
                if (mode.equalsIgnoreCase("WithBanner")) {
                    try {
                        for (int i = 0; i < data.length(); i++) {

                            JSONObject object = data.getJSONObject(i);
                            AppRegistry.bannerApps.add(new BannerApp(object.getString("Id"),
                                    object.getString("AcName"),
                                    object.getString("AppName"),
                                    object.getString("PackageName"),
                                    object.getString("ShortDiscription"),
                                    object.getString("Logo"),
                                    object.getString("Icon"),
                                    object.getString("PromoBanner"),
                                    object.getString("Views"),
                                    object.getString("Downloads")
                            ));
                        }
                        Log.e("WithBanner ", " :: " + data.getJSONObject(data.length() - 1).getString("Id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (mode.equals("WithoutBanner")) {
                    try {
                        for (int i = 0; i < data.length(); i++) {

                            JSONObject object = data.getJSONObject(i);
                            AppRegistry.nonBannerApps.add(new NonBannerApp(object.getString("Id"),
                                    object.getString("AcName"),
                                    object.getString("AppName"),
                                    object.getString("PackageName"),
                                    object.getString("ShortDiscription"),
                                    object.getString("Logo"),
                                    object.getString("Icon"),
                                    object.getString("Views"),
                                    object.getString("Downloads")
                            ));

                            // Passes "" in the PromoBanner position and AcName last, keeping the
                            // argument order used for AllApp entries.
                            AppRegistry.combinedApps.add(new AppSummary(object.getString("Id"),
                                    object.getString("AppName"),
                                    object.getString("PackageName"),
                                    object.getString("ShortDiscription"),
                                    object.getString("Logo"),
                                    object.getString("Icon"),
                                    "",
                                    object.getString("Views"),
                                    object.getString("Downloads"),
                                    object.getString("AcName")));

                        }

                        Log.e("WithoutBanner ", " :: " + data.getJSONObject(data.length() - 1).getString("Id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                System.gc();
            } catch (Throwable th) {
                Log.e("Insert ", "Data Success");
                throw th;
            }
            // The result is always null; onPostExecute chooses what to do from mode, not from this
            // value.
            Log.e("Insert ", "Data Success");
            return null;
        }
    }
}
