/*
 * Navigation callback that opens FinalImageAct, passing the filter fragment's imageUri as the
 * "FinalURI" extra. It then finishes the activity held in Main2Act's static mainActivity field.
 */
package com.Velvezo.PituSquare.editor;

import android.content.Intent;

import com.Velvezo.PituSquare.activities.FinalImageAct;
import com.Velvezo.PituSquare.activities.Main2Act;
import com.Velvezo.PituSquare.BaseActivity;

class FinalImageOpenListener implements BaseActivity.NavigateCallback {
    final FilterFragment owner;

    FinalImageOpenListener(FilterFragment filterFragment) {
        this.owner = filterFragment;
    }

    @Override
    public void onNavigate() {
        Intent intent = new Intent(owner.getActivity(), FinalImageAct.class);
        intent.putExtra("FinalURI", owner.imageUri);
        owner.startActivity(intent);
        // The new activity is started before the hosting activity is finished. This relies on
        // Main2Act.mainActivity having been set.
        Main2Act.mainActivity.finish();
    }
}
