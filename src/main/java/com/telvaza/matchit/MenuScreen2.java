/*
 * Lets the player pick one of four color themes, then leave for the game or game-over screen.
 * update maps touch-up points to boxes and writes Settings.colorTheme, and render reads it to draw
 * the chosen theme solid and the rest faded. Settings are loaded on enter and saved on pause and
 * leave, so the choice persists.
 */
package com.telvaza.matchit;

import android.graphics.Color;

import com.game.framework.core.Game;
import com.game.framework.core.Graphics;
import com.game.framework.core.Screen;
import com.game.framework.core.TouchEvent;

import java.util.List;

// CHANGE COLOR THEME
public class MenuScreen2 extends Screen {

	public MenuScreen2(Game game) {
		super(game);
	}

	/**
	 * Saves here as well as in leave, so a pick survives when the app is paused without leaving
	 * this screen.
	 */
	@Override
	public void pause() {
		Settings.saveSettings(game.getFileIO());
	}

	@Override
	public void update(float deltaTime) {
		// Key events are fetched and ignored.
		game.getInput().getKeyEvents();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		// Every touch-up in the batch is handled in order, so with two taps in one frame the later
		// theme box wins.
		for (int i = 0; i < touchEvents.size(); i++) {
			TouchEvent event = touchEvents.get(i);

			switch (event.type) {
			case TouchEvent.TOUCH_UP:
				// Theme ids are not in screen order: 3 at y 300, 0 at 600, 2 at 900, 1 at 1200.
				// Render uses the same boxes.
				if (inBounds(event, 390, 600, 300, 300)) {
					playSound(Sprites.clickSound);
					Settings.colorTheme = 0;
				} else if (inBounds(event, 390, 900, 300, 300)) {
					playSound(Sprites.clickSound);
					Settings.colorTheme = 2;
				} else if (inBounds(event, 390, 1200, 300, 300)) {
					playSound(Sprites.clickSound);
					Settings.colorTheme = 1;
				} else if (inBounds(event, 390, 300, 300, 300)) {
					playSound(Sprites.clickSound);
					Settings.colorTheme = 3;
				} else if (inBounds(event, 20, 1700, 200, 200)) {
					playSound(Sprites.clickSound);
					game.setScreen(new GameScreen(game));
				} else if (inBounds(event, 860, 1700, 200, 200)) {
					playSound(Sprites.clickSound);
					game.setScreen(new GameOverScreen(game));
				}
				break;
			}
		}
	}

	@Override
	public void enter() {
		Settings.screenId = 5;
		Settings.loadSettings(game.getFileIO());
	}

	@Override
	public void render(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clear(Color.WHITE);

		// Alpha 255 marks the selected theme; 100 dims the others.
		if (Settings.colorTheme == 0) {
			g.drawPixmap(Sprites.firstThemeImage, 390, 600, 255);
		} else
			g.drawPixmap(Sprites.firstThemeImage, 390, 600, 100);

		if (Settings.colorTheme == 2) {
			g.drawPixmap(Sprites.thirdThemeImage, 390, 900, 255);
		} else
			g.drawPixmap(Sprites.thirdThemeImage, 390, 900, 100);

		if (Settings.colorTheme == 1) {
			g.drawPixmap(Sprites.secondThemeImage, 390, 1200, 255);
		} else
			g.drawPixmap(Sprites.secondThemeImage, 390, 1200, 100);

		if (Settings.colorTheme == 3) {
			g.drawPixmap(Sprites.fourthThemeImage, 390, 300, 255);
		} else
			g.drawPixmap(Sprites.fourthThemeImage, 390, 300, 100);

		g.drawPixmap(Sprites.leftButton, 20, 1700, 255);
		g.drawPixmap(Sprites.rightButton, 860, 1700, 255);
	}

	@Override
	public void leave() {
		Settings.saveSettings(game.getFileIO());
	}

}
