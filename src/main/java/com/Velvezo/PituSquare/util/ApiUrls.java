package com.Velvezo.PituSquare.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.Velvezo.PituSquare.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Server settings, the app's folder and the pictures that the screens hand on to each other.
 * The URLs are plain settings, so a run can point them at another server.
 */
public class ApiUrls {
    /** The app's folder under external storage, between slashes. */
    public static String appFolder = "/PituSquare/";
    /** Frame server: a category's archive is baseUrl + name + "/" + name + ".zip", its preview .../1.png. */
    public static String baseUrl = "https://appserver.example/PituSquare/Frames/";
    /** Content server: its data list is contentUrl + FrameStore's data path. */
    public static String contentUrl = "https://appserver.example/PituSquare/";
    public static String configUrl = "https://appserver.example/PituSquare/config.json";

    public static Bitmap baseBitmap;
    public static Bitmap originalBitmap;
    public static Bitmap blurredBitmap;
    public static Bitmap savedBitmap;
    public static int blurRadius = 10;
    public static int placeholderResId = R.drawable.placeholder;

    /**
     * Returns a new copy of the source, scaled by scale, with a box blur of the given radius run
     * over the rows and then the columns. A radius under 1 only copies.
     */
    public static Bitmap blurBitmap(Bitmap source, float scale, int radius) {
        // Each side is rounded and kept at least 1 pixel: 1000×500 at scale 0.1 becomes 100×50,
        // and a side of 4 rounds to 0 and is raised to 1.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        // copy makes a new mutable bitmap, so setPixels can write into it and the source stays
        // unchanged.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Rows: each line is width pixels at step 1, and lines start width apart.
        boxBlur(pixels, width, height, 1, width, radius);
        // Columns: each line is height pixels at step width, and lines start 1 apart.
        boxBlur(pixels, height, width, width, 1, radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Blurs each of the lines of pixels; a line has length pixels, step apart, and lines start
     * lineStep apart. Pixels past the ends count as the end pixel.
     */
    private static void boxBlur(int[] pixels, int length, int lines, int step, int lineStep, int radius) {
        // Each line is copied out first, because averages are written back into pixels while later
        // positions still need the unblurred values.
        int[] line = new int[length];
        int size = 2 * radius + 1;
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, line[Math.min(Math.max(i, 0), length - 1)], 1);
            }
            for (int i = 0; i < length; i++) {
                // Integer average per channel, so each value stays within 0..255 and packs back
                // without overlap. The example gives 40 / 3 = 13.
                pixels[start + i * step] = (sum[0] / size) << 24 | (sum[1] / size) << 16 | (sum[2] / size) << 8 | (sum[3] / size);
                // Slides the window one step by dropping its oldest value and adding the next
                // clamped one. The example becomes 40 - 10 + 30 = 60, giving 20 at position 1,
                // then 80, giving 26 at position 2.
                add(sum, line[Math.max(i - radius, 0)], -1);
                add(sum, line[Math.min(i + radius + 1, length - 1)], 1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        // The unsigned shift keeps alpha within 0..255, because a signed shift would make a high
        // alpha negative.
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * ((color >> 16) & 0xff);
        sum[2] += sign * ((color >> 8) & 0xff);
        sum[3] += sign * (color & 0xff);
    }

    /**
     * Whether external storage + appFolder + "Frames/" + folder + "/" + file exists.
     */
    public static boolean hasFile(String folder, String file) {
        return new File(Environment.getExternalStorageDirectory() + appFolder + "Frames/" + folder + "/" + file).exists();
    }

    /**
     * Unpacks the downloaded frame archive, whose entries are folder/file, into framesDir.
     */
    public static void moveFile(File downloaded, String framesDir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(downloaded))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // An entry named Love/1.png lands at framesDir/Love/1.png, the same path that
                // hasFile("Love", "1.png") checks.
                File target = new File(framesDir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // read returns -1 at the end of the current entry, which ends this copy before
                    // the next entry is opened.
                    for (int n = zip.read(buffer); n > 0; n = zip.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
