/*
 * Shows and edits a receiver's settings. On resume it asks the device for its information through
 * the inherited sendCommandToDevice, using a callback handed to Utils.showDisconnectWifiDialog.
 * The drawReceiverInfo override then copies the static RCV_CONFIGURATION into the switches and
 * texts. Each user action on those views maps to one device command, except the wifi, data,
 * missed-call and other-configurations buttons, which open sub-screens with the saved device.
 * Listeners are detached while the view is filled and reattached afterwards, and the impulsional
 * time field is debounced through a Handler before its value is sent.
 */
package es.norvenor.app.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.ReceiverConfigurationBaseActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.AddReceiverIDRequest;
import es.norvenor.app.databinding.ActivityConfigRcvBinding;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMAReceiverInfo;
import es.norvenor.app.model.User;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.Utils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiverConfigurationActivity extends ReceiverConfigurationBaseActivity {
    /**
     * Latest receiver state, held statically so ReceiverConfigurationDataActivity and
     * ReceiverConfigurationMissedCallActivity read the same object. Every draw method in these
     * screens dereferences it, so it must be set before any of them run.
     */
    public static JMAReceiverInfo RCV_CONFIGURATION;

    ActivityConfigRcvBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigRcvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        active = true;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The saved device passed in by the launcher is forwarded to every sub-screen, and its MAC
        // address goes into the API call in sendReceiverIDToAPI.
        jmaSavedDevice = getIntent().getParcelableExtra("EXTRA_DEVICE");

        binding.toolbarMenuButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The configuration request is wrapped in a callback and posted to the UI thread, so it
        // runs only when the dialog helper invokes that callback, not directly on resume.
        Utils.showDisconnectWifiDialog(this, () -> runOnUiThread(this::getReceiverConfiguration));
    }

    private void getReceiverConfiguration() {
        sendCommandToDevice(Command.GET_INFORMATION, 1, null);
    }

    private void onRefreshClicked() {
        getReceiverConfiguration();
    }

    private void onProgramarMandosClicked() {
        sendCommandToDevice(Command.ADD_PROGRAMMED_DEVICES, 1, null);
    }

    private void onBorrarMandosClicked() {
        // The dialog cannot be dismissed by tapping outside it, so the remove command goes out
        // only through an explicit Accept.
        new AlertDialog.Builder(this)
                .setMessage(R.string.config_rcv_confirm_delete_remote)
                .setCancelable(false)
                .setPositiveButton(R.string.accept, (dialog, which) -> sendCommandToDevice(Command.REMOVE_PROGRAMMED_DEVICES, 1, null))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void onRadioTypeChangedSelected(boolean checked) {
        sendCommandToDevice(checked ? Command.RADIO_PROGRAMMING_ENABLED : Command.RADIO_PROGRAMMING_DISABLED, 1, null);
    }

    private void onEngineModeChangedSelected(boolean checked) {
        // The time field is editable only in impulsional mode, which matches the rule
        // drawReceiverInfo applies when getBiestableOrImpulsional() == 1.
        binding.configRcvImpulsionalTimeEdittext.setEnabled(checked);
        sendCommandToDevice(checked ? Command.ENGINE_MODE_IMPULSIONAL : Command.ENGINE_MODE_BIESTABLE, 1, null);
    }

    /**
     * Debounces typing in the impulsional time field, so the device gets one command after the
     * user pauses instead of one per keystroke.
     */
    TextWatcher impulsionalTimeEdittextListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change cancels the pending check, so only the timer from the last edit
            // survives. For example, edits at 0 ms and 600 ms leave a single check due at 1600 ms.
            textWatcherHandler.removeCallbacks(textWatcherInputFinishChecker);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field posts no check, so clearing the text never sends a time to the
            // device.
            if (s.length() > 0) {
                textWatcherLastTextEdit = System.currentTimeMillis();
                textWatcherHandler.postDelayed(textWatcherInputFinishChecker, textWatcherDelay);
            }
        }
    };
    long textWatcherDelay = 1000;
    long textWatcherLastTextEdit = 0;
    Handler textWatcherHandler = new Handler();
    private final Runnable textWatcherInputFinishChecker = new Runnable() {
        public void run() {
            // Sends only if at least the delay minus 500 ms has passed since the last edit. A
            // check posted at t=0 runs at about t=1000, which is past 0+1000-500=500, so it fires.
            if (System.currentTimeMillis() > (textWatcherLastTextEdit + textWatcherDelay - 500)) {
                onImpulsionalTimeChanged(binding.configRcvImpulsionalTimeEdittext.getText().toString());

                // Hide virtual keyboard
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(binding.configRcvImpulsionalTimeEdittext.getWindowToken(), 0);
            }
        }
    };
    private void onImpulsionalTimeChanged(String time) {
        sendCommandToDevice(Command.ENGINE_IMPULSIONAL_TIME, 1, time);
    }

    private void onWifiStatusChanged(boolean checked) {
        sendCommandToDevice(checked ? Command.WIFI_ENABLED : Command.WIFI_DISABLED, 1, null);
    }

    private void onDataStatusChanged(boolean checked) {
        sendCommandToDevice(checked ? Command.DATA_4G_ENABLED : Command.DATA_4G_DISABLED, 1, null);
    }

    private void onConfigureWifiClicked() {
        ActivityLauncher.launchReceiverConfigurationWifiActivity(this, jmaSavedDevice);
    }

    private void onConfigureDataClicked() {
        ActivityLauncher.launchReceiverConfigurationDataActivity(this, jmaSavedDevice);
    }

    private void onConfigureMissedCallClicked() {
        ActivityLauncher.launchReceiverConfigurationMissedCallActivity(this, jmaSavedDevice);
    }

    private void onOtherConfigurationsClicked() {
        ActivityLauncher.launchReceiverOtherConfigurationsActivity(this, jmaSavedDevice);
    }

    @Override
    public void drawReceiverInfo() {
        // setChecked and setText would otherwise fire the attached listeners and send every
        // displayed value back to the device as a command.
        stopUIListeners();

        binding.configRcvRadioSwitch.setChecked(RCV_CONFIGURATION.isRadioProgrammingEnabled());
        // The switch is checked for value 1, which onEngineModeChangedSelected maps to
        // ENGINE_MODE_IMPULSIONAL, so the display and the command agree.
        binding.configRcvEngineModeSwitch.setChecked(RCV_CONFIGURATION.getBiestableOrImpulsional() == 1);
        binding.configRcvImpulsionalTimeEdittext.setEnabled(RCV_CONFIGURATION.getBiestableOrImpulsional() == 1);
        binding.configRcvImpulsionalTimeEdittext.setText(String.valueOf(RCV_CONFIGURATION.getImpulsionalTime()));
        binding.configRcvWifiSwitch.setChecked(RCV_CONFIGURATION.isWifiModeEnabled());
        binding.configRcvWifiMqttStatus.setText(RCV_CONFIGURATION.isMQTTServiceConnectedInWifi() ? R.string.config_rcv_mqtt_status_connected : R.string.config_rcv_mqtt_status_not_connected);
        binding.configRcvDataSwitch.setChecked(RCV_CONFIGURATION.isIs4GModeEnabled());
        binding.configRcvDataMqttStatus.setText(RCV_CONFIGURATION.isMQTTServiceConnectedIn4G() ? R.string.config_rcv_mqtt_status_connected : R.string.config_rcv_mqtt_status_not_connected);
        binding.configRcvGrabadosText.setText(getString(R.string.config_rcv_grabados, RCV_CONFIGURATION.getNumProgrammedRemotes()));

        // Receiver ID
        if (RCV_CONFIGURATION.getReceiverID().replaceAll("f", "").isEmpty()) {
            binding.configRcvDeviceId.setText(getString(R.string.config_rcv_receiver_id, getString(R.string.config_rcv_receiver_no_id)));
        } else {
            binding.configRcvDeviceId.setText(getString(R.string.config_rcv_receiver_id, new String(BTUtils.hexStringToByteArray(RCV_CONFIGURATION.getReceiverID()))));
            // This runs on every draw that has an ID, so each refresh posts the ID to the API
            // again.
            sendReceiverIDToAPI();
        }

        // Free slots are total minus programmed. For example, 100 total and 30 programmed shows
        // 70.
        binding.configRcvLibresText.setText(getString(R.string.config_rcv_libres, RCV_CONFIGURATION.getNumTotalRemotes() - RCV_CONFIGURATION.getNumProgrammedRemotes()));

        // Listeners are reattached only after every view holds its new value, so later changes
        // come from the user.
        initUIListeners();
    }

    private void stopUIListeners() {
        binding.configRcvRefreshButton.setOnClickListener(null);
        binding.configRcvGrabadosButton.setOnClickListener(null);
        binding.configRcvBorrarMandosButton.setOnClickListener(null);

        binding.configRcvRadioSwitch.setOnCheckedChangeListener(null);
        binding.configRcvEngineModeSwitch.setOnCheckedChangeListener(null);
        binding.configRcvImpulsionalTimeEdittext.removeTextChangedListener(impulsionalTimeEdittextListener);
        binding.configRcvWifiSwitch.setOnCheckedChangeListener(null);
        binding.configRcvDataSwitch.setOnCheckedChangeListener(null);

        binding.configRcvWifiButton.setOnClickListener(null);
        binding.configRcvDataButton.setOnClickListener(null);
        binding.configRcvMissedCallButton.setOnClickListener(null);
    }

    private void initUIListeners() {
        binding.configRcvRefreshButton.setOnClickListener(view -> onRefreshClicked());
        binding.configRcvGrabadosButton.setOnClickListener(view -> onProgramarMandosClicked());
        binding.configRcvBorrarMandosButton.setOnClickListener(view -> onBorrarMandosClicked());

        binding.configRcvRadioSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onRadioTypeChangedSelected(isChecked));
        binding.configRcvEngineModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onEngineModeChangedSelected(isChecked));
        binding.configRcvImpulsionalTimeEdittext.addTextChangedListener(impulsionalTimeEdittextListener);
        binding.configRcvWifiSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onWifiStatusChanged(isChecked));
        binding.configRcvDataSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onDataStatusChanged(isChecked));

        binding.configRcvWifiButton.setOnClickListener(view -> onConfigureWifiClicked());
        binding.configRcvDataButton.setOnClickListener(view -> onConfigureDataClicked());
        binding.configRcvMissedCallButton.setOnClickListener(view -> onConfigureMissedCallClicked());
        binding.configRcvOtherConfigurationsButton.setOnClickListener(view -> onOtherConfigurationsClicked());
    }

    private void sendReceiverIDToAPI() {
        // Builds the Retrofit service from the app's client. The call is enqueued, so it runs off
        // the UI thread.
        JmaApiService videoFilesService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);

        User user = JMAPreferences.getUser(this);
        AddReceiverIDRequest addReceiverIDRequest = new AddReceiverIDRequest(new String(BTUtils.hexStringToByteArray(RCV_CONFIGURATION.getReceiverID())));

        // The parameters are the device language code, the fixed segment "users", the stored
        // user's email and token, the app id, the decoded ID, and the MAC in lowercase without
        // colons. For example, "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
        Call<Void> call =  videoFilesService.addReceiverId(
                Locale.getDefault().getLanguage(),
                "users",
                user.getEmail(),
                user.getToken(),
                JMAPreferences.getIdApp(this),
                addReceiverIDRequest,
                jmaSavedDevice.getMac().toLowerCase().replaceAll(":", ""));

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }
}
