/*
 * Turns a FilterType into a GPU image filter. NORMAL yields the library's plain GPUImageFilter,
 * and every other type yields a tone curve filter read from the raw resource id that its enum
 * constant carries. Callers pass a constant and a Context, and the Context supplies the Resources
 * that hold the curve files. The curve is read once, when the filter is built, and its stream is
 * closed before the filter is returned.
 */
package com.Velvezo.PituSquare;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

/**
 * Makes the picture filter for each filter type: the plain filter, or a tone curve read from the
 * raw curve file of the type's name.
 */
public class FilterFactory {

    public enum FilterType {
        /**
         * NORMAL holds 0 because createFilter returns before reading the id for it, so this 0 is
         * never passed to openRawResource.
         */
        NORMAL(0),
        ACV_afterglow(R.raw.afterglow),
        ACV_alice_in_wonderland(R.raw.alice_in_wonderland),
        ACV_ambers(R.raw.ambers),
        ACV_august_march(R.raw.august_march),
        ACV_aurora(R.raw.aurora),
        ACV_blood_orange(R.raw.blood_orange),
        ACV_blue_poppies(R.raw.blue_poppies),
        ACV_carousel(R.raw.carousel),
        ACV_cold_desert(R.raw.cold_desert),
        ACV_cold_heart(R.raw.cold_heart),
        ACV_digital_film(R.raw.digital_film),
        ACV_documentary(R.raw.documentary),
        ACV_electric(R.raw.electric),
        ACV_ghosts_in_your_head(R.raw.ghosts_in_your_head),
        ACV_good_luck_charm(R.raw.good_luck_charm),
        ACV_green_envy(R.raw.green_envy),
        ACV_humming_bees(R.raw.humming_bees),
        ACV_hummingbirds(R.raw.hummingbirds),
        ACV_kiss_kiss(R.raw.kiss_kiss),
        ACV_left_hand_blues(R.raw.left_hand_blues),
        ACV_light_parades(R.raw.light_parades),
        ACV_lullabye(R.raw.lullabye),
        ACV_midnight_hour(R.raw.midnight_hour),
        ACV_moth_wings(R.raw.moth_wings),
        ACV_old_postcards(R.raw.old_postcards),
        ACV_old_postcards_ii(R.raw.old_postcards_ii),
        ACV_peacock_feathers(R.raw.peacock_feathers),
        ACV_pistol(R.raw.pistol),
        ACV_ragdoll(R.raw.ragdoll),
        ACV_rivers_and_rain(R.raw.rivers_and_rain),
        ACV_rose_thorns_one(R.raw.rose_thorns_one),
        ACV_rose_thorns_two(R.raw.rose_thorns_two),
        ACV_set_you_free(R.raw.set_you_free),
        ACV_snow_white(R.raw.snow_white),
        ACV_sparks(R.raw.sparks),
        ACV_toes_in_the_ocean(R.raw.toes_in_the_ocean),
        ACV_twin_lungs(R.raw.twin_lungs),
        ACV_tz_curves_s(R.raw.tz_curves_s),
        ACV_wild_at_heart(R.raw.wild_at_heart),
        ACV_window_warmth(R.raw.window_warmth),
        ACV_daisyspell(R.raw.daisyspell),
        ACV_goldvase(R.raw.goldvase),
        ACV_lemonpell(R.raw.lemonpell),
        ACV_oldpoppy(R.raw.oldpoppy),
        ACV_ivorybow(R.raw.ivorybow);

        final int curveResId;

        FilterType(int curveResId) {
            this.curveResId = curveResId;
        }
    }

    /**
     * Builds a new filter on every call and never returns a shared one, so each caller owns its
     * instance.
     */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        if (type == FilterType.NORMAL) {
            return new GPUImageFilter();
        }
        GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
        // try-with-resources closes the raw stream whether or not the curve parse succeeds. On an
        // IOException the trace is printed and the filter is still returned, without curves from
        // the file.
        try (InputStream curve = context.getResources().openRawResource(type.curveResId)) {
            filter.setFromCurveFileInputStream(curve);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filter;
    }
}
