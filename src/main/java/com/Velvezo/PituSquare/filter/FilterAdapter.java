/*
 * Supplies one GPUImageView thumbnail per FilterItem for a list or grid, each showing the same
 * source bitmap under that item's filter. getView recycles rows through a ViewHolder and builds a
 * new filter from FilterFactory on every call. The selected position is only stored and returned;
 * the thumbnails do not depend on it.
 */
package com.Velvezo.PituSquare.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.Velvezo.PituSquare.FilterFactory;
import com.Velvezo.PituSquare.R;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterAdapter extends BaseAdapter {
    List<FilterItem> items;
    Context context;
    private Bitmap sourceImage;
    /**
     * Starts at 0, the first item; only the getter and setter read or write it.
     */
    private int selectedPosition = 0;

    public FilterAdapter(Context context, List<FilterItem> items, Bitmap sourceImage) {
        this.items = items;
        this.context = context;
        this.sourceImage = sourceImage;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids stay stable only while the list order does not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is none to reuse, and the holder then keeps its
        // GPUImageView lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.xpro_bottom_filter, null);

            holder = new ViewHolder();

            holder.filterView = (GPUImageView) convertView.findViewById(R.id.small_filter);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        FilterItem filterItem = (FilterItem) getItem(position);

        // The image and filter are set on every call, so a recycled row shows the filter for its
        // new position rather than the old one.
        holder.filterView.setImage(sourceImage);
        GPUImageFilter filter = FilterFactory.createFilter(context, filterItem.getFilterType());
        holder.filterView.setFilter(filter);

        return convertView;
    }

    class ViewHolder {
        GPUImageView filterView;
    }
}
