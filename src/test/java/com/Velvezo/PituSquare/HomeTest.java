/*
 * Drives the home screen, the privacy page and the exit screen under Robolectric and checks which
 * store pages they open. The tests read started intents from the activity's shadow and idle the
 * main looper so that posted work and fragment transactions run. The store-to-web fallback is
 * tested by making unresolvable intents fail, after which only a registered activity for http
 * links can accept the intent.
 */
package com.Velvezo.PituSquare;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Velvezo.PituSquare.activities.ExitAct;
import com.Velvezo.PituSquare.activities.MainAct;
import com.Velvezo.PituSquare.editor.HomeFragment;
import com.Velvezo.PituSquare.editor.PrivacyPolicyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Parallel to PACKAGES: the button at index i must open the store page of the package at the
     * same index.
     */
    static final int[] BUTTONS = {R.id.btnArogyaSetu, R.id.btnFreeRoposo, R.id.btnHomeWorkout, R.id.btnKwaiGuide,
            R.id.btnMaxPlayer, R.id.btnPituSquare, R.id.btnVclipGuide, R.id.btnVivaVideo};
    static final String[] PACKAGES = {"com.BrightlakeApps.arogyasetu", "com.freeRoposo.videoplayer",
            "com.RoposoGym.homeworkout_and_fitnessbody", "com.Brightlakeapps.KwaiGuide", "com.saxvideoplayer.maxplayerhd",
            "com.Velvezo.PituSquare", "com.brightlakeapps.vclipguide_and_statussaver", "com.Brightlakeapps.VivaVideoMacker_and_VideoEditor"};

    @After
    public void reset() {
        MainAct.mainActivity = null;
    }

    static MainAct home() {
        MainAct main = Robolectric.setupActivity(MainAct.class);
        // Runs work posted during setup, such as fragment transactions, before a test looks at the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static String next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started activity.
        return shadowOf(a).getNextStartedActivity().getDataString();
    }

    static void noStoreApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With this on, starting an intent that no registered component handles throws
        // ActivityNotFoundException, so market links fail.
        shadowOf(app).checkActivities(true);
        ComponentName web = new ComponentName(app, "Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(web);
        // Registers a component for VIEW http links in the default category, so the web fallback
        // intent resolves and is recorded.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(web, filter);
    }

    // The rate icon opens the store page; with no store app the web page.
    @Test
    public void rateOpensStoreThenWebFallback() throws Exception {
        MainAct main = home();
        main.findViewById(R.id.beely).performClick();
        // Before noStoreApp every intent is accepted, so the first choice, the market link, is the
        // one recorded.
        assertEquals("market://details?id=com.example.promoapp", next(main));
        noStoreApp();
        main.findViewById(R.id.beely).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.promoapp", next(main));
    }

    // The policy page loads in a WebView; finish closes the progress dialog, an error shows toast and dialog.
    @Test
    public void privacyPolicyLoadsAndReports() {
        MainAct main = home();
        main.findViewById(R.id.ic_PrivacyPolicy).performClick();
        // Commits the fragment transaction so the container holds the policy page.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.MainContainer) instanceof PrivacyPolicyFragment);
        assertEquals(1, main.getFragmentManager().getBackStackEntryCount());
        WebView web = main.findViewById(R.id.webView);
        assertEquals("https://policy-site.example/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calls the client directly, as a finished page load would.
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(progress.isShowing());
        // The error code and description go straight to the client, and both the toast and the new
        // dialog carry the description.
        client.onReceivedError(web, -2, "offline", "https://policy-site.example/privacy-policy.html");
        assertEquals("Oh no! offline", ShadowToast.getTextOfLatestToast());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(progress, error);
        assertTrue(error.isShowing());
        assertEquals("offline", shadowOf(error).getMessage().toString());
    }

    // Back on the policy page returns to Home, not to the exit screen.
    @Test
    public void backOnPolicyReturnsHome() {
        MainAct main = home();
        main.findViewById(R.id.ic_PrivacyPolicy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.MainContainer) instanceof HomeFragment);
        // Nothing was started and the activity is not finishing, so Back only popped the fragment
        // back stack.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    // Back on Home opens ExitAct and finishes Home; each button opens its app's store page.
    @Test
    public void exitOpensStorePages() {
        MainAct main = home();
        main.onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitAct.class.getName(), exit.getComponent().getClassName());
        // Finishing is not immediate: ExitAct is started first, and Home finishes only once the
        // looper runs the posted work.
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // Built from the same intent Home started, so ExitAct sees what a real launch would give
        // it.
        ExitAct act = Robolectric.buildActivity(ExitAct.class, exit).setup().get();
        for (int i = 0; i < BUTTONS.length; i++) {
            act.findViewById(BUTTONS[i]).performClick();
            assertEquals("market://details?id=" + PACKAGES[i], next(act));
        }
    }

    // With no store app each exit button opens the web page instead.
    @Test
    public void exitFallsBackToWeb() throws Exception {
        // Set before the activity starts, so every button's market attempt fails and falls back to
        // the web page.
        noStoreApp();
        ExitAct act = Robolectric.setupActivity(ExitAct.class);
        for (int i = 0; i < BUTTONS.length; i++) {
            act.findViewById(BUTTONS[i]).performClick();
            assertEquals("http://play.google.com/store/apps/details?id=" + PACKAGES[i], next(act));
        }
    }
}
