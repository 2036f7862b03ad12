package com.telvaza.matchit;

import java.util.Random;

public class GameTicker {

	public boolean paused = false;

	public int level = 0;

	Random random = new Random();

	float accumulator = 0.0f;
	float step = 0.002f;

	public RowBoard topBoard = new RowBoard(4);
	public MovingBoard sideBoard = new MovingBoard(6);

	public void update(float deltaTime, float elapsedTime) {
		if (!paused) {

			// Advance the side board once for every elapsed step.
			accumulator = accumulator + deltaTime;

			// Strict > keeps any leftover time for the next update; a 0.016 s frame at step 0.002
			// gives about 8 advances.
			while (accumulator > step) {
				accumulator = accumulator - step;
				sideBoard.advance();
			}

			// Shrink the step so the board speeds up over time.
			if (elapsedTime < 10) {
				// Shrinks once per update, not per advance; elapsedTime 60 or more leaves step
				// unchanged.
				step = (float) (step - 0.0000002);
			} else if (elapsedTime < 20) {
				step = (float) (step - 0.0000003);
			} else if (elapsedTime < 25) {
				step = (float) (step - 0.0000004);
			} else if (elapsedTime < 30) {
				step = (float) (step - 0.0000005);
			} else if (elapsedTime < 60) {
				step = (float) (step - 0.0000006);
			}

		}
	}

}
