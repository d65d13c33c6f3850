// Stand-in for Volley's NetworkResponse (obfuscated c.a.a.l); filled from com.android.volley.NetworkResponse.
package c.a.a;

import java.util.Map;

public class l {
    /** data */
    public final byte[] b;
    /** headers */
    public final Map<String, String> c;

    public l(byte[] data, Map<String, String> headers) {
        this.b = data;
        this.c = headers;
    }
}
