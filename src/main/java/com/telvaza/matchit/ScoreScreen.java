/*
 * Shows the best score for each game mode and how many games were played, overall and per mode.
 * enter reloads settings and builds each display string by joining a label with a number. render
 * draws these under two header images, with back and forward buttons, and update maps taps on
 * those buttons to GameScreen or GameOverScreen.
 */
package com.telvaza.matchit;

import android.graphics.Color;
import android.graphics.Paint;

import com.game.framework.core.Game;
import com.game.framework.core.Graphics;
import com.game.framework.core.Screen;
import com.game.framework.core.TouchEvent;

import java.util.List;

public class ScoreScreen extends Screen {

	/**
	 * Filled in enter from freshly loaded settings; render only reads them.
	 */
	private static String statLine1;
	/**
	 * statLine1 to statLine3 hold best scores per mode, statLine4 to statLine6 games per mode, and
	 * statLine7 the total; being static, they keep the values from the latest enter.
	 */
	private static String statLine2;
	private static String statLine3;
	private static String statLine4;
	private static String statLine5;
	private static String statLine6;
	private static String statLine7;
	

	public ScoreScreen(Game game) {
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

		for (int i = 0; i < touchEvents.size(); i++) {
			TouchEvent event = touchEvents.get(i);

			switch (event.type) {
			case TouchEvent.TOUCH_UP:
				// Hit boxes match where render draws the buttons: left returns to GameScreen, right
				// opens GameOverScreen.
				if (inBounds(event, 20, 1700, 200, 250)) {
					playSound(Sprites.clickSound);
					game.setScreen(new GameScreen(game));
				}
				else if (inBounds(event, 860, 1700, 200, 250)) {
					playSound(Sprites.clickSound);
					game.setScreen(new GameOverScreen(game));
				}
				break;
			}
		}
	}

	@Override
	public void enter() {
		
		// Reloading before building the strings makes them reflect the stored settings at entry.
		Settings.loadSettings(game.getFileIO());
		
		statLine1 = MatchItGame.straightLabel + Settings.straightBestScore;
		statLine2 = MatchItGame.zigzagLabel + Settings.zigzagBestScore;
		statLine3 = MatchItGame.randomLabel + Settings.randomBestScore;
		statLine4 = MatchItGame.straightLabel + Settings.straightGames;
		statLine5 = MatchItGame.zigzagLabel + Settings.zigzagGames;
		statLine6 = MatchItGame.randomLabel + Settings.randomGames;
		statLine7 = MatchItGame.gamesPlayedLabel + Settings.gamesPlayed;
		
	}

	@Override
	public void render(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clear(Color.WHITE);
		
		g.drawPixmap(Sprites.bestScoresHeader, 40, 100, 255);
		
		g.drawText(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine1, 90, 540, 400);
		g.drawText(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine2, 90, 540, 550);
		g.drawText(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine3, 90, 540, 700);
		
		g.drawPixmap(Sprites.gamesPlayedHeader, 40, 800, 255);
		
		// The total is drawn first, above the per-mode counts, though it is built last.
		g.drawText(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine7, 90, 540, 1100);
		g.drawText(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine4, 90, 540, 1250);
		g.drawText(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine5, 90, 540, 1400);
		g.drawText(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine6, 90, 540, 1550);
		
		g.drawPixmap(Sprites.leftButton, 20, 1700, 255);
		g.drawPixmap(Sprites.rightButton, 860, 1700, 255);
	}

	@Override
	public void leave() {

	}
}
