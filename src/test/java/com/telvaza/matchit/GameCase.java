/*
 * Base for the Robolectric game tests. Before each test it resets every static Settings field it
 * uses and turns ads off, because static values would otherwise carry over from one test to the
 * next. start builds and resumes the real MatchItGame, and tap sends a touch through Launcher. The
 * remaining helpers read or write the settings file in the app's files directory and read private
 * fields by reflection.
 */
package com.telvaza.matchit;

import com.game.framework.core.Screen;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * What the game tests share: the game started as a phone starts it, taps, and the saved file.
 * Settings are static, so each test begins from their defaults.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {

    /**
     * The name, inside the app's files directory, that saved reads and writeSettings fills.
     */
    static final String SETTINGS_FILE = "matchit_settings.txt";

    ActivityController<MatchItGame> controller;
    MatchItGame game;

    @Before
    public void defaultSettings() {
        Settings.hintsEnabled = true;
        Settings.musicEnabled = true;
        Settings.gameMode = "straight";
        Settings.colorTheme = 0;
        Settings.gamesPlayed = Settings.straightGames = Settings.zigzagGames = Settings.randomGames = 0;
        Settings.bestScore = 0;
        Settings.straightBestScore = Settings.zigzagBestScore = Settings.randomBestScore = 0;
        Settings.screenId = 0;
        AdScheduler.setAdsEnabled(false);
    }

    void start() {
        // setup runs create, start and resume, so the frame loop is posted and the start screen is
        // entered.
        controller = Robolectric.buildActivity(MatchItGame.class).setup();
        game = controller.get();
    }

    Screen screen() {
        return game.getCurrentScreen();
    }

    void tap(int x, int y) {
        Launcher.tap(game, x, y);
    }

    /** Starts the game and leaves the splash by a tap: a GameScreen in Ready. */
    GameScreen startRound() {
        start();
        // 540, 960 is the centre of the 1080 by 1920 frame.
        tap(540, 960);
        return (GameScreen) screen();
    }

    static File settingsFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), SETTINGS_FILE);
    }

    static List<String> saved() throws Exception {
        return Files.readAllLines(settingsFile().toPath());
    }

    static void writeSettings(String... lines) throws Exception {
        // Creates the files directory in case nothing has been written there yet.
        settingsFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(settingsFile())) {
            // One value per line with a final newline; e.g. the values a and b are written as a,
            // newline, b, newline.
            out.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A field the code keeps to itself; a Class reads a static one. */
    static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        // getDeclaredField finds only fields declared on that exact class, not inherited ones.
        Field field = type.getDeclaredField(name);
        // Needed to read private fields.
        field.setAccessible(true);
        return field.get(owner);
    }
}
