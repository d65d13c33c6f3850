/*
 * Runs DownloadService against a local HttpServer that answers each path from the bodies map and
 * logs every path asked. The service reads data.json into the AssetListProvider tables and only
 * then asks the config URL; a config whose data array is empty makes it stop itself. Tests check
 * the path log, the table row counts and whether the service stopped.
 */
package com.Velvezo.PituSquare.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;

import com.Velvezo.PituSquare.helper.AssetListProvider;
import com.Velvezo.PituSquare.util.ApiUrls;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * One sticker with two images, one ABC and one border with one image; the row counts in the
     * tests follow from these.
     */
    static final String DATA = "{\"Sticker\":[{\"Sticker\":\"S1\",\"Images\":[\"a\",\"b\"]}],\"ABCs\":[{\"ABC\":\"A\"}],\"Borders\":[{\"Borders\":\"B1\",\"Images\":[\"1.png\"]}]}";
    HttpServer server;
    Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * Concurrent collections because the server thread writes them while the test thread reads.
     */
    List<String> asked = new CopyOnWriteArrayList<>();
    String oldContent = ApiUrls.contentUrl, oldConfig = ApiUrls.configUrl;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            String path = x.getRequestURI().getPath();
            asked.add(path);
            byte[] b = bodies.get(path).getBytes("UTF-8");
            x.getResponseHeaders().set("Content-Type", "application/json");
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        ApiUrls.contentUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both URLs now point at the local server; the previous values are held in fields and
        // restored in stop().
        ApiUrls.configUrl = ApiUrls.contentUrl + "config.json";
    }

    @After
    public void stop() {
        server.stop(0);
        ApiUrls.contentUrl = oldContent;
        ApiUrls.configUrl = oldConfig;
    }

    static boolean await(BooleanSupplier done, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    static long rows(String table) {
        // try-with-resources closes the helper once the rows are counted.
        try (AssetListProvider db = new AssetListProvider(RuntimeEnvironment.getApplication())) {
            return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table);
        }
    }

    // Lists inserted (present names skipped), config asked, empty config stops the service.
    @Test
    public void insertsNewContentThenStopsOnEmptyConfig() throws Exception {
        try (AssetListProvider db = new AssetListProvider(RuntimeEnvironment.getApplication())) {
            // An "A" already in ABCs shows that present names are skipped, since the count stays
            // at 1.
            db.getWritableDatabase().execSQL("INSERT INTO ABCs VALUES ('A')");
        }
        bodies.put("/data.json", DATA);
        bodies.put("/config.json", "{\"data\":[]}");
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        assertTrue(await(() -> shadowOf(service).isStoppedBySelf(), 10_000));
        assertTrue(asked.contains("/config.json"));
        // Two sticker rows, one for each image of S1.
        assertEquals(2, rows("Sticker"));
        assertEquals(1, rows("ABCs"));
        assertEquals(1, rows("Borders"));
    }

    // Rules: an answer missing a key inserts nothing; a non-empty config; both leave the service running.
    @Test
    public void incompleteAnswersKeepServiceRunning() throws Exception {
        // Renaming the Borders key to X leaves the answer incomplete: nothing is inserted and the
        // config is never asked.
        bodies.put("/data.json", DATA.replace("Borders\":[", "X\":["));
        DownloadService first = Robolectric.buildService(DownloadService.class).create().get();
        assertTrue(await(() -> asked.contains("/data.json"), 10_000));
        // No stop within 1.5 seconds counts as the service still running.
        assertFalse(await(() -> shadowOf(first).isStoppedBySelf(), 1500));
        assertEquals(0, rows("Sticker"));
        assertFalse(asked.contains("/config.json"));

        bodies.put("/data.json", DATA);
        // A non-empty config data array keeps the service running after the content is stored.
        bodies.put("/config.json", "{\"data\":[1]}");
        DownloadService second = Robolectric.buildService(DownloadService.class).create().get();
        assertTrue(await(() -> asked.contains("/config.json"), 10_000));
        assertFalse(await(() -> shadowOf(second).isStoppedBySelf(), 1000));
        assertEquals(2, rows("Sticker"));
    }
}
