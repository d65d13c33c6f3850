// Stand-in for GPUImage's GPUImageOpacityFilter (a GL renderer): plain, no GL; it only keeps its value.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageOpacityFilter extends GPUImageFilter {
    private final float opacity;

    public GPUImageOpacityFilter(float opacity) {
        this.opacity = opacity;
    }

    public float getOpacity() {
        return opacity;
    }
}
