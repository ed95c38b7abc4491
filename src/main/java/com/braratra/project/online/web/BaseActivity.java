/*
 * Base for ad-showing activities: after each platform pause or resume it forwards the same call to
 * OmAds, so the ad SDK follows the visible activity.
 */
package com.braratra.project.online.web;

import androidx.appcompat.app.AppCompatActivity;

import com.openmediation.sdk.OmAds;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void onPause() {
        super.onPause();
        OmAds.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        OmAds.onResume(this);
    }
}
