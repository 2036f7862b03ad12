/*
 * Shows a splash image, swaps to a fade image at 1.5 s and fades it out, then opens GameScreen at
 * 3.5 s or on any tap. update advances the elapsed time that render uses to choose the phase.
 */
package com.telvaza.matchit;

import android.content.Context;
import android.graphics.Color;

import com.game.framework.core.Game;
import com.game.framework.core.Graphics;
import com.game.framework.core.Screen;
import com.game.framework.core.TouchEvent;

import java.util.List;

public class PlayScreen extends Screen {

	Context context = game.getContext();

	private float elapsed = 0f;

	/**
	 * Only lowered from 2.0 s on, so both earlier phases draw at full opacity.
	 */
	private int alpha = 255;
	private int alphaStep = 5;

	public PlayScreen(Game game) {
		super(game);
	}

	@Override
	public void pause() {
	}

	@Override
	public void update(float deltaTime) {
		game.getInput().getKeyEvents();
		// Get inputs
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		elapsed += deltaTime;

		// Leaves for GameScreen after 3.5 s, or earlier on any touch-up event.
		if (elapsed >= 3.5f)
			game.setScreen(new GameScreen(game));

		for (int i = 0; i < touchEvents.size(); i++) {
			TouchEvent event = touchEvents.get(i);

			switch (event.type) {
			case TouchEvent.TOUCH_UP:

				game.setScreen(new GameScreen(game));
				break;
			}
		}
	}

	@Override
	public void enter() {
		// Marks the splash as screen 0 in Settings.
		Settings.screenId = 0;
	}

	@Override
	public void render(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clear(Color.WHITE);

		// The splash shows fully until 1.5 s. From 2.0 s alpha drops 5 per render, so 255 reaches 0
		// after 51 frames.
		if (elapsed < 1.5f) {
			g.drawPixmap(Sprites.splashImage, 90, 885, alpha);
		} else if (elapsed >= 1.5f && elapsed < 2.0f) {

			g.drawPixmap(Sprites.splashFadeImage, 90, 885, alpha);
		} else if (elapsed >= 2.0f && elapsed < 3.5f) {
			g.drawPixmap(Sprites.splashFadeImage, 90, 885, alpha);

			// Clamps at 0 instead of going negative; after 3.5 s nothing is drawn over the white
			// clear.
			if (alpha >= alphaStep)
				alpha -= alphaStep;
			else if (alpha >= 0)
				alpha = 0;
		}
	}

	@Override
	public void leave() {
	}

}
