/*
 * Listener for the interstitial ad: shows the owning round's ad as soon as it is received, and
 * logs the error code when none is available.
 */
package com.telvaza.matchit;

import android.util.Log;

import com.qq.e.ads.interstitial.InterstitialADListener;

/**
 * Set by GameScreen.loadInterstitialAd: shows the ad once it has arrived.
 */
class InterstitialAdCallback implements InterstitialADListener {
    private final GameScreen owner;

    InterstitialAdCallback(GameScreen gameScreen) {
        owner = gameScreen;
    }

    @Override
    public void onADReceive() {
        owner.interstitialAd.show();
    }

    @Override
    public void onNoAD(int errorCode) {
        Log.e("ad", "no ad: " + errorCode);
    }
}
