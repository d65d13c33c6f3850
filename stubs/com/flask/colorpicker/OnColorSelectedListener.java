// Stand-in for the colour picker's OnColorSelectedListener, of our own.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
