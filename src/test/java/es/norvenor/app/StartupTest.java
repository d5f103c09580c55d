package es.norvenor.app;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

import es.norvenor.app.activities.LoginActivity;

import static org.junit.Assert.assertTrue;

public class StartupTest extends AppTestBase {

    @Test
    public void newUserIsSentToLoginAndAnEmptyEmailIsRefused() {
        Activity login = startApp();
        assertTrue(login instanceof LoginActivity);

        ((EditText) login.findViewById(R.id.login_edittext_password)).setText("secret");
        click(login, R.id.login_button);

        assertTrue(lastDialogText().contains(login.getString(R.string.datosincorrectos_login_faltaemail)));
        assertTrue(server.requests.stream().noneMatch(r -> r.endsWith("/login")));
    }
}
