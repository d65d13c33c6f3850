package com.Velvezo.PituSquare.editor;

import android.view.View;

import com.Velvezo.PituSquare.filter.FilterAdapter;

import it.sephiroth.android.library.widget.AdapterView;

class FilterSelectListener implements AdapterView.OnItemClickListener {
    final FilterFragment owner;
    final FilterAdapter adapter;

    FilterSelectListener(final FilterFragment owner, final FilterAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Tapping the already selected filter returns early, so its curve file is not
        // reloaded.
        if (adapter.getSelectedPosition() == position) {
            return;
        }

        adapter.setSelectedPosition(position);
        owner.selectedIndex = position;
        // Loads the raw curve file for this position, then reapplies the shared filter to the
        // image.
        owner.curveFilter.setFromCurveFileInputStream(owner.getResources().openRawResource(owner.filterItems.get(position).getRawResId()));
        owner.imageView.setFilter(owner.filter);
    }
}
