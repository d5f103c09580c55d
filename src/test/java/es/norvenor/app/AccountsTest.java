package es.norvenor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

import es.norvenor.app.activities.ForgetPasswordActivity;
import es.norvenor.app.activities.LoginActivity;
import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.activities.RegisterActivity;
import es.norvenor.app.activities.UnlockAppActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.AddAdminRequest;
import es.norvenor.app.api.requests.AddCopyRequest;
import es.norvenor.app.api.requests.LoginRequest;
import es.norvenor.app.api.requests.RegisterRequest;
import es.norvenor.app.api.requests.SendUserButtonConfigurationRequest;
import es.norvenor.app.model.JMAApplication;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.User;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account and session jobs, from the app's start against the API stand-in. */
public class AccountsTest extends AppTestBase {
    static final String PW = "secret1", PHONE = "+34612345678";

    @Before
    public void freshStatics() {
        ReflectionHelpers.setStaticField(Utils.class, "isShowingDialog", false);
        Locale.setDefault(Locale.ENGLISH);
        // as Android does when the process starts: the manifest's provider initialises Firebase
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "es.norvenor.app.firebaseinitprovider");
    }

    @Test
    public void registerChecksTheFormThenLandsOnTheMainScreen() {
        Activity reg = next(login(), R.id.login_register_link).get();
        assertTrue(reg instanceof RegisterActivity);
        assertEquals(5, ((Spinner) reg.findViewById(R.id.register_spinner_country)).getCount());
        assertEquals(5, ((Spinner) reg.findViewById(R.id.register_spinner_prefix)).getCount());

        String[][] wrong = {{"", PW, PW, "612345678", "datosincorrectos_register_faltaemail"},
                {"ana@mail", PW, PW, "612345678", "datosincorrectos_register_emailincorrecto"},
                {"ana@mail.es", "", "", "612345678", "datosincorrectos_register_faltapassword"},
                {"ana@mail.es", PW, "", "612345678", "datosincorrectos_register_faltaconfirmarpass"},
                {"ana@mail.es", PW, "secret2", "612345678", "datosincorrectos_register_passwordnocoinciden"},
                {"ana@mail.es", "abc12", "abc12", "612345678", "datosincorrectos_register_passwordlength"},
                {"ana@mail.es", "abcde1234", "abcde1234", "612345678", "datosincorrectos_register_passwordlength"},
                {"ana@mail.es", PW, PW, "1234", "datosincorrectos_register_phoneinvalid"},
                {"ana@mail.es", PW, PW, "612345678", "register_mustaccept_termsandconditions"}};
        for (String[] w : wrong) {
            type(reg, R.id.register_edittext_email, w[0]);
            type(reg, R.id.register_edittext_password, w[1]);
            type(reg, R.id.register_edittext_password_confirm, w[2]);
            type(reg, R.id.register_spinner_phone_number_prefix, "34");
            type(reg, R.id.register_edittext_phone_number, w[3]);
            click(reg, R.id.register_button);
            assertTrue(w[4], lastDialogText().contains(reg.getString(reg.getResources().getIdentifier(w[4], "string", reg.getPackageName()))));
        }
        assertTrue(server.requests.stream().noneMatch(r -> r.endsWith("/register")));

        TextView terms = reg.findViewById(R.id.register_termsandconditions_textview);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        assertTrue(lastDialogText().contains(Html.fromHtml(reg.getString(R.string.register_termsandconditions_terms_html)).toString().trim()));

        ((CheckBox) reg.findViewById(R.id.register_termsandconditions_checkbox)).setChecked(true);
        type(reg, R.id.register_edittext_email, "ana@mail.online"); // a top-level domain of more than four letters
        click(reg, R.id.register_button);
        assertTrue(followStarted(reg) instanceof UnlockAppActivity); // the main screen asks for a PIN first
        assertEquals("+34612345678", JMAPreferences.getUser(reg).getPhoneNumber());
        assertEquals("ES", JMAPreferences.getUser(reg).getCountry());
    }

    @Test
    public void logInDownloadsTheAccountDataAndAWrongPasswordShowsTheServerError() throws Exception {
        signUp("eva@mail.es", PHONE);
        String token = token("eva@mail.es");
        api().addAdmin("en", "users", "eva@mail.es", token, null, new AddAdminRequest("aabbccddeeff", "0001", "Garage", 5, 0, 0)).execute();
        api().addCopy("en", "users", "eva@mail.es", token, null, new AddCopyRequest("Gate copy", "eva", "Home", "433", 1700000000L, "7", "0A0B0C", null)).execute();
        api().sendUserButtonConfiguration("en", "users", "eva@mail.es", token, null, new SendUserButtonConfigurationRequest("aabbccddeeff", 2, 1)).execute();
        Activity login = typeLogin("eva@mail.es", "wrong1");
        assertTrue(lastDialogText().contains("Wrong email or password"));
        press(AlertDialog.BUTTON_POSITIVE);

        type(login, R.id.login_edittext_password, PW);
        Activity main = next(login, R.id.login_button).get();
        assertTrue(main instanceof MainActivity);
        JMADatabase db = JMADatabase.getInstance(main);
        assertEquals("Garage", db.getAllMandosAsociados(false).get(0).getName());
        assertEquals(2, db.getAllMandosAsociados(false).get(0).getPosicion_b1()); // remote button 1 on quadrant 2
        assertEquals("Gate copy", db.getAllReadedDevices().get(0).getName());
        assertNotNull(JMAPreferences.getCurrentServerMBTFirmwareVersion(main).getUpdateVersion(43));
        assertNotNull(JMAPreferences.getCurrentServerSLIMFirmwareVersion(main).getUpdateVersion(11));
        assertEquals("eva@mail.es", JMAPreferences.getUser(main).getEmail());
    }

    @Test
    public void anotherInstallationMayTakeTheAccountOverOnlyOnceAPeriod() throws Exception {
        signUp("ida@mail.es", PHONE);
        api().getRemotes("en", "users", "ida@mail.es", token("ida@mail.es"), "A1").execute(); // used on another phone
        Activity login = typeLogin("ida@mail.es", PW);
        assertTrue(lastDialogText().contains(login.getString(R.string.apierror_1000_upgradable)));
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(lastDialogText().contains(login.getString(R.string.idapp_updated)));
        assertTrue(followStarted(next(login, R.id.login_button).get()) instanceof UnlockAppActivity); // main screen, PIN first

        // installed again (its data wiped) within the period: refused, and logged out
        RuntimeEnvironment.getApplication().getSharedPreferences("JMAPREFS", 0).edit().clear().commit();
        login = typeLogin("ida@mail.es", PW);
        assertTrue(lastDialogText().contains(login.getString(R.string.apierror_1000, "").trim().substring(0, 40)));
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(JMAPreferences.getUser(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsAskedForByEmail() throws Exception {
        signUp("leo@mail.es", PHONE);
        Activity forget = next(login(), R.id.forget_password_textview).get();
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.forgetpassword_edittext_email, "nobody@mail.es");
        click(forget, R.id.forgetpassword_button);
        assertTrue(lastDialogText().contains(forget.getString(R.string.apierror_103)));
        press(AlertDialog.BUTTON_POSITIVE);

        type(forget, R.id.forgetpassword_edittext_email, "leo@mail.es");
        click(forget, R.id.forgetpassword_button);
        assertTrue(lastDialogText().contains(forget.getString(R.string.datosincorrectos_forgetpass_success_message)));
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(forget.isFinishing());
    }

    @Test
    public void pinIsSetOnFirstRunAndAskedAgainAfterTheAppWasInTheBackground() throws Exception {
        signUp("ada@mail.es", PHONE);
        ActivityController<? extends Activity> main = logIn("ada@mail.es");
        Activity pad = followStarted(main.get());
        pin(pad, "1234");
        pin(pad, "4321");
        assertTrue(lastDialogText().contains(pad.getString(R.string.unlock_app_configurepin_wrong)));
        assertNull(JMAPreferences.getPinCode(pad));
        pin(pad, "12345"); // a fifth tap is ignored
        pin(pad, "1234");
        assertTrue(pad.isFinishing());
        assertEquals("1234", JMAPreferences.getPinCode(pad));

        Activity unlock = back(main);
        pin(unlock, "9999");
        assertTrue(lastDialogText().contains(pad.getString(R.string.unlock_app_unlockapp_wrong)));
        pin(unlock, "1234");
        assertTrue(unlock.isFinishing());
        assertFalse(((JMAApplication) unlock.getApplication()).isLocked);
        assertNull(back(main)); // briefly away: still unlocked

        server.requests.clear();
        main.pause();
        Thread.sleep(2300); // the app's background timer
        User user = JMAPreferences.getUser(unlock); // meanwhile a copy is saved from elsewhere
        api().addCopy("en", "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(unlock), new AddCopyRequest("Door", "ada", "Home", "433", 1700000000L, "7", "0A0B", null)).execute();
        main.resume();
        settle();
        assertEquals("Door", JMADatabase.getInstance(unlock).getAllReadedDevices().get(0).getName());
        for (String path : new String[]{"v2/remotes", "memories", "copies", "allDecryptedFrames", "lastFirmwareVersion/en/users", "lastFirmwareVersionSlim/en", "openButtons"})
            assertTrue(path, server.requests.contains("GET /app.php/api/" + path));
        assertTrue(followStarted(main.get()) instanceof UnlockAppActivity);
    }

    @Test
    public void changePinFromTheProfile() throws Exception {
        MainActivity main = mainScreen("pia@mail.es", PHONE);
        drawer(main, R.id.menu_opciones_button, R.id.menu_editarperfil_button);
        click(main, R.id.editarperfil_edit_pincode);
        String[][] wrong = {{"1234", "5678", "5679", "unlock_app_configurepin_wrong"},
                {"1234", "567", "567", "alert_message_invalid_length"}, {"1111", "5678", "5678", "alert_message_invalid_old_code"}};
        for (String[] w : wrong) {
            type(main, R.id.editpin_current, w[0]);
            type(main, R.id.editpin_new, w[1]);
            type(main, R.id.editpin_confirm, w[2]);
            click(main, R.id.editarpin_save_button);
            assertTrue(w[3], lastDialogText().contains(main.getString(main.getResources().getIdentifier(w[3], "string", main.getPackageName()))));
        }
        type(main, R.id.editpin_current, "1234");
        click(main, R.id.editarpin_save_button);
        assertEquals("5678", JMAPreferences.getPinCode(main));
    }

    @Test
    public void editProfileThenDeleteTheAccount() throws Exception {
        MainActivity main = mainScreen("max@mail.es", PHONE);
        drawer(main, R.id.menu_opciones_button, R.id.menu_editarperfil_button);
        assertEquals("max@mail.es", ((EditText) main.findViewById(R.id.editarperfil_edittext_email)).getText().toString());
        ((Spinner) main.findViewById(R.id.editarperfil_spinner_country)).setSelection(1);
        type(main, R.id.editarperfil_edittext_user_phone, "+351912345678");
        type(main, R.id.editarperfil_edittext_password, "other1");
        type(main, R.id.editarperfil_edittext_newpassword, "newpw1");
        type(main, R.id.editarperfil_edittext_newpassword_confirm, "newpw1");
        click(main, R.id.editarperfil_save_button);
        assertTrue(lastDialogText().contains(main.getString(R.string.apierror_1002)));
        press(AlertDialog.BUTTON_POSITIVE);

        String oldToken = JMAPreferences.getUser(main).getToken();
        type(main, R.id.editarperfil_edittext_password, PW);
        click(main, R.id.editarperfil_save_button);
        assertTrue(lastDialogText().contains(main.getString(R.string.editarperfil_success_message)));
        assertEquals("PT", JMAPreferences.getUser(main).getCountry());
        assertEquals("+351912345678", JMAPreferences.getUser(main).getPhoneNumber());
        assertFalse(oldToken.equals(JMAPreferences.getUser(main).getToken()));
        assertEquals(401, api().login(new LoginRequest("max@mail.es", PW, "users", null)).execute().code());

        press(AlertDialog.BUTTON_POSITIVE);
        drawer(main, R.id.menu_editarperfil_button);
        click(main, R.id.editarperfil_delete_account_button);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(next(main).get() instanceof LoginActivity);
        assertNull(JMAPreferences.getUser(main));
        assertEquals(401, api().login(new LoginRequest("max@mail.es", "newpw1", "users", null)).execute().code());
    }

    @Test
    public void logOutFromTheDrawer() throws Exception {
        MainActivity main = mainScreen("tom@mail.es", PHONE);
        assertEquals(main.getString(R.string.app_name) + " 1.0", ((TextView) main.findViewById(R.id.menu_app_version)).getText().toString());
        drawer(main, R.id.menu_logout_button);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(next(main).get() instanceof LoginActivity);
        assertNull(JMAPreferences.getUser(main));
        assertNull(JMAPreferences.getPinCode(main));
    }

    @Test
    public void aMissingPhoneNumberIsAskedFor() throws Exception {
        signUp("kim@mail.es", null);
        MainActivity main = (MainActivity) logIn("kim@mail.es").get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_set_user_phone_prefix_edittext)).setText("34");
        ((EditText) dialog.findViewById(R.id.dialog_set_user_phone_edittext)).setText("1234");
        dialog.findViewById(R.id.dialog_set_user_phone_accept).performClick();
        assertTrue(lastDialogText().contains(main.getString(R.string.datosincorrectos_register_phoneinvalid)));
        ((EditText) dialog.findViewById(R.id.dialog_set_user_phone_edittext)).setText("612345678");
        dialog.findViewById(R.id.dialog_set_user_phone_accept).performClick();
        settle();
        assertEquals("+34612345678", JMAPreferences.getUser(main).getPhoneNumber());
        assertTrue(server.requests.contains("POST /app.php/api/users/phoneNumber"));
    }

    @Test
    public void changeTheLanguage() throws Exception {
        MainActivity main = mainScreen("lia@mail.es", PHONE);
        drawer(main, R.id.menu_opciones_button, R.id.menu_idiomas_button);
        Spinner languages = main.findViewById(R.id.idioma_spinner);
        assertEquals(1, languages.getSelectedItemPosition()); // the device's English
        languages.setSelection(0);
        click(main, R.id.idiomas_save_button);
        assertTrue(lastDialogText().contains(main.getString(R.string.language_not_selected)));
        languages.setSelection(2);
        click(main, R.id.idiomas_save_button);
        assertTrue(lastDialogText().contains(main.getString(R.string.idiomas_restartapp)));
        assertEquals("es", JMAPreferences.getLanguage(main));
        // accepting closes the app; logged out, its next start shows the login screen in Spanish
        ShadowDialog.getLatestDialog().dismiss();
        drawer(main, R.id.menu_logout_button);
        press(AlertDialog.BUTTON_POSITIVE);
        Activity login = startApp();
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals("Iniciar sesión", ((TextView) login.findViewById(R.id.login_button)).getText().toString());
    }

    // --- helpers: the user's hands ---

    private static JmaApiService api() {
        return APIUtils.getRetrofitClient(RuntimeEnvironment.getApplication()).create(JmaApiService.class);
    }

    private static void signUp(String email, String phone) throws Exception {
        assertTrue(api().register(new RegisterRequest(email, PW, "ES", "users", null, phone)).execute().isSuccessful());
    }

    private static String token(String email) throws Exception {
        return api().login(new LoginRequest(email, PW, "users", null)).execute().body().getContent().getToken();
    }

    private static Activity typeLogin(String email, String password) {
        Activity login = login();
        type(login, R.id.login_edittext_email, email);
        type(login, R.id.login_edittext_password, password);
        click(login, R.id.login_button);
        return login;
    }

    private static Activity login() {
        Activity login = startApp();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** Logs in through the login screen; returns the main screen. */
    private static ActivityController<? extends Activity> logIn(String email) {
        return next(typeLogin(email, PW));
    }

    /** Logged in with the PIN 1234 set and the app unlocked. */
    private static MainActivity mainScreen(String email, String phone) throws Exception {
        signUp(email, phone);
        ActivityController<? extends Activity> main = logIn(email);
        Activity pad = followStarted(main.get());
        pin(pad, "1234");
        pin(pad, "1234");
        pin(back(main), "1234");
        return (MainActivity) main.get();
    }

    /** The activity that `from` started, built; optionally after clicking a view. */
    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> next(Activity from, int... clickId) {
        for (int id : clickId) click(from, id);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            settle();
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Comes back to the main screen from the one on top of it; returns what it starts, if anything. */
    private static Activity back(ActivityController<? extends Activity> main) {
        main.pause().resume();
        settle();
        Intent intent = shadowOf(main.get()).peekNextStartedActivity();
        return intent == null ? null : followStarted(main.get());
    }

    private static void pin(Activity pad, String digits) {
        for (char c : digits.toCharArray())
            click(pad, pad.getResources().getIdentifier("unlock_number_" + c, "id", pad.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private static void drawer(Activity main, int... entries) {
        click(main, R.id.toolbar_menu_button);
        for (int id : entries) click(main, id);
        settle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        settle();
    }
}
