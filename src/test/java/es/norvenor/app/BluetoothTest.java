package es.norvenor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.stub.api.ApiServer;
import es.norvenor.stub.device.RemoteStandIn;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home buttons over Bluetooth, pairing and replacing a remote. */
public class BluetoothTest extends AppTestBase {

    static final String EMAIL = "user@example.com", OWNER = "owner@example.com";
    static final String GATE = "C0:11:22:33:44:0A", GARAGE = "C0:11:22:33:44:0B";

    /** The home buttons' click sound: Robolectric's media player plays only media it is told of. */
    @Before
    public void clickSound() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void openAGateFromAHomeButtonUnlessTheListIsOldTheTimeIsOutOrTheClockIsWrong() throws IOException {
        RemoteStandIn gate = new RemoteStandIn("M-BT", GATE), garage = new RemoteStandIn("SLIM", GARAGE);
        String owner = account(server, OWNER);
        adminOf(server, OWNER, owner, gate, "Gate");
        adminOf(server, OWNER, owner, garage, "Garage");
        String guest = account(server, EMAIL);
        int guestId = Integer.parseInt(api(server, EMAIL, "GET", "users", null, guest).replaceAll(".*\"id\":(\\d+).*", "$1"));
        invite(server, owner, guest, gate, "");
        invite(server, owner, guest, garage, ",\"dateEnd\":\"01-01-2020\"");
        server.clockOffset = 3600;
        MainActivity main = login(EMAIL);
        seen(gate, garage);

        tap(main, R.id.main_cuadrante1_container);
        assertEquals(1, gate.opened.size());
        assertArrayEquals(new int[]{1, guestId}, gate.opened.get(0));
        tap(main, R.id.main_cuadrante2_container); // restricted, and the phone's clock is an hour off
        assertTrue(lastDialogText().contains(main.getString(R.string.local_time_incorrect)));

        server.clockOffset = 0;
        click(main, R.id.menu_listamandos_button);
        click(main, R.id.menu_inicio_button);
        seen(gate, garage);
        tap(main, R.id.main_cuadrante2_container);
        assertTrue(lastDialogText().contains(main.getString(R.string.permission_time_invalid)));
        assertTrue(garage.opened.isEmpty());

        main.getSharedPreferences("JMAPREFS", Context.MODE_PRIVATE).edit()
                .putLong("REMOTES_LIST_DATE", System.currentTimeMillis() - Duration.ofHours(25).toMillis()).commit();
        tap(main, R.id.main_cuadrante1_container);
        assertTrue(lastDialogText().contains(main.getString(R.string.remotes_list_outdated)));
        assertEquals(1, gate.opened.size());
    }

    @Test
    public void pairANewRemoteAsItsAdministrator() throws IOException {
        RemoteStandIn remote = new RemoteStandIn("M-BT", GATE);
        remote.associations = 2;
        account(server, EMAIL);
        MainActivity main = login(EMAIL);
        click(main, R.id.main_button_editbuttons);
        click(main, R.id.main_cuadrante1_imageview_editmode);
        Activity select = followStarted(main);
        click(select, R.id.listamandos_newmando_button);
        Activity asociar = followStarted(select);

        remote.advertise();
        pickIn(asociar, remote);
        assertTrue(lastDialogText().contains(main.getString(R.string.asociar_mando_entrar_modo_asociacion)));

        remote.pairingMode = true;
        remote.advertise();
        pickIn(asociar, remote);
        answer(DialogInterface.BUTTON_NEGATIVE); // keep Wi-Fi on
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.dialog_associatedevice_name_edittext)).setText("Gate");
        name.findViewById(R.id.dialog_associatedevice_accept).performClick();
        settle();

        JMASavedDevice saved = JMADatabase.getInstance(main).getAllMandosAsociados(true).get(0);
        assertEquals(hex(remote.id), saved.getID());
        assertTrue(saved.isAdmin());
        assertEquals(10, saved.getNumLicenses());
        assertEquals(3, saved.getNumInvitations());
        assertTrue(server.requests.contains("POST /app.php/api/admin"));
        assertFalse(remote.pairingMode);
        assertEquals(1, remote.admins);
    }

    @Test
    public void replaceARemoteWithANewOne() throws IOException {
        RemoteStandIn old = new RemoteStandIn("M-BT", GATE), replacement = new RemoteStandIn("M-BT", GARAGE);
        String token = account(server, EMAIL);
        adminOf(server, EMAIL, token, old, "Gate");
        MainActivity main = login(EMAIL);
        click(main, R.id.menu_listamandos_button);
        ListView list = main.findViewById(R.id.listview_mandos);
        list.getAdapter().getView(0, null, list).performLongClick();
        answer(DialogInterface.BUTTON_NEGATIVE); // change it
        Activity change = pick(main, replacement);

        assertArrayEquals(old.id, replacement.id);
        assertTrue(server.requests.contains("POST /app.php/api/remotes/renew"));
        assertTrue(lastDialogText().contains(change.getString(R.string.cambiarmando_ok)));
    }

    // ---- helpers, shared with BluetoothAdminTest

    /** An account registered and logged in through the API; its token. */
    static String account(ApiServer server, String email) throws IOException {
        api(server, email, "POST", "register", "{\"email\":\"" + email + "\",\"psswd\":\"secret1\",\"country\":\"ES\",\"type\":\"users\","
                + "\"phoneNumber\":\"+3460000" + email.length() + "\"}", null);
        return api(server, email, "POST", "login", "{\"email\":\"" + email + "\",\"psswd\":\"secret1\"}", null)
                .replaceAll(".*\"token\":\"([0-9a-f]+)\".*", "$1");
    }

    /** The account paired with the remote elsewhere (the server knows it as the remote's administrator). */
    static void adminOf(ApiServer server, String email, String token, RemoteStandIn remote, String name) throws IOException {
        remote.associations++;
        remote.admins++;
        api(server, email, "POST", "admin", "{\"mac\":\"" + mac(remote) + "\",\"ID\":\"" + hex(remote.id) + "\",\"name\":\"" + name
                + "\",\"numLicenses\":10,\"numInvitations\":0,\"type\":0}", token);
    }

    private static void invite(ApiServer server, String owner, String guest, RemoteStandIn remote, String schedule) throws IOException {
        String id = api(server, OWNER, "POST", "license", "{\"mac\":\"" + mac(remote) + "\",\"email\":\"" + EMAIL + "\"" + schedule + "}", owner)
                .replaceAll(".*\"licenseId\":\"(\\d+)\".*", "$1");
        api(server, EMAIL, "POST", "license/" + id + "/accept", "{}", guest);
        int position = remote.device.getAddress().endsWith("A") ? 1 : 2;
        api(server, EMAIL, "POST", "openButtons", "{\"mac\":\"" + mac(remote) + "\",\"position\":" + position + ",\"remoteButton\":1}", guest);
    }

    static String api(ApiServer server, String email, String method, String path, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/app.php/api/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("authapp", "users");
        c.setRequestProperty("AuthEmail", email);
        if (token != null) c.setRequestProperty("AuthToken", token);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            String out = s.useDelimiter("\\A").next();
            return out;
        }
    }

    /** Logs in through the login screen and sets the app's PIN: the home screen. */
    static MainActivity login(String email) {
        Activity login = startApp();
        ((EditText) login.findViewById(R.id.login_edittext_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_edittext_password)).setText("secret1");
        click(login, R.id.login_button);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        settle();
        Activity pin = followStarted(main);
        for (int i = 0; i < 8; i++) {
            click(pin, R.id.unlock_number_1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return main;
    }

    /** The remotes are heard, the app connects to them, and the home buttons are redrawn. */
    static void seen(RemoteStandIn... remotes) {
        for (RemoteStandIn r : remotes) r.advertise();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        settle();
    }

    /** A home button tapped, and the moment the app marks the remote as sending. */
    static void tap(MainActivity main, int id) {
        click(main, id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Picks the device in the activity's list of devices found. */
    static void pickIn(Activity activity, RemoteStandIn device) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ListView list = activity.findViewById(R.id.listview_mandos);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((JMABTDevice) list.getAdapter().getItem(i)).getDevice() == device.device) {
                shadowOf(list).performItemClick(i);
            }
        }
        settle();
    }

    /** The device is heard, picked in the search list, and the screen it opens runs (Wi-Fi kept on). */
    static Activity pick(MainActivity main, RemoteStandIn device) {
        device.advertise();
        pickIn(main, device);
        Activity next = followStarted(main);
        answer(DialogInterface.BUTTON_NEGATIVE);
        return next;
    }

    static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        settle();
    }

    static String mac(RemoteStandIn remote) {
        return remote.device.getAddress().replace(":", "").toLowerCase();
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
