/*
 * Plays whole rounds through the real frame loop and taps, reaching into GameScreen and its
 * GameTicker by reflection to place gems where a test needs them. play starts a round and pushes
 * every side gem far above the frame with a non-matching type. A test then moves chosen gems onto
 * the board as matches or mismatches and taps them. The tests cover saved settings read at start,
 * the tutorial pages and a correct tap, the four ways a round ends, and how finished rounds are
 * counted in the saved file.
 */
package com.telvaza.matchit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The start, a round and its stats, played through the game's own frame loop and touches.
 */
public class GameTest extends GameCase {

    static GameTicker ticker(GameScreen round) throws Exception {
        return (GameTicker) field(round, "ticker");
    }

    static Gem target(GameScreen round) throws Exception {
        // The target is the top-board gem at the round's activeIndex.
        return ticker(round).topBoard.gems[(Integer) field(round, "activeIndex")];
    }

    /** Presses start with hints off, then moves every side gem off the board as a non-match. */
    Gem[] play(GameScreen round) throws Exception {
        tap(540, 1275);
        assertEquals(GameState.Running, round.state);
        Gem[] side = ticker(round).sideBoard.gems;
        for (int i = 0; i < side.length; i++) {
            // (type + 1) % 4 always differs from the target's type, so none of these gems match;
            // e.g. target type 3 gives 0, and type 5 gives 2.
            side[i].type = (target(round).type + 1) % 4;
            // Far above the visible frame and 400 apart; e.g. the third gem sits at -2800.
            side[i].y = -2000 - 400 * i;
        }
        return side;
    }

    static void place(Gem gem, Gem like, int y) {
        // Copying the type and color makes gem match like; only y is moved, and x stays in its
        // column.
        gem.type = like.type;
        gem.color = like.color;
        gem.y = y;
    }

    static String endText(GameScreen round) throws Exception {
        // Lets the round reach GameOver before its status text is read.
        Launcher.pass(100);
        assertEquals(GameState.GameOver, round.state);
        return (String) field(round, "statusText");
    }

    @Test
    public void splashLeadsToTheRoundWithTheSavedSettingsAndEverySprite() throws Exception {
        // Thirteen values in the file's line order; the asserts below expect hints off and a first
        // side gem with color 3 at x 200.
        writeSettings("false", "true", "zigzag", "3", "0", "0", "0", "0", "0.0", "0", "0", "0", "0");
        start();
        // Every public static field of Sprites, including the sounds and the font, must be set
        // once the game has started.
        for (Field sprite : Sprites.class.getFields()) {
            assertNotNull(sprite.getName(), sprite.get(null));
        }
        // At 3400 ms the PlayScreen is still showing; 200 ms later the round has begun.
        Launcher.pass(3400);
        assertTrue(screen() instanceof PlayScreen);
        Launcher.pass(200);
        GameScreen round = (GameScreen) screen();
        assertFalse(Settings.hintsEnabled);
        Gem first = ticker(round).sideBoard.gems[0];
        assertEquals(3, first.color);
        assertEquals(200, first.x);
    }

    @Test
    public void hintsStepTheTutorialThenACorrectTapScoresAndMovesTheTarget() throws Exception {
        GameScreen round = startRound();
        for (int page = 0; page < 4; page++) {
            // With hints on, four taps on the start box turn four tutorial pages while the round
            // stays in Ready, leaving pageIndex at 4.
            tap(540, 1275);
        }
        assertEquals(GameState.Ready, round.state);
        assertEquals(4, field(round, "pageIndex"));
        // Hints are turned off before play, so its start tap begins the round instead of turning a
        // page.
        Settings.hintsEnabled = false;
        Gem[] side = play(round);
        place(side[0], target(round), 1000);
        // The gem's top is at y 1000, so x + 150 and y 1150 land inside it.
        tap(side[0].x + 150, 1150);
        GameTicker ticker = ticker(round);
        // One correct tap raises the level to 10.
        assertEquals(10, ticker.level);
        assertTrue(side[0].selected);
        // The target moves from top gem 0 to top gem 1.
        assertFalse(ticker.topBoard.gems[0].selected);
        assertTrue(ticker.topBoard.gems[1].selected);
        assertEquals(GameState.Running, round.state);
    }

    @Test
    public void aWrongOutOfOrderSkippedOrMissedPieceEndsTheRound() throws Exception {
        Settings.hintsEnabled = false;
        GameScreen round = startRound();
        Gem[] side = play(round);
        // Side gem 0 keeps its non-matching type, so tapping it ends the round as a wrong piece.
        side[0].y = 1000;
        tap(side[0].x + 150, 1150);
        assertEquals(MatchItGame.wrongPieceText, endText(round));

        // 840, 1250 on the game-over state starts a new GameScreen; 240, 1250 goes home.
        tap(840, 1250);
        assertNotSame(round, screen());
        round = (GameScreen) screen();
        side = play(round);
        place(side[0], target(round), 1000);
        // With gem 0 at y 1000 already selected, a tap on matching gem 1 at y 1200 ends the round
        // as out of order.
        side[0].selected = true;
        place(side[1], target(round), 1200);
        tap(side[1].x + 150, 1350);
        assertEquals(MatchItGame.outOfOrderText, endText(round));

        tap(840, 1250);
        round = (GameScreen) screen();
        side = play(round);
        // Two matches at y 600 and y 1200; tapping the upper one while the lower is untapped ends
        // the round as skipped.
        place(side[0], target(round), 600);
        place(side[1], target(round), 1200);
        tap(side[0].x + 150, 750);
        assertEquals(MatchItGame.skippedPieceText, endText(round));

        tap(840, 1250);
        round = (GameScreen) screen();
        side = play(round);
        // A match left untapped at y 1740 ends the round as missed, without any tap.
        place(side[0], target(round), 1740);
        assertEquals(MatchItGame.missedPieceText, endText(round));

        tap(240, 1250);
        assertTrue(screen() instanceof HomeScreen);
    }

    @Test
    public void aRoundLeftThroughHomeOrReplayCountsUnderItsMode() throws Exception {
        Settings.hintsEnabled = false;
        GameScreen round = startRound();
        Gem[] side = play(round);
        place(side[0], target(round), 1000);
        // One correct tap, then a mismatched one: a straight round ending at level 10.
        tap(side[0].x + 150, 1150);
        side[1].type = (target(round).type + 1) % 4;
        side[1].y = 1000;
        tap(side[1].x + 150, 1150);
        endText(round);
        tap(240, 1250);
        List<String> saved = saved();
        // Saved line indexes follow defaultSettings' order: 4 games played, 5 straight games, 8
        // best score, 9 straight best.
        assertEquals("1", saved.get(4));
        assertEquals("1", saved.get(5));
        assertEquals("10.0", saved.get(8));
        assertEquals("10", saved.get(9));

        // 540, 800 lies in HomeScreen's zigzag box, y 700 to 899, so a zigzag round starts.
        tap(540, 800);
        round = (GameScreen) screen();
        side = play(round);
        side[0].y = 1000;
        // A wrong first tap ends the round without raising the level.
        tap(side[0].x + 150, 1150);
        endText(round);
        tap(840, 1250);
        saved = saved();
        // The second game counts under zigzag: total 2, zigzag 1, best still 10.0, zigzag best 0.
        assertEquals("zigzag", saved.get(2));
        assertEquals("2", saved.get(4));
        assertEquals("1", saved.get(6));
        assertEquals("10.0", saved.get(8));
        assertEquals("0", saved.get(10));
    }
}
