// Stand-in for GPUImage's GPUImageContrastFilter (a GL renderer): plain, no GL; it only keeps its value.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
    private final float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public float getContrast() {
        return contrast;
    }
}
