/*
 * Live colour selection handler that forwards each picked colour to CropEditFragment's static
 * setBubbleTextColor. The owner field is not used.
 */
package com.Velvezo.PituSquare.editor;

import com.flask.colorpicker.OnColorSelectedListener;

class IntSelectListener implements OnColorSelectedListener {

    final CropEditFragment owner;

    IntSelectListener(CropEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onColorSelected(int color) {
        CropEditFragment.setBubbleTextColor(color);
    }
}
