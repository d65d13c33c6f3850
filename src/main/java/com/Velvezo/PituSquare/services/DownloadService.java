/*
 * An Android service that, once created, downloads a JSON feed with Volley and copies its Sticker,
 * ABCs and Borders arrays into the local SQLite database. It copies them one type at a time
 * through chained DataInsertTask runs. After the borders are stored it requests a config JSON, and
 * ConfigResponseListener passes that back to loadSection. The JSON array fields are shared state:
 * JsonResponseListener fills them before the first task starts, and each task's onPostExecute
 * reads the next array.
 */
package com.Velvezo.PituSquare.services;

import android.app.Service;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.Velvezo.PituSquare.helper.AssetListProvider;
import com.Velvezo.PituSquare.util.ApiUrls;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadService extends Service {


    /**
     * Supplies the base URL and data path that requestData joins into the feed address.
     */
    com.Velvezo.PituSquare.util.FrameStore urlBuilder;

    /**
     * Used only for its count queries, which let each task skip names that already have rows.
     */
    AssetListProvider contentDb;

    public String version = "1";

    /**
     * Holds whichever request was queued most recently, since both request methods assign it.
     */
    JsonObjectRequest request;

    private RequestQueue requestQueue;

    /**
     * Set by ConfigResponseListener just before loadSection reads its "data" array.
     */
    JSONObject configJson;
    JSONArray dataArray, abcsArray, bordersArray, stickersArray;

    /**
     * Opened at the start of each doInBackground and closed in its finally block. Each task is
     * started only from the previous task's onPostExecute, so the tasks never hold it at the same
     * time.
     */
    SQLiteDatabase database;

    @Override
    public IBinder onBind(Intent intent) {
        Log.e("Service", "Bind");
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Service", "Created");
        urlBuilder = new com.Velvezo.PituSquare.util.FrameStore(this);
        contentDb = new AssetListProvider(this);
        requestQueue = Volley.newRequestQueue(this);

        // The whole chain begins here: data response, three inserts, then the config request.
        requestData();

    }

    private void requestConfig() {

        String uri = ApiUrls.configUrl;

        Uri.Builder tempUri = Uri.parse(uri).buildUpon();

        Log.e("URl ", uri);
        // A null body makes this a plain GET. Success goes to ConfigResponseListener and failure
        // to VolleyErrorHandler; Volley calls only one of them per request.
        request = new JsonObjectRequest(Request.Method.GET, tempUri.toString(), (JSONObject) null, new ConfigResponseListener(this), new VolleyErrorHandler(this));
        // Volley grows the timeout by timeout times multiplier on each retry. The first attempt
        // waits 30 s, and the single retry waits 30000 + 30000 × 1.0 = 60 s.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // The shared tag groups this request with the data request, so both can be cancelled
        // together through the queue.
        request.setTag("MY_TAG");
        requestQueue.add(request);
    }

    private void requestData() {

        // The address is base URL plus data path, with the query parameter appended as literal
        // text before parsing.
        String uri = urlBuilder.getBaseUrl() + urlBuilder.getDataPath();

        uri = uri + "?oauth_tocken=123456";
        Uri.Builder tempUri = Uri.parse(uri).buildUpon();

        Log.e("URl ", uri);
        // Success goes to JsonResponseListener, which starts the insert chain, and failure goes to
        // VolleyErrorListener.
        request = new JsonObjectRequest(Request.Method.GET, tempUri.toString(), (JSONObject) null, new JsonResponseListener(this), new VolleyErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        request.setTag("MY_TAG");
        requestQueue.add(request);
    }


    /**
     * Keeps the config's "data" array in dataArray when it has entries, otherwise stops the
     * service. A missing or non-array "data" key throws, the exception is printed, and the service
     * keeps running.
     */
    public void loadSection(String section) {
        try {
            if (configJson.getJSONArray("data").length() > 0) {

                dataArray = configJson.getJSONArray("data");

            } else {
                //close
                stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one content type's JSON items into the table of the same name, inside one
     * transaction. Items whose name already has rows are skipped, so repeated runs do not
     * duplicate them.
     */
    public class DataInsertTask extends AsyncTask<Object, Integer, String> {

        String type;
        /**
         * Hold the Images array of the item currently being inserted.
         */
        JSONArray items, borderImages, stickerImages;

        public DataInsertTask(JSONArray items, String type) {

            this.items = items;
            this.type = type;

        }

        @Override
        protected String doInBackground(Object... params) {

            try {
                database = openOrCreateDatabase(AssetListProvider.DATABASE_NAME, MODE_PRIVATE, null);
                if (type.equalsIgnoreCase("Sticker")) {
                    // Compiled once and rebound for each row.
                    SQLiteStatement insert = database.compileStatement("INSERT INTO Sticker(CategoryName,Images) VALUES (?,?);");

                    // Rows become permanent only when setTransactionSuccessful is reached after
                    // this type's branch.
                    database.beginTransaction();

                    try {

                        for (int i = 0; i < items.length(); i++) {

                            JSONObject item = items.getJSONObject(i);
                            insert.clearBindings();

                            String stickerName = item.getString("Sticker");

                            // A sticker name with any stored rows is skipped whole. For example, a
                            // name with three images is inserted as three rows on the first run,
                            // and on a later run the nonzero count skips all three.
                            if(contentDb.getStickerCount(stickerName,database)!=0)
                            {

                                Log.e("Stickers Found"," "+stickerName);
                            }
                            else
                            {
                                stickerImages = item.getJSONArray("Images");
                                for (int j = 0; j < stickerImages.length(); j++) {

                                    // Each image becomes its own row, with the category name
                                    // repeated alongside it.
                                    insert.bindString(1, item.getString("Sticker"));
                                    insert.bindString(2, stickerImages.get(j).toString());
                                    insert.execute();

                                    Log.e("Insert ", "Data  of Sticker");

                                }
                            }
                        }

                        // With an empty items array, index -1 throws here, and the catch below
                        // absorbs the exception.
                        Log.e("Sticker ", " :: " + items.getJSONObject(items.length() - 1).getString("Sticker"));

                    } catch (Exception e) {
                        // Because this catch swallows failures, control still reaches the commit,
                        // and rows executed before the failing item are kept.
                        e.printStackTrace();
                    }

                } else if (type.equalsIgnoreCase("ABCs")) {

                    // An ABC item produces exactly one row, because it has no images.
                    SQLiteStatement insert = database.compileStatement("INSERT INTO ABCs(ABC) VALUES (?);");
                    database.beginTransaction();

                    try {
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            insert.clearBindings();

                            String abcName=item.getString("ABC");

                            if(contentDb.getAbcCount(abcName,database)!=0)
                            {

                                Log.e("ABCs Found"," "+abcName);
                            }
                            else
                            {
                                insert.bindString(1, item.getString("ABC"));
                                insert.execute();
                                Log.e("Insert ", "Data  of ABC");
                            }
                        }

                        Log.e("ABC ", " :: " + items.getJSONObject(items.length() - 1).getString("ABC"));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equalsIgnoreCase("Borders")) {

                    // Follows the same per-image row layout as stickers, keyed by the border name.
                    SQLiteStatement insert = database.compileStatement("INSERT INTO Borders(Borders,Images) VALUES (?,?);");
                    database.beginTransaction();

                    try {
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            insert.clearBindings();

                            String borderName=item.getString("Borders");

                            if(contentDb.getBorderCount(borderName,database)!=0)
                            {

                                Log.e("Border Found"," "+borderName);
                            }
                            else
                            {
                                borderImages = item.getJSONArray("Images");
                                for (int j = 0; j < borderImages.length(); j++) {
                                    insert.bindString(1, item.getString("Borders"));
                                    insert.bindString(2, borderImages.get(j).toString());
                                    insert.execute();
                                }
                            }
                        }
                        Log.e("Borders ", " :: " + items.getJSONObject(items.length() - 1).getString("Borders"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Reached after any of the three branches, including one whose inner loop failed
                // part way.
                database.setTransactionSuccessful();
                database.endTransaction();

            } catch (Exception e) {
                // Reached when opening the database, compiling a statement or committing throws.
                e.printStackTrace();
                System.gc();
            } finally {
                Log.e("Insert Finish ", "Data Success");
                // Runs on every path, so each task leaves the database closed for the next one.
                database.close();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Stickers, then ABCs, then Borders, then the config request
            if (type.equalsIgnoreCase("Sticker")) {
                new DataInsertTask(abcsArray, "ABCs").execute();
            } else if (type.equalsIgnoreCase("ABCs")) {
                new DataInsertTask(bordersArray, "Borders").execute();
            } else if (type.equalsIgnoreCase("Borders")) {
                requestConfig();
            } else {
                // Any type outside the three known ones ends the service.
                stopSelf();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    @Override
    public void onDestroy() {
        // Reached once stopSelf has run, for example from loadSection when the config's data array
        // is empty.
        Log.e("Service", "Destroyed");
        super.onDestroy();
        stopSelf();
    }
}
