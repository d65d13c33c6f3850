/*
 * Covers FilterFragment, reached by pressing Done at the editor's top level, and the filter tables
 * behind it. The fragment's GPUImage view holds either a filter chosen from the list or a group of
 * curve, brightness, contrast, saturation and opacity filters built from its slider values. Reset
 * goes through an AlertDialog, and save writes a file to external storage and moves on to
 * FinalImageAct. filterTable checks FilterProvider's list against FilterFactory and the raw
 * resources.
 */
package com.Velvezo.PituSquare.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.Velvezo.PituSquare.FilterFactory;
import com.Velvezo.PituSquare.FilterFactory.FilterType;
import com.Velvezo.PituSquare.R;
import com.Velvezo.PituSquare.activities.FinalImageAct;
import com.Velvezo.PituSquare.activities.Main2Act;
import com.Velvezo.PituSquare.filter.FilterItem;
import com.Velvezo.PituSquare.filter.FilterProvider;
import com.Velvezo.PituSquare.util.ApiUrls;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import jp.co.cyberagent.android.gpuimage.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FilterFragmentTest {

    @After
    public void reset() {
        ApiUrls.savedBitmap = ApiUrls.originalBitmap = ApiUrls.baseBitmap = ApiUrls.blurredBitmap = null;
        Main2Act.mainActivity = null;
    }

    static float[] adjustments(FilterFragment f) {
        // Reads the adjustment group back in its fixed order: the curve at index 0, then
        // brightness, contrast, saturation and opacity at 1 to 4.
        List<GPUImageFilter> g = ((GPUImageFilterGroup) f.imageView.getFilter()).getFilters();
        assertSame(f.curveFilter, g.get(0));
        return new float[]{((GPUImageBrightnessFilter) g.get(1)).getBrightness(), ((GPUImageContrastFilter) g.get(2)).getContrast(),
                ((GPUImageSaturationFilter) g.get(3)).getSaturation(), ((GPUImageOpacityFilter) g.get(4)).getOpacity()};
    }

    static void click(AlertDialog d, int button) {
        // Presses the button, idles so that posted work runs, and requires the dialog to be
        // closed.
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
    }

    // Editor Done opens the filter screen; choose a filter, reset (confirm / cancel), save -> FinalImageAct.
    @Test
    public void chooseResetAndSave() {
        Bitmap saved = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // One 40 x 40 bitmap fills all four ApiUrls slots, and menuState 0 makes Done save and
        // open the filter screen.
        ApiUrls.savedBitmap = ApiUrls.originalBitmap = ApiUrls.baseBitmap = ApiUrls.blurredBitmap = saved;
        Main2Act act = Robolectric.buildActivity(Main2Act.class).setup().get();
        CropEditFragment.menuState = 0;
        act.findViewById(R.id.LL_Done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterFragment f = (FilterFragment) act.getFragmentManager().findFragmentById(R.id.MainContainer);
        ViewGroup list = (ViewGroup) act.findViewById(R.id.filterList);
        assertEquals(46, list.getChildCount());

        list.getChildAt(5).performClick();
        assertEquals(5, f.selectedIndex);
        assertSame(f.filter, f.imageView.getFilter());
        assertEquals(2, f.curveFilter.getRgbCompositeControlPoints().size());
        // The view's filter is cleared and item 5 tapped again, which shows that reselecting the
        // current filter applies nothing.
        f.imageView.setFilter(null);
        list.getChildAt(5).performClick();
        assertNull(f.imageView.getFilter());

        act.findViewById(R.id.btnAdjust).performClick();
        // Two seconds let the panel swap animation finish, so the list is gone, the panel is shown
        // and its animation is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, f.adjustPanel.getVisibility());
        assertNull(f.adjustPanel.getAnimation());
        f.brightnessBar.setProgress(100);
        f.contrastBar.setProgress(0);
        f.saturationBar.setProgress(100);
        f.opacityBar.setProgress(20);
        // Brightness 100 gives 0.5, contrast 0 gives 0, saturation 100 gives 2 and opacity 20
        // gives 0.2.
        assertArrayEquals(new float[]{.5f, 0, 2, .2f}, adjustments(f), 1e-6f);
        // The image is cleared here so the check after the confirmed reset can show that
        // ApiUrls.savedBitmap is back in the view.
        f.imageView.setImage(null);
        act.findViewById(R.id.btnReset).performClick();
        click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, f.selectedIndex);
        // A confirmed reset returns to filter 0 with sliders at 50, 50, 50 and 75, which map to 0,
        // 1, 1 and 0.75.
        assertArrayEquals(new int[]{50, 50, 50, 75}, new int[]{f.brightness, f.contrast, f.saturation, f.opacity});
        assertArrayEquals(new float[]{0, 1, 1, .75f}, adjustments(f), 1e-6f);
        assertSame(ApiUrls.savedBitmap, f.imageView.getBitmapWithFilterApplied());

        f.contrastBar.setProgress(10);
        GPUImageFilter shown = f.imageView.getFilter();
        act.findViewById(R.id.btnReset).performClick();
        click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(10, f.contrast);
        // Cancelling keeps contrast at 10 and the very same filter object.
        assertSame(shown, f.imageView.getFilter());

        act.findViewById(R.id.btnSave).performClick();
        File[] files = new File(Environment.getExternalStorageDirectory(), "PituSquare").listFiles();
        // Saving writes exactly one non-empty file under PituSquare, starts FinalImageAct with
        // that file's URI as FinalURI, and finishes the activity.
        assertTrue(files.length == 1 && files[0].length() > 0);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(FinalImageAct.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(files[0]), next.getParcelableExtra("FinalURI"));
        assertTrue(act.isFinishing());
    }

    // Rules: FilterProvider's order and type/curve pairs; FilterFactory's plain filter and curve filters.
    @Test
    public void filterTable() {
        Context c = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        for (FilterItem item : FilterProvider.getInstance().buildFilters()) {
            FilterType t = item.getFilterType();
            names.add(t.name());
            if (t != FilterType.NORMAL) {
                // Each curve type's raw resource is named after the type minus its first four
                // characters, the "ACV_" prefix, and a fresh curve filter holds only the end
                // points (0,0) and (255,255).
                assertEquals(c.getResources().getIdentifier(t.name().substring(4), "raw", c.getPackageName()), item.getRawResId());
                assertEquals(List.of(new PointF(0, 0), new PointF(255, 255)), ((GPUImageToneCurveFilter) FilterFactory.createFilter(c, t)).getRgbCompositeControlPoints());
            }
        }
        // 46 distinct names: NORMAL first, then 40 in sorted order, then five in a fixed order.
        assertEquals(46, new HashSet<>(names).size());
        assertEquals("NORMAL", names.get(0));
        List<String> run = names.subList(1, 41);
        assertEquals(run.stream().sorted().collect(Collectors.toList()), run);
        assertEquals(List.of("ACV_daisyspell", "ACV_goldvase", "ACV_lemonpell", "ACV_oldpoppy", "ACV_ivorybow"), names.subList(41, 46));
        assertEquals(GPUImageFilter.class, FilterFactory.createFilter(c, FilterType.NORMAL).getClass());
    }
}
