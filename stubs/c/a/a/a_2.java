// Stand-in for Volley's AuthFailureError (obfuscated c.a.a.a_2); made by w.a from a com.android.volley.AuthFailureError.
package c.a.a;

import com.android.volley.VolleyError;

public class a_2 extends w {

    public a_2(VolleyError error) {
        super(error);
    }
}
