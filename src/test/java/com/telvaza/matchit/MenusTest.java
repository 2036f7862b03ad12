/*
 * Drives the menus only through taps at frame coordinates, then checks the screen type, the static
 * Settings fields and the saved file's lines. Every test starts by playing into a round and
 * pressing its home button. The assertions depend on each button's position and on which screen it
 * opens, so moving a button or rerouting it breaks these tests.
 */
package com.telvaza.matchit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.SoundPool;

import org.junit.Test;

import java.util.List;

/**
 * The home, options, themes, scores and game over screens, reached as a player reaches them.
 */
public class MenusTest extends GameCase {

    /** Home is reached from a round's Ready home button, which counts one straight game. */
    void startHome() {
        startRound();
        // (120, 1600) is the home button on a round's Ready screen; the same tap is used below to
        // leave each round.
        tap(120, 1600);
        assertTrue(screen() instanceof HomeScreen);
    }

    @Test
    public void homeModeButtonsStartTheirRoundsAndTheOthersOpenTheirScreens() throws Exception {
        startHome();
        String[] modes = {"straight", "zigzag", "random"};
        for (int i = 0; i < modes.length; i++) {
            // Mode buttons are 300 apart: y 500, 800 and 1100 start straight, zigzag and random.
            tap(540, 500 + 300 * i);
            Gem[] side = GameTest.ticker((GameScreen) screen()).sideBoard.gems;
            assertEquals(modes[i], Settings.gameMode);
            for (int g = 0; g < side.length; g++) {
                if (i == 0) {
                    assertEquals(390, side[g].x);
                } else if (i == 1) {
                    // Zigzag starts gem g at 200 + 100 × g, e.g. gem 2 at x 400.
                    assertEquals(200 + 100 * g, side[g].x);
                } else {
                    // Random positions are only checked to lie within 0 to 779.
                    assertTrue(side[g].x >= 0 && side[g].x < 780);
                }
            }
            tap(120, 1600);
        }
        // On home, y 1500 holds options at x 240, themes at 540 and scores at 840; (120, 1800)
        // goes back from each.
        tap(240, 1500);
        assertTrue(screen() instanceof MenuScreen);
        tap(120, 1800);
        tap(540, 1500);
        assertTrue(screen() instanceof MenuScreen2);
        // (960, 1800) on the themes screen opens game over, and from scores two presses of it end
        // in a new round.
        tap(960, 1800);
        assertTrue(screen() instanceof GameOverScreen);
        tap(120, 1800);
        tap(840, 1500);
        assertTrue(screen() instanceof ScoreScreen);
        tap(960, 1800);
        tap(960, 1800);
        assertTrue(screen() instanceof GameScreen);
    }

    @Test
    public void optionsTogglesFlipAndSaveAndMusicOffSilencesSounds() throws Exception {
        startHome();
        tap(240, 1500);
        // The count comes from Robolectric's record of SoundPool plays on the click sound's pool,
        // so it only counts sounds the game asked the pool to play.
        List<?> played = (List<?>) field(shadowOf((SoundPool) field(Sprites.clickSound, "soundPool")), "playedSounds");
        int sounds = played.size();
        // (540, 1180) toggles hints and, with music on, plays one click.
        tap(540, 1180);
        assertFalse(Settings.hintsEnabled);
        assertEquals(sounds + 1, played.size());
        // After (540, 780) turns music off, neither that tap nor the next hints toggle adds a
        // sound, so the count stays at sounds + 1.
        tap(540, 780);
        tap(540, 1180);
        assertFalse(Settings.musicEnabled);
        assertTrue(Settings.hintsEnabled);
        assertEquals(sounds + 1, played.size());
        tap(120, 1800);
        assertTrue(screen() instanceof HomeScreen);
        assertEquals(List.of("true", "false"), saved().subList(0, 2));
    }

    @Test
    public void aChosenThemeIsSavedAndColoursTheNextRound() throws Exception {
        startHome();
        tap(540, 1500);
        // (540, 450) picks theme 3, and back from the themes screen starts a round rather than
        // returning home.
        tap(540, 450);
        tap(120, 1800);
        GameScreen round = (GameScreen) screen();
        assertEquals("3", saved().get(3));
        assertEquals(3, GameTest.ticker(round).sideBoard.gems[0].color);
        assertEquals(3, GameTest.target(round).color);
        // Theme 3 also gives the round this text colour.
        assertEquals(Color.rgb(255, 0, 54), field(round, "textColor"));
    }

    @Test
    public void scoresShowTheSavedStatsAndGameOverShowsItsButtons() throws Exception {
        // The round that startHome plays adds one game and one straight game, so 9 and 4 are shown
        // below as 10 and 5; the three scores show unchanged.
        writeSettings("true", "true", "straight", "0", "9", "4", "3", "2", "70.0", "70", "40", "20", "0");
        startHome();
        tap(840, 1500);
        String[] lines = {"Straight: 70", "Zigzag: 40", "Random: 20", "Straight: 5", "Zigzag: 3",
                "Random: 2", "Games played: 10"};
        for (int i = 0; i < lines.length; i++) {
            // The stat lines are static fields of ScoreScreen, read by reflection.
            assertEquals(lines[i], field(ScoreScreen.class, "statLine" + (i + 1)));
        }
        tap(120, 1800);
        assertTrue(screen() instanceof GameScreen);
        // Round, home, scores, then (960, 1800) reaches game over, whose back button leads home.
        tap(120, 1600);
        tap(840, 1500);
        tap(960, 1800);
        assertTrue(screen() instanceof GameOverScreen);
        tap(120, 1800);
        assertTrue(screen() instanceof HomeScreen);
    }
}
