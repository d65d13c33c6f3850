/*
 * Raises FinalImageAct's progress by one per run, showing it as a percent and rescheduling through
 * scheduleProgress until it passes 100.
 */
package com.Velvezo.PituSquare.activities;

import android.view.View;

class FinalImageProgressUpdater implements Runnable {

    final FinalImageAct activity;

    FinalImageProgressUpdater(FinalImageAct act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.progress++;
        // The run that raises progress from 100 to 101 ends the loop, so "100%" is the last label
        // shown before the result slides in.
        if (activity.progress > 100) {
            activity.progressTask.removeCallbacksAndMessages(null);
            activity.progressText.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
            FinalImageAct.slideIn(activity.resultLayout);
        } else {
            activity.progressText.setText(activity.progress + "%");
            activity.scheduleProgress();
        }
    }
}
