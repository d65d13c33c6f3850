// Stand-in for the colour picker's ColorPickerView, of our own; only its wheel type is used.
package com.flask.colorpicker;

public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
