package com.telvaza.matchit;

import android.content.Context;
import android.graphics.Color;

import com.game.engine.framework.Game;
import com.game.engine.framework.Graphics;
import com.game.engine.framework.Screen;
import com.game.engine.framework.TouchEvent;

import java.util.List;

public class PlayScreen extends Screen {

	Context context = GameManager.getContext();

	private float elapsed = 0f;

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
		GameManager.getInput().poll();
		// Get inputs
		List<TouchEvent> touchEvents = GameManager.getInput().getTouchEvents();
		elapsed += deltaTime;

		// Leaves for GameScreen after 3.5 s, or earlier on any type 1 touch event.
		if (elapsed >= 3.5f)
			GameManager.setScreen(new GameScreen(GameManager));

		for (int i = 0; i < touchEvents.size(); i++) {
			TouchEvent event = (TouchEvent) touchEvents.get(i);

			switch (event.type) {
			case 1:

				GameManager.setScreen(new GameScreen(GameManager));
				break;
			}
		}
	}

	@Override
	public void resume() {
		Settings.screenId = 0;
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = GameManager.getGraphics();
		g.clear(Color.WHITE);

		// The splash shows fully until 1.5 s. From 2.0 s alpha drops 5 per paint, so 255 reaches 0
		// after 51 frames.
		if (elapsed < 1.5f) {
			g.drawImage(Sprites.splashImage, 90, 885, alpha);
		} else if (elapsed >= 1.5f && elapsed < 2.0f) {

			g.drawImage(Sprites.splashFadeImage, 90, 885, alpha);
		} else if (elapsed >= 2.0f && elapsed < 3.5f) {
			g.drawImage(Sprites.splashFadeImage, 90, 885, alpha);

			// Clamps to 0 so alpha never goes negative.
			if (alpha >= alphaStep)
				alpha -= alphaStep;
			else if (alpha >= 0)
				alpha = 0;
		}
	}

	@Override
	public void dispose() {
	}

}
