// Stand-in for Volley's VolleyLog (obfuscated c.a.a.x); hands on to com.android.volley.VolleyLog.
package c.a.a;

import com.android.volley.VolleyLog;

public class x {

    /** VolleyLog.e */
    public static void d(String format, Object... args) {
        VolleyLog.e(format, args);
    }
}
