/*
 * Shows and toggles the receiver's open-by-missed-call feature and its phone slots, using the
 * state already fetched by ReceiverConfigurationActivity rather than querying the device. The view
 * is drawn in onResume before the listeners are attached. Editing and registering phones open
 * their own screens with the saved device, and deleting all phones requires confirmation first.
 */
package es.norvenor.app.activities;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.ReceiverConfigurationBaseActivity;
import es.norvenor.app.databinding.ActivityConfigRcvMissedCallBinding;
import es.norvenor.app.utils.ActivityLauncher;

public class ReceiverConfigurationMissedCallActivity extends ReceiverConfigurationBaseActivity {
    ActivityConfigRcvMissedCallBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigRcvMissedCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        jmaSavedDevice = getIntent().getParcelableExtra("EXTRA_DEVICE");
    }

    @Override
    public void onResume() {
        super.onResume();

        /**
         * Relies on receiver information already fetched in {@link ReceiverConfigurationActivity}.
         */
        drawReceiverInfo();

        binding.toolbarMenuButton.setOnClickListener(v -> onBackPressed());

        // This listener is attached after drawReceiverInfo, so on the first resume the setChecked
        // there sends no command.
        binding.configRcvMissedCallEnable4gSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onEnableMissedCallChanged(isChecked));

        binding.configRcvMissedCallEditPhonesButton.setOnClickListener(v -> editPhonesClicked());

        binding.configRcvWifiRegisterPhonesButton.setOnClickListener(v -> registerPhonesClicked());

        binding.configRcvMissedCallDeleteAllPhonesButton.setOnClickListener(v -> removeAllPhonesClicked());
    }

    @Override
    public void drawReceiverInfo() {
        binding.configRcvMissedCallEnable4gSwitch.setChecked(ReceiverConfigurationActivity.RCV_CONFIGURATION.isOpeningByPhoneCallEnabled());
        binding.configRcvMissedCallSavedPhonesTextview.setText(String.valueOf(ReceiverConfigurationActivity.RCV_CONFIGURATION.getNumProgrammedPhones()));
        // Free space is total minus saved. For example, 10 total and 4 saved shows 6.
        binding.configRcvMissedCallFreeSpaceTextview.setText(String.valueOf(
                ReceiverConfigurationActivity.RCV_CONFIGURATION.getNumTotalPhones() -
                        ReceiverConfigurationActivity.RCV_CONFIGURATION.getNumProgrammedPhones()
        ));
    }

    private void onEnableMissedCallChanged(boolean checked) {
        sendCommandToDevice(checked ? Command.MISSED_CALL_ENABLED : Command.MISSED_CALL_DISABLED, 1, null);
    }

    private void editPhonesClicked() {
        ActivityLauncher.launchReceiverConfigurationMissedCallRegisteredPhonesActivity(this, jmaSavedDevice);
    }

    private void registerPhonesClicked() {
        ActivityLauncher.launchReceiverConfigurationMissedCallRegisterPhoneActivity(this, jmaSavedDevice);
    }

    private void removeAllPhonesClicked() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.config_rcv_confirm_delete_all_phones)
                .setCancelable(false)
                .setPositiveButton(R.string.accept, (dialog, which) -> deleteAllPhonesConfirmed())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void deleteAllPhonesConfirmed() {
        sendCommandToDevice(Command.MISSED_CALL_REMOVE_PHONES, 1, null);
        // The local count is zeroed right after the command is sent, without waiting for the
        // device. The redraw therefore shows no saved phones and free space equal to the total.
        ReceiverConfigurationActivity.RCV_CONFIGURATION.setNumProgrammedPhones(0);
        drawReceiverInfo();
    }
}
