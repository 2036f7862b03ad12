/*
 * Wraps the Context's private app files: a name maps to one file, which readFile opens for reading
 * and writeFile opens for writing.
 */
package com.game.framework.core;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's private storage. Reading a file not yet written throws IOException.
 */
public class FileIO {

    private final Context context;

    public FileIO(Context context) {
        this.context = context;
    }

    public InputStream readFile(String fileName) throws IOException {
        return context.openFileInput(fileName);
    }

    /**
     * MODE_PRIVATE without MODE_APPEND truncates the file, so a save must write its whole content
     * again.
     */
    public OutputStream writeFile(String fileName) throws IOException {
        return context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }
}
