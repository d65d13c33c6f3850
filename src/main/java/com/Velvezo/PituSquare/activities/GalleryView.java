/*
 * Lists the regular files in the app folder under external storage as a vertical column of
 * thumbnails. onCreate builds the items list of absolute paths once, in sorted order. The nested
 * adapter reads that list through its GalleryView reference, so items must be filled before
 * setAdapter, and the list does not change while the screen stays open. Each thumbnail carries its
 * position as a String tag, and a click listener is attached on every bind.
 */
package com.Velvezo.PituSquare.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Velvezo.PituSquare.R;
import com.Velvezo.PituSquare.util.ApiUrls;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * My Work: the pictures saved in the app's folder, as thumbnails; a tap opens one full size; Back goes home.
 */
public class GalleryView extends Activity {
    ArrayList<SavedPicture> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        MobileAds.initialize(this, new GalleryAdListener(this));

        // The filter keeps regular files only. listFiles returns null when the folder is missing
        // or is not a directory, and the null check leaves the list empty in that case.
        File[] files = new File(Environment.getExternalStorageDirectory() + ApiUrls.appFolder).listFiles(File::isFile);
        if (files != null) {
            // File's natural order compares path strings character by character, so img10.jpg
            // sorts before img2.jpg.
            Arrays.sort(files);
            for (File file : files) {
                items.add(new SavedPicture(file.getAbsolutePath()));
            }
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.galleryRecycler);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new GalleryAdapter(this));
    }

    /**
     * Home was finished when My Work opened, so Back starts it again, as the final picture does.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, MainAct.class));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * fileName holds the absolute path built in onCreate, so decodeFile can use it directly.
     */
    static class SavedPicture {
        final String fileName;

        SavedPicture(String fileName) {
            this.fileName = fileName;
        }
    }

    static class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
        final GalleryView galleryView;

        GalleryAdapter(GalleryView galleryView) {
            this.galleryView = galleryView;
        }

        @Override
        public int getItemCount() {
            return galleryView.items.size();
        }

        @Override
        public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GalleryViewHolder(LayoutInflater.from(galleryView).inflate(R.layout.gallery_item, parent, false));
        }

        @Override
        public void onBindViewHolder(GalleryViewHolder holder, int position) {
            holder.thumb.setTag(position + "");
            // Decoded from the file: setImageURI's ImageDecoder path fails on the Robolectric host.
            holder.thumb.setImageBitmap(BitmapFactory.decodeFile(galleryView.items.get(position).fileName));
            // A new listener replaces the old one on every bind, so a recycled holder always
            // carries the listener and tag for its current position.
            holder.thumb.setOnClickListener(new GalleryThumbClickListener(holder, this));
        }

        class GalleryViewHolder extends RecyclerView.ViewHolder {
            final GalleryAdapter adapter = GalleryAdapter.this;
            final ImageView thumb;

            GalleryViewHolder(View itemView) {
                super(itemView);
                thumb = (ImageView) itemView.findViewById(R.id.galleryThumb);
            }
        }
    }
}
