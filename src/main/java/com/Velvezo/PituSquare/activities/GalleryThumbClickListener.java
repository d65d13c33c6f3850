/*
 * Click handler for a gallery thumbnail that opens GalleryFullView for the item whose index is
 * stored in the clicked view's tag.
 */
package com.Velvezo.PituSquare.activities;

import android.content.Intent;
import android.view.View;

import com.Velvezo.PituSquare.R;

class GalleryThumbClickListener implements View.OnClickListener {

    final GalleryView.GalleryAdapter.GalleryViewHolder viewHolder;
    final GalleryView.GalleryAdapter adapter;

    GalleryThumbClickListener(
            GalleryView.GalleryAdapter.GalleryViewHolder viewHolder,
            GalleryView.GalleryAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent actIntent = new Intent(viewHolder.adapter.galleryView, GalleryFullView.class);
        // The tag must hold an integer index into items: a non-numeric tag throws
        // NumberFormatException, an out-of-range one throws from get, and "" + turns a null
        // fileName into "null".
        actIntent.putExtra("FileName", "" + viewHolder.adapter.galleryView.items.get(Integer.parseInt(v.getTag().toString())).fileName);
        viewHolder.adapter.galleryView.startActivity(actIntent);
        viewHolder.adapter.galleryView.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
