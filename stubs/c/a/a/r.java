// Stand-in for Volley's Response listeners (obfuscated c.a.a.r); com.android.volley.Response's listeners are adapted to these in c.a.a.a.i.
package c.a.a;

public class r {

    /** Response.Listener */
    public interface b_2<T> {
        void a(T response);
    }

    /** Response.ErrorListener */
    public interface a_2 {
        void a(w error);
    }
}
