/*
 * Builds the game activity under Robolectric, then turns each step string into a looper advance, a
 * pair of touch events or a rebuilt activity, and after every step draws the game's view into a
 * bitmap. The controller is the only state carried between steps; restart replaces it, so later
 * taps and snapshots reach the new activity. Taps and snapshots both take the view as the first
 * child of the content frame.
 */
package com.telvaza.matchit;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.game.framework.core.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the game under Robolectric as a phone would and plays the steps given in -Dsteps,
 * separated by ';': "wait N" (ms), "tap X Y" (in 1080x1920 frame coordinates) and "restart".
 * After each step it saves what the game's view shows to a numbered PNG in -Dout (target/play)
 * and prints the current screen. The screen is a 1080x1920 phone's. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launcher {

    @Test
    public void play() throws Exception {
        File out = new File(System.getProperty("out", "target/play"));
        out.mkdirs();
        // setup() runs create, start, resume and visible, so the game's view exists and is laid
        // out before the first step.
        ActivityController<MatchItGame> controller = Robolectric.buildActivity(MatchItGame.class).setup();
        // With no steps property the run is a single 4000 ms wait, giving one picture.
        String[] steps = System.getProperty("steps", "wait 4000").split(";");
        for (int i = 0; i < steps.length; i++) {
            // A step missing its numbers throws ArrayIndexOutOfBoundsException and a non-number
            // throws NumberFormatException, so a bad script ends the run at that step; an empty
            // step falls through to the unknown-step error.
            String[] words = steps[i].trim().split("\\s+");
            if (words[0].equals("wait")) {
                pass(Long.parseLong(words[1]));
            } else if (words[0].equals("tap")) {
                tap(controller.get(), Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            } else if (words[0].equals("restart")) {
                controller = restart(controller);
            } else {
                throw new IllegalArgumentException("unknown step: " + steps[i]);
            }
            // Two digits keep the files in order up to 99 steps, e.g. step index 0 gives 01.png.
            File png = new File(out, String.format("%02d.png", i + 1));
            try (FileOutputStream stream = new FileOutputStream(png)) {
                snapshot(controller.get()).compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println((i + 1) + ". " + steps[i].trim() + " -> "
                    + controller.get().getCurrentScreen().getClass().getSimpleName() + " (" + png + ")");
        }
    }

    /** Lets the game's own frame loop run for that long. */
    static void pass(long millis) {
        // The main looper's clock moves forward by millis and every task due in that span runs, so
        // the game's timers and frames behave as if that much time had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * getChildAt gives null if the activity never set a content view, and callers would then fail
     * on it.
     */
    static View gameView(GameActivity game) {
        return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A finger down and up at x, y of the frame, at the view's scale; one frame then passes. */
    static void tap(GameActivity game, int x, int y) {
        View view = gameView(game);
        // The float cast avoids integer division; e.g. with a 1080-wide frame and a 540-pixel-wide
        // view, frame x 540 becomes view x 270.
        float viewX = x * view.getWidth() / (float) GameActivity.FRAME_WIDTH;
        float viewY = y * view.getHeight() / (float) GameActivity.FRAME_HEIGHT;
        // Both events share one timestamp, so the game sees a tap of zero duration.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
            view.dispatchTouchEvent(event);
            // The recycled event goes back to MotionEvent's pool and must not be touched again.
            event.recycle();
        }
        // Looper time passes so the game can react to the tap before the snapshot is drawn.
        pass(20);
    }

    /** Finishes the activity as a phone does and starts it anew in the same app data. */
    static ActivityController<MatchItGame> restart(ActivityController<MatchItGame> controller) {
        // Calling finish() first makes isFinishing() true during the pause, stop and destroy
        // callbacks, as when a player leaves the game.
        controller.get().finish();
        controller.pause().stop().destroy();
        // The new activity lives in the same Robolectric application, so files the first one wrote
        // are still there; the old controller must not be used afterwards.
        return Robolectric.buildActivity(MatchItGame.class).setup();
    }

    static Bitmap snapshot(GameActivity game) {
        View view = gameView(game);
        // The bitmap has the view's size, so the PNG is in view pixels rather than frame pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
