/*
 * Base for every screen. It holds the Game it runs in and declares the per-frame and lifecycle
 * hooks that the activity calls. It also offers a hit test and a sound call that plays only when
 * the saved music setting is on.
 */
package com.game.framework.core;

import com.telvaza.matchit.Settings;

/**
 * One screen of the game. Each frame the game calls update then render on the current screen;
 * enter when it becomes current or the app resumes, pause when it is replaced or the app pauses,
 * and leave when it is replaced or the app finishes.
 */
public abstract class Screen {

    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void render(float deltaTime);

    public abstract void enter();

    public abstract void pause();

    public abstract void leave();

    /**
     * True when the touch lies inside the box whose corner is x, y.
     */
    public boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
        // The left and top edges are inside, the right and bottom outside: with x 20 and width
        // 200, touch x 219 hits and 220 misses.
        return event.x >= x && event.x < x + width && event.y >= y && event.y < y + height;
    }

    /**
     * Public so that the options screen's music toggle silences every screen's sounds.
     */
    public void playSound(Sound sound) {
        if (Settings.isMusicEnabled()) {
            // Full volume on both channels.
            sound.play(1);
        }
    }
}
