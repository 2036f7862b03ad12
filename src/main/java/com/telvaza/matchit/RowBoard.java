/*
 * Fills a fixed row of gems at y 150 with random types 0 to 3 in the current theme color; four
 * gems sit at x 65, 315, 565 and 815.
 */
package com.telvaza.matchit;

import java.util.Random;

public class RowBoard extends BaseBoard {

	public RowBoard(final int size) {
		super(size);
		fillRow();
	}

	public void fillRow() {
		Random rn = new Random();
		int rndType;
		int rndColor;
		int x = 65;

		int theColorTheme = Settings.colorTheme;

		for (int i = 0; i < gems.length; i++) {

			rndType = rn.nextInt(4);
			rndColor = theColorTheme;
			gems[i] = new Gem(x, 150, rndType, rndColor);
			x += 250;
		}
	}

}
