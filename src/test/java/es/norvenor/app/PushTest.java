package es.norvenor.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.services.JMAFirebaseMessagingService;
import es.norvenor.stub.api.ApiServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {

    @Test
    public void loggedInAppSendsItsInstallationId() throws Exception {
        logIn(server, "ana@example.com");
        waitFor(() -> server.fcmToken("ana@example.com") != null);
        Task<String> id = FirebaseInstallations.getInstance().getId();
        waitFor(id::isComplete);
        assertEquals(id.getResult(), server.fcmToken("ana@example.com"));
    }

    @Test
    public void pushMessageShowsNotificationThatOpensMain() throws Exception {
        logIn(server, "ana@example.com");
        Robolectric.buildService(JMAFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(new Bundle())); // data only: no notification
        Bundle payload = new Bundle();
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "Invitation");
        payload.putString("gcm.n.body", "Luis shared a remote");
        Robolectric.buildService(JMAFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(payload));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Luis shared a remote", shadowOf(n).getContentText());
        assertTrue((shadowOf(n.contentIntent).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) != 0);
        n.contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Registers an account on the API stand-in, logs in through LoginActivity from the app's start; returns MainActivity. */
    public static Activity logIn(ApiServer server, String email) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/app.php/api/register").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"psswd\":\"secret\",\"country\":\"ES\",\"phoneNumber\":\"+34600000000\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        Activity login = startApp();
        ((EditText) login.findViewById(R.id.login_edittext_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_edittext_password)).setText("secret");
        click(login, R.id.login_button);
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        settle();
        shadowOf(main).clearNextStartedActivities(); // the user build's PIN pad over it is not driven here
        return main;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            settle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
