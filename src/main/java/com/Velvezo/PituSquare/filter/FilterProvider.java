/*
 * Builds the fixed list of filter choices that a FilterAdapter can show, from a lazily created
 * single instance. Each call to buildFilters returns a new list of 46 FilterItem entries. Every
 * entry has strength 0 and a label that counts up from "1", so label n sits at index n − 1.
 */
package com.Velvezo.PituSquare.filter;

import com.Velvezo.PituSquare.FilterFactory;
import com.Velvezo.PituSquare.R;

import java.util.ArrayList;
import java.util.List;

public class FilterProvider {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FilterProvider instance;

    private FilterProvider() {
    }

    /**
     * The outer check avoids locking once the instance exists. The inner check, made under the
     * lock, stops two threads that both passed the outer check from each creating an instance.
     */
    public static FilterProvider getInstance() {
        if (instance == null) {
            synchronized (FilterProvider.class) {
                if (instance == null) {
                    instance = new FilterProvider();
                }
            }
        }

        return instance;
    }

    /**
     * A fresh ArrayList is built on each call, so a caller can change its copy without affecting
     * others.
     */
    public List<FilterItem> buildFilters() {
        List<FilterItem> filters = new ArrayList<>();
        // The NORMAL entry reuses the afterglow resource that entry 2 also uses. FilterAdapter
        // builds filters from the type alone, so that resource does not change what this entry
        // shows.
        filters.add(new FilterItem("1", FilterFactory.FilterType.NORMAL, 0, R.raw.afterglow));

        // Entries 2 to 41 each pair an ACV_ type with the raw resource of the same name.
        filters.add(new FilterItem("2", FilterFactory.FilterType.ACV_afterglow, 0, R.raw.afterglow));
        filters.add(new FilterItem("3", FilterFactory.FilterType.ACV_alice_in_wonderland, 0, R.raw.alice_in_wonderland));
        filters.add(new FilterItem("4", FilterFactory.FilterType.ACV_ambers, 0, R.raw.ambers));
        filters.add(new FilterItem("5", FilterFactory.FilterType.ACV_august_march, 0, R.raw.august_march));
        filters.add(new FilterItem("6", FilterFactory.FilterType.ACV_aurora, 0, R.raw.aurora));
        filters.add(new FilterItem("7", FilterFactory.FilterType.ACV_blood_orange, 0, R.raw.blood_orange));
        filters.add(new FilterItem("8", FilterFactory.FilterType.ACV_blue_poppies, 0, R.raw.blue_poppies));
        filters.add(new FilterItem("9", FilterFactory.FilterType.ACV_carousel, 0, R.raw.carousel));
        filters.add(new FilterItem("10", FilterFactory.FilterType.ACV_cold_desert, 0, R.raw.cold_desert));
        filters.add(new FilterItem("11", FilterFactory.FilterType.ACV_cold_heart, 0, R.raw.cold_heart));
        filters.add(new FilterItem("12", FilterFactory.FilterType.ACV_digital_film, 0, R.raw.digital_film));
        filters.add(new FilterItem("13", FilterFactory.FilterType.ACV_documentary, 0, R.raw.documentary));
        filters.add(new FilterItem("14", FilterFactory.FilterType.ACV_electric, 0, R.raw.electric));
        filters.add(new FilterItem("15", FilterFactory.FilterType.ACV_ghosts_in_your_head, 0, R.raw.ghosts_in_your_head));
        filters.add(new FilterItem("16", FilterFactory.FilterType.ACV_good_luck_charm, 0, R.raw.good_luck_charm));
        filters.add(new FilterItem("17", FilterFactory.FilterType.ACV_green_envy, 0, R.raw.green_envy));
        filters.add(new FilterItem("18", FilterFactory.FilterType.ACV_humming_bees, 0, R.raw.humming_bees));
        filters.add(new FilterItem("19", FilterFactory.FilterType.ACV_hummingbirds, 0, R.raw.hummingbirds));
        filters.add(new FilterItem("20", FilterFactory.FilterType.ACV_kiss_kiss, 0, R.raw.kiss_kiss));
        filters.add(new FilterItem("21", FilterFactory.FilterType.ACV_left_hand_blues, 0, R.raw.left_hand_blues));
        filters.add(new FilterItem("22", FilterFactory.FilterType.ACV_light_parades, 0, R.raw.light_parades));
        filters.add(new FilterItem("23", FilterFactory.FilterType.ACV_lullabye, 0, R.raw.lullabye));
        filters.add(new FilterItem("24", FilterFactory.FilterType.ACV_midnight_hour, 0, R.raw.midnight_hour));
        filters.add(new FilterItem("25", FilterFactory.FilterType.ACV_moth_wings, 0, R.raw.moth_wings));
        filters.add(new FilterItem("26", FilterFactory.FilterType.ACV_old_postcards, 0, R.raw.old_postcards));
        filters.add(new FilterItem("27", FilterFactory.FilterType.ACV_old_postcards_ii, 0, R.raw.old_postcards_ii));
        filters.add(new FilterItem("28", FilterFactory.FilterType.ACV_peacock_feathers, 0, R.raw.peacock_feathers));
        filters.add(new FilterItem("29", FilterFactory.FilterType.ACV_pistol, 0, R.raw.pistol));
        filters.add(new FilterItem("30", FilterFactory.FilterType.ACV_ragdoll, 0, R.raw.ragdoll));
        filters.add(new FilterItem("31", FilterFactory.FilterType.ACV_rivers_and_rain, 0, R.raw.rivers_and_rain));
        filters.add(new FilterItem("32", FilterFactory.FilterType.ACV_rose_thorns_one, 0, R.raw.rose_thorns_one));
        filters.add(new FilterItem("33", FilterFactory.FilterType.ACV_rose_thorns_two, 0, R.raw.rose_thorns_two));
        filters.add(new FilterItem("34", FilterFactory.FilterType.ACV_set_you_free, 0, R.raw.set_you_free));
        filters.add(new FilterItem("35", FilterFactory.FilterType.ACV_snow_white, 0, R.raw.snow_white));
        filters.add(new FilterItem("36", FilterFactory.FilterType.ACV_sparks, 0, R.raw.sparks));
        filters.add(new FilterItem("37", FilterFactory.FilterType.ACV_toes_in_the_ocean, 0, R.raw.toes_in_the_ocean));
        filters.add(new FilterItem("38", FilterFactory.FilterType.ACV_twin_lungs, 0, R.raw.twin_lungs));
        filters.add(new FilterItem("39", FilterFactory.FilterType.ACV_tz_curves_s, 0, R.raw.tz_curves_s));
        filters.add(new FilterItem("40", FilterFactory.FilterType.ACV_wild_at_heart, 0, R.raw.wild_at_heart));
        filters.add(new FilterItem("41", FilterFactory.FilterType.ACV_window_warmth, 0, R.raw.window_warmth));

        // The last five continue the numbering from 42 to 46; for example, label "46" ends up at
        // index 45.
        filters.add(new FilterItem("42", FilterFactory.FilterType.ACV_daisyspell, 0, R.raw.daisyspell));
        filters.add(new FilterItem("43", FilterFactory.FilterType.ACV_goldvase, 0, R.raw.goldvase));
        filters.add(new FilterItem("44", FilterFactory.FilterType.ACV_lemonpell, 0, R.raw.lemonpell));
        filters.add(new FilterItem("45", FilterFactory.FilterType.ACV_oldpoppy, 0, R.raw.oldpoppy));
        filters.add(new FilterItem("46", FilterFactory.FilterType.ACV_ivorybow, 0, R.raw.ivorybow));
        return filters;
    }
}
