// Stand-in for GPUImage's GPUImageView (a GL renderer): a plain ImageView, no GL. It keeps the filter
// but draws the bitmap unfiltered; hands on to android.widget.ImageView.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GPUImageView extends ImageView {
    private Bitmap image;
    private GPUImageFilter filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        setImageBitmap(bitmap);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    /** No renderer here: the kept bitmap as it is. */
    public Bitmap getBitmapWithFilterApplied() {
        // Returns the very bitmap given to setImage; the library renders a new, filtered bitmap.
        return image;
    }
}
