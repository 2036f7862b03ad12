/*
 * Runs one round of a tap-matching game through three states: Ready shows optional tutorial pages,
 * Running judges taps on the scrolling side board against the highlighted top board piece and
 * advances a GameTicker, and GameOver offers home or replay. Each frame, update reads the touches
 * and dispatches on state, while render draws the board and then the overlay for Ready or
 * GameOver. The y band from 420 to 1750 is shared by drawing and tap rules. Gems outside it are
 * hidden by the header and footer bars and their taps are not judged, and an untapped wanted gem
 * past 1750 ends the round. On the first frame an ad load may be posted to the main thread, and
 * pause records the level into the stored stats in Settings.
 */
package com.telvaza.matchit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;

import com.game.framework.core.Game;
import com.game.framework.core.Graphics;
import com.game.framework.core.Pixmap;
import com.game.framework.core.Screen;
import com.game.framework.core.TouchEvent;
import com.qq.e.ads.interstitial.InterstitialAD;

import java.util.List;

public class GameScreen extends Screen {

    /**
     * Text colors for the level counter and Ready prompts, chosen from Settings.colorTheme in the
     * constructor.
     */
    private static final int COLOR_BLUE = Color.rgb(72, 0, 255);
    private static final int COLOR_RED = Color.rgb(255, 0, 54);
    private static final int COLOR_GREEN = Color.rgb(10, 175, 68);
    private static final int COLOR_PURPLE = Color.rgb(152, 0, 215);

    /**
     * Side and top board sizes, cached from the ticker's gem arrays in the constructor.
     */
    private int boardTileCount;
    /**
     * Top board gem the player must find next; it is reset from activeIndex at the start of every
     * Running frame.
     */
    private Gem selectedTile;
    private int pieceCount;
    private GameTicker ticker;
    /**
     * Point of the tap that ended the round; drawGameOver draws a red bar at touchY that reaches
     * from the left edge to touchX.
     */
    private int touchY;
    private int touchX;
    private int textColor;
    /**
     * Lets update schedule the ad load only once per screen instance.
     */
    private boolean firstFrame = true;

    GameState state = GameState.Ready;

    /**
     * Gates elapsedTime: it is set when Ready starts the round and cleared in every GameOver
     * frame.
     */
    private boolean timerActive = false;
    /**
     * Index into the top board gems of the highlighted piece; it cycles 0, 1, 2, 3 and back to 0.
     */
    private int activeIndex = 0;
    /**
     * Reason line shown on the game over panel, set by whichever rule ended the round.
     */
    private String statusText = "";
    private Game context;

    /**
     * Starts with top board gem 0 highlighted. Themes 0 to 3 each pick a text color, and any other
     * theme leaves textColor at 0.
     */
    public GameScreen(Game context) {
        super(context);
        this.context = context;
        ticker = new GameTicker();
        ticker.topBoard.gems[activeIndex].selected = true;
        boardTileCount = ticker.sideBoard.gems.length;
        pieceCount = ticker.topBoard.gems.length;
        if (Settings.colorTheme == 0) {
            textColor = COLOR_BLUE;
        }
        else if (Settings.colorTheme == 3) {
            textColor = COLOR_RED;
        }
        else if (Settings.colorTheme == 2) {
            textColor = COLOR_GREEN;
        }
        else if (Settings.colorTheme == 1) {
            textColor = COLOR_PURPLE;
        }
    }

    InterstitialAD interstitialAd;

    /**
     * Creates the ad object on first use and keeps it for later calls; each call attaches a fresh
     * callback bound to this screen and starts another load.
     */
    void loadInterstitialAd(Activity activity) {
        if (this.interstitialAd == null) {
            this.interstitialAd = new InterstitialAD(activity, "YOUR_APP_ID",
                    "YOUR_POSITION_ID");
        }

        this.interstitialAd.setADListener(new InterstitialAdCallback(this));
        this.interstitialAd.loadAD();
    }

    /**
     * Posts the ad load to the activity's main looper so it runs on the UI thread rather than
     * inside update; when the Game is not an Activity, nothing is scheduled.
     */
    private void scheduleAdLoad(Game ctx) {
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            new Handler(activity.getMainLooper()).post(new AdLaunchTask(this, activity));
        }
    }

    /**
     * Acts on touch-up only: the left button at 140,1150 opens HomeScreen and the right one at
     * 740,1150 starts a fresh GameScreen, matching where drawGameOver draws them.
     */
    private void handleGameOverTouches(List<TouchEvent> touches) {
        for (int i = 0; i < touches.size(); i++) {
            TouchEvent touch = touches.get(i);
            if (touch.type == TouchEvent.TOUCH_UP) {
                if (inBounds(touch, 140, 1150, 200, 200)) {
                    game.setScreen(new HomeScreen(game));
                    playSound(Sprites.clickSound);
                } else if (inBounds(touch, 740, 1150, 200, 200)) {
                    game.setScreen(new GameScreen(game));
                    playSound(Sprites.clickSound);
                }
            }
        }
    }

    /**
     * Judges taps while Running. Only the first touch-up event in a frame is judged, and a frame
     * with such an event returns before the ticker advances. A wrong tap pauses the ticker, but
     * the state moves to GameOver only when a frame reaches the paused check at the end.
     */
    private void updateRunning(List<TouchEvent> touches, float deltaTime) {
        Gem anotherTile;
        Gem selectedGem;
        // Refreshed here because a match in an earlier frame moves activeIndex.
        selectedTile = ticker.topBoard.gems[activeIndex];
        for (int j = 0; j < touches.size(); j++) {
            TouchEvent touch = touches.get(j);
            if (touch.type == TouchEvent.TOUCH_UP) {
                // y of the last selected gem on the side board
                int lowestY = 3000;
                for (int i = 0; i < boardTileCount; i++) {
                    selectedGem = ticker.sideBoard.gems[i];
                    if (selectedGem.selected) {
                        lowestY = selectedGem.y;
                    }
                }
                // Becomes the largest y of an untapped, on-screen gem of the wanted kind lying
                // above lowestY, or stays -3000 if there is none. Example: wanted gems untapped at
                // y 600 and 800 with lowestY 900 give highestY 800.
                int highestY = -3000;
                for (int i = 0; i < boardTileCount; i++) {
                    selectedGem = ticker.sideBoard.gems[i];
                    if (selectedGem.equals(selectedTile) && selectedGem.y > 420 && selectedGem.y < 1750 && !selectedGem.selected) {
                        if (selectedGem.y < lowestY && selectedGem.y > highestY) {
                            highestY = selectedGem.y;
                        }
                    }
                }
                // Each side board gem is tested against the tap. The three fatal branches do not
                // return, so overlapping gems hit by one tap can each be marked, and the last one
                // sets statusText and the marker point.
                for (int i = 0; i < boardTileCount; i++) {
                    hoverTile = ticker.sideBoard.gems[i];
                    boolean isSelectedTile = hoverTile.equals(selectedTile);
                    boolean isTouch = inBounds(touch, hoverTile.x, hoverTile.y, 300, 300);
                    boolean isInScreen = hoverTile.y > 420 && hoverTile.y < 1750;

                    // Tapping any on-screen gem of another kind ends the round.
                    if (!isSelectedTile && isTouch && isInScreen) {
                        hoverTile.selected = true;
                        statusText = MatchItGame.wrongPieceText;
                        playSound(Sprites.gameOverSound);
                        ticker.paused = true;
                        touchX = touch.x;
                        touchY = touch.y;
                        fatalTap = true;
                    }
                    else if (isSelectedTile && isTouch && isInScreen && touch.y > lowestY) {
                        hoverTile.selected = true;
                        statusText = MatchItGame.outOfOrderText;
                        playSound(Sprites.gameOverSound);
                        ticker.paused = true;
                        touchX = touch.x;
                        touchY = touch.y;
                        fatalTap = true;
                    }
                    else if (isSelectedTile && isTouch && isInScreen && touch.y < highestY) {
                        hoverTile.selected = true;
                        statusText = MatchItGame.skippedPieceText;
                        playSound(Sprites.gameOverSound);
                        ticker.paused = true;
                        touchX = touch.x;
                        touchY = touch.y;
                        fatalTap = true;
                    }
                    else if (isSelectedTile && isTouch && isInScreen && !hoverTile.selected && touch.y < lowestY) {

                        // Holds back the missed-piece check until the tapped gem scrolls past
                        // 1750.
                        matchPending = true;
                        hoverTile.selected = true;
                        playSound(Sprites.clickSound);
                        ticker.level += 10;
                        ticker.topBoard.gems[activeIndex].selected = false;
                        if (activeIndex >= 3) {
                            activeIndex = 0;
                        }
                        else {
                            activeIndex++;
                        }
                        ticker.topBoard.gems[activeIndex].selected = true;
                        return;
                    }
                }
                // Once a touch-up event is seen, the frame ends here even if it hit no gem.
                return;
            }
        }


        // Missed-piece check: it runs when no match is pending, or once the last tapped gem has
        // passed y 1750, and then it clears the flag. An untapped gem of the wanted kind below
        // 1750 ends the round.
        if (!ticker.paused) {
            if (hoverTile != null && hoverTile.y > 1750 && matchPending || !matchPending) {
                matchPending = false;

                for (int i = 0; i < boardTileCount; i++) {
                    anotherTile = ticker.sideBoard.gems[i];
                    if (anotherTile.equals(selectedTile) && anotherTile.y > 1750) {
                        if (!anotherTile.selected) {
                            statusText = MatchItGame.missedPieceText;
                            playSound(Sprites.gameOverSound);
                            ticker.paused = true;
                            return;
                        }
                    }
                }
            }
        }
        // Also called in the frame that turns an earlier pause into GameOver; the ticker gets
        // elapsedTime along with the frame delta.
        if (state == GameState.Running) {
            ticker.update(deltaTime, elapsedTime);
        }
        if (ticker.paused) {
            state = GameState.GameOver;
        }
    }

    /**
     * A touch-up on the 800 by 150 area at 140,1200 works in two ways. With hints on, each tap
     * turns one of five tutorial pages, and the tap on the last page (index 4) starts the round.
     * With hints off, one tap starts it.
     */
    private void handleReadyTouches(List<TouchEvent> touches) {
        for (int i = 0; i < touches.size(); i++) {
            TouchEvent touch = touches.get(i);
            if (touch.type == TouchEvent.TOUCH_UP) {
                if (Settings.hintsEnabled) {
                    if (inBounds(touch, 140, 1200, 800, 150)) {
                        if (pageIndex < 4) {
                            pageIndex++;
                        }
                        else {
                            timerActive = true;
                            state = GameState.Running;
                        }
                        playSound(Sprites.clickSound);
                    }
                }
                else {
                    if (inBounds(touch, 140, 1200, 800, 150)) {
                        timerActive = true;
                        state = GameState.Running;
                        playSound(Sprites.clickSound);
                    }
                }
                // Tested apart from the start area, which it does not overlap, so the home button
                // works with hints on or off.
                if (inBounds(touch, 20, 1500, 200, 200)) {
                    playSound(Sprites.clickSound);
                    game.setScreen(new HomeScreen(game));
                }

            }
        }
    }

    /**
     * Drawn over the board after drawBoard: a translucent black band from y 700 to 1400, the
     * reason text, elapsedTime truncated to an int, and the two buttons at the spots
     * handleGameOverTouches tests.
     */
    private void drawGameOver() {
        Graphics g = game.getGraphics();
        g.drawRect(0, 700, 1080, 700, Color.BLACK, 150);
        g.drawText(Sprites.font, Paint.Align.CENTER, Color.WHITE, MatchItGame.gameOverText, 160, 1080 / 2, 900);
        g.drawText(Sprites.font, Paint.Align.CENTER, Color.WHITE, statusText, 120, 1080 / 2, 1070);
        g.drawText(Typeface.SANS_SERIF, Paint.Align.CENTER, Color.WHITE, (int) elapsedTime + MatchItGame.secondsSuffix, 120, 1080 / 2, 1200);
        g.drawPixmap(Sprites.homeButton, 140, 1150, 255);
        g.drawPixmap(Sprites.playButton, 740, 1150, 255);
        // A round ended by a missed piece leaves touchX and touchY at 0, so this bar then has no
        // width.
        g.drawRect(0, touchY, touchX, 10, Color.RED, 255);
    }

    /**
     * Draws the side board first, so the white header over y 0 to 420 and the translucent footer
     * from 1750 hide gems outside the band where updateRunning accepts taps. Side board gems use
     * the active sprite once tapped; top board gems are drawn at alpha 255 when highlighted and
     * 100 otherwise.
     */
    private void drawBoard() {
        Graphics g = game.getGraphics();
        for (int i = 0; i < boardTileCount; i++) {
            int type = ticker.sideBoard.gems[i].type;
            int color = ticker.sideBoard.gems[i].color;
            int tileX = ticker.sideBoard.gems[i].x;
            int tileY = ticker.sideBoard.gems[i].y;

            Pixmap image;
            if (ticker.sideBoard.gems[i].selected) {
                image = SpriteLookup.getActivePiece(type, color);
            }
            else {
                image = SpriteLookup.getInactivePiece(type, color);
            }
            // SpriteLookup returns null for a type or color outside its table, and such gems are
            // skipped.
            if (image != null) {
                g.drawPixmap(image, tileX, tileY, 255);
            }
        }
        g.drawRect(0, 0, 1080, 420, Color.WHITE, 255);
        g.drawRect(0, 420, 1080, 4, Color.BLACK, 255);
        for (int i = 0; i < pieceCount; i++) {
            int type = ticker.topBoard.gems[i].type;
            int color = ticker.topBoard.gems[i].color;
            int tileX = ticker.topBoard.gems[i].x;
            int tileY = ticker.topBoard.gems[i].y;
            boolean active = ticker.topBoard.gems[i].selected;

            Pixmap image = SpriteLookup.getPiece(type, color);
            int alpha = active ? 255 : 100;
            if (image != null) {
                g.drawPixmap(image, tileX, tileY, alpha);
            }
        }

        // Level counter drawn in the theme color inside the header.
        g.drawText(Sprites.font, Paint.Align.CENTER, textColor, Integer.toString(ticker.level), 120, 560, 640 - 540);
        g.drawRect(0, 1750, 1080, 170, Color.WHITE, 180);
        g.drawRect(0, 1750, 1080, 5, Color.BLACK, 255);

    }

    /**
     * pageIndex stays in 0 to 4 because handleReadyTouches stops raising it at 4, so the index
     * fits the five pages. The prompt reads next until the last page and then start; without
     * hints, only start and the home button appear.
     */
    private void drawReady() {

        Pixmap[] tutorialPages = {Sprites.tutorialPage1,
                Sprites.tutorialPage2,
                Sprites.tutorialPage3,
                Sprites.tutorialPage4,
                Sprites.tutorialPage5};

        Graphics g = game.getGraphics();
        if (Settings.hintsEnabled) {

            // Theme-colored backing the size of the page area, drawn before the page image.
            g.drawRect(140, 700, 800, 400, textColor, 255);


            g.drawPixmap(tutorialPages[pageIndex], 140, 700, 255);


            if (pageIndex < 4) {
                g.drawText(Sprites.font, Paint.Align.CENTER, textColor, MatchItGame.nextText, 150, 1080 / 2, 1500 - 225);
            }
            else {
                g.drawText(Sprites.font, Paint.Align.CENTER, textColor, MatchItGame.startText, 150, 1080 / 2, 1500 - 225);
            }
        }
        else {
            g.drawText(Sprites.font, Paint.Align.CENTER, textColor, MatchItGame.startText, 150, 1080 / 2, 1500 - 225);
        }
        g.drawPixmap(Sprites.homeButton, 20, 1500, 255);
    }

    /**
     * True from a successful tap until the missed-piece check next runs.
     */
    private boolean matchPending = false;

    // side board gem checked last by a tap
    Gem hoverTile = null;

    /**
     * Set by each of the three wrong-tap rules.
     */
    boolean fatalTap = false;

    /**
     * Tutorial page shown while Ready, from 0 to 4; each new GameScreen starts at 0.
     */
    private int pageIndex = 0;

    /**
     * The ad load is scheduled on the first frame only, and only when AdScheduler allows ads.
     */
    @Override
    public void update(float deltaTime) {
        if (firstFrame) {
            firstFrame = false;
            if (AdScheduler.isAdsEnabled()) {
                scheduleAdLoad(context);
            }
        }
        // The increment comes before state handling, so the frame that starts the round adds
        // nothing. The first GameOver frame still adds its delta before timerActive is cleared.
        if (timerActive) {
            elapsedTime += deltaTime;
        }
        List<TouchEvent> touches = game.getInput().getTouchEvents();
        // Key events are fetched and not used.
        game.getInput().getKeyEvents();

        if (state == GameState.Ready) {
            handleReadyTouches(touches);
        }
        else if (state == GameState.Running) {
            updateRunning(touches, deltaTime);
        }
        else if (state == GameState.GameOver) {
            handleGameOverTouches(touches);
            timerActive = false;
        }
    }

    /**
     * Sum of deltaTime while timerActive; it is fed to ticker.update and shown as a whole number
     * on the results panel.
     */
    private float elapsedTime = 0;

    @Override
    public void enter() {
        // Marks this screen with id 2 in Settings and reloads the saved settings, replacing the
        // static values held in memory.
        Settings.screenId = 2;
        Settings.loadSettings(game.getFileIO());
    }

    @Override
    public void render(float deltaTime) {
        // The board is always drawn; Running adds no overlay.
        Graphics g = game.getGraphics();
        g.clear(Color.WHITE);
        drawBoard();
        if (state == GameState.Ready) {
            drawReady();
        }
        else if (state == GameState.GameOver) {
            drawGameOver();
        }
    }

    @Override
    public void leave() {
    }

    /**
     * Records the round into the saved stats on every pause, so each pause counts as one game
     * played. bestScore keeps the highest level of any mode. Modes other than the three
     * named ones update only the totals.
     */
    @Override
    public void pause() {
        Settings.gamesPlayed++;
        if (ticker.level > Settings.bestScore) {
            Settings.bestScore = ticker.level;
        }
        if (Settings.gameMode.equals("straight")) {
            Settings.straightGames++;
            if (ticker.level > Settings.straightBestScore) {
                Settings.straightBestScore = ticker.level;
            }
        }  else if (Settings.gameMode.equals("zigzag")) {
            Log.d("zigzag", "zigzag");
            Settings.zigzagGames++;
            if (ticker.level > Settings.zigzagBestScore) {
                Settings.zigzagBestScore = ticker.level;
            }
        } else if (Settings.gameMode.equals("random")) {
            Log.d("random", "random");
            Settings.randomGames++;
            if (ticker.level > Settings.randomBestScore) {
                Settings.randomBestScore = ticker.level;
            }
        }
        // Writes the updated stats to the settings file at once.
        Settings.saveSettings(game.getFileIO());
    }

}
