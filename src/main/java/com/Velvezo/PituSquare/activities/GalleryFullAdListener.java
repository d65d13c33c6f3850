package com.Velvezo.PituSquare.activities;

/**
 * Callback bound to one GalleryFullView; its a(...) method takes no action on the value passed in.
 */
class GalleryFullAdListener implements com.google.android.gms.ads.e.c_2 {

    final GalleryFullView galleryView;

    GalleryFullAdListener(GalleryFullView view) {
        galleryView = view;
    }

    @Override
    public void a(com.google.android.gms.ads.e.b_2 ad) {

    }
}
