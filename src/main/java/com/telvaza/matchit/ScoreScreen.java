package com.telvaza.matchit;

import android.graphics.Color;
import android.graphics.Paint;

import com.game.engine.framework.Game;
import com.game.engine.framework.Graphics;
import com.game.engine.framework.Screen;
import com.game.engine.framework.TouchEvent;

import java.util.List;

public class ScoreScreen extends Screen {

	/**
	 * Filled in resume from freshly loaded settings; paint only reads them.
	 */
	private static String statLine1;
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
		GameManager.getInput().poll();
		// Get inputs
		List<TouchEvent> touchEvents = GameManager.getInput().getTouchEvents();

		for (int i = 0; i < touchEvents.size(); i++) {
			TouchEvent event = (TouchEvent) touchEvents.get(i);

			switch (event.type) {
			case 1:
				// Hit boxes match where paint draws the buttons: left returns to GameScreen, right
				// opens GameOverScreen.
				if (inBounds(event, 20, 1700, 200, 250)) {
					playSound(Sprites.clickSound);
					GameManager.setScreen(new GameScreen(GameManager));
				}
				else if (inBounds(event, 860, 1700, 200, 250)) {
					playSound(Sprites.clickSound);
					GameManager.setScreen(new GameOverScreen(GameManager));
				}
				break;
			}
		}
	}

	@Override
	public void resume() {
		
		// Reload first so the lines reflect stored scores rather than what is in memory.
		Settings.load(GameManager.getFileIO());
		
		statLine1 = MatchItGame.straightLabel + Settings.straightBestScore;
		statLine2 = MatchItGame.zigzagLabel + Settings.zigzagBestScore;
		statLine3 = MatchItGame.randomLabel + Settings.randomBestScore;
		statLine4 = MatchItGame.straightLabel + Settings.straightGames;
		statLine5 = MatchItGame.zigzagLabel + Settings.zigzagGames;
		statLine6 = MatchItGame.randomLabel + Settings.randomGames;
		statLine7 = MatchItGame.gamesPlayedLabel + Settings.gamesPlayed;
		
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = GameManager.getGraphics();
		g.clear(Color.WHITE);
		
		g.drawImage(Sprites.bestScoresHeader, 40, 100, 255);
		
		g.drawString(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine1, 90, 540, 400);
		g.drawString(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine2, 90, 540, 550);
		g.drawString(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine3, 90, 540, 700);
		
		g.drawImage(Sprites.gamesPlayedHeader, 40, 800, 255);
		
		g.drawString(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine7, 90, 540, 1100);
		g.drawString(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine4, 90, 540, 1250);
		g.drawString(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine5, 90, 540, 1400);
		g.drawString(Sprites.font, Paint.Align.CENTER, Color.rgb(72, 0, 255), statLine6, 90, 540, 1550);
		
		g.drawImage(Sprites.leftButton, 20, 1700, 255);
		g.drawImage(Sprites.rightButton, 860, 1700, 255);
	}

	@Override
	public void dispose() {

	}
}
