// Stand-in for Volley's ServerError (obfuscated c.a.a.u); made by w.a from a com.android.volley.ServerError.
package c.a.a;

import com.android.volley.VolleyError;

public class u extends w {

    public u(VolleyError error) {
        super(error);
    }
}
