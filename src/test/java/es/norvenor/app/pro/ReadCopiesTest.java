package es.norvenor.app.pro;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import es.norvenor.app.AppTestBase;
import es.norvenor.app.R;
import es.norvenor.app.activities.LeerActivity;
import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.fragments.BuscarMandosFragment;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.ui.DialogFixCodeGraph;
import es.norvenor.stub.device.ProgrammerStandIn;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReadCopiesTest extends AppTestBase {

    static final String EMAIL = "installer@example.com";

    /** A JMA rolling-code button and a fixed-code one (remote id 02) as the remote holds them. */
    static final byte[] ROLLING = ProgrammerStandIn.header(1, 0, 3, 0x12, 0x00ab1234, 77, 0x0badcafe, 0x0042, 1, 433920, 1, 0, 0);
    static final byte[] FIXED = ProgrammerStandIn.header(2, 5, 1, 0, 0x51, 0, 0, 0, 2, 868350, 2, 0, 0);

    @Test
    public void readAButtonSaveItAsACopyAndReadAFixedCode() {
        ProgrammerStandIn remote = new ProgrammerStandIn("C0:11:22:33:44:01");
        remote.buttons[0] = ROLLING;
        remote.buttons[1] = FIXED;
        remote.fixCodes[1] = code();
        MainActivity main = login(server);
        click(main, R.id.menu_leer_button);
        click(main, R.id.menu_leermando_button);
        LeerActivity leer = (LeerActivity) pick(main, remote, true);

        click(leer, R.id.read_button1);
        assertEquals("JMA", text(leer, R.id.read_edittext_fabricante));
        assertEquals("77", text(leer, R.id.read_edittext_contador));
        assertEquals("433.92 MHz", text(leer, R.id.read_edittext_frecuencia));
        answer(DialogInterface.BUTTON_POSITIVE); // save it?
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.dialogsavereadedbutton_mando_edittext)).setText("Garage");
        ((EditText) save.findViewById(R.id.dialogsavereadedbutton_usuario_edittext)).setText("Smith");
        save.findViewById(R.id.dialogsavereadedbutton_accept).performClick();
        settle();
        assertTrue(server.requests.contains("POST /app.php/api/copies"));
        assertEquals("Garage", JMADatabase.getInstance(leer).getAllReadedDevices().get(0).getName());

        click(leer, R.id.read_button2);
        answer(DialogInterface.BUTTON_POSITIVE); // read the fixed code
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogFixCodeGraph);
        assertEquals("NICE FLOR", text(leer, R.id.read_edittext_fabricante));
    }

    @Test
    public void searchCopiesByNameClientDateAndTypeAndDeleteOne() throws IOException {
        String token = seedAccount(server);
        long now = System.currentTimeMillis() / 1000;
        api(server, "POST", "copies", "{\"name\":\"Garage north\",\"username\":\"Smith\",\"installation\":\"Block A\",\"frequency\":\"433.92\","
                + "\"createdAt\":" + now + ",\"remoteId\":\"01\",\"frame\":\"" + hex(ROLLING) + "\"}", token);
        api(server, "POST", "copies", "{\"name\":\"Garage south\",\"username\":\"Jones\",\"installation\":\"Block B\",\"frequency\":\"868.35\","
                + "\"createdAt\":" + (now - 86400 * 40) + ",\"remoteId\":\"02\",\"frame\":\"" + hex(FIXED) + "\",\"fixcode\":\"0102030400\"}", token);
        MainActivity main = login(server);
        click(main, R.id.menu_buscar_button);
        click(main, R.id.menu_buscarmando_button);
        BuscarMandosFragment search = (BuscarMandosFragment) main.getTopFragment();
        ListView list = search.getView().findViewById(R.id.buscar_listview);

        type(search, R.id.buscar_mando, "garage");
        click(main, R.id.buscar_buscarbutton);
        assertEquals(2, list.getAdapter().getCount());
        type(search, R.id.buscar_cliente, "jones");
        click(main, R.id.buscar_buscarbutton);
        assertEquals(1, list.getAdapter().getCount());
        click(main, R.id.buscar_limpiarbutton);
        Calendar today = Calendar.getInstance();
        type(search, R.id.buscar_fecha, today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR));
        click(main, R.id.buscar_buscarbutton);
        assertEquals(1, list.getAdapter().getCount());
        click(main, R.id.buscar_limpiarbutton);
        ((Spinner) search.getView().findViewById(R.id.buscar_spinnertipo)).setSelection(2);
        click(main, R.id.buscar_buscarbutton);
        assertEquals(1, list.getAdapter().getCount());

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(server.requests.contains("DELETE /app.php/api/copies"));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(1, JMADatabase.getInstance(main).getAllReadedDevices().size());
    }

    // ---- helpers shared with CopyGenerateTest

    /** An installer account made through the API, logged in through the app's login screen. */
    static MainActivity login(es.norvenor.stub.api.ApiServer server) {
        try {
            if (!server.requests.contains("POST /app.php/api/register")) seedAccount(server);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Activity login = startApp();
        ((EditText) login.findViewById(R.id.login_edittext_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.login_edittext_password)).setText("secret1");
        click(login, R.id.login_button);
        return (MainActivity) followStarted(login);
    }

    static String seedAccount(es.norvenor.stub.api.ApiServer server) throws IOException {
        api(server, "POST", "register", "{\"email\":\"" + EMAIL + "\",\"psswd\":\"secret1\",\"country\":\"ES\",\"type\":\"pro\"}", null);
        String out = api(server, "POST", "login", "{\"email\":\"" + EMAIL + "\",\"psswd\":\"secret1\"}", null);
        return out.replaceAll(".*\"token\":\"([0-9a-f]+)\".*", "$1");
    }

    static String api(es.norvenor.stub.api.ApiServer server, String method, String path, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/app.php/api/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("authapp", "users");
        c.setRequestProperty("AuthEmail", EMAIL);
        if (token != null) c.setRequestProperty("AuthToken", token);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** The device is heard by the scan, listed, and picked: the activity the list opens. */
    static Activity pick(MainActivity main, ProgrammerStandIn device, boolean wifiDialog) {
        device.advertise();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = main.findViewById(R.id.listview_mandos);
        shadowOf(list).performItemClick(0);
        settle();
        Activity next = followStarted(main);
        if (wifiDialog) answer(DialogInterface.BUTTON_NEGATIVE); // keep Wi-Fi on
        return next;
    }

    static void answer(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.app.AlertDialog) d).getButton(which)).performClick();
        settle();
    }

    static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    static void type(androidx.fragment.app.Fragment f, int id, String value) {
        ((EditText) f.getView().findViewById(id)).setText(value);
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** A fixed-code stream: 40 samples, then the sample count and two trailing bytes. */
    static byte[] code() {
        byte[] c = new byte[44];
        for (int i = 0; i < 40; i++) c[i] = (byte) (i % 3 == 0 ? 0xff : 0x0f);
        c[40] = 0; c[41] = 40; c[42] = 0x11; c[43] = 0x11;
        return c;
    }
}
