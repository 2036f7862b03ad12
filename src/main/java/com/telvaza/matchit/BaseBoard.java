/*
 * Gives each board a fixed-size gem array whose slots start null until a subclass fills them.
 */
package com.telvaza.matchit;

public abstract class BaseBoard {

	public Gem[] gems;
	
	public BaseBoard(final int size) {
		gems = new Gem [size];

	}

}
