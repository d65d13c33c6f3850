/*
 * Launches the splash screen under Robolectric and follows the start-up chain: the splash starts
 * DownloadService and then SettingService, hands over to MainAct after a delay and finishes, and
 * MainAct then shows HomeFragment with its overlay tile.
 */
package com.Velvezo.PituSquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.Velvezo.PituSquare.activities.MainAct;
import com.Velvezo.PituSquare.activities.SplashActivity;
import com.Velvezo.PituSquare.editor.HomeFragment;
import com.Velvezo.PituSquare.exit.services.SettingService;
import com.Velvezo.PituSquare.services.DownloadService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher starts both services and, after its delay, Home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashStartsServicesThenHome() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records started services in order, and each getNextStartedService call takes
        // the next one, so these two lines also fix the order the splash starts them in.
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(SettingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Moving the main looper's clock on three seconds runs the splash's delayed hand-off; with
        // a longer delay no activity would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainAct is built from the intent the splash started, and the idle lets its fragment
        // transaction commit before MainContainer is queried.
        MainAct main = Robolectric.buildActivity(MainAct.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.MainContainer) instanceof HomeFragment);
        assertNotNull(main.findViewById(R.id.LL_overlay));
        System.out.println("Home is up: " + main.getFragmentManager().findFragmentById(R.id.MainContainer));
    }
}
