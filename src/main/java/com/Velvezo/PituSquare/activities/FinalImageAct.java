/*
 * Shows a saved image behind a timed progress display. onCreate decodes the image named by the
 * intent and schedules the first progress tick. Each tick object is handed this activity and works
 * through the progress, progressText, progressBar and resultLayout fields. slideIn is a static
 * helper that animates a view into place, and Back goes through BaseActivity.navigate so a loaded
 * interstitial can appear first.
 */
package com.Velvezo.PituSquare.activities;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Velvezo.PituSquare.BaseActivity;
import com.Velvezo.PituSquare.R;
import com.google.android.gms.ads.MobileAds;

/**
 * The saved picture of the "FinalURI" extra: a progress count from 1 % to 100 %, then the
 * picture slides in. Back goes home.
 */
public class FinalImageAct extends BaseActivity {
    static Animation singleInAnimation;
    int progress;
    /**
     * Created together with the activity on the thread that constructs it, so posted ticks run on
     * the UI thread and may touch the views.
     */
    Handler progressTask = new Handler();
    TextView progressText;
    ProgressBar progressBar;
    LinearLayout resultLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_image);
        MobileAds.initialize(this, new FinalImageAdListener(this));

        progressText = (TextView) findViewById(R.id.txtProgress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        resultLayout = (LinearLayout) findViewById(R.id.LL_Result);
        // Decoded from the file: setImageURI's ImageDecoder path fails on the Robolectric host.
        ((ImageView) findViewById(R.id.finalImage)).setImageBitmap(BitmapFactory.decodeFile(((Uri) getIntent().getParcelableExtra("FinalURI")).getPath()));
        scheduleProgress();
    }

    /**
     * Each call posts exactly one FinalImageProgressUpdater, built with this activity, to run 20
     * ms later.
     */
    void scheduleProgress() {
        progressTask.postDelayed(new FinalImageProgressUpdater(this), 20);
    }

    /**
     * Replaces the shared static singleInAnimation on every call and attaches its listener before
     * the animation starts.
     */
    static void slideIn(View view) {
        singleInAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.right_in);
        singleInAnimation.setAnimationListener(new ShowViewAnimationListener(view));
        view.startAnimation(singleInAnimation);
    }

    @Override
    public void onBackPressed() {
        navigate(new FinalImageNavigateListener(this));
    }
}
