// Stand-in for Picasso (obfuscated c.d.a.z); hands on to com.squareup.picasso.Picasso.
package c.d.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class z {
    private final Picasso picasso;

    private z(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Picasso.with */
    public static z a(Context context) {
        return new z(Picasso.with(context));
    }

    /** load */
    public Request a(String url) {
        return new Request(picasso.load(url));
    }

    /** Stands in for Picasso's RequestCreator. */
    public static class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        /** into */
        public void a(ImageView view) {
            creator.into(view);
        }
    }
}
