// Stand-in for Volley's JsonObjectRequest (obfuscated c.a.a.a.i); hands on to com.android.volley.toolbox.JsonObjectRequest.
package c.a.a.a;

import c.a.a.r;
import c.a.a.w;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class i extends JsonObjectRequest {

    /** A failure reaches errorListener as the matching kind of w. */
    public i(int method, String url, JSONObject body, r.b_2<JSONObject> listener, r.a_2 errorListener) {
        super(method, url, body, response -> listener.a(response), error -> errorListener.a(w.a(error)));
    }

    /** setRetryPolicy */
    public void a(c.a.a.f_2 policy) {
        setRetryPolicy(policy);
    }

    /** setTag */
    public void b(Object tag) {
        setTag(tag);
    }

    /** The body sent; subclasses may override. */
    public byte[] c() {
        return super.getBody();
    }

    /** The body's content type; subclasses may override. */
    public String e() {
        return super.getBodyContentType();
    }

    @Override
    public byte[] getBody() {
        return c();
    }

    @Override
    public String getBodyContentType() {
        return e();
    }
}
