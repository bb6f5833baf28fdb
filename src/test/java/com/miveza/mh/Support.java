package com.miveza.mh;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the backend stand-in with the shipped data, and waiting for the app's
 * asynchronous work while the main looper runs.
 */
public final class Support {
    public static String data() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/backend.json")), "UTF-8");
    }

    /** Starts the backend stand-in and points the line setting at it. */
    public static BackendStub backend(String json) {
        BackendStub backend = new BackendStub(0, json);
        System.setProperty("mh.lines", backend.url());
        return backend;
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
