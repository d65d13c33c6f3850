/*
 * Runs SettingService against a local HttpServer that records the request and answers with a
 * chosen status and JSON body. serve points AppRegistry.baseUrl at the server and stop restores
 * it, and both clear AppRegistry's four static lists so one run cannot leak into the next. Tests
 * use await until the service stops itself, then read the lists through ids().
 */
package com.Velvezo.PituSquare.exit.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingServiceTest {
    HttpServer server;
    volatile int status = 200;
    /**
     * Volatile because the server thread reads answer and status and writes got, while the test
     * thread does the reverse.
     */
    volatile String answer, got;
    String oldBase = AppRegistry.baseUrl;

    @Before
    public void serve() throws Exception {
        clear();
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/index.php/api/getappdata", x -> {
            byte[] b = answer.getBytes("UTF-8");
            // Method, Content-Type and body are joined into one string so the first test can match
            // them exactly.
            got = x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("Content-Type") + " " + new String(x.getRequestBody().readAllBytes(), "UTF-8");
            x.sendResponseHeaders(status, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        AppRegistry.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
        AppRegistry.baseUrl = oldBase;
        clear();
    }

    static void clear() {
        AppRegistry.allApps.clear();
        AppRegistry.bannerApps.clear();
        AppRegistry.nonBannerApps.clear();
        AppRegistry.combinedApps.clear();
    }

    static String app(int id) {
        return "{\"Id\":\"" + id + "\",\"AcName\":\"a\",\"AppName\":\"n\",\"PackageName\":\"p\",\"ShortDiscription\":\"s\",\"Logo\":\"l\",\"Icon\":\"i\",\"PromoBanner\":\"b\",\"Views\":\"1\",\"Downloads\":\"2\"}";
    }

    static boolean await(BooleanSupplier done, long ms) throws InterruptedException {
        // Polls every 10 ms and idles the main looper each time so work the service posts to it,
        // such as its stop, can run; returns the final check, which is false on timeout.
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    static List<String> ids() {
        List<String> ids = new ArrayList<>();
        // Ids from the all, banner, non-banner and combined lists, joined in that order.
        AppRegistry.allApps.forEach(a -> ids.add(a.id));
        AppRegistry.bannerApps.forEach(a -> ids.add(a.id));
        AppRegistry.nonBannerApps.forEach(a -> ids.add(a.id));
        AppRegistry.combinedApps.forEach(a -> ids.add(a.id));
        return ids;
    }

    // POST {devid, packname} as UTF-8 JSON; the three arrays fill AppRegistry, reversed; the service stops.
    // Started again, it lists the same apps once more, not twice.
    @Test
    public void fillsAppListsAndStops() throws Exception {
        answer = "{\"payload\":{\"AllApp\":[" + app(1) + "," + app(2) + "],\"WithBanner\":[" + app(3) + "],\"WithoutBanner\":[" + app(4) + "]}}";
        SettingService service = Robolectric.buildService(SettingService.class).create().get();
        assertTrue(await(() -> shadowOf(service).isStoppedBySelf(), 10_000));
        assertEquals("POST application/json; charset=utf-8 {\"devid\":\"16\",\"packname\":\"com.Velvezo.PituSquare\"}", got);
        // AllApp 1, 2 comes back as 2, 1; WithBanner 3 and WithoutBanner 4 each hold one entry;
        // combined reads 4, 2, 1.
        assertEquals(List.of("2", "1", "3", "4", "4", "2", "1"), ids());
        SettingService again = Robolectric.buildService(SettingService.class).create().get();
        assertTrue(await(() -> shadowOf(again).isStoppedBySelf(), 10_000));
        // A second run replaces the lists instead of appending to them, so the seven ids are
        // unchanged.
        assertEquals(List.of("2", "1", "3", "4", "4", "2", "1"), ids());
    }

    // Rule: a server error (500 with a JSON body) leaves the lists empty and stops the service.
    @Test
    public void serverErrorKeepsListsEmpty() throws Exception {
        status = 500;
        answer = "{\"error\":\"x\"}";
        SettingService service = Robolectric.buildService(SettingService.class).create().get();
        // Waiting for got first proves the request reached the server before the stop is checked.
        assertTrue(await(() -> got != null, 10_000));
        assertTrue(await(() -> shadowOf(service).isStoppedBySelf(), 10_000));
        assertTrue(AppRegistry.allApps.isEmpty() && AppRegistry.combinedApps.isEmpty());
    }
}
