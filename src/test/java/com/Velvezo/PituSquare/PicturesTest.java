/*
 * Checks the saved-pictures screens and the final-picture screen under Robolectric, using real PNG
 * files written into the app folder on emulated external storage. Time is driven by advancing the
 * main looper's clock, so animations and timed progress steps run when the test asks. Each screen
 * is built from the intent the previous one started, following Home to My Work to the full view.
 */
package com.Velvezo.PituSquare;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Velvezo.PituSquare.activities.FinalImageAct;
import com.Velvezo.PituSquare.activities.GalleryFullView;
import com.Velvezo.PituSquare.activities.GalleryView;
import com.Velvezo.PituSquare.activities.MainAct;
import com.Velvezo.PituSquare.util.ApiUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    @After
    public void reset() {
        // Clears MainAct's static activity so that each test starts without one.
        MainAct.mainActivity = null;
    }

    static File save(String name) throws Exception {
        // Writes a 4×4 PNG at storage + appFolder + name and makes parent folders, so a name such
        // as Frames/Love/1.png also creates subfolders.
        File file = new File(Environment.getExternalStorageDirectory() + ApiUrls.appFolder + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle(long millis) {
        // Advances the looper clock by millis and runs every task due in that span. A value of 0
        // runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static int tapAndAnimate(GalleryFullView full) {
        View header = full.findViewById(R.id.galleryHeader);
        int before = header.getVisibility();
        full.findViewById(R.id.fullImage).performClick();
        // The header has not changed right after the tap, because the change comes at the end of
        // an animation that idle(1000) lets finish.
        assertEquals(before, header.getVisibility());
        idle(1000);
        return header.getVisibility();
    }

    // My Work lists the saved pictures; a thumbnail opens one; a tap hides, then shows, its header.
    @Test
    public void myWorkListsAndOpensPictures() throws Exception {
        save("b.png");
        // Saved after b.png, yet the first list row opens it, so the list is not in save order.
        File first = save("a.png");
        MainAct main = Robolectric.setupActivity(MainAct.class);
        idle(0);
        main.findViewById(R.id.LL_MyWork).performClick();
        // Opening My Work finishes Home, which is why Back from My Work must start Home again.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryView.class.getName(), next.getComponent().getClassName());

        GalleryView gallery = Robolectric.buildActivity(GalleryView.class, next).setup().get();
        ViewGroup list = gallery.findViewById(R.id.galleryRecycler);
        assertEquals(2, list.getChildCount());
        assertNotNull(((ImageView) list.getChildAt(1)).getDrawable());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GalleryFullView.class.getName(), open.getComponent().getClassName());
        // The extra carries the full path, while the full view shows only the file name.
        assertEquals(first.getAbsolutePath(), open.getStringExtra("FileName"));

        GalleryFullView full = Robolectric.buildActivity(GalleryFullView.class, open).setup().get();
        assertEquals("a.png", ((TextView) full.findViewById(R.id.txtFileName)).getText().toString());
        assertNotNull(((ImageView) full.findViewById(R.id.fullImage)).getDrawable());
        // The first tap hides the header and the second shows it again.
        assertEquals(View.GONE, tapAndAnimate(full));
        assertEquals(View.VISIBLE, tapAndAnimate(full));
    }

    // No work folder lists nothing; the Frames folder inside it is not a picture.
    @Test
    public void galleryListsOnlyFiles() throws Exception {
        ViewGroup list = Robolectric.setupActivity(GalleryView.class).findViewById(R.id.galleryRecycler);
        assertEquals(0, list.getChildCount());
        // Creates a Frames folder inside the work folder. With a.png the list still has only one
        // row, so folders and their contents are left out.
        save("Frames/Love/1.png");
        save("a.png");
        list = Robolectric.setupActivity(GalleryView.class).findViewById(R.id.galleryRecycler);
        assertEquals(1, list.getChildCount());
    }

    // Home finished as My Work opened, so Back from My Work starts Home again.
    @Test
    public void backFromMyWorkGoesHome() {
        GalleryView gallery = Robolectric.setupActivity(GalleryView.class);
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
        assertEquals(MainAct.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    // Progress counts 1% to 100%, then the result slides in; Back goes home.
    @Test
    public void finalPictureProgressThenResultThenHome() throws Exception {
        // FinalURI carries a file Uri of a saved picture, which the activity shows in finalImage.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalImageAct.class)
                .putExtra("FinalURI", Uri.fromFile(save("final.png")));
        FinalImageAct act = Robolectric.buildActivity(FinalImageAct.class, intent).setup().get();
        assertNotNull(((ImageView) act.findViewById(R.id.finalImage)).getDrawable());
        TextView text = act.findViewById(R.id.txtProgress);
        View result = act.findViewById(R.id.LL_Result);
        // Each 20 ms step raises the count by exactly 1%, from 1% at the start to 100% after 99
        // steps.
        for (int i = 1; i < 100; i++) {
            assertEquals(i + "%", text.getText().toString());
            idle(20);
        }
        assertEquals("100%", text.getText().toString());
        // Runs queued tasks one at a time until the text is hidden, up to 50 tasks, so the loop
        // always ends.
        for (int k = 0; k < 50 && text.getVisibility() == View.VISIBLE; k++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.progressBar).getVisibility());
        // Still hidden but with an animation attached, and visible once 1000 ms have passed.
        assertEquals(View.GONE, result.getVisibility());
        assertNotNull(result.getAnimation());
        idle(1000);
        assertEquals(View.VISIBLE, result.getVisibility());

        // Back starts a new Home and finishes this screen.
        act.onBackPressed();
        assertEquals(MainAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
