// Stand-in for Volley's RequestQueue (obfuscated c.a.a.q); hands on to com.android.volley.RequestQueue.
package c.a.a;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class q {
    private final RequestQueue queue;

    public q(RequestQueue queue) {
        this.queue = queue;
    }

    /** add: the queue sends the request. */
    public void a(Request<?> request) {
        queue.add(request);
    }
}
