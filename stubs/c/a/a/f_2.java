// Stand-in for Volley's DefaultRetryPolicy (obfuscated c.a.a.f_2); hands on to com.android.volley.DefaultRetryPolicy.
package c.a.a;

import com.android.volley.DefaultRetryPolicy;

public class f_2 extends DefaultRetryPolicy {

    public f_2(int timeoutMs, int retries, float backoff) {
        super(timeoutMs, retries, backoff);
    }
}
