/*
 * Sets up the exit screen. After its layout is inflated, each of its eight buttons gets a separate
 * listener object constructed with this activity. Every button id must exist in activity_exit,
 * because findViewById would return null for a missing one and the setOnClickListener call on it
 * would throw.
 */
package com.Velvezo.PituSquare.activities;

import android.app.Activity;
import android.os.Bundle;

import com.Velvezo.PituSquare.R;

/**
 * Shown on leaving Home: each button opens that app's store page.
 */
public class ExitAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.btnArogyaSetu).setOnClickListener(new ExitArogyaSetuStoreListener(this));
        findViewById(R.id.btnFreeRoposo).setOnClickListener(new ExitFreeRoposoStoreListener(this));
        findViewById(R.id.btnHomeWorkout).setOnClickListener(new ExitHomeWorkoutStoreListener(this));
        findViewById(R.id.btnKwaiGuide).setOnClickListener(new ExitKwaiGuideStoreListener(this));
        findViewById(R.id.btnMaxPlayer).setOnClickListener(new ExitMaxPlayerStoreListener(this));
        findViewById(R.id.btnPituSquare).setOnClickListener(new ExitPituSquareStoreListener(this));
        findViewById(R.id.btnVclipGuide).setOnClickListener(new ExitVclipGuideStoreListener(this));
        findViewById(R.id.btnVivaVideo).setOnClickListener(new ExitVivaVideoStoreListener(this));
    }
}
