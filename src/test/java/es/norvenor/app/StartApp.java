package es.norvenor.app;

import android.app.Activity;

import org.junit.Test;

import es.norvenor.stub.device.RemoteStandIn;

/** The README's start: runs the launcher in Robolectric against the API stand-in and a remote stand-in, and prints what the screen shows. */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        RemoteStandIn remote = new RemoteStandIn("M-BT", "C0:11:22:33:44:55");
        Activity top = startApp();
        remote.advertise();
        settle();
        System.out.println("=== " + top.getClass().getSimpleName() + " ===\n" + texts(top.getWindow().getDecorView()));
    }
}
