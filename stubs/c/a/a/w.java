// Stand-in for Volley's VolleyError (obfuscated c.a.a.w); wraps a com.android.volley.VolleyError.
package c.a.a;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class w extends Exception {
    /** The server's response, or null. */
    public final l a;

    public w(VolleyError error) {
        super(error.getMessage(), error);
        NetworkResponse response = error.networkResponse;
        a = response != null ? new l(response.data, response.headers) : null;
    }

    /** The kind matching the Volley error. */
    public static w a(VolleyError error) {
        if (error instanceof NoConnectionError) {
            return new m(error);
        } else if (error instanceof NetworkError) {
            return new k(error);
        } else if (error instanceof ServerError) {
            return new u(error);
        } else if (error instanceof AuthFailureError) {
            return new a_2(error);
        } else if (error instanceof ParseError) {
            return new n(error);
        } else if (error instanceof TimeoutError) {
            return new v(error);
        }
        return new w(error);
    }
}
