// Stand-in for GPUImage's GPUImageFilter (a GL renderer): plain, no GL; nothing is drawn.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
