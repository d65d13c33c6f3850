// Stand-in for Volley's NoConnectionError (obfuscated c.a.a.m); made by w.a from a com.android.volley.NoConnectionError.
package c.a.a;

import com.android.volley.VolleyError;

public class m extends k {

    public m(VolleyError error) {
        super(error);
    }
}
