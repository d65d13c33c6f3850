/*
 * Displays one saved image file at full size, with a header that shows the file's last path
 * segment. Tapping the image animates the header out or back in. The header's state is read fresh
 * at each tap, so the activity keeps no visibility flag of its own.
 */
package com.Velvezo.PituSquare.activities;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.Velvezo.PituSquare.R;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

/**
 * One saved picture, named by the "FileName" extra; a tap on it hides or shows its header.
 */
public class GalleryFullView extends Activity implements View.OnClickListener {
    static Animation headerAnimation;
    View header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_full);
        MobileAds.initialize(this, new GalleryFullAdListener(this));

        // The extra must be present, since new File(null) throws a NullPointerException.
        File file = new File(getIntent().getStringExtra("FileName"));
        header = findViewById(R.id.galleryHeader);
        ((TextView) findViewById(R.id.txtFileName)).setText(file.getName());
        ImageView picture = (ImageView) findViewById(R.id.fullImage);
        // Decoded from the file: setImageURI's ImageDecoder path fails on the Robolectric host.
        picture.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        picture.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A view animation leaves the visibility property as it was, so any change to it is up to
        // the listener that is given the header.
        if (header.getVisibility() == View.VISIBLE) {
            headerAnimation = AnimationUtils.loadAnimation(this, R.anim.header_hide);
            headerAnimation.setAnimationListener(new GalleryFullHideAnimationListener(this, header));
        } else {
            headerAnimation = AnimationUtils.loadAnimation(this, R.anim.header_show);
            headerAnimation.setAnimationListener(new GalleryFullShowAnimationListener(this, header));
        }
        header.startAnimation(headerAnimation);
    }
}
