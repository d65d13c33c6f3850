/*
 * Navigation callback for FinalImageAct that closes the screen returned by getActivity() and opens
 * MainAct.
 */
package com.Velvezo.PituSquare.activities;

import android.content.Intent;

import com.Velvezo.PituSquare.BaseActivity;
import com.Velvezo.PituSquare.R;

class FinalImageNavigateListener implements BaseActivity.NavigateCallback {

    final FinalImageAct activity;

    FinalImageNavigateListener(FinalImageAct act) {
        activity = act;
    }

    @Override
    public void onNavigate() {
        activity.getActivity().finish();
        activity.startActivity(new Intent(activity.getActivity(), MainAct.class));
        // Called after startActivity so the right-in, left-out slide applies to the MainAct
        // launch.
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
