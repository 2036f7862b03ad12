/*
 * Keeps a column of gems falling down the screen one pixel per advance, and recycles each gem that
 * passes y 1920 as a new random gem above the top. Settings.gameMode picks the x layout: fixed,
 * random, or zigzag stepping 100 from the slot before.
 */
package com.telvaza.matchit;

import java.util.Random;

public class MovingBoard extends BaseBoard {

	private Random rng = new Random();
	private boolean zigzagDown = true;
	private int spawnIndex = 0;

	public MovingBoard(final int size) {
		super(size);
		reset();
	}

	private void spawnGem(final int x, final int y, final int index) {

		int newType = rng.nextInt(4);
		int newColor = Settings.colorTheme;

		gems[index] = new Gem(x, y, newType, newColor);
	}

	/**
	 * Gem i starts at y -350*i. In zigzag mode six gems get x 200 through 700, and an unknown mode
	 * leaves x at -1.
	 */
	public void reset() {
		int x = -1;
		int y = 0;

		if (Settings.gameMode.equals("straight"))
			x = 390;
		else if (Settings.gameMode.equals("random"))
			x = rng.nextInt(780);
		else if (Settings.gameMode.equals("zigzag"))
			x = 200;

		int theColorTheme = Settings.colorTheme;

		for (int i = 0; i < gems.length; i++) {
			int rndType = rng.nextInt(4);
			int rndColor = theColorTheme;

			gems[i] = new Gem(x, y, rndType, rndColor);
			y -= 350;

			if (Settings.gameMode.equals("random"))
				x = rng.nextInt(780);
			else if (Settings.gameMode.equals("zigzag"))
				x += 100;

		}
	}

	public void advance() {
		int revIndex;

		for (int i = 0; i < gems.length; i++) {

			if (gems[i].y <= 1920) {
				gems[i].y++;
			} else {
				// RESPAWN
				if (i == 0)
					revIndex = gems.length - 1;
				else
					revIndex = i - 1;

				spawnGem(gems[i].x, gems[i].y, i);

				gems[i].y = -220;

				if (Settings.gameMode.equals("random")) {
					gems[i].x = rng.nextInt(780);

				} else if (Settings.gameMode.equals("zigzag")) {
					// The direction flag is shared across slots: a previous x of 700 makes the new
					// x 600, and a previous x of 150 makes it 250.
					if (gems[revIndex].x > (650))
						zigzagDown = false;
					else if (gems[revIndex].x < (200))
						zigzagDown = true;

					if (zigzagDown)
						gems[i].x = gems[revIndex].x + 100;
					else
						gems[i].x = gems[revIndex].x - 100;
				}
			}

		}
	}
}
