/*
 * Runnable that asks its GameScreen to load an interstitial ad for the stored activity when it
 * runs.
 */
package com.telvaza.matchit;

import android.app.Activity;

class AdLaunchTask implements Runnable {
    private final Activity activity;
    final GameScreen owner;

    AdLaunchTask(GameScreen gameScreen, Activity activity) {
        owner = gameScreen;
        this.activity = activity;
    }

    @Override
    public void run() {
        owner.loadInterstitialAd(activity);
    }
}
