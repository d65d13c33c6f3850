/*
 * Applies each colour the picker reports as selected to the background of CropEditFragment's
 * static cropImageView. The stored owner is not read here.
 */
package com.Velvezo.PituSquare.editor;

import com.flask.colorpicker.OnColorSelectedListener;

class BackgroundColorListener implements OnColorSelectedListener {

    final CropEditFragment owner;

    BackgroundColorListener(CropEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onColorSelected(int color) {
        CropEditFragment.cropImageView.setBackgroundColor(color);
    }
}
