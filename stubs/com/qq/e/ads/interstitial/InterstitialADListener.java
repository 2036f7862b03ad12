// Stand-in for the ad SDK (see README): the calls that the stand-in InterstitialAD makes.
package com.qq.e.ads.interstitial;

public interface InterstitialADListener {

    void onADReceive();

    void onNoAD(int errorCode);
}
