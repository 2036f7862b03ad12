// Stand-in for the ad SDK's interstitial ad (see README). It contacts no ad network: an ad
// arrives whenever the device has a network, and showing it only logs.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class InterstitialAD {

    public static final int NO_NETWORK = 1;

    private final Activity activity;
    private final String positionId;
    private InterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String positionId) {
        this.activity = activity;
        this.positionId = positionId;
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            listener.onADReceive();
        } else {
            listener.onNoAD(NO_NETWORK);
        }
    }

    public void show() {
        Log.i("InterstitialAD", "shown: " + positionId);
    }
}
