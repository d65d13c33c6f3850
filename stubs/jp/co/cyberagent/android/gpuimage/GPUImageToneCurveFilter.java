// Stand-in for GPUImage's GPUImageToneCurveFilter (a GL renderer): plain, no GL. It reads and keeps a
// Photoshop ACV curves file but applies nothing.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    /** RGB composite first, then red, green and blue when present; points are (input, output), 0-255. */
    private List<List<PointF>> curves = new ArrayList<>();

    /** Reads an ACV file (big-endian shorts) and closes the stream. A read error is printed. */
    public void setFromCurveFileInputStream(InputStream input) {
        try (DataInputStream in = new DataInputStream(input)) {
            in.readShort(); // version
            int curveCount = in.readShort();
            List<List<PointF>> read = new ArrayList<>();
            for (int i = 0; i < curveCount; i++) {
                int pointCount = in.readShort();
                List<PointF> points = new ArrayList<>();
                for (int j = 0; j < pointCount; j++) {
                    int output = in.readShort();
                    int inputValue = in.readShort();
                    // Points stay in 0-255 here; the library divides each point by 255.
                    points.add(new PointF(inputValue, output));
                }
                read.add(points);
            }
            curves = read;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The first curve's points; empty before a file is loaded. */
    public List<PointF> getRgbCompositeControlPoints() {
        return curves.isEmpty() ? Collections.emptyList() : curves.get(0);
    }
}
