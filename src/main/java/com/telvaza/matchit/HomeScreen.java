/*
 * Main menu: draws six buttons and maps a released touch to the button whose box contains it. The
 * three mode buttons store the mode and open a new round; the bottom row opens the options, themes
 * and scores screens. Like the other screens, it reloads the settings on enter and saves them on
 * pause and leave.
 */
package com.telvaza.matchit;

import android.graphics.Color;

import com.game.framework.core.Game;
import com.game.framework.core.Graphics;
import com.game.framework.core.Screen;
import com.game.framework.core.TouchEvent;

import java.util.List;

/**
 * Home menu: three mode buttons each start a round in their mode, and the row below opens the
 * options, themes and scores screens.
 */
public class HomeScreen extends Screen {

	public HomeScreen(Game context) {
		super(context);
	}

	@Override
	public void pause() {
		Settings.saveSettings(game.getFileIO());
	}

	@Override
	public void update(float deltaTime) {

		game.getInput().getKeyEvents();
		List<TouchEvent> touches = game.getInput().getTouchEvents();

		for (int i = 0; i < touches.size(); i++) {
			TouchEvent touch = touches.get(i);
			if (touch.type == TouchEvent.TOUCH_UP) {
				// Hit areas match where render draws each button.
				if (inBounds(touch, 140, 400, 800, 200)) {
					startRound("straight");
				}
				else if (inBounds(touch, 140, 700, 800, 200)) {
					startRound("zigzag");
				}
				else if (inBounds(touch, 140, 1000, 800, 200)) {
					startRound("random");
				}
				else if (inBounds(touch, 140, 1400, 200, 200)) {
					playSound(Sprites.clickSound);
					game.setScreen(new MenuScreen(game));
				}
				else if (inBounds(touch, 440, 1400, 200, 200)) {
					playSound(Sprites.clickSound);
					game.setScreen(new MenuScreen2(game));
				}
				else if (inBounds(touch, 740, 1400, 200, 200)) {
					playSound(Sprites.clickSound);
					game.setScreen(new ScoreScreen(game));
				}
			}
		}
	}

	/**
	 * The mode is set before the GameScreen is built, as its side board reads it, and is saved
	 * when this screen is paused, before the GameScreen loads the settings.
	 */
	private void startRound(String mode) {
		Settings.gameMode = mode;
		playSound(Sprites.clickSound);
		game.setScreen(new GameScreen(game));
	}

	@Override
	public void enter() {
		// Records this screen as 1 in the shared Settings, just before they are reloaded.
		Settings.screenId = 1;
		// setScreen calls the old screen's leave before this enter, so whatever that screen saved
		// on leave is already on file here.
		Settings.loadSettings(game.getFileIO());
	}

	@Override
	public void render(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clear(Color.WHITE);

		g.drawPixmap(Sprites.straightButton, 140, 400, 255);
		g.drawPixmap(Sprites.zigzagButton, 140, 700, 255);
		g.drawPixmap(Sprites.randomButton, 140, 1000, 255);
		g.drawPixmap(Sprites.optionsButton, 140, 1400, 255);
		g.drawPixmap(Sprites.themesButton, 440, 1400, 255);
		g.drawPixmap(Sprites.scoresButton, 740, 1400, 255);
	}

	@Override
	public void leave() {
		Settings.saveSettings(game.getFileIO());
	}
}
