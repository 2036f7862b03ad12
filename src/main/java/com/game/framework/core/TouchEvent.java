/*
 * Plain mutable record filled in by Input; type holds one of the three constants below.
 */
package com.game.framework.core;

/**
 * A touch in frame coordinates (1080 by 1920).
 */
public class TouchEvent {
    public static final int TOUCH_DOWN = 0;
    public static final int TOUCH_UP = 1;
    public static final int TOUCH_DRAGGED = 2;

    public int type;
    public int x, y;
}
