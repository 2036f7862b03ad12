/*
 * Turns the view's touch and key callbacks into lists that the frame loop drains. Each touch is
 * scaled from view pixels to frame coordinates before it is queued; key events are queued as they
 * are. The two getters hand over the filled list and start a new one, so each event is returned by
 * exactly one call.
 */
package com.game.framework.core;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches, scaled from the view's size to the frame's, and its keys. Both
 * arrive on the main thread, where the frame loop runs too.
 */
public class Input implements View.OnTouchListener, View.OnKeyListener {

    private final int frameWidth;
    private final int frameHeight;
    private List<TouchEvent> touchEvents = new ArrayList<>();
    private List<KeyEvent> keyEvents = new ArrayList<>();

    public Input(View view, int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        // The view must be focusable in touch mode and hold focus, or it receives no key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchEvent touch = new TouchEvent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touch.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_UP:
                touch.type = TouchEvent.TOUCH_UP;
                break;
            case MotionEvent.ACTION_MOVE:
                touch.type = TouchEvent.TOUCH_DRAGGED;
                break;
            default:
                // Other actions, such as a second finger going down or a cancel, are consumed but
                // not queued.
                return true;
        }
        // Scales from the view to the frame: on a 720 px wide view, a touch at x 360 gives 360 *
        // 1080 / 720 = 540.
        touch.x = (int) (event.getX() * frameWidth / view.getWidth());
        touch.y = (int) (event.getY() * frameHeight / view.getHeight());
        touchEvents.add(touch);
        return true;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Both the down and the up of every key arrive here and are queued.
        keyEvents.add(event);
        // Back and the other keys still reach the Activity.
        return false;
    }

    /**
     * The touches since the last call.
     */
    public List<TouchEvent> getTouchEvents() {
        // The list is swapped rather than cleared, so the caller keeps a list that later events
        // never touch.
        List<TouchEvent> events = touchEvents;
        touchEvents = new ArrayList<>();
        return events;
    }

    /**
     * The keys since the last call.
     */
    public List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = keyEvents;
        keyEvents = new ArrayList<>();
        return events;
    }
}
