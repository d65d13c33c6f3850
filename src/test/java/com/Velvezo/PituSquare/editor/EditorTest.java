/*
 * Drives the photo editor under Robolectric. A picture gets in either through Home's pick intent
 * or by setting ApiUrls directly, and then Main2Act's CropEditFragment is worked through its
 * margin, border, background, text, frame and Done menus. ApiUrls and the menu state are statics
 * shared by the app and these tests, so open() seeds them before the activity is built and reset()
 * restores them after each test. Frame tests first seed the AssetListProvider database and
 * external storage, then drive the fragment's FrameDownloader through the shadow DownloadManager
 * and fake each completion with a broadcast.
 */
package com.Velvezo.PituSquare.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Velvezo.PituSquare.R;
import com.Velvezo.PituSquare.activities.Main2Act;
import com.Velvezo.PituSquare.activities.MainAct;
import com.Velvezo.PituSquare.helper.AssetListProvider;
import com.Velvezo.PituSquare.util.ApiUrls;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    Main2Act act;
    /**
     * The category adapter, taken from the recycler view by frames(); tests read its request, mgr,
     * downloadId, selectedPositions and downloading fields directly.
     */
    CropEditFragment.FrameDownloader fd;

    @After
    public void reset() {
        // Statics outlive a test within one JVM, so the bitmaps are dropped and the blur radius
        // (10), the menu state (0) and both activities' static fields go back to their starting
        // values.
        ApiUrls.originalBitmap = ApiUrls.baseBitmap = ApiUrls.blurredBitmap = ApiUrls.savedBitmap = null;
        ApiUrls.blurRadius = 10;
        CropEditFragment.menuState = 0;
        MainAct.mainActivity = null;
        MainAct.selectedTab = MainAct.pendingScreen = 0;
        Main2Act.mainActivity = null;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void open() {
        // Seeds the state a picked photo leaves behind: original and base are the same 200 x 100
        // bitmap, and the blurred copy is scaled to a tenth, 20 x 10, which are the sizes
        // openPhoto asserts for the pick path.
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        ApiUrls.originalBitmap = ApiUrls.baseBitmap = b;
        ApiUrls.blurredBitmap = Bitmap.createScaledBitmap(b, 20, 10, false);
        act = Robolectric.buildActivity(Main2Act.class).setup().get();
        // Idling lets the fragment commit, so the editor views exist before any lookup.
        idle();
    }

    <T extends View> T v(int id) {
        // The generic return lets callers assign to any View subtype without a cast; a wrong type
        // fails with ClassCastException at the call site.
        return act.findViewById(id);
    }

    String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    int vis(int id) {
        return v(id).getVisibility();
    }

    Bitmap shown() {
        // Reads the background picture back from blurImage's drawable, so tests can compare it by
        // identity with the ApiUrls bitmaps.
        return ((BitmapDrawable) ((ImageView) v(R.id.blurImage)).getDrawable()).getBitmap();
    }

    void click(View view) {
        view.performClick();
        // The editor swaps panels with the shared CropEditFragment.animation. Running it at its
        // start and then ten seconds later makes Android treat it as ended and call any end
        // listener, so panel changes are in place before the assertions run.
        Animation a = CropEditFragment.animation;
        long t = AnimationUtils.currentAnimationTimeMillis();
        a.getTransformation(t, new Transformation());
        a.getTransformation(t + 10_000, new Transformation());
    }

    void click(int id) {
        click(v(id));
    }

    static byte[] png() throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Encodes a real 200 x 100 PNG with the JVM's ImageIO, so code that decodes files from
        // disk gets valid bytes; its width of 200 is the one asserted after a pick.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test // Home's overlay tile asks for a picture; its result fills ApiUrls and opens the editor.
    public void openPhoto() throws Exception {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        idle();
        main.findViewById(R.id.LL_overlay).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File png = new File(main.getCacheDir(), "p.png");
        java.nio.file.Files.write(png.toPath(), png());
        // Handing the result back with a file URI makes MainAct decode the PNG: the width stays
        // 200, base is the same object as original, and the blurred copy is 200/10 by 100/10.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(200, ApiUrls.originalBitmap.getWidth());
        assertSame(ApiUrls.originalBitmap, ApiUrls.baseBitmap);
        assertEquals(20, ApiUrls.blurredBitmap.getWidth());
        assertEquals(10, ApiUrls.blurredBitmap.getHeight());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Main2Act.class.getName(), next.getComponent().getClassName());
        act = Robolectric.buildActivity(Main2Act.class, next).setup().get();
        idle();
        assertTrue(act.getFragmentManager().findFragmentById(R.id.MainContainer) instanceof CropEditFragment);
    }

    @Test // Margin and border sliders set paddings (Margin reopened keeps its value); the border colour picker sets CropImage's background.
    public void marginBorderColour() {
        open();
        click(R.id.LL_Margin);
        assertEquals(View.VISIBLE, vis(R.id.fragment_Blur));
        SeekBar bar = v(R.id.sat_value);
        bar.setProgress(30);
        // Margin progress 30 is expected to give padding 60 on LL_ImageCrop and the label "30 %"
        // with a space.
        assertEquals(60, v(R.id.LL_ImageCrop).getPaddingLeft());
        assertEquals("30 %", text(R.id.txtProgressValue));
        click(R.id.LL_Border);
        // The same sat_value bar now drives the border: progress 5 gives CropImage a top padding
        // of 5.
        bar.setProgress(5);
        assertEquals(5, v(R.id.CropImage).getPaddingTop());
        click(R.id.LL_Margin);
        // Reopening Margin puts its own stored 30 back on the shared bar instead of the border's
        // 5, and the padding stays 60.
        assertEquals(30, bar.getProgress());
        assertEquals(60, v(R.id.LL_ImageCrop).getPaddingLeft());
        click(R.id.LL_BorderColor);
        // Child 4 of the dialog's first layout is a colour swatch, and its ColorDrawable colour is
        // the one the border should take.
        View swatch = ((ViewGroup) ((ViewGroup) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).getChildAt(0)).getChildAt(4);
        int c = ((ColorDrawable) swatch.getBackground()).getColor();
        swatch.performClick();
        assertEquals(c, ((ColorDrawable) v(R.id.CropImage).getBackground()).getColor());
        // The background is cleared before OK, so the following check shows that OK applies the
        // picked colour itself and does not just keep the live preview.
        v(R.id.CropImage).setBackgroundColor(0);
        ok();
        assertEquals(c, ((ColorDrawable) v(R.id.CropImage).getBackground()).getColor());
    }

    @Test // Original, Blur slider, Black & white and blurred Black & white backgrounds; Blur reopened after Border keeps its radius.
    public void backgrounds() {
        open();
        click(R.id.LL_Backgrounds);
        assertEquals(10, CropEditFragment.menuState);
        assertEquals(View.VISIBLE, vis(R.id.LL_BackgroundMenu));
        // With the blurred copy nulled, Original must both show originalBitmap itself and rebuild
        // the blurred copy at 20 x 10 from the 200 x 100 picture.
        ApiUrls.blurredBitmap = null;
        click(R.id.LL_Original);
        assertSame(ApiUrls.originalBitmap, shown());
        assertEquals(20, ApiUrls.blurredBitmap.getWidth());
        assertEquals(10, ApiUrls.blurredBitmap.getHeight());
        click(R.id.LL_Blur);
        assertEquals(View.VISIBLE, vis(R.id.fragment_Blur));
        ((SeekBar) v(R.id.sat_value)).setProgress(40);
        // Progress 40 stores radius 40 in ApiUrls and shows a blurred image 20 wide; progress 0
        // shows baseBitmap itself and no blurred copy.
        assertEquals(40, ApiUrls.blurRadius);
        assertEquals(20, shown().getWidth());
        ((SeekBar) v(R.id.sat_value)).setProgress(0);
        assertSame(ApiUrls.baseBitmap, shown());
        // Done from the blur panel goes back to the background menu, state 10, and not to the main
        // menu.
        click(R.id.LL_Done);
        assertEquals(10, CropEditFragment.menuState);
        assertEquals(View.VISIBLE, vis(R.id.LL_BackgroundMenu));
        click(R.id.LL_BlackAndWhite);
        // Robolectric's shadow bitmap records how it was drawn; the ColorMatrixColorFilter in its
        // description shows that black and white is drawn through a colour matrix into a new
        // bitmap.
        assertTrue(shadowOf(shown()).getDescription().contains("ColorMatrixColorFilter"));
        assertNotSame(ApiUrls.originalBitmap, shown());
        click(R.id.LL_BlurBlackAndWhite);
        assertEquals(13, CropEditFragment.menuState);
        // Blurred black and white sets state 13 and rebuilds the blurred copy by filtering first
        // and scaling to 20 x 10 afterwards.
        assertTrue(shadowOf(ApiUrls.blurredBitmap).getDescription().contains("ColorMatrixColorFilter scaled to 20 x 10"));
        ((SeekBar) v(R.id.sat_value)).setProgress(40);
        click(R.id.LL_Border);
        click(R.id.LL_Blur);
        // After Border has used the shared bar, reopening Blur brings back radius 40 both in
        // ApiUrls and on the bar.
        assertEquals(40, ApiUrls.blurRadius);
        assertEquals(40, ((SeekBar) v(R.id.sat_value)).getProgress());
    }

    @Test // Bubble starts empty; text edit dialog, opacity (opens at 255; 128 of 255 shows "50%"), font list, colour, close and re-add.
    public void text() {
        open();
        assertEquals("", text(R.id.textbubble));
        click(R.id.LL_Text);
        assertEquals(View.VISIBLE, vis(R.id.LL_TextMainLayout));
        click(R.id.LL_AddText);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText("Hi");
        d.findViewById(R.id.btnOk).performClick();
        assertEquals("Hi", text(R.id.textbubble));
        click(R.id.LL_TextOpacity);
        // Opacity opens at 255, which is alpha 1; progress 128 shows "50%" and sets alpha 128/255,
        // about 0.502.
        assertEquals(255, ((SeekBar) v(R.id.sat_value)).getProgress());
        assertEquals(1f, v(R.id.textbubble).getAlpha(), 1e-4);
        ((SeekBar) v(R.id.sat_value)).setProgress(128);
        assertEquals("50%", text(R.id.txtProgressValue));
        assertEquals(128 / 255f, v(R.id.textbubble).getAlpha(), 1e-4);
        click(R.id.LL_FontStyle);
        ViewGroup fonts = v(R.id.Fonts_recycler_view);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        // Child 1 of the font list is a font sample; tapping it gives the bubble the very same
        // Typeface object.
        TextView font = (TextView) fonts.getChildAt(1);
        font.performClick();
        assertSame(font.getTypeface(), ((TextView) v(R.id.textbubble)).getTypeface());
        click(R.id.LL_TextColor);
        ok();
        // Confirming the colour dialog without picking anything leaves the text white.
        assertEquals(Color.WHITE, ((TextView) v(R.id.textbubble)).getCurrentTextColor());
        click(R.id.imgTextClose);
        assertEquals(View.GONE, vis(R.id.FrameLayoutText));
        click(R.id.LL_AddText);
        // After the close, Add Text shows the frame again, now holding "Hello World" rather than
        // the earlier "Hi".
        assertEquals(View.VISIBLE, vis(R.id.FrameLayoutText));
        assertEquals("Hello World", text(R.id.textbubble));
    }

    ViewGroup frames() throws Exception {
        AssetListProvider db = new AssetListProvider(RuntimeEnvironment.getApplication());
        // Seeds three Borders rows, each with image "1.png", and writes three PNGs only under
        // Frames/Moon, so Moon is on disk while Autumn Leaves and Sun are not.
        for (String name : new String[]{"Autumn Leaves", "Sun", "Moon"}) {
            db.getWritableDatabase().execSQL("INSERT INTO Borders VALUES(?, '1.png')", new Object[]{name});
        }
        db.close();
        for (String name : new String[]{"1.png", "2.png", "Moon.png"}) {
            File moon = new File(Environment.getExternalStorageDirectory(), "PituSquare/Frames/Moon/" + name);
            moon.getParentFile().mkdirs();
            java.nio.file.Files.write(moon.toPath(), png());
        }
        MainAct.mainActivity = Robolectric.buildActivity(MainAct.class).create().get();
        // The editor is opened only after the database rows and files exist, so its category list
        // is built from them.
        open();
        ViewGroup cats = v(R.id.frames_Category_recycler_view);
        fd = (CropEditFragment.FrameDownloader) ((androidx.recyclerview.widget.RecyclerView) cats).getAdapter();
        return cats;
    }

    View item(ViewGroup cats, int i, int id) {
        return cats.getChildAt(i).findViewById(id);
    }

    void complete(int status) {
        // No real download runs: the shadow request takes the chosen status, then the completion
        // broadcast and an idle let the registered receiver handle it.
        shadowOf(fd.request).setStatus(status);
        act.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
    }

    @Test // Categories from the database; missing ones (a space in the name too) download in turn and unpack;
    // a present one lists its frames, and a tapped frame goes over the picture.
    public void framePanel() throws Exception {
        ViewGroup cats = frames();
        assertEquals(3, cats.getChildCount());
        click(R.id.LL_Frames);
        assertEquals(11, CropEditFragment.menuState);
        assertEquals(View.VISIBLE, cats.getVisibility());
        // Tapping the missing Autumn Leaves enqueues its zip with the space written as %20 in both
        // the URL and the temp file name, and marks the cell as selected.
        item(cats, 0, R.id.frameImage).performClick();
        ShadowDownloadManager dm = shadowOf(fd.mgr);
        assertEquals(ApiUrls.baseUrl + "Autumn%20Leaves/Autumn%20Leaves.zip", shadowOf(dm.getRequest(fd.downloadId)).getUri().toString());
        File zip = new File(Environment.getExternalStorageDirectory(), "PituSquare/Frames/temp/Autumn%20Leaves");
        assertEquals(Uri.fromFile(zip), shadowOf(fd.request).getDestination());
        assertEquals(View.VISIBLE, item(cats, 0, R.id.selectedOverlay).getVisibility());
        // A second missing category tapped while a download runs waits in the queue, so the
        // request count stays 1.
        item(cats, 1, R.id.frameImage).performClick();
        assertEquals(1, dm.getRequestCount());
        // The zip is written by hand at the download's destination, with both images under a
        // folder named after the category.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("Autumn Leaves/1.png"));
            out.write(png());
            out.putNextEntry(new ZipEntry("Autumn Leaves/2.png"));
        }
        // Success unpacks both images, deletes the zip and starts the queued Sun download, which
        // moves the selected overlay from cell 0 to cell 1.
        complete(DownloadManager.STATUS_SUCCESSFUL);
        assertTrue(ApiUrls.hasFile("Autumn Leaves", "1.png") && ApiUrls.hasFile("Autumn Leaves", "2.png"));
        assertFalse(zip.exists());
        assertEquals(2, dm.getRequestCount());
        assertEquals(ApiUrls.baseUrl + "Sun/Sun.zip", shadowOf(dm.getRequest(fd.downloadId)).getUri().toString());
        assertEquals(View.GONE, item(cats, 0, R.id.selectedOverlay).getVisibility());
        assertEquals(View.VISIBLE, item(cats, 1, R.id.selectedOverlay).getVisibility());
        // Moon is already on disk, so tapping it opens its frame list in state 12; three files
        // were written, yet two entries are expected, and the second one is drawn over the picture
        // in BorderImage.
        click(item(cats, 2, R.id.frameImage));
        assertEquals(12, CropEditFragment.menuState);
        assertEquals(View.VISIBLE, vis(R.id.frames_recycler_view));
        ViewGroup list = v(R.id.frames_recycler_view);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        assertNotNull(((BitmapDrawable) ((ImageView) v(R.id.BorderImage)).getDrawable()).getBitmap());
    }

    @Test // A non-number tag changes nothing; a failed download is marked and the queue goes on.
    public void frameRules() throws Exception {
        ViewGroup cats = frames();
        // A tag that is not a number makes the tap do nothing: no position is queued and no
        // DownloadManager is fetched.
        item(cats, 0, R.id.frameImage).setTag("x");
        item(cats, 0, R.id.frameImage).performClick();
        assertTrue(fd.selectedPositions.isEmpty());
        assertNull(fd.mgr);
        // Sun starts downloading, and Autumn Leaves, tagged 0 again, is queued behind it.
        item(cats, 1, R.id.frameImage).performClick();
        item(cats, 0, R.id.frameImage).setTag("0");
        item(cats, 0, R.id.frameImage).performClick();
        DownloadManager.Request failed = fd.request;
        // The failed Sun request gets "Download failed" as its description, only position 0 is
        // left, and its download starts next.
        complete(DownloadManager.STATUS_FAILED);
        assertEquals("Download failed", shadowOf(failed).getDescription());
        assertEquals(Arrays.asList(0), fd.selectedPositions);
        assertEquals(ApiUrls.baseUrl + "Autumn%20Leaves/Autumn%20Leaves.zip", shadowOf(fd.request).getUri().toString());
        complete(DownloadManager.STATUS_FAILED);
        // A second failure empties the queue, clears the downloading flag and hides Sun's overlay.
        assertTrue(fd.selectedPositions.isEmpty() && !fd.downloading);
        assertEquals(View.GONE, item(cats, 1, R.id.selectedOverlay).getVisibility());
    }

    @Test // Done steps back from a sub-menu; at the top it saves the square and opens FilterFragment.
    public void done() {
        open();
        click(R.id.LL_Margin);
        click(R.id.LL_Done);
        assertEquals(0, CropEditFragment.menuState);
        assertEquals(View.GONE, vis(R.id.fragment_Blur));
        assertEquals(View.VISIBLE, vis(R.id.LL_MainMenu));
        // At the top level Done saves a square as wide as LL_Main and puts FilterFragment in place
        // of the editor.
        int side = v(R.id.LL_Main).getWidth();
        click(R.id.LL_Done);
        idle();
        assertEquals(side, ApiUrls.savedBitmap.getWidth());
        assertTrue(act.getFragmentManager().findFragmentById(R.id.MainContainer) instanceof FilterFragment);
    }

    @Test // ApiUrls.blurBitmap averages each pixel with its neighbours within the radius.
    public void blurAverages() {
        Bitmap b = Bitmap.createBitmap(new int[]{Color.BLACK, Color.WHITE, Color.BLACK}, 3, 1, Bitmap.Config.ARGB_8888);
        // Black, white, black with radius 1 gives the middle pixel (0 + 255 + 0) / 3 = 85 in each
        // channel, which is 0x55, with full alpha.
        assertEquals(0xFF555555, ApiUrls.blurBitmap(b, 1f, 1).getPixel(1, 0));
    }
}
