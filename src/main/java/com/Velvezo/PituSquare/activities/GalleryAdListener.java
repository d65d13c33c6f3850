package com.Velvezo.PituSquare.activities;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback bound to one GalleryView; its onInitializationComplete(...) method takes no action on the
 * value passed in.
 */
class GalleryAdListener implements OnInitializationCompleteListener {

    final GalleryView galleryView;

    GalleryAdListener(GalleryView view) {
        galleryView = view;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
