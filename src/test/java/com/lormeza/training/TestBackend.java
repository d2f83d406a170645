/*
 * Shared test helpers: start runs one BackendStub for the whole test JVM and points api.base.url
 * at its port, png writes image fixtures, and waitFor polls until the app's asynchronous work is
 * done.
 */
package com.lormeza.training;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import backend.BackendStub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once, on a free port of 127.0.0.1, and points the app at it. */
public final class TestBackend {

    public static BackendStub stub;
    private static File dir;

    /** Returns the stand-in's DIR. */
    public static synchronized File start() throws IOException {
        // Port 0 lets the system pick a free port. Later calls skip this block and return the same
        // folder, so files written by earlier tests stay until something deletes them.
        if (stub == null) {
            dir = Files.createTempDirectory("backend").toFile();
            stub = new BackendStub(0, dir);
            System.setProperty("api.base.url", "http://127.0.0.1:" + stub.getPort() + "/");
        }
        return dir;
    }

    /** Writes a small picture. */
    public static void png(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 bitmap keeps the file tiny, yet it is a real PNG the app can decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the main looper until the condition holds, while the app's background threads work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 s; sleeping lets background threads progress, and
        // idleFor runs the main-looper tasks that fall due in that time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(condition.getAsBoolean());
    }
}
