/*
 * Holds one gem's screen position, type, color and selection flag.
 */
package com.telvaza.matchit;

public class Gem {

	// Positional fields:
	public int x, y;

	// State fields:
	public int type;
	public int color;
	public boolean selected = false;
	
	public Gem(int _x, int _y, int _type, int _color) {
		this.x = _x;
		this.y = _y;
		this.type = _type;
		this.color = _color;
	}

	/**
	 * Equal when type and color match, ignoring position and selection, so list searches find any
	 * gem of the same kind.
	 */
	@Override
	public boolean equals(Object o) {
		boolean test = false;
		if (o != null && o instanceof Gem) {
			Gem g = (Gem) o;

			if ((this.type == g.type && this.color == g.color)) {
				test = true;
			}
		}
		return test;
	}

	@Override
	public String toString() {
		return "type: " + type + " color: " + color + " x: " + x + " y: " + y;
	}

}
