/*
 * Forwards a tap on the rate icon to HomeFragment.openPlayStore.
 */
package com.Velvezo.PituSquare.editor;

import android.view.View;

class RateAppClickListener implements View.OnClickListener {

    final HomeFragment owner;

    RateAppClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openPlayStore();
    }
}
