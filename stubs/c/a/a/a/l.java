// Stand-in for Volley's Volley factory (obfuscated c.a.a.a.l); hands on to com.android.volley.toolbox.Volley.
package c.a.a.a;

import android.content.Context;

import c.a.a.q;

import com.android.volley.toolbox.Volley;

public class l {

    /** newRequestQueue */
    public static q a(Context context) {
        return new q(Volley.newRequestQueue(context));
    }
}
