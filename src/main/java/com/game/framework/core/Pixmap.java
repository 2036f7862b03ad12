/*
 * Holds a decoded bitmap; only code in this package, such as Graphics, can create a Pixmap or read
 * its bitmap.
 */
package com.game.framework.core;

import android.graphics.Bitmap;

/**
 * An image loaded from the assets.
 */
public class Pixmap {

    final Bitmap bitmap;

    Pixmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
