/*
 * onCreate builds one frame buffer that is shared by the Graphics that draws into it and the view
 * that shows it. It also builds the Input, FileIO and SoundPool, and only then asks the subclass
 * for its start screen. While the Activity is resumed, a Runnable on the main looper measures
 * elapsed time, has the current screen update and render, invalidates the view and reposts itself.
 * onPause removes that Runnable, so no frame runs while paused. The Activity lifecycle is
 * forwarded to the current screen as enter, pause and leave.
 */
package com.game.framework.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.IOException;

/**
 * The Activity that runs a game: a 1080 by 1920 frame buffer drawn scaled to the screen, and a
 * frame loop on the main looper that updates then renders the current screen.
 */
public abstract class GameActivity extends Activity implements Game {

    public static final int FRAME_WIDTH = 1080;
    public static final int FRAME_HEIGHT = 1920;
    /**
     * This is a delay between frames, not a fixed rate: the real gap also includes update and
     * render time, which is why deltaTime is measured.
     */
    private static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameView view;
    private Graphics graphics;
    private Input input;
    private FileIO fileIO;
    private SoundPool soundPool;
    private Screen screen;
    private long lastFrameTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Seconds since the last frame; e.g. a 16 ms delay plus 4 ms of work gives 0.020.
            float deltaTime = (now - lastFrameTime) / 1000f;
            lastFrameTime = now;
            screen.update(deltaTime);
            // If update called setScreen, screen already holds the next screen, so this render in
            // the same frame goes to it.
            screen.render(deltaTime);
            // Schedules a redraw, so FrameView.onDraw copies the just-rendered buffer to the
            // display.
            view.invalidate();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /**
     * Called once the graphics, input, files and sounds exist.
     */
    protected abstract Screen getStartScreen();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        view = new FrameView(this, frameBuffer);
        graphics = new Graphics(getAssets(), frameBuffer);
        input = new Input(view, FRAME_WIDTH, FRAME_HEIGHT);
        fileIO = new FileIO(this);
        // At most four sounds play at once.
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
        setContentView(view);
        // Last, because getStartScreen may use the graphics, input, files and sounds built above.
        screen = getStartScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.enter();
        // Resets the clock, so the first frame after a pause does not receive the whole paused
        // time as its deltaTime.
        lastFrameTime = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The loop is stopped before the screen is paused, so no update or render reaches a paused
        // screen.
        handler.removeCallbacks(frame);
        screen.pause();
        // leave runs only when the Activity is finishing, not when it is merely sent to the
        // background.
        if (isFinishing()) {
            screen.leave();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    public Sound newSound(String fileName) {
        try (AssetFileDescriptor descriptor = getAssets().openFd(fileName)) {
            return new Sound(soundPool, soundPool.load(descriptor, 1));
        } catch (IOException e) {
            // A failed open becomes an unchecked exception, so callers need no try block.
            throw new IllegalStateException("Couldn't load " + fileName, e);
        }
    }

    @Override
    public void setScreen(Screen next) {
        // The old screen gets pause and then leave, as onPause does when finishing; next is
        // entered before it becomes current, so every frame it receives comes after its enter.
        screen.pause();
        screen.leave();
        next.enter();
        screen = next;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Shows the frame buffer stretched over the whole view.
     */
    private static class FrameView extends View {

        private final Bitmap frameBuffer;
        private final Rect bounds = new Rect();

        FrameView(Context context, Bitmap frameBuffer) {
            super(context);
            this.frameBuffer = frameBuffer;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The bounds are refreshed on each draw, so a size change still fills the view; the
            // null source takes the whole buffer, stretched without keeping its aspect ratio.
            bounds.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(frameBuffer, null, bounds, null);
        }
    }
}
