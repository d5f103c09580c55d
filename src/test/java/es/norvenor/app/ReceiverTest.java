package es.norvenor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.AddAdminRequest;
import es.norvenor.app.api.requests.AddReceiverIDRequest;
import es.norvenor.app.api.requests.LoginRequest;
import es.norvenor.app.api.requests.RegisterRequest;
import es.norvenor.app.fragments.ListaMandosFragment;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.User;
import es.norvenor.app.utils.Utils;
import es.norvenor.stub.device.ReceiverStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receiver configuration over Bluetooth (jobs 27-31) and opening a receiver through the data network (job 13). */
public class ReceiverTest extends AppTestBase {
    static final String EMAIL = "owner@example.com", PW = "secret1", MAC = "C0:11:22:33:44:66",
            ID = "00112233445566778899aabbccddeeff", API = "/app.php/api/";
    ReceiverStandIn rcv;

    @Before
    public void newAppProcess() {
        // as when the process starts: no fragment singleton or dialog flag of an earlier test, and
        // the manifest's provider (which Robolectric does not run) initialises Firebase
        ReflectionHelpers.setStaticField(ListaMandosFragment.class, "instance", null);
        ReflectionHelpers.setStaticField(Utils.class, "isShowingDialog", false);
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "es.norvenor.app.firebaseinitprovider");
    }

    @Test
    public void mainSettingsAreReadFromTheReceiverAndChangedOnIt() throws Exception {
        rcv = new ReceiverStandIn(MAC, ID);
        rcv.ssid = "Home";
        rcv.pin = "1234";
        Activity screen = receiverScreen();
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.contains(screen.getString(R.string.config_rcv_grabados, 12)));
        assertTrue(shown.contains(screen.getString(R.string.config_rcv_libres, 88)));
        assertTrue(shown.contains(rcv.receiverId));
        User user = JMAPreferences.getUser(screen);
        assertEquals(rcv.receiverId, api().getRemotes("en", "users", EMAIL, user.getToken(), JMAPreferences.getIdApp(screen))
                .execute().body().getContent().get(0).getReceiverId());

        check(screen, R.id.config_rcv_radio_switch, true);
        assertTrue(rcv.radioProgramming);
        assertTrue(lastDialogText().contains(screen.getString(R.string.config_rcv_success_radio_programming_enabled)));
        ((EditText) screen.findViewById(R.id.config_rcv_impulsional_time_edittext)).setText("7");
        Thread.sleep(600); // the screen waits for typing to pause by the wall clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        settle();
        assertEquals(7, rcv.impulseTime);
        check(screen, R.id.config_rcv_engine_mode_switch, false);
        assertFalse(rcv.impulsional);
        check(screen, R.id.config_rcv_wifi_switch, true);
        check(screen, R.id.config_rcv_data_switch, true);
        assertTrue(rcv.wifi && rcv.data4g);
        click(screen, R.id.config_rcv_borrar_mandos_button);
        press(Dialog.BUTTON_POSITIVE);
        assertEquals(0, rcv.programmedRemotes);

        rcv.pin = null;
        check(screen, R.id.config_rcv_data_switch, false);
        check(screen, R.id.config_rcv_data_switch, true); // the SIM asks for its PIN: refused, shown off
        assertTrue(lastDialogText().contains(screen.getString(R.string.dialog_enter_pin_message_to_redirect)));
        assertFalse(((CompoundButton) screen.findViewById(R.id.config_rcv_data_switch)).isChecked());
        assertTrue(rcv.commands.containsAll(Arrays.asList("4201", "4407", "4301", "4501", "4601", "4c", "4600")));
    }

    @Test
    public void wifiNetworksAreListedAndTheChosenOneIsSent() throws Exception {
        rcv = new ReceiverStandIn(MAC, ID);
        rcv.networks.put("Home", -48);
        rcv.networks.put("Shop", -70);
        Activity wifi = subScreen(receiverScreen(), R.id.config_rcv_wifi_button);
        click(wifi, R.id.config_rcv_wifi_search_button);
        ListView list = wifi.findViewById(R.id.config_rcv_wifi_listview);
        assertEquals(2, list.getAdapter().getCount());
        type(wifi, R.id.config_rcv_wifi_password_edittext, "old");
        shadowOf(list).performItemClick(1);
        assertEquals("Shop", ((EditText) wifi.findViewById(R.id.config_rcv_wifi_ssid_edittext)).getText().toString());
        click(wifi, R.id.config_rcv_wifi_send_button); // the password was cleared with the choice
        assertTrue(lastDialogText().contains(wifi.getString(R.string.config_rcv_wifi_not_set)));
        assertEquals(null, rcv.ssid);
        type(wifi, R.id.config_rcv_wifi_password_edittext, "shop-pass");
        click(wifi, R.id.config_rcv_wifi_send_button);
        assertEquals("Shop", rcv.ssid);
        assertEquals("shop-pass", rcv.wifiPassword);
        assertTrue(lastDialogText().contains(wifi.getString(R.string.config_rcv_success_wifi_configure)));
    }

    @Test
    public void dataPinPukAndApnAreSentAndEmptyOnesRefused() throws Exception {
        rcv = new ReceiverStandIn(MAC, ID);
        Activity data = subScreen(receiverScreen(), R.id.config_rcv_data_button);
        click(data, R.id.config_rcv_data_send_pin_button);
        assertTrue(lastDialogText().contains(data.getString(R.string.config_rcv_pin_not_set)));
        click(data, R.id.config_rcv_wifi_send_apn_button);
        assertTrue(lastDialogText().contains(data.getString(R.string.config_rcv_apn_info_not_set)));
        assertEquals(0, rcv.commands.stream().filter(c -> c.startsWith("49") || c.startsWith("4a")).count());

        type(data, R.id.config_rcv_data_pin_edittext, "4321");
        click(data, R.id.config_rcv_data_send_pin_button);
        type(data, R.id.config_rcv_data_puk_edittext, "87654321");
        click(data, R.id.config_rcv_data_send_puk_button);
        type(data, R.id.config_rcv_data_apn_edittext, "internet.example");
        type(data, R.id.config_rcv_data_user_edittext, "web");
        type(data, R.id.config_rcv_data_password_edittext, "webpw");
        ((Spinner) data.findViewById(R.id.config_rcv_data_auth_spinner)).setSelection(1);
        click(data, R.id.config_rcv_wifi_send_apn_button);
        assertEquals(Arrays.asList("4321", "87654321", "internet.example", "web", "webpw", 2),
                Arrays.asList(rcv.pin, rcv.puk, rcv.apn, rcv.apnUser, rcv.apnPassword, rcv.papChap));
        assertTrue(lastDialogText().contains(data.getString(R.string.config_rcv_success_4g_configure_apn)));
    }

    @Test
    public void missedCallPhonesAreRegisteredListedAndRemoved() throws Exception {
        rcv = new ReceiverStandIn(MAC, ID);
        rcv.phones.add("61234567");
        Activity missed = subScreen(receiverScreen(), R.id.config_rcv_missed_call_button);
        assertEquals("9", ((TextView) missed.findViewById(R.id.config_rcv_missed_call_free_space_textview)).getText().toString());
        check(missed, R.id.config_rcv_missed_call_enable4g_switch, true);
        assertTrue(rcv.openByCall);

        Activity register = subScreen(missed, R.id.config_rcv_wifi_register_phones_button);
        click(register, R.id.config_rcv_missed_call_register_phone_add_button);
        assertTrue(lastDialogText().contains(register.getString(R.string.config_rcv_missed_call_no_phones_selected)));
        type(register, R.id.config_rcv_missed_call_register_phone_edittext, "62345678");
        click(register, R.id.config_rcv_missed_call_register_phone_include_button);
        type(register, R.id.config_rcv_missed_call_register_phone_edittext, "63456789");
        click(register, R.id.config_rcv_missed_call_register_phone_add_button);
        assertEquals(Arrays.asList("61234567", "62345678", "63456789"), rcv.phones);
        assertTrue(lastDialogText().contains(register.getString(R.string.config_rcv_success_missed_call_add_phones)));

        Activity phones = subScreen(missed, R.id.config_rcv_missed_call_edit_phones_button);
        ListView list = phones.findViewById(R.id.config_rcv_missed_call_registered_phones_list);
        assertEquals(3, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        click(phones, R.id.config_rcv_missed_call_registered_phones_delete_button);
        press(Dialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("61234567", "63456789"), rcv.phones);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void otherSettingsRestartAndSetA16CharacterPassword() throws Exception {
        rcv = new ReceiverStandIn(MAC, ID);
        Activity other = subScreen(receiverScreen(), R.id.config_rcv_other_configurations_button);
        click(other, R.id.config_rcv_other_configurations_reset);
        assertEquals(1, rcv.restarts);
        assertTrue(lastDialogText().contains(other.getString(R.string.config_rcv_success_reset_device)));

        click(other, R.id.config_rcv_password_switch);
        Dialog password = ShadowDialog.getLatestDialog();
        EditText input = password.findViewById(R.id.config_rcv_password_edittext);
        assertEquals("", input.getText().toString());
        input.setText("short-password");
        password.findViewById(R.id.dialog_addlicenses_accept).performClick();
        settle();
        assertTrue(lastDialogText().contains(other.getString(R.string.config_rcv_password_size_wrong)));
        input.setText("0123456789abcdef");
        password.findViewById(R.id.dialog_addlicenses_accept).performClick();
        settle();
        assertEquals("0123456789abcdef", rcv.password);
        assertTrue(lastDialogText().contains(other.getString(R.string.config_rcv_success_password_enable)));
    }

    @Test
    public void aReceiverInDataModeOpensThroughTheServer() throws Exception {
        rcv = new ReceiverStandIn(MAC, ID);
        ActivityController<MainActivity> main = loggedIn(rcv.receiverId);
        click(main.get(), R.id.main_button_editbuttons);
        click(main.get(), R.id.main_cuadrante1_imageview_editmode);
        Activity pick = followStarted(main.get());
        ListView list = pick.findViewById(R.id.listview_mandos);
        list.getAdapter().getView(0, null, list).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_seleccionarboton_connectionmode_switch).performClick();
        dialog.findViewById(R.id.dialog_seleccionarboton_num1).performClick();
        main.pause().resume();
        settle();
        click(main.get(), R.id.main_button_editbuttons);

        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(100, 0)); // the click sound plays
        click(main.get(), R.id.main_cuadrante1_container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(server.requests.contains("POST " + API + "open"));
        assertTrue(lastDialogText().contains(main.get().getString(R.string.rcv_open_data_ok)));
    }

    // --- helpers: the user's hands ---

    /** An account that administers the receiver (created with the server calls the app makes), logged in and unlocked. */
    private ActivityController<MainActivity> loggedIn(String receiverId) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false); // the phone's Wi-Fi is off
        JmaApiService api = api();
        api.register(new RegisterRequest(EMAIL, PW, "ES", "users", null, "+34612345678")).execute();
        String token = api.login(new LoginRequest(EMAIL, PW, "users", null)).execute().body().getContent().getToken();
        api.addAdmin("en", "users", EMAIL, token, null, new AddAdminRequest(MAC, ID, "Garage", 0, 0, 1)).execute();
        if (receiverId != null)
            api.addReceiverId("en", "users", EMAIL, token, null, new AddReceiverIDRequest(receiverId), "c01122334466").execute();
        Activity login = startApp();
        type(login, R.id.login_edittext_email, EMAIL);
        type(login, R.id.login_edittext_password, PW);
        click(login, R.id.login_button);
        Intent started = shadowOf(login).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started).setup();
        settle();
        Activity pad = followStarted(main.get());
        pin(pad, "1234");
        pin(pad, "1234");
        main.pause().resume();
        settle();
        pin(followStarted(main.get()), "1234");
        return main;
    }

    private static JmaApiService api() {
        return APIUtils.getRetrofitClient(RuntimeEnvironment.getApplication()).create(JmaApiService.class);
    }

    /** Lista de mandos -> the receiver's name: its configuration, read from the receiver. */
    private Activity receiverScreen() throws Exception {
        MainActivity main = loggedIn(null).get();
        click(main, R.id.menu_listamandos_button);
        ListView list = main.findViewById(R.id.listview_mandos);
        rcv.advertise();
        settle();
        list.getAdapter().getView(0, null, list).findViewById(R.id.row_saveddevice_namecontainer).performClick();
        return followStarted(main);
    }

    private static Activity subScreen(Activity from, int button) {
        click(from, button);
        return followStarted(from);
    }

    private static void check(Activity a, int id, boolean on) {
        ((CompoundButton) a.findViewById(id)).setChecked(on);
        settle();
    }

    private static void pin(Activity pad, String digits) {
        for (char c : digits.toCharArray())
            click(pad, pad.getResources().getIdentifier("unlock_number_" + c, "id", pad.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void press(int which) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        settle();
    }
}
