/*
 * Shows the stats after a round and sends taps to the home screen or to a new round. enter reloads
 * the settings from the file, so the screen shows what was last saved; pause and leave save them
 * again. Only touch releases act; key events are drained each frame and dropped.
 */
package com.telvaza.matchit;

import android.graphics.Color;
import android.graphics.Paint;

import com.game.framework.core.Game;
import com.game.framework.core.Graphics;
import com.game.framework.core.Screen;
import com.game.framework.core.TouchEvent;

import java.util.List;

/**
 * Sums up the saved stats: games played and the highest level reached, with home and play
 * buttons.
 */
public class GameOverScreen extends Screen {

	public GameOverScreen(Game context) {
		super(context);
	}

	@Override
	public void pause() {
		Settings.saveSettings(game.getFileIO());
	}

	@Override
	public void update(float deltaTime) {

		// Drained only so that key events do not pile up in Input.
		game.getInput().getKeyEvents();
		List<TouchEvent> touches = game.getInput().getTouchEvents();

		for (int i = 0; i < touches.size(); i++) {
			TouchEvent touch = touches.get(i);
			if (touch.type == TouchEvent.TOUCH_UP) {
				// The same boxes as MenuScreen's home and play buttons.
				if (inBounds(touch, 20, 1700, 200, 200)) {
					playSound(Sprites.clickSound);
					game.setScreen(new HomeScreen(game));
				}
				else if (inBounds(touch, 860, 1700, 200, 200)) {
					playSound(Sprites.clickSound);
					game.setScreen(new GameScreen(game));
				}
			}
		}
	}

	@Override
	public void enter() {
		// Records this screen as 4 in the shared Settings, just before they are reloaded.
		Settings.screenId = 4;
		Settings.loadSettings(game.getFileIO());
	}

	/**
	 * bestScore keeps the highest level reached, so it is shown as a whole level.
	 */
	@Override
	public void render(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clear(Color.WHITE);

		int blue = Color.rgb(72, 0, 255);
		// Centred on x 540, the middle of the 1080-wide frame, with y as the baseline.
		g.drawText(Sprites.font, Paint.Align.CENTER, blue, MatchItGame.gameOverText, 160, 540, 500);
		g.drawText(Sprites.font, Paint.Align.CENTER, blue, MatchItGame.gamesPlayedLabel + Settings.gamesPlayed, 90, 540, 900);
		// The cast drops the fraction, e.g. 10.0 shows as 10.
		g.drawText(Sprites.font, Paint.Align.CENTER, blue, MatchItGame.highestLevelLabel + (int) Settings.bestScore, 90, 540, 1100);

		g.drawPixmap(Sprites.homeButton, 20, 1700, 255);
		g.drawPixmap(Sprites.playButton, 860, 1700, 255);
	}

	@Override
	public void leave() {
		Settings.saveSettings(game.getFileIO());
	}
}
