/*
 * Runnable that calls finish() on the MainAct passed to its constructor when it runs.
 */
package com.Velvezo.PituSquare.activities;

class MainFinishRunnable implements Runnable {

    final MainAct activity;

    MainFinishRunnable(MainAct act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
