/*
 * Shows the saved square through a GPUImage filter chain and lets the user pick a curve filter
 * from a list or tune four sliders. Each slider change stores its value in a field and calls
 * applyAdjustments, which rebuilds the whole filter group from the shared curveFilter and those
 * four fields. Two buttons swap the filter list and the adjustment panel with an animation, reset
 * asks in a dialog first, and save renders the filtered picture to a JPEG, keeps its Uri in
 * imageUri and then navigates on.
 */
package com.Velvezo.PituSquare.editor;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import com.Velvezo.PituSquare.BaseActivity;
import com.Velvezo.PituSquare.R;
import com.Velvezo.PituSquare.filter.FilterAdapter;
import com.Velvezo.PituSquare.filter.FilterItem;
import com.Velvezo.PituSquare.filter.FilterProvider;
import com.Velvezo.PituSquare.util.ApiUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import it.sephiroth.android.library.widget.AdapterView;

/**
 * The filter screen: the saved square with a chosen curve filter and four adjustments, reset and
 * save. The adjustments run from 0 to 100; 50 leaves brightness, contrast and saturation as they
 * are.
 */
public class FilterFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Static, so it is shared by every instance; each call to showView or swapPanels overwrites it
     * with the animation just started.
     */
    static Animation animation;
    int selectedIndex = 0;
    /**
     * One instance for the fragment's life; every group built by applyAdjustments puts this same
     * object first, so curve changes made on it carry into each rebuild.
     */
    GPUImageToneCurveFilter curveFilter = new GPUImageToneCurveFilter();
    GPUImageFilter filter;
    List<FilterItem> filterItems = FilterProvider.getInstance().buildFilters();
    GPUImageView imageView;
    Uri imageUri;
    /**
     * Slider positions from 0 to 100; the defaults give brightness offset 0, contrast and
     * saturation factor 1.0 and opacity 0.75.
     */
    int brightness = 50;
    int contrast = 50;
    int saturation = 50;
    int opacity = 75;
    View filterList;
    View adjustPanel;
    SeekBar brightnessBar;
    SeekBar contrastBar;
    SeekBar saturationBar;
    SeekBar opacityBar;

    /**
     * Plays holder_bottom_fast on the view; PanelClearAnimListener drops it when it ends.
     */
    static void showView(View view) {
        animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.holder_bottom_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new PanelClearAnimListener(view));
    }

    /**
     * Plays holder_bottom_back_fast on the shown panel; PanelSwapAnimListener then swaps the two.
     */
    static void swapPanels(View hiddenView, View shownView) {
        animation = AnimationUtils.loadAnimation(hiddenView.getContext(), R.anim.holder_bottom_back_fast);
        hiddenView.startAnimation(animation);
        animation.setAnimationListener(new PanelSwapAnimListener(hiddenView, shownView));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        imageView = (GPUImageView) view.findViewById(R.id.filterImage);
        imageView.setImage(ApiUrls.savedBitmap);

        // The list gets a 100 by 100 scaled copy of the saved picture, not the full bitmap.
        FilterAdapter adapter = new FilterAdapter(getActivity(), filterItems, Bitmap.createScaledBitmap(ApiUrls.savedBitmap, 100, 100, true));
        AdapterView<FilterAdapter> list = (AdapterView<FilterAdapter>) view.findViewById(R.id.filterList);
        list.setAdapter(adapter);
        // The listener receives this fragment and the adapter, so a selection can reach the
        // fragment's fields.
        list.setOnItemClickListener(new FilterSelectListener(this, adapter));
        filterList = list;
        adjustPanel = view.findViewById(R.id.LL_Adjust);

        brightnessBar = (SeekBar) view.findViewById(R.id.seekBrightness);
        contrastBar = (SeekBar) view.findViewById(R.id.seekContrast);
        saturationBar = (SeekBar) view.findViewById(R.id.seekSaturation);
        opacityBar = (SeekBar) view.findViewById(R.id.seekOpacity);
        // Runs before the bars get their listener, so setting their starting positions here does
        // not call back into onProgressChanged.
        applyAdjustments();
        for (SeekBar bar : Arrays.asList(brightnessBar, contrastBar, saturationBar, opacityBar)) {
            bar.setOnSeekBarChangeListener(this);
        }
        for (int id : new int[]{R.id.btnFilters, R.id.btnAdjust, R.id.btnReset, R.id.btnSave}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    /**
     * Sets the chosen curve with the four adjustments on the picture, and the sliders to them:
     * brightness -0.5..0.5, contrast and saturation 0..2, opacity 0..1.
     */
    void applyAdjustments() {
        brightnessBar.setProgress(brightness);
        contrastBar.setProgress(contrast);
        saturationBar.setProgress(saturation);
        opacityBar.setProgress(opacity);
        // The curve is applied first, then the adjustments in order. For example, brightness 30
        // gives (30 - 50) / 100 = -0.2, contrast 100 gives 100 / 50 = 2.0, and opacity 75 gives
        // 0.75.
        filter = new GPUImageFilterGroup(Arrays.asList(curveFilter,
                new GPUImageBrightnessFilter((brightness - 50) / 100f),
                new GPUImageContrastFilter(contrast / 50f),
                new GPUImageSaturationFilter(saturation / 50f),
                new GPUImageOpacityFilter(opacity / 100f)));
        imageView.setFilter(filter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFilters:
                // The visibility check stops a tap on the tab already showing from replaying the
                // swap animation; the first argument is the panel that animates out.
                if (filterList.getVisibility() != View.VISIBLE) {
                    swapPanels(adjustPanel, filterList);
                }
                break;
            case R.id.btnAdjust:
                if (adjustPanel.getVisibility() != View.VISIBLE) {
                    swapPanels(filterList, adjustPanel);
                }
                break;
            case R.id.btnReset:
                // The dialog only asks; both outcomes are handled by listeners that are given this
                // fragment.
                new SweetAlertDialog(getActivity())
                        .setTitleText("Reset")
                        .setContentText("Undo the filter's adjustments?")
                        .setConfirmButton("Reset", new ResetConfirmListener(this))
                        .setCancelButton("Cancel", new DialogCancelListener(this))
                        .show();
                break;
            case R.id.btnSave:
                saveImage();
                break;
        }
    }

    /**
     * Writes the picture as shown into the app's folder (which My Work lists), then goes on to
     * the final picture.
     */
    void saveImage() {
        File folder = new File(Environment.getExternalStorageDirectory() + ApiUrls.appFolder);
        folder.mkdirs();
        // The millisecond timestamp in the name keeps each save from overwriting an earlier one.
        File file = new File(folder, "PituSquare_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap is rendered through the current filter group, so the file matches what is
            // on screen, at JPEG quality 95.
            imageView.getBitmapWithFilterApplied().compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the method stops here: imageUri keeps its old value and
            // navigation does not happen.
            return;
        }
        // Set before navigate, so the listener built with this fragment already finds the new
        // file's Uri.
        imageUri = Uri.fromFile(file);
        ((BaseActivity) getActivity()).navigate(new FinalImageOpenListener(this));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Bars are told apart by identity; any bar other than the first three is taken as opacity,
        // which holds because only these four are registered.
        if (seekBar == brightnessBar) {
            brightness = progress;
        } else if (seekBar == contrastBar) {
            contrast = progress;
        } else if (seekBar == saturationBar) {
            saturation = progress;
        } else {
            opacity = progress;
        }
        // Every change rebuilds the full group from all four stored values, not just the one that
        // moved.
        applyAdjustments();
    }

    /**
     * Nothing to do when a drag starts; onProgressChanged already applies every step.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Nothing to do when a drag ends either, because the last step has already been applied.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
