package com.mivitix.antique;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Test helpers that act as a user and wait for the server's answers. */
public final class Ui {
    private Ui() {}

    /** Runs the main looper until the answers of the requests sent so far have arrived. */
    public static void settle() {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
