// Stand-in for the colour picker's ColorPickerClickListener, the positive button's listener, of our own.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int color, Integer[] colors);
}
