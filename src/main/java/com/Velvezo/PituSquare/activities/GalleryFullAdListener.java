package com.Velvezo.PituSquare.activities;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback bound to one GalleryFullView; its onInitializationComplete(...) method takes no action on the
 * value passed in.
 */
class GalleryFullAdListener implements OnInitializationCompleteListener {

    final GalleryFullView galleryView;

    GalleryFullAdListener(GalleryFullView view) {
        galleryView = view;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
