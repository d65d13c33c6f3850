// Stand-in for Volley's NetworkError (obfuscated c.a.a.k); made by w.a from a com.android.volley.NetworkError.
package c.a.a;

import com.android.volley.VolleyError;

public class k extends w {

    public k(VolleyError error) {
        super(error);
    }
}
