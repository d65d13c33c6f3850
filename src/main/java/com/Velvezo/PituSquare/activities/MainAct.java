/*
 * Acts as the home screen and the way into the editor. navigate is static and works through the
 * static mainActivity, so onCreate must have run first. It opens the system picker only for one
 * pair of values in the static selectedTab and pendingScreen. The picked image is decoded into the
 * shared ApiUrls bitmaps before Main2Act starts, so the editor finds them ready.
 */
package com.Velvezo.PituSquare.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;

import com.Velvezo.PituSquare.R;
import com.Velvezo.PituSquare.editor.HomeFragment;
import com.Velvezo.PituSquare.util.ApiUrls;

import java.io.InputStream;

/**
 * Home: shows HomeFragment, asks for a picture for the editor, and opens ExitAct on Back.
 */
public class MainAct extends Activity {
    /**
     * Request code that onActivityResult matches to tell this pick apart from any other result.
     */
    static final int PICK_PICTURE = 1;
    public static MainAct mainActivity;
    public static int selectedTab;
    public static int pendingScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        setContentView(R.layout.activity_main);
        getFragmentManager().beginTransaction().replace(R.id.MainContainer, new HomeFragment()).commit();
    }

    /**
     * Tab 1, screen 4 (Home's overlay button) asks for a picture to edit.
     */
    public static void navigate() {
        if (selectedTab == 1 && pendingScreen == 4) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            mainActivity.startActivityForResult(intent, PICK_PICTURE);
        }
    }

    /**
     * The picked picture becomes the editor's bitmaps, with its 10 % copy for the blur, as the
     * editor's Original button makes it; then the editor opens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancel, or an empty result leaves the shared bitmaps as they were
        // and opens nothing.
        if (requestCode != PICK_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null for data it cannot decode. The getWidth call below then
            // throws, the catch prints it, and the editor is not opened.
            Bitmap picture = BitmapFactory.decodeStream(in);
            ApiUrls.originalBitmap = picture;
            // Original and base start as the same Bitmap object. For example, a 1080x1920 pick
            // gives a 108x192 blur copy.
            ApiUrls.baseBitmap = picture;
            ApiUrls.blurredBitmap = Bitmap.createScaledBitmap(picture, picture.getWidth() * 10 / 100, picture.getHeight() * 10 / 100, false);
            startActivity(new Intent(this, Main2Act.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // A page on the back stack (the privacy policy) returns to Home first.
        if (getFragmentManager().popBackStackImmediate()) {
            return;
        }
        startActivity(new Intent(this, ExitAct.class));
        // Posting makes MainFinishRunnable run after this method returns, so the ExitAct start has
        // already been requested by then.
        new Handler().post(new MainFinishRunnable(this));
    }
}
