// Stand-in for Volley's HttpHeaderParser (obfuscated c.a.a.a.f_2); hands on to com.android.volley.toolbox.HttpHeaderParser.
package c.a.a.a;

import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class f_2 {

    /** parseCharset */
    public static String a(Map<String, String> headers) {
        return HttpHeaderParser.parseCharset(headers);
    }
}
