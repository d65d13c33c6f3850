/*
 * Entry screen. It starts two background services, each with a plain intent and no extras, and
 * after a delay hands off to SplashToMainRunnable, which is built with this activity.
 */
package com.Velvezo.PituSquare.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.Velvezo.PituSquare.R;
import com.Velvezo.PituSquare.exit.services.SettingService;
import com.Velvezo.PituSquare.services.DownloadService;

/**
 * Launcher: starts the content and app-listing services, then opens MainAct after a short delay.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startService(new Intent(this, DownloadService.class));
        startService(new Intent(this, SettingService.class));
        // The delay is 2000 ms, counted on a Handler bound to the main thread.
        new Handler().postDelayed(new SplashToMainRunnable(this), 2000);
    }
}
