/*
 * Base activity that applies the saved language on creation and, on resume, refreshes the
 * signed-in user's server data when the application reports it was in the background. Each refresh
 * method builds a Retrofit service through APIUtils and enqueues an asynchronous call with the
 * current language, the literal "users", the stored user's email and token, and the app id. On
 * success, JMACallback hands back the response, whose body is written into JMADatabase or
 * JMAPreferences. onPause starts and onResume stops the application's activity transition timer;
 * the refresh decision reads the application's wasInBackground flag. The Bluetooth singleton is
 * set up on resume only while fine location permission is granted.
 */
package es.norvenor.app.activities.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import es.norvenor.app.R;
import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.responses.APIGetAllDecryptedFramesResponse;
import es.norvenor.app.api.responses.APIGetCopiesResponse;
import es.norvenor.app.api.responses.APIGetLastFirmwareVersionResponse;
import es.norvenor.app.api.responses.APIGetMemoriesResponse;
import es.norvenor.app.api.responses.APIGetRemotesResponse;
import es.norvenor.app.api.responses.APIGetUserButtonConfigurationResponse;
import es.norvenor.app.fragments.MainFragment;
import es.norvenor.app.model.JMAApplication;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.User;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.utils.BTSingleton;
import es.norvenor.app.utils.Utils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class JMABaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Idioma
        if (JMAPreferences.getLanguage(this) != null) {
            // The stored value is treated as a language code for a new Locale; JVM default and
            // base-context resources both switch to it.
            String idioma = JMAPreferences.getLanguage(this);
            Locale localizacion = new Locale(idioma);
            Locale.setDefault(localizacion);
            Configuration configuration = new Configuration();
            configuration.locale = localizacion;
            // Locale.setDefault above also changes Locale.getDefault(), which is why every API
            // call in this class sends this language code.
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    public void onResume() {

        // Actualizar datos de servidor
        JMAApplication jmaApplication = (JMAApplication) getApplication();
        // Without the flag set, resume makes no server calls at all and only handles the timer and
        // Bluetooth steps.
        if (jmaApplication.wasInBackground) {
            User user = JMAPreferences.getUser(this);
            // With no stored user there are no credentials for the requests, so the refresh is
            // skipped.
            if (user != null) {
                // A null callback means the remotes are only stored; nothing further runs after
                // them.
                updateListaDeMandos(user, null);
                updateDecryptedFramesList(user);
                checkLastMBTFirmwareVersion(user);
                checkLastSLIMFirmwareVersion(user);

                // Only builds whose compilation_type string equals "user", ignoring case, clear
                // isOpening and fetch the button configuration.
                if (getString(R.string.compilation_type).equalsIgnoreCase("user")) {
                    ((JMAApplication) getApplication()).isOpening = false;
                    updateButtonsConfig(JMAPreferences.getUser(this));
                }
            }
        }
        // Pairs with startActivityTransitionTimer in onPause; it runs on every resume, whether or
        // not a refresh happened.
        jmaApplication.stopActivityTransitionTimer();

        // Inicializar BTSingleton
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            BTSingleton.initBTSingleton(getApplicationContext());
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((JMAApplication) getApplication()).startActivityTransitionTimer();
    }

    /**
     * Fires three independent requests for remotes, memories and linked copies; their replies may
     * arrive in any order. Each success replaces the matching data in JMADatabase. Only the
     * remotes response is forwarded to the optional callback, so a caller is told when remotes are
     * stored, not when all three are.
     */
    public void updateListaDeMandos(User usuario, final JMACallback<APIGetRemotesResponse> callback) {
        Retrofit retrofit = APIUtils.getRetrofitClient(this);
        JmaApiService servicio = retrofit.create(JmaApiService.class);

        // Actualizar lista de mandos remotos
        Call<APIGetRemotesResponse> llamadaMandos = servicio.getRemotes(Locale.getDefault().getLanguage(), "users", usuario.getEmail(), usuario.getToken(), JMAPreferences.getIdApp(this));
        llamadaMandos.enqueue(new JMACallback<APIGetRemotesResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIGetRemotesResponse> response) {
                JMADatabase.getInstance(JMABaseActivity.this).updateRemotes(response.body());
                // Callers such as onResume pass null, so the forward is guarded.
                if (callback != null) {
                    callback.onSuccessResponse(response);
                }
            }
        });

        // Actualizar lista de memorias
        Call<APIGetMemoriesResponse> llamadaMemories = servicio.getMemories(Locale.getDefault().getLanguage(), "users", usuario.getEmail(), usuario.getToken(), JMAPreferences.getIdApp(this));
        llamadaMemories.enqueue(new JMACallback<APIGetMemoriesResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIGetMemoriesResponse> response) {
                JMADatabase.getInstance(JMABaseActivity.this).updateMemories(response.body());
            }
        });

        // Actualizar lista de dispositivos vinculados
        Call<APIGetCopiesResponse> llamadaCopies = servicio.getCopies(Locale.getDefault().getLanguage(), "users", usuario.getEmail(), usuario.getToken(), JMAPreferences.getIdApp(this));
        llamadaCopies.enqueue(new JMACallback<APIGetCopiesResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIGetCopiesResponse> response) {
                JMADatabase.getInstance(JMABaseActivity.this).updateSavedDevices(response.body());
            }
        });
    }

    /**
     * Asks the server for the newest MBT firmware version and stores it in preferences for later
     * comparison. The language is sent twice, and the final argument is "users" when the type
     * string resource is exactly "users", otherwise "pro"; a type of "installer", for example,
     * sends "pro".
     */
    private void checkLastMBTFirmwareVersion(User usuario) {
        Retrofit retrofit = APIUtils.getRetrofitClient(this);
        JmaApiService servicio = retrofit.create(JmaApiService.class);
        Call<APIGetLastFirmwareVersionResponse> llamadaVersionFirmware = servicio.getLastMBTFirmwareVersion(Locale.getDefault().getLanguage(), "users", usuario.getEmail(), usuario.getToken(), JMAPreferences.getIdApp(JMABaseActivity.this), Locale.getDefault().getLanguage(), getString(R.string.type).equals("users") ? "users" : "pro");
        llamadaVersionFirmware.enqueue(new JMACallback<APIGetLastFirmwareVersionResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIGetLastFirmwareVersionResponse> response) {
                // The body's content replaces whatever version was stored before.
                JMAPreferences.setCurrentServerMBTFirmwareVersion(JMABaseActivity.this, response.body().getContent());
            }
        });
    }

    /**
     * Same flow as the MBT check, but for SLIM firmware and without the users/pro argument.
     */
    private void checkLastSLIMFirmwareVersion(User usuario) {
        Retrofit retrofit = APIUtils.getRetrofitClient(this);
        JmaApiService servicio = retrofit.create(JmaApiService.class);
        Call<APIGetLastFirmwareVersionResponse> llamada = servicio.getLastSLIMFirmwareVersion(Locale.getDefault().getLanguage(), "users", usuario.getEmail(), usuario.getToken(), JMAPreferences.getIdApp(JMABaseActivity.this), Locale.getDefault().getLanguage());
        llamada.enqueue(new JMACallback<APIGetLastFirmwareVersionResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIGetLastFirmwareVersionResponse> response) {
                JMAPreferences.setCurrentServerSLIMFirmwareVersion(JMABaseActivity.this, response.body().getContent());
            }
        });
    }

    /**
     * Downloads the user's button configuration and stores it. When the current activity is
     * MainActivity with MainFragment on top, it also hides the progress dialog and redraws that
     * fragment's selected devices and buttons.
     */
    public void updateButtonsConfig(User usuario) {
        Retrofit retrofit = APIUtils.getRetrofitClient(this);
        JmaApiService servicio = retrofit.create(JmaApiService.class);
        Call<APIGetUserButtonConfigurationResponse> llamada = servicio.getUserButtonsConfiguration(Locale.getDefault().getLanguage(), "users", usuario.getEmail(), usuario.getToken(), JMAPreferences.getIdApp(this));
        llamada.enqueue(new JMACallback<APIGetUserButtonConfigurationResponse>(JMABaseActivity.this) {
            @Override
            public void onSuccessResponse(Response<APIGetUserButtonConfigurationResponse> response) {
                JMADatabase.getInstance(JMABaseActivity.this).updateButtonsConfiguration(response.body().getContent());

                // Other activities, or MainActivity showing another fragment, only get the
                // database update; the UI picks it up later.
                if (JMABaseActivity.this instanceof MainActivity && ((MainActivity) JMABaseActivity.this).getTopFragment() instanceof MainFragment) {
                    Utils.hideProgressDialog();
                    MainFragment mainFragment = (MainFragment) ((MainActivity) JMABaseActivity.this).getTopFragment();
                    mainFragment.updateSelectedDevices();
                    mainFragment.updateButtons(mainFragment.getView());
                }
            }
        });
    }

    /**
     * Replaces the locally stored list of decrypted frames with the full list from the server.
     */
    public void updateDecryptedFramesList(User usuario) {

        Retrofit retrofit = APIUtils.getRetrofitClient(this);
        JmaApiService servicio = retrofit.create(JmaApiService.class);
        Call<APIGetAllDecryptedFramesResponse> llamada = servicio.getAllDecryptedFrames(Locale.getDefault().getLanguage(), "users", usuario.getEmail(), usuario.getToken(), JMAPreferences.getIdApp(this));

        llamada.enqueue(new JMACallback<APIGetAllDecryptedFramesResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIGetAllDecryptedFramesResponse> response) {
                JMADatabase.getInstance(JMABaseActivity.this).updateDecryptedFramesList(response.body().getContent());
            }
        });

    }

}
