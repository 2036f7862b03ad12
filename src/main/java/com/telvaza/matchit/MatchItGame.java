/*
 * Entry Activity of the game: it keeps the fixed texts that the screens draw. Once the framework
 * objects exist, it loads the settings, decides whether ads run, loads the sprites and returns a
 * PlayScreen.
 */
package com.telvaza.matchit;

import com.game.framework.core.GameActivity;
import com.game.framework.core.Screen;

/**
 * The launcher Activity. Holds the texts that the screens draw and starts on the splash.
 */
public class MatchItGame extends GameActivity {

    public static final String wrongPieceText = "Wrong piece!";
    public static final String outOfOrderText = "Out of order!";
    public static final String skippedPieceText = "Skipped one!";
    public static final String missedPieceText = "Missed one!";
    public static final String gameOverText = "Game Over";
    public static final String secondsSuffix = " s";
    public static final String nextText = "Next";
    public static final String startText = "Start";
    public static final String straightLabel = "Straight: ";
    public static final String zigzagLabel = "Zigzag: ";
    public static final String randomLabel = "Random: ";
    public static final String gamesPlayedLabel = "Games played: ";
    public static final String highestLevelLabel = "Highest level: ";

    /**
     * Settings are loaded before any screen is built, since a new GameScreen reads the theme and
     * mode in its constructor. Ads are decided once a start.
     */
    @Override
    protected Screen getStartScreen() {
        Settings.loadSettings(getFileIO());
        long timeNow = System.currentTimeMillis();
        // Both checks must pass, and the result holds until the next start; e.g. an install time
        // moved back only takes effect after a restart.
        AdScheduler.setAdsEnabled(AdScheduler.isAfterLaunchDate(timeNow)
                && AdScheduler.shouldShowAd(this, timeNow));
        // Runs after the settings and the ad decision; it needs the Graphics and SoundPool built
        // in onCreate.
        Sprites.load(this);
        return new PlayScreen(this);
    }
}
