/*
 * Holds one filter choice: a label, a FilterFactory type, a strength and a raw resource id. Only
 * the type and the resource id can be read back.
 */
package com.Velvezo.PituSquare.filter;

import com.Velvezo.PituSquare.FilterFactory;

public class FilterItem {
    private FilterFactory.FilterType filterType;
    private int strength;
    private String label;
    private int rawResId;

    public FilterItem(String label, FilterFactory.FilterType filterType, int strength, int rawResId) {
        this.filterType = filterType;
        this.strength = strength;
        this.label = label;
        this.rawResId = rawResId;
    }

    public int getRawResId() {
        return rawResId;
    }

    public FilterFactory.FilterType getFilterType() {
        return filterType;
    }
}
