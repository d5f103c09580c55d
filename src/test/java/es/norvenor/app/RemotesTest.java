package es.norvenor.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import es.norvenor.app.activities.LoginActivity;
import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.activities.RemoteUsersActivity;
import es.norvenor.app.activities.UnlockAppActivity;
import es.norvenor.app.fragments.ListaMandosFragment;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.User;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.utils.Utils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user build's remotes: home buttons, the list of remotes, a remote's users and licence codes. */
public class RemotesTest extends AppTestBase {
    static final String PASSWORD = "secret1", GARAGE = "c4a1b2c3d4e5", GATE = "d8e9f0a1b2c3";

    @Before
    public void newProcess() {
        newAppProcess();
    }

    static void newAppProcess() {
        // a new app process: no fragment singleton of an earlier test's activity, no error-dialog
        // flag left set, and Firebase's init provider (which Robolectric does not run) sets up the app
        ReflectionHelpers.setStaticField(ListaMandosFragment.class, "instance", null);
        ReflectionHelpers.setStaticField(Utils.class, "isShowingDialog", false);
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeButtonsAreAssignedSentAndReadBack() {
        adminOf(account("ana@example.com", "+34600000001"), GARAGE, "Garage", 0);
        ActivityController<MainActivity> main = logIn(startApp(), "ana@example.com");

        click(main.get(), R.id.main_button_editbuttons);
        click(main.get(), R.id.main_cuadrante2_imageview_editmode);
        Activity select = followStarted(main.get());
        row(select.findViewById(R.id.listview_mandos), "Garage").performClick();
        settle();
        dialog().findViewById(R.id.dialog_seleccionarboton_num3).performClick();
        settle();
        assertTrue(select.isFinishing());
        main.pause().resume();
        settle();
        assertEquals("Garage (3)", text(main.get(), R.id.main_cuadrante2_textview_nombre));

        click(main.get(), R.id.main_button_editbuttons); // leaving edit mode sends the layout
        JsonArray slots = call("GET", "openButtons", appUser(), null).getAsJsonArray("content");
        assertEquals(1, slots.size());
        assertEquals(obj("mac", GARAGE, "position", 2, "remoteButton", 3), slots.get(0));

        // the same account moves button 1 to quadrant 4 elsewhere; the toolbar refresh reads it back
        call("POST", "openButtons", appUser(), obj("mac", GARAGE, "position", 4, "remoteButton", 1));
        click(main.get(), R.id.toolbar_refresh_buttons_imageview);
        assertEquals("Garage (1)", text(main.get(), R.id.main_cuadrante4_textview_nombre));
        assertEquals("Garage (3)", text(main.get(), R.id.main_cuadrante2_textview_nombre));
    }

    @Test
    public void myRemotesAreRenamedShownAndDeletedAsAdminAndAsGuest() {
        String[] ana = account("ana@example.com", "+34600000001"), bob = account("bob@example.com", "+34600000002");
        adminOf(ana, GARAGE, "Garage", 5);
        adminOf(bob, GATE, "Gate", 5);
        invite(bob, ana, GATE, "01-01-2026", "31-12-2027", "8:00", "20:00", "1-2-3-4-5");
        ActivityController<MainActivity> main = logIn(startApp(), "ana@example.com");
        click(main.get(), R.id.menu_listamandos_button);
        ListView list = main.get().findViewById(R.id.listview_mandos);

        View garage = row(list, "Garage");
        assertEquals(View.GONE, row(list, "Gate").findViewById(R.id.row_saveddevice_edit).getVisibility());
        garage.findViewById(R.id.row_saveddevice_edit).performClick();
        ((EditText) dialog().findViewById(R.id.dialog_associatedevice_name_edittext)).setText("Garage door");
        dialog().findViewById(R.id.dialog_associatedevice_icon3).performClick();
        dialog().findViewById(R.id.dialog_associatedevice_accept).performClick();
        settle();
        assertEquals("Garage door", remotes(appUser()).get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(3, device("Garage door").getIcon());
        assertTrue(texts(row(list, "Garage door")).contains("5"));

        row(list, "Gate").findViewById(R.id.row_saveddevice_info).performClick();
        settle();
        String info = texts(dialog().getWindow().getDecorView());
        assertTrue(info, info.contains("bob@example.com") && info.contains("31-12-2027") && info.contains("20:00"));
        dialog().dismiss();

        for (String name : new String[]{"Gate", "Garage door"}) { // as guest, then as admin
            row(list, name).performLongClick();
            press(DialogInterface.BUTTON_POSITIVE);
            press(DialogInterface.BUTTON_POSITIVE);
        }
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, remotes(appUser()).size());
        assertEquals(1, remotes(bob).size()); // bob's remote stays, without ana
        assertEquals(0, remotes(bob).get(0).getAsJsonObject().get("numInvitations").getAsInt());
    }

    @Test
    public void adminRevokesOneUsersLicenceThenAll() {
        String[] ana = account("ana@example.com", "+34600000001");
        adminOf(ana, GARAGE, "Garage", 5);
        for (String guest : new String[]{"carl@example.com", "dora@example.com"})
            invite(ana, account(guest, null), GARAGE, null, null, null, null, null);
        ActivityController<MainActivity> main = logIn(startApp(), "ana@example.com");
        ActivityController<RemoteUsersActivity> users = remoteUsers(main, "Garage");
        ListView list = users.get().findViewById(R.id.remote_users_listview);
        assertEquals(3, list.getAdapter().getCount());

        View carl = row(list, "carl@example.com");
        list.performItemClick(carl, list.indexOfChild(carl), 0);
        Activity licences = followStarted(users.get());
        ListView licenceList = licences.findViewById(R.id.user_invitations_listview);
        licenceList.getOnItemLongClickListener().onItemLongClick(licenceList, row(licenceList, 0), 0, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, licenceList.getAdapter().getCount());
        assertEquals(2, call("GET", "remotes/" + GARAGE + "/users", appUser(), null).getAsJsonArray("content").size());

        users.pause().resume(); // back from the user's licences
        settle();
        assertEquals(2, list.getAdapter().getCount());
        click(users.get(), R.id.invitaciones_removeall);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(users.get().getString(R.string.activarlicencias_borrarasociaciones_success)));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(users.get().isFinishing());
        JsonArray left = call("GET", "remotes/" + GARAGE + "/users", appUser(), null).getAsJsonArray("content");
        assertEquals(1, left.size());
        assertEquals("1", left.get(0).getAsJsonObject().get("isAdmin").getAsString());
    }

    @Test
    public void licenceCodeOfWrongLengthIsRefusedByTheAppAndUnknownOrUsedOnesByTheServer() {
        adminOf(account("ana@example.com", "+34600000001"), GARAGE, "Garage", 0);
        ActivityController<MainActivity> main = logIn(startApp(), "ana@example.com");
        Activity users = remoteUsers(main, "Garage").get();

        addLicences(users, "NVLC5A7K2M9Q4W8E1R6T3Y0");
        assertTrue(dialogText().contains(users.getString(R.string.datosincorrectos_faltalicencia)));
        assertFalse(server.requests.stream().anyMatch(r -> r.contains("checkLicense")));
        press(DialogInterface.BUTTON_POSITIVE);
        addLicences(users, "NVLC0000000000000000000X");
        assertTrue(dialogText().contains(users.getString(R.string.apierror_3001)));
        press(DialogInterface.BUTTON_POSITIVE);

        addLicences(users, "NVLC5A7K2M9Q4W8E1R6T3Y0U");
        assertTrue(dialogText().contains("5"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialogText().contains(users.getString(R.string.activarlicencias_licenciamarcadacorrectamente)));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(users.isFinishing());
        assertEquals(5, remotes(appUser()).get(0).getAsJsonObject().get("numLicenses").getAsInt());
        assertEquals(5, device("Garage").getNumLicenses());

        users = remoteUsers(main, "Garage").get();
        addLicences(users, "NVLC5A7K2M9Q4W8E1R6T3Y0U");
        assertTrue(dialogText().contains(users.getString(R.string.apierror_3002)));
        assertEquals(5, remotes(appUser()).get(0).getAsJsonObject().get("numLicenses").getAsInt());
    }

    private static void addLicences(Activity users, String code) {
        click(users, R.id.invitaciones_add_licenses);
        ((EditText) dialog().findViewById(R.id.dialog_addlicenses_edittext)).setText(code);
        dialog().findViewById(R.id.dialog_addlicenses_accept).performClick();
        settle();
    }

    // ---- helpers shared with InvitationsTest ----

    /** Opens a remote's users from the drawer's list of remotes. */
    static ActivityController<RemoteUsersActivity> remoteUsers(ActivityController<MainActivity> main, String remote) {
        click(main.get(), R.id.menu_listamandos_button);
        row(main.get().findViewById(R.id.listview_mandos), remote).findViewById(R.id.row_saveddevice_users).performClick();
        ActivityController<RemoteUsersActivity> users = Robolectric.buildActivity(RemoteUsersActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        settle();
        return users;
    }

    /** Types email and password into the login screen; sets the PIN and unlocks when the app asks. */
    static ActivityController<MainActivity> logIn(Activity login, String email) {
        ((EditText) login.findViewById(R.id.login_edittext_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_edittext_password)).setText(PASSWORD);
        click(login, R.id.login_button);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        settle();
        Activity pin;
        while ((pin = followStarted(main.get())) instanceof UnlockAppActivity) {
            for (int times = pin.getIntent().getIntExtra(UnlockAppActivity.EXTRA_TYPE, 1) == 0 ? 2 : 1; times > 0; times--)
                for (int id : new int[]{R.id.unlock_number_1, R.id.unlock_number_2, R.id.unlock_number_3, R.id.unlock_number_4}) {
                    click(pin, id);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                }
            assertTrue(pin.isFinishing());
            main.pause().resume();
            settle();
        }
        return main;
    }

    /** Logs out through the drawer; the login screen clears the task. */
    static Activity logOut(ActivityController<MainActivity> main) {
        click(main.get(), R.id.menu_logout_button);
        press(DialogInterface.BUTTON_POSITIVE);
        Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        main.pause().stop().destroy();
        settle();
        return login;
    }

    /** An account made through the server's own endpoints: {email, token}. */
    static String[] account(String email, String phone) {
        call("POST", "register", null, obj("email", email, "psswd", PASSWORD, "country", "ES", "type", "users", "phoneNumber", phone));
        JsonObject user = call("POST", "login", null, obj("email", email, "psswd", PASSWORD, "type", "users")).getAsJsonObject("content");
        return new String[]{email, user.get("token").getAsString()};
    }

    /** Makes the account admin of a remote with the call AsociarMandoActivity sends after pairing. */
    static void adminOf(String[] admin, String mac, String name, int numLicenses) {
        call("POST", "admin", admin, obj("mac", mac, "ID", "00112233445566778899aabbccddeeff", "name", name,
                "numLicenses", numLicenses, "numInvitations", 0, "type", 0));
    }

    /** The admin invites the guest (by email) and the guest accepts, through the server's endpoints. */
    static void invite(String[] admin, String[] guest, String mac, String dateInit, String dateEnd, String timeInit, String timeEnd, String weekdays) {
        String id = call("POST", "license", admin, obj("email", guest[0], "mac", mac, "dateInit", dateInit, "dateEnd", dateEnd,
                "timeInit", timeInit, "timeEnd", timeEnd, "weekdays", weekdays)).getAsJsonObject("content").get("licenseId").getAsString();
        if (guest[1] != null) call("POST", "license/" + id + "/accept", guest, null);
    }

    static JsonArray remotes(String[] user) {
        return call("GET", "v2/remotes", user, null).getAsJsonArray("content");
    }

    /** The logged-in user of the app, {email, token}. */
    static String[] appUser() {
        User user = JMAPreferences.getUser(RuntimeEnvironment.getApplication());
        return new String[]{user.getEmail(), user.getToken()};
    }

    static JMASavedDevice device(String name) {
        for (JMASavedDevice d : JMADatabase.getInstance(RuntimeEnvironment.getApplication()).getAllMandosAsociados(true))
            if (name.equals(d.getName())) return d;
        throw new AssertionError("no remote " + name);
    }

    static JsonObject call(String method, String route, String[] user, JsonObject body) {
        Request.Builder request = new Request.Builder()
                .url(RuntimeEnvironment.getApplication().getString(R.string.base_url) + "app.php/api/" + route)
                .method(method, body == null ? (method.equals("GET") ? null : RequestBody.create(MediaType.parse("application/json"), "{}"))
                        : RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (user != null) request.header("authapp", "users").header("AuthEmail", user[0]).header("AuthToken", user[1]);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject out = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertTrue(method + " " + route + ": " + out, response.isSuccessful());
            return out;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else if (kv[i + 1] != null) o.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return o;
    }

    /** The row of a list whose texts contain the given text (or the row at an index). */
    static View row(ListView list, Object match) {
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++)
            if (match.equals(i) || match instanceof String && texts(list.getChildAt(i)).contains((String) match)) return list.getChildAt(i);
        throw new AssertionError("no row " + match);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog on top: the last one shown that is still showing, progress dialogs aside. */
    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof ProgressDialog)) return shown.get(i);
        throw new AssertionError("no dialog");
    }

    static String dialogText() {
        return texts(dialog().getWindow().getDecorView());
    }

    static void press(int which) {
        Dialog d = dialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        else ((android.app.AlertDialog) d).getButton(which).performClick();
        settle();
    }
}
