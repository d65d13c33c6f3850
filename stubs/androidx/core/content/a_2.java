// Stand-in for androidx ContextCompat (obfuscated androidx.core.content.a_2); hands on to Context.getColor.
package androidx.core.content;

import android.content.Context;

public class a_2 {

    /** getColor */
    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
