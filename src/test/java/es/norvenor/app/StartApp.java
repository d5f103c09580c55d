package es.norvenor.app;

import android.app.Activity;

import org.junit.Test;

/** The README's start: runs the launcher in Robolectric against the API stand-in and prints what the screen shows. */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        Activity top = startApp();
        System.out.println("=== " + top.getClass().getSimpleName() + " ===\n" + texts(top.getWindow().getDecorView()));
    }
}
