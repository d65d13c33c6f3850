// Stand-in for the colour picker's dialog builder (obfuscated c.b.a.a.c_2): a small dialog of our own,
// a row of colour swatches; hands on to android.app.AlertDialog.
package c.b.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import c.b.a.e_2;
import c.b.a.f_2;

public class c_2 {
    private final Context context;
    private String title;
    private int initialColor;
    private int density = 12;
    private f_2 onColorSelected;
    private String positiveText;
    private a_2 positive;
    private String negativeText;
    private DialogInterface.OnClickListener negative;
    private boolean showEditText;
    private int editTextColor = Color.BLACK;

    private c_2(Context context) {
        this.context = context;
    }

    /** with */
    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** setTitle */
    public c_2 a(String title) {
        this.title = title;
        return this;
    }

    /** initialColor */
    public c_2 b(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    /** wheelType: every type shows the same row of swatches here. */
    public c_2 a(e_2.a_2 wheelType) {
        return this;
    }

    /** density: the number of swatches. */
    public c_2 a(int density) {
        this.density = density;
        return this;
    }

    /** setOnColorSelectedListener */
    public c_2 a(f_2 listener) {
        this.onColorSelected = listener;
        return this;
    }

    /** setPositiveButton */
    public c_2 a(String text, a_2 listener) {
        this.positiveText = text;
        this.positive = listener;
        return this;
    }

    /** setNegativeButton */
    public c_2 a(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negative = listener;
        return this;
    }

    /** showColorEdit */
    public c_2 a(boolean showEditText) {
        this.showEditText = showEditText;
        return this;
    }

    /** setColorEditTextColor */
    public c_2 c(int editTextColor) {
        this.editTextColor = editTextColor;
        return this;
    }

    /** build: swatches go round the hue circle from the initial colour's hue. */
    public Dialog a() {
        final int[] chosen = {initialColor};
        final Integer[] colors = new Integer[density];
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        root.addView(row);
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
                    onColorSelected.a(color);
                }
            });
            row.addView(swatch, new LinearLayout.LayoutParams(0, height, 1f));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(root);
        if (positive != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> positive.a(dialog, chosen[0], colors));
        }
        if (negative != null) {
            builder.setNegativeButton(negativeText, negative);
        }
        return builder.create();
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
