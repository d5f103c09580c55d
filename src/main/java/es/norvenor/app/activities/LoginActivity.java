/*
 * Signs the user in, then downloads the account data in a fixed chain of requests. Each request
 * starts only from the previous one's success callback, in this order: login, remotes, MBT
 * firmware version, SLIM firmware version, memories, copies, and for non-professional builds,
 * button configuration. Each step stores its result in JMAPreferences or JMADatabase before
 * starting the next one, so the main screen opens only after the chain finishes. The progress
 * dialog shown at login stays up through the chain and is hidden just before MainActivity launches
 * with the back stack cleared.
 */
package es.norvenor.app.activities;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.LoginRequest;
import es.norvenor.app.api.responses.APIGetCopiesResponse;
import es.norvenor.app.api.responses.APIGetLastFirmwareVersionResponse;
import es.norvenor.app.api.responses.APIGetMemoriesResponse;
import es.norvenor.app.api.responses.APIGetRemotesResponse;
import es.norvenor.app.api.responses.APIGetUserButtonConfigurationResponse;
import es.norvenor.app.api.responses.APILoginResponse;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.User;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.Utils;

import java.util.Locale;

import retrofit2.Response;

public class LoginActivity extends JMABaseActivity {

    @BindView(R.id.login_edittext_email)
    EditText emailEdittext;

    @BindView(R.id.login_edittext_password)
    EditText passwordEdittext;

    /**
     * Built in onCreate and used only for the login call; each later step creates its own service
     * from APIUtils.
     */
    JmaApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.login_button_register)
    public void registerClicked() {
        ActivityLauncher.launchRegisterActivity(this);
    }

    @OnClick(R.id.login_button_forgetpassword)
    public void forgetPasswordClicked() {
        ActivityLauncher.launchForgetPasswordActivity(this);
    }

    @OnClick(R.id.login_button_login)
    public void loginClicked() {
        Utils.showProgressDialog(this, getString(R.string.cargando), false);

        String email = emailEdittext.getText().toString();
        String password = passwordEdittext.getText().toString();

        // The email is checked first, so when both fields are empty only the missing-email message
        // appears; in either case no request is sent.
        if (email.isEmpty()) {

            Utils.showDialog(this,
                    getString(R.string.datosincorrectos_title),
                    getString(R.string.datosincorrectos_login_faltaemail),
                    true,
                    null);

        } else if (password.isEmpty()) {

            Utils.showDialog(this,
                    getString(R.string.datosincorrectos_title),
                    getString(R.string.datosincorrectos_login_faltapass),
                    true,
                    null);

        } else {

            LoginRequest request = new LoginRequest(email, password, getString(R.string.type), Utils.getCustomizationName(this));
            apiService.login(request).enqueue(new JMACallback<APILoginResponse>(this) {
                @Override
                public void onSuccessResponse(Response<APILoginResponse> response) {

                    APILoginResponse loginResponse = response.body();

                    User user = new User(loginResponse.getContent().getId(),
                            loginResponse.getContent().getEmail(),
                            loginResponse.getContent().getCountry(),
                            loginResponse.getContent().getToken(),
                            loginResponse.getContent().getPhoneNumber());

                    // The stored User supplies the email and token for every later request in the
                    // chain.
                    JMAPreferences.setUser(LoginActivity.this, user);
                    JMAPreferences.setUserLicense(LoginActivity.this, loginResponse.getContent().getNumLicense());

                    // Download mandos, memorias and copias
                    getRemotesList(user);
                }
            });

        }
    }

    /**
     * Second step: sends the remote list to updateRemotes in the local database, then moves on to
     * the firmware checks.
     */
    private void getRemotesList(User user) {

        JmaApiService apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        apiService.getRemotes(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this)).enqueue(new JMACallback<APIGetRemotesResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIGetRemotesResponse> response) {
                // Insert the remotes on the local database
                JMADatabase.getInstance(LoginActivity.this).updateRemotes(response.body());

                // Check for new firmware updates
                checkLastMBTFirmwareVersion(user);
            }
        });
    }

    /**
     * The last argument picks the firmware channel: "users" when the type resource equals "users",
     * otherwise "pro". The response content is saved as the server's MBT version.
     */
    private void checkLastMBTFirmwareVersion(User user) {
        JmaApiService apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        apiService.getLastMBTFirmwareVersion(Locale.getDefault().getLanguage(),
                "users",
                user.getEmail(),
                user.getToken(),
                JMAPreferences.getIdApp(this),
                Locale.getDefault().getLanguage(),
                getString(R.string.type).equals("users") ? "users" : "pro")
                .enqueue(new JMACallback<APIGetLastFirmwareVersionResponse>(this) {

                    @Override
                    public void onSuccessResponse(Response<APIGetLastFirmwareVersionResponse> response) {

                        // Save last firmware version available on server
                        JMAPreferences.setCurrentServerMBTFirmwareVersion(LoginActivity.this, response.body().getContent());
                        checkLastSLIMFirmwareVersion(user);
                    }
                });
    }

    /**
     * Takes the same arguments as the MBT check but without a channel; the result is saved as the
     * server's SLIM version before memories are fetched.
     */
    private void checkLastSLIMFirmwareVersion(User user) {
        JmaApiService apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        apiService.getLastSLIMFirmwareVersion(Locale.getDefault().getLanguage(),
                "users",
                user.getEmail(),
                user.getToken(),
                JMAPreferences.getIdApp(this),
                Locale.getDefault().getLanguage())
                .enqueue(new JMACallback<APIGetLastFirmwareVersionResponse>(this) {

                    @Override
                    public void onSuccessResponse(Response<APIGetLastFirmwareVersionResponse> response) {

                        // Save last firmware version available on server
                        JMAPreferences.setCurrentServerSLIMFirmwareVersion(LoginActivity.this, response.body().getContent());
                        getSavedMemories(user);
                    }
                });
    }

    /**
     * The memories response goes to updateMemories, and only after that are the saved copies
     * requested.
     */
    private void getSavedMemories(User user) {
        JmaApiService apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        apiService.getMemories(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this)).enqueue(new JMACallback<APIGetMemoriesResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIGetMemoriesResponse> response) {
                // Insert the memories on the local database
                JMADatabase.getInstance(LoginActivity.this).updateMemories(response.body());
                // Now get the copies
                getSavedDevices(user);
            }
        });
    }

    private void getSavedDevices(User user) {
        JmaApiService apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        apiService.getCopies(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this))
                .enqueue(new JMACallback<APIGetCopiesResponse>(this) {
                    @Override
                    public void onSuccessResponse(Response<APIGetCopiesResponse> response) {
                        // Insert the copies on the local database
                        JMADatabase.getInstance(LoginActivity.this).updateSavedDevices(response.body());

                        // When the compilation type is "professional", ignoring case, the button
                        // configuration step is skipped. MainActivity opens right after
                        // updateDecryptedFramesList is called.
                        if (getString(R.string.compilation_type).equalsIgnoreCase("professional")) {


                            // Cargar la lista de tramas descifradas del servidor
                            updateDecryptedFramesList(user);

                            Utils.hideProgressDialog();
                            ActivityLauncher.launchMainActivityClearBackStack(LoginActivity.this);
                        } else {
                            // Now update buttons configuration
                            updateButtonsConfigAfterLogin(user);
                        }
                    }
                });
    }

    /**
     * Last step for other builds. The button configuration content is written to the database
     * before the dialog is hidden, so MainActivity opens with it already stored.
     */
    private void updateButtonsConfigAfterLogin(User user) {
        JmaApiService apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        apiService.getUserButtonsConfiguration(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this))
                .enqueue(new JMACallback<APIGetUserButtonConfigurationResponse>(this) {
                    @Override
                    public void onSuccessResponse(Response<APIGetUserButtonConfigurationResponse> response) {

                        // Insertar la configuración en la DB
                        JMADatabase.getInstance(LoginActivity.this).updateButtonsConfiguration(response.body().getContent());

                        // Go to MainActivity
                        Utils.hideProgressDialog();
                        ActivityLauncher.launchMainActivityClearBackStack(LoginActivity.this);
                    }
                });
    }
}
