/*
 * Draws into the frame buffer through one Canvas and one shared Paint, and decodes asset images
 * into Pixmaps. Each draw call sets only the Paint fields it needs, so any other field keeps
 * whatever an earlier call left in it.
 */
package com.game.framework.core;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws into the frame buffer, in frame coordinates.
 */
public class Graphics {

    private final AssetManager assets;
    private final Canvas canvas;
    /**
     * Anti-aliased and shared by every draw call.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Graphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    public Pixmap newPixmap(String fileName) {
        try (InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                // decodeStream returns null rather than throwing when the data is not an image.
                throw new IllegalStateException("Couldn't decode " + fileName);
            }
            return new Pixmap(bitmap);
        } catch (IOException e) {
            throw new IllegalStateException("Couldn't load " + fileName, e);
        }
    }

    public void clear(int color) {
        canvas.drawColor(color);
    }

    public void drawRect(int x, int y, int width, int height, int color, int alpha) {
        paint.setColor(color);
        // setAlpha must follow setColor, because setColor also replaces the alpha; e.g. opaque
        // black with alpha 128 draws half-transparent black.
        paint.setAlpha(alpha);
        // The right and bottom edges are x + width and y + height.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    /**
     * x and y are the anchor that align applies to, on the text's baseline.
     */
    public void drawText(Typeface font, Paint.Align align, int color, String text, int size, int x, int y) {
        // setColor also resets the alpha that drawPixmap or drawRect left, to the alpha of color.
        paint.setColor(color);
        paint.setTypeface(font);
        paint.setTextAlign(align);
        paint.setTextSize(size);
        canvas.drawText(text, x, y, paint);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y, int alpha) {
        // Only the alpha matters for a bitmap; the Paint's color does not tint it.
        paint.setAlpha(alpha);
        canvas.drawBitmap(pixmap.bitmap, x, y, paint);
    }
}
