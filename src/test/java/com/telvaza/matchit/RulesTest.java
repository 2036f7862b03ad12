/*
 * Tests the model classes without taps: Settings reading and writing its thirteen-line file,
 * MovingBoard placing and respawning columns for each game mode, GameTicker's fixed-step advance
 * and slowdown, and SpriteLookup's index bounds. The mode is a static in Settings that a board
 * reads when it is built and when it respawns, so each board test sets it first.
 */
package com.telvaza.matchit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.framework.core.FileIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The rules under the screens: the saved file, the boards, the ticker and the sprite lookup.
 */
public class RulesTest extends GameCase {

    @Test
    public void settingsReadBackAllThirteenValuesAndStopAtABadNumber() throws Exception {
        FileIO files = new FileIO(RuntimeEnvironment.getApplication());
        String[] values = {"false", "false", "random", "2", "11", "3", "4", "5", "90.0", "30", "60", "90", "5"};
        writeSettings(values);
        Settings.loadSettings(files);
        // Deleting the file first shows that saveSettings writes all thirteen values from memory.
        settingsFile().delete();
        Settings.saveSettings(files);
        assertEquals(List.of(values), saved());

        // "many" fails at games played: the values before it load, and those after it keep the
        // earlier 11, 3 and 5.
        writeSettings("true", "true", "zigzag", "1", "many", "7", "7", "7", "7.0", "7", "7", "7", "7");
        Settings.loadSettings(files);
        assertTrue(Settings.hintsEnabled);
        assertEquals("zigzag", Settings.gameMode);
        assertEquals(1, Settings.colorTheme);
        assertEquals(11, Settings.gamesPlayed);
        assertEquals(3, Settings.straightGames);
        assertEquals(5, Settings.screenId);
    }

    @Test
    public void boardsSpawnTheirColumnsAndRespawnAbove() {
        Settings.gameMode = "zigzag";
        MovingBoard board = new MovingBoard(6);
        assertEquals(-350, board.gems[1].y);
        // Gem 5 starts at 200 + 100 × 5 = 700.
        assertEquals(700, board.gems[5].x);
        // 1921 is past the 1920 frame height, so the next advance respawns the gem at y -220.
        board.gems[0].y = 1921;
        board.advance();
        assertEquals(-220, board.gems[0].y);
        // A gem still on screen moves one pixel per advance.
        assertEquals(1, board.gems[1].y - -350);
        // Past 650 the column turns left, below 200 it turns right again.
        assertEquals(600, board.gems[0].x);
        board.gems[0].x = 100;
        board.gems[1].y = 1921;
        board.advance();
        assertEquals(200, board.gems[1].x);

        Settings.gameMode = "random";
        board = new MovingBoard(6);
        // Fifty respawns sample the random x; each must lie between 0 and 779.
        for (int i = 0; i < 50; i++) {
            board.gems[0].y = 1921;
            board.advance();
            assertTrue(board.gems[0].x >= 0 && board.gems[0].x < 780);
        }
    }

    @Test
    public void tickerAdvancesOncePerStepAndShrinksTheStepByHeaviness() {
        GameTicker ticker = new GameTicker();
        int y = ticker.sideBoard.gems[0].y;
        // With the step at 0.002 s, 0.0105 s holds five whole steps, so the gem moves five pixels,
        // and the second argument 5 then takes 0.0000002 off the step.
        ticker.update(0.0105f, 5);
        assertEquals(y + 5, ticker.sideBoard.gems[0].y);
        assertEquals(0.002f - 0.0000002f, ticker.step, 1e-9f);
        float step = ticker.step;
        ticker.update(0, 45);
        // A second argument of 45 takes 0.0000006 off the step, and 60 below takes nothing.
        assertEquals(step - 0.0000006f, ticker.step, 1e-9f);
        step = ticker.step;
        ticker.update(0, 60);
        assertEquals(step, ticker.step, 0);
        // A paused ticker neither moves gems nor shrinks the step, even given a full second.
        ticker.paused = true;
        ticker.update(1, 5);
        assertEquals(step, ticker.step, 0);
        assertEquals(y + 5, ticker.sideBoard.gems[0].y);
    }

    @Test
    public void spriteLookupGivesTheSpriteOfTypeAndColourAndNullOutOfRange() {
        start();
        // Sprite names read type then colour: getPiece(3, 2) is piece3_2.
        assertSame(Sprites.piece3_2, SpriteLookup.getPiece(3, 2));
        assertSame(Sprites.activePiece7_0, SpriteLookup.getActivePiece(7, 0));
        assertSame(Sprites.inactivePiece0_3, SpriteLookup.getInactivePiece(0, 3));
        // Types run 0 to 7 and colours 0 to 3; one past either end, or -1, gives null.
        assertNull(SpriteLookup.getPiece(8, 0));
        assertNull(SpriteLookup.getActivePiece(0, 4));
        assertNull(SpriteLookup.getInactivePiece(-1, 1));
    }
}
