/*
 * Holds game options and play statistics as static fields shared by the screens, and stores them
 * in matchit_settings.txt as one value per line. loadSettings must read lines in exactly the order
 * saveSettings writes them: hints, music, mode, theme, four game counts, best score, three
 * per-mode bests, screen id. A new field has to be added at the same position in both methods.
 */
package com.telvaza.matchit;

import android.util.Log;

import com.game.framework.core.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	protected static boolean hintsEnabled = true;
	protected static boolean musicEnabled = true;

	protected static String gameMode = "straight";
	protected static int colorTheme = 0;
	protected static int gamesPlayed = 0;
	protected static int straightGames = 0;
	protected static int zigzagGames = 0;
	protected static int randomGames = 0;
	/**
	 * The only double field; GameScreen.pause compares it with int levels, and loading reads it
	 * with Double.parseDouble.
	 */
	protected static double bestScore = 0;

	protected static int straightBestScore = 0;
	protected static int zigzagBestScore = 0;
	protected static int randomBestScore = 0;
	
	/**
	 * Set by each screen's enter method, 2 for the game and 3 for the menu, and saved with the
	 * rest.
	 */
	protected static int screenId = 0;

	/**
	 * Fields are assigned as each line is read, so a failure part way keeps the values already
	 * loaded and leaves later fields as they were. A missing line yields null:
	 * Boolean.parseBoolean(null) gives false, while Integer.parseInt(null) throws
	 * NumberFormatException, which is only logged.
	 */
	public static void loadSettings(FileIO files) {
		BufferedReader in = null;

		try {
			in = new BufferedReader(new InputStreamReader(files.readFile("matchit_settings.txt")));
			hintsEnabled = Boolean.parseBoolean(in.readLine());
			musicEnabled = Boolean.parseBoolean(in.readLine());

			gameMode = in.readLine();
			colorTheme = Integer.parseInt(in.readLine());
			gamesPlayed = Integer.parseInt(in.readLine());
			straightGames = Integer.parseInt(in.readLine());
			zigzagGames = Integer.parseInt(in.readLine());
			randomGames = Integer.parseInt(in.readLine());
			bestScore = Double.parseDouble(in.readLine());
			straightBestScore = Integer.parseInt(in.readLine());
			zigzagBestScore = Integer.parseInt(in.readLine());
			randomBestScore = Integer.parseInt(in.readLine());
			screenId = Integer.parseInt(in.readLine());
		} catch (IOException e) {Log.e("loading", e.toString());
		} catch (NumberFormatException e) {Log.e("loading", e.toString());
		} finally {
			// The reader is closed whether or not loading failed, and a failure while closing is
			// ignored.
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Writes one value per line, booleans as true or false and bestScore in Double form such as
	 * 40.0. Closing flushes the buffer, and a failure while closing is ignored.
	 */
	public static void saveSettings(FileIO files) {
		BufferedWriter out = null;
		try {
			
			out = new BufferedWriter(new OutputStreamWriter(files.writeFile("matchit_settings.txt")));
			out.write(Boolean.toString(hintsEnabled) + "\n");
			out.write(Boolean.toString(musicEnabled) + "\n");
			out.write(gameMode + "\n");
			out.write(Integer.toString(colorTheme) + "\n");
			out.write(Integer.toString(gamesPlayed) + "\n");
			out.write(Integer.toString(straightGames) + "\n");
			out.write(Integer.toString(zigzagGames) + "\n");
			out.write(Integer.toString(randomGames) + "\n");
			out.write(Double.toString(bestScore) + "\n");
			out.write(Integer.toString(straightBestScore) + "\n");
			out.write(Integer.toString(zigzagBestScore) + "\n");
			out.write(Integer.toString(randomBestScore) + "\n");
			out.write(Integer.toString(screenId) + "\n");
		} catch (IOException e) {Log.e("saving", e.toString());
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}


	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

}
