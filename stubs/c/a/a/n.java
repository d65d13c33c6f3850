// Stand-in for Volley's ParseError (obfuscated c.a.a.n); made by w.a from a com.android.volley.ParseError.
package c.a.a;

import com.android.volley.VolleyError;

public class n extends w {

    public n(VolleyError error) {
        super(error);
    }
}
