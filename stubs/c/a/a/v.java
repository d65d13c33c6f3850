// Stand-in for Volley's TimeoutError (obfuscated c.a.a.v); made by w.a from a com.android.volley.TimeoutError.
package c.a.a;

import com.android.volley.VolleyError;

public class v extends w {

    public v(VolleyError error) {
        super(error);
    }
}
