/*
 * Gives a screen the shared drawing, input, file and Android context objects of the running game,
 * and lets it hand control to the next screen.
 */
package com.game.framework.core;

import android.content.Context;

/**
 * What a screen reaches of the running game. GameActivity implements it.
 */
public interface Game {

    Graphics getGraphics();

    Input getInput();

    FileIO getFileIO();

    /**
     * The current screen is paused and left, then the next one is entered and becomes current.
     */
    void setScreen(Screen screen);

    Context getContext();
}
