// Stand-in for the colour picker's positive-button listener (obfuscated c.b.a.a.a_2), of our own.
package c.b.a.a;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int color, Integer[] colors);
}
