// Stand-in for the colour picker's ColorPickerDialogBuilder: a small dialog of our own,
// a row of colour swatches; hands on to android.app.AlertDialog.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final Context context;
    private String title;
    private int initialColor;
    private int density = 12;
    private OnColorSelectedListener onColorSelected;
    private String positiveText;
    private ColorPickerClickListener positive;
    private String negativeText;
    private DialogInterface.OnClickListener negative;
    private boolean showEditText;
    private int editTextColor = Color.BLACK;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    /** Every wheel type shows the same row of swatches here. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /** The number of swatches. */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.onColorSelected = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        this.positiveText = text;
        this.positive = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negative = listener;
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean showEditText) {
        this.showEditText = showEditText;
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int editTextColor) {
        this.editTextColor = editTextColor;
        return this;
    }

    /** The swatches go round the hue circle from the initial colour's hue. */
    public Dialog build() {
        final int[] chosen = {initialColor};
        final Integer[] colors = new Integer[density];
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        root.addView(row);
        // The text typed here is never read, so it changes no colour; the library's colour edit
        // field sets the colour from the typed hex.
        final EditText hexText = showEditText ? new EditText(context) : null;
        if (hexText != null) {
            hexText.setTextColor(editTextColor);
            hexText.setText(hex(initialColor));
            root.addView(hexText);
        }

        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < density; i++) {
            final int color = Color.HSVToColor(new float[]{(hsv[0] + i * 360f / density) % 360f, 1f, 1f});
            colors[i] = color;
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                chosen[0] = color;
                if (hexText != null) {
                    hexText.setText(hex(color));
                }
                if (onColorSelected != null) {
                    onColorSelected.onColorSelected(color);
                }
            });
            row.addView(swatch, new LinearLayout.LayoutParams(0, height, 1f));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(root);
        if (positive != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> positive.onClick(dialog, chosen[0], colors));
        }
        // The negative button is added only when a listener is set; the library's builder hands
        // text and listener straight to AlertDialog.Builder, so its button shows even with a null
        // listener.
        if (negative != null) {
            builder.setNegativeButton(negativeText, negative);
        }
        return builder.create();
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
