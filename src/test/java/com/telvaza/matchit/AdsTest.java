/*
 * Checks the ad rules. The first test drives AdScheduler.shouldShowAd through a series of clock
 * values, then checks isAfterLaunchDate on both sides of its cutoff. The second test checks that a
 * round started while ads are off creates no interstitial. It then moves the stored install time
 * back a day, restarts the game, and checks that ads are enabled and that one InterstitialAD log
 * appears after the first tap.
 */
package com.telvaza.matchit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AdsTest extends GameCase {

    static final long HOUR = 3600000L;

    @Test
    public void noAdInTheFirst23HoursNorTwiceIn5DaysNorOfflineNorBeforeLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        // The later clock values are offsets from this first one.
        long install = 1800000000000L;
        assertFalse(AdScheduler.shouldShowAd(app, install));
        // At exactly 23 hours there is still no ad; one millisecond more gives the first.
        assertFalse(AdScheduler.shouldShowAd(app, install + 23 * HOUR));
        long firstAd = install + 23 * HOUR + 1;
        assertTrue(AdScheduler.shouldShowAd(app, firstAd));
        // Ads are spaced more than 120 hours (5 days) apart: exactly 120 hours after the first the
        // answer is false, and a millisecond later it is true.
        assertFalse(AdScheduler.shouldShowAd(app, firstAd + 120 * HOUR));
        assertTrue(AdScheduler.shouldShowAd(app, firstAd + 120 * HOUR + 1));
        // With no active network, no ad is shown, however long it has been since the last one.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AdScheduler.shouldShowAd(app, firstAd + 1000 * HOUR));

        long launch = new GregorianCalendar(2015, Calendar.DECEMBER, 11).getTimeInMillis();
        // The cutoff instant itself is not after launch; one millisecond later is.
        assertFalse(AdScheduler.isAfterLaunchDate(launch));
        assertTrue(AdScheduler.isAfterLaunchDate(launch + 1));
    }

    @Test
    public void aRoundShowsTheAdOnlyWhenTheStartEnabledAds() {
        GameScreen round = startRound();
        Launcher.pass(100);
        assertFalse(AdScheduler.isAdsEnabled());
        assertNull(round.interstitialAd);

        // Moves the stored install time a day back, past the 23-hour wait; commit writes it at
        // once, before the restart reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("kk_pref2", Context.MODE_PRIVATE).edit()
                .putLong("install_time_key", System.currentTimeMillis() - 24 * HOUR).commit();
        // Ads are decided only in getStartScreen, so a new start is needed to see the changed
        // time.
        controller = Launcher.restart(controller);
        game = controller.get();
        assertTrue(AdScheduler.isAdsEnabled());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAD").isEmpty());
        // The tap that leaves the splash is what produces the single InterstitialAD log.
        tap(540, 960);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAD").size());
    }
}
