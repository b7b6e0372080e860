package com.jalvomex.pdfreader.pdfviewer;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.SplashNavigator;

/**
 * Shows the splash layout, keeps the document a VIEW intent brought, then hands over to the main
 * screen.
 */
public class SplashActivity extends AppCompatActivity {
    public Uri fileUri;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        fileUri = getIntent().getData();
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), 1000);
    }
}
