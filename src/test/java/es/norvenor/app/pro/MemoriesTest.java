package es.norvenor.app.pro;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import es.norvenor.app.AppTestBase;
import es.norvenor.app.R;
import es.norvenor.app.activities.GenerarActivity;
import es.norvenor.app.activities.LeerMemoriaActivity;
import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.model.JMAMemoryReader;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.stub.api.ApiServer;
import es.norvenor.stub.device.ProgrammerStandIn;
import es.norvenor.stub.device.ReaderStandIn;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemoriesTest extends AppTestBase {
    static final String EMAIL = "installer@example.com", PASSWORD = "secret1";

    @Test
    public void readsAMemoryOfEachKindAndSavesIt() {
        ReaderStandIn reader = new ReaderStandIn("C0:11:22:33:44:66");
        Activity main = logIn(server);
        click(main, R.id.menu_leer_button);
        click(main, R.id.menu_leermemoria_button);
        int[] buttons = {R.id.read_memory_button_jcm, R.id.read_memory_button_mutancode, R.id.read_memory_button_erreka, R.id.read_memory_button_nice};
        String[] names = {"JCM", "Mutancode", "Erreka", "Nice flor"};
        for (int k = 0; k < 4; k++) {
            reader.kind = ReaderStandIn.Kind.values()[k];
            reader.niceLocked = k == 3;
            reader.slots.clear();
            reader.slots.put(2, new long[]{0x123456, 0});
            reader.slots.put(7, new long[]{0x654321, 5});
            Activity leer = pickDevice(main, reader);
            click(leer, buttons[k]);
            if (k == 3) { // a locked Nice Flor memory reads blank until the reader unlocks it
                assertTrue(lastDialogText().contains(leer.getString(R.string.read_memory_empty)));
                click(leer, R.id.toolbar_unlock_nice);
            }
            assertTrue(((TextView) leer.findViewById(R.id.read_memory_receptor)).getText().toString().startsWith(names[k]));
            assertEquals(leer.getString(R.string.row_memory_posibles, "1"), ((TextView) leer.findViewById(R.id.read_memory_posibles)).getText().toString());
            assertEquals(leer.getString(R.string.row_memory_probables, "1"), ((TextView) leer.findViewById(R.id.read_memory_probables)).getText().toString());
            Dialog save = ShadowDialog.getLatestDialog();
            ((EditText) save.findViewById(R.id.dialogsavereadedmemory_usuario_edittext)).setText("Client " + k);
            save.findViewById(R.id.dialogsavereadedmemory_accept).performClick();
            settle();
            leer.finish();
        }
        List<JMAMemoryReader> saved = JMADatabase.getInstance(main).getAllMemories();
        assertEquals(4, saved.size());
        for (int k = 0; k < 4; k++) {
            assertTrue(saved.get(k).getName().startsWith(names[k]));
            assertEquals("Client " + k, saved.get(k).getClient());
            assertEquals(2, saved.get(k).getNumPositionsByStatus(JMAMemoryReader.JMAMemoryReaderPosition.STATUS_POSIBLE)
                    + saved.get(k).getNumPositionsByStatus(JMAMemoryReader.JMAMemoryReaderPosition.STATUS_PROBABLE));
        }
    }

    @Test
    public void searchesSavedMemoriesAndDeletesOne() {
        seedMemories();
        Activity main = logIn(server);
        click(main, R.id.menu_buscar_button);
        click(main, R.id.menu_buscarmemoria_button);
        ListView list = main.findViewById(R.id.buscar_memorias_listview);
        assertEquals(2, list.getAdapter().getCount());
        ((EditText) main.findViewById(R.id.buscar_memorias_cliente)).setText("acme");
        click(main, R.id.buscar_memorias_buscarbutton);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Acme", ((JMAMemoryReader) list.getAdapter().getItem(0)).getClient());
        ((EditText) main.findViewById(R.id.buscar_memorias_fecha)).setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date(1700000000000L)));
        ((Spinner) main.findViewById(R.id.buscar_memorias_spinnertipo)).setSelection(1); // with a date and a type
        click(main, R.id.buscar_memorias_buscarbutton);
        assertEquals(1, list.getAdapter().getCount());

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(1, JMADatabase.getInstance(main).getAllMemories().size());
        assertEquals(1, JsonParser.parseString(api(server, "GET", "memories", appToken(), null)).getAsJsonObject().getAsJsonArray("content").size());
    }

    @Test
    public void aPositionGeneratesARemoteAndItsCounterIsStored() {
        ProgrammerStandIn blank = new ProgrammerStandIn("C0:11:22:33:44:05");
        seedMemories();
        Activity main = logIn(server);
        click(main, R.id.menu_buscar_button);
        click(main, R.id.menu_buscarmemoria_button);
        ((EditText) main.findViewById(R.id.buscar_memorias_cliente)).setText("acme");
        click(main, R.id.buscar_memorias_buscarbutton);
        ListView list = main.findViewById(R.id.buscar_memorias_listview);
        list.performItemClick(null, 0, 0);
        Activity leer = followStarted(main);
        assertTrue(leer instanceof LeerMemoriaActivity);

        ((ListView) leer.findViewById(R.id.read_memory_listview)).performItemClick(null, 0, 0);
        Intent started = shadowOf(leer).peekNextStartedActivityForResult().intent;
        Activity generate = followStarted(leer);
        assertTrue(generate instanceof MainActivity);
        assertEquals("JCM TECH", ((es.norvenor.app.model.InfoMando) started.getParcelableExtra(MainActivity.READED_MEMORY_POSITION)).getFabricante());
        // a blank remote is picked and programmed; GenerarActivity hands its counter back through the device list
        GenerarActivity generar = (GenerarActivity) ReadCopiesTest.pick((MainActivity) generate, blank, false);
        assertEquals("123456", ReadCopiesTest.text(generar, R.id.generate_num_serie_edittext));
        ((EditText) generar.findViewById(R.id.generate_contador_edittext)).setText("7");
        click(generar, R.id.generate_button1);
        click(generar, R.id.generate_submit_button);
        shadowOf(generate).receiveResult(new Intent(generate, GenerarActivity.class), shadowOf(generar).getResultCode(), shadowOf(generar).getResultIntent());
        assertTrue(generate.isFinishing());
        shadowOf(leer).receiveResult(started, shadowOf(generate).getResultCode(), shadowOf(generate).getResultIntent());
        settle();

        assertTrue(server.requests.contains("PUT /app.php/api/memories/position"));
        JsonObject stored = JsonParser.parseString(api(server, "GET", "memories", appToken(), null)).getAsJsonObject().getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals(7, stored.getAsJsonArray("remotes").get(0).getAsJsonObject().get("counter").getAsInt());
        assertEquals(7, JMADatabase.getInstance(leer).getAllMemories().get(1).getPositions().get(0).getCounter());
    }

    static String appToken() {
        return es.norvenor.app.model.JMAPreferences.getUser(org.robolectric.RuntimeEnvironment.getApplication()).getToken();
    }

    /** Two memories saved from another installation: one JCM of client Acme, one Nice Flor. */
    private void seedMemories() {
        register(server);
        String token = JsonParser.parseString(api(server, "POST", "login", null, "{\"email\":\"" + EMAIL + "\",\"psswd\":\"" + PASSWORD + "\"}"))
                .getAsJsonObject().getAsJsonObject("content").get("token").getAsString();
        api(server, "POST", "memories", token, "{\"type\":3,\"subtype\":0,\"name\":\"JCM ROPER\",\"client\":\"Acme\",\"date\":1700000000,\"installation\":\"Gate\","
                + "\"remotes\":[{\"position\":4,\"serial\":1193046,\"counter\":0,\"personalization\":189,\"individualization\":0,\"status\":1}]}");
        api(server, "POST", "memories", token, "{\"type\":4,\"subtype\":0,\"name\":\"Nice flor\",\"client\":\"Other\",\"date\":1700000000,\"installation\":\"Door\",\"remotes\":[]}");
    }

    static void register(ApiServer server) {
        api(server, "POST", "register", null, "{\"email\":\"" + EMAIL + "\",\"psswd\":\"" + PASSWORD + "\",\"country\":\"ES\",\"type\":\"pro\"}");
    }

    /** Logs in through LoginActivity from the app's start (registering first if needed); returns MainActivity. */
    static Activity logIn(ApiServer server) {
        if (server.requests.stream().noneMatch(r -> r.endsWith("/register"))) register(server);
        Activity login = startApp();
        ((EditText) login.findViewById(R.id.login_edittext_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.login_edittext_password)).setText(PASSWORD);
        click(login, R.id.login_button);
        return followStarted(login);
    }

    /** The device advertises while the device list is shown; the user taps it. */
    static Activity pickDevice(Activity main, es.norvenor.stub.device.DeviceStandIn device) {
        device.advertise();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView list = main.findViewById(R.id.listview_mandos);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((es.norvenor.app.model.JMABTDevice) list.getAdapter().getItem(i)).getDevice() == device.device) list.performItemClick(null, i, i);
        }
        settle();
        return followStarted(main);
    }

    static void pressDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        settle();
    }

    static String api(ApiServer server, String method, String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/app.php/api/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("authapp", "pro");
            c.setRequestProperty("AuthEmail", EMAIL);
            if (token != null) c.setRequestProperty("AuthToken", token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
