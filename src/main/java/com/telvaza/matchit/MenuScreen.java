/*
 * Options screen where touch-ups flip the music and hints flags in Settings, or leave for
 * HomeScreen or a new GameScreen. enter reloads the saved settings and sets screenId to 3. The
 * toggles change only the static fields, which pause and leave write back. The hit areas in update
 * match the positions where render draws each image.
 */
package com.telvaza.matchit;

import android.graphics.Color;

import com.game.framework.core.Game;
import com.game.framework.core.Graphics;
import com.game.framework.core.Screen;
import com.game.framework.core.TouchEvent;

import java.util.List;

public class MenuScreen extends Screen {

	public MenuScreen(Game context) {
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

		
		// Each touch-up is tested against four 200 by 200 areas in turn, so one event triggers at
		// most one action.
		for (int i = 0; i < touches.size(); i++) {
			TouchEvent touch = touches.get(i);
			if (touch.type == TouchEvent.TOUCH_UP) {
				if (inBounds(touch, 440, 680, 200, 200)) {
					// Each tap flips the flag, and the new value is saved when the screen pauses
					// or is left.
					Settings.musicEnabled = !Settings.musicEnabled;
					playSound(Sprites.clickSound);
				}
				else if (inBounds(touch, 440, 1080, 200, 200)) {
					Settings.hintsEnabled = !Settings.hintsEnabled;
					playSound(Sprites.clickSound);
				} 
				else if (inBounds(touch, 20, 1700, 200, 200)) {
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
		Settings.screenId = 3;
		Settings.loadSettings(game.getFileIO());
	}

	@Override
	public void render(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clear(Color.WHITE);
		
		
		 g.drawPixmap(Sprites.musicLabel, 240, 530, 255);
		// The toggle art follows the current flag on every frame, so a tap shows its effect on the
		// next render.
		if (Settings.musicEnabled) {
			 g.drawPixmap(Sprites.toggleOn, 440, 680, 255);
		}
		else {
			g.drawPixmap(Sprites.toggleOff, 440, 680, 255);
		}
		
		g.drawPixmap(Sprites.hintsLabel, 240, 930, 255);
		if (Settings.hintsEnabled) {
			g.drawPixmap(Sprites.toggleOn, 440, 1080, 255);
		}
		else {
			g.drawPixmap(Sprites.toggleOff, 440, 1080, 255);
		}
		g.drawPixmap(Sprites.homeButton, 20, 1700, 255);
		g.drawPixmap(Sprites.playButton, 860, 1700, 255);
	}

	@Override
	public void leave() {
		Settings.saveSettings(game.getFileIO());
	}
}
