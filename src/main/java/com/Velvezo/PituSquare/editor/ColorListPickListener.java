/*
 * Handles the confirm button of a colour picker dialog. It sets the confirmed colour as the
 * background of CropEditFragment's static cropImageView. It then walks the dialog's colour array.
 */
package com.Velvezo.PituSquare.editor;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorListPickListener implements ColorPickerClickListener {

    final CropEditFragment owner;

    ColorListPickListener(CropEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] colors) {
        // The background changes before the array is checked, so it is applied even when colors is
        // null.
        CropEditFragment.cropImageView.setBackgroundColor(color);
        // A null array skips the loop entirely. Null entries inside the array are stepped over.
        // The loop exits by returning once j reaches the array length.
        if (colors != null) {
            StringBuilder builder = null;
            Integer[] colorArray = colors;
            int i = colorArray.length;
            for (int j = 0; ; j++) {
                if (j >= i) {
                    return;
                }
                Integer value = colorArray[j];
                if (value == null) {
                    continue;
                }
                if (builder == null) {
                    builder = new StringBuilder("Color List:");
                }
                builder.append("\r\n#" + Integer.toHexString(value).toUpperCase());
            }
        }
    }
}
