package com.Velvezo.PituSquare.activities;

/**
 * Callback bound to one GalleryView; its a(...) method takes no action on the value passed in.
 */
class GalleryAdListener implements com.google.android.gms.ads.e.c_2 {

    final GalleryView galleryView;

    GalleryAdListener(GalleryView view) {
        galleryView = view;
    }

    @Override
    public void a(com.google.android.gms.ads.e.b_2 ad) {

    }
}
