/*
 * Round phases GameScreen steps through: start or tutorial, play, results.
 */
package com.telvaza.matchit;

enum GameState {
	Ready, Running, GameOver
}
