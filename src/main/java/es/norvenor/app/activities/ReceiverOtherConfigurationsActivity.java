/*
 * Offers receiver maintenance actions: restart, update, and turning the device password on or off.
 * The password switch starts from the shared configuration. Switching it on opens a
 * DialogDevicePassword with the stored password decoded, and this activity, as the dialog's
 * delegate, either sends PASSWORD_ENABLE with the chosen password or reverts the switch on cancel.
 * Switching it off sends PASSWORD_DISABLE at once.
 */
package es.norvenor.app.activities;

import android.os.Bundle;
import android.view.WindowManager;

import es.norvenor.app.activities.base.ReceiverConfigurationBaseActivity;
import es.norvenor.app.databinding.ActivityConfigRcvOtherConfigurationsBinding;
import es.norvenor.app.ui.DialogDevicePassword;
import es.norvenor.app.utils.BTUtils;

public class ReceiverOtherConfigurationsActivity extends ReceiverConfigurationBaseActivity implements DialogDevicePassword.Delegate {

    private ActivityConfigRcvOtherConfigurationsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityConfigRcvOtherConfigurationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        jmaSavedDevice = getIntent().getParcelableExtra("EXTRA_DEVICE");
        drawReceiverInfo();
        binding.toolbarMenuButton.setOnClickListener(v -> onBackPressed());
        binding.configRcvOtherConfigurationsReset.setOnClickListener(v -> onRestartDeviceClicked());
        binding.configRcvOtherConfigurationsUpdate.setOnClickListener(v -> onUpdateDeviceClicked());
        binding.configRcvPasswordSwitch.setOnClickListener(v -> onEnablePasswordChanged());
    }


    /*****  BUTTON CLICKEVENTS  *****/

    private void onEnablePasswordChanged(){
        if (binding.configRcvPasswordSwitch.isChecked()) {
            // The stored password is hex-decoded, trailing literal "03" pairs are stripped and the
            // rest is trimmed before it is passed to the dialog.
            String tmpPassword = new String(BTUtils.hexStringToByteArray(ReceiverConfigurationActivity.RCV_CONFIGURATION.getDevicePassword()));
            while (tmpPassword.endsWith("03"))
                tmpPassword = tmpPassword.substring(0, tmpPassword.length() - 2);

            new DialogDevicePassword(this, tmpPassword.trim(), this).show();
        }else{
            // Turning the switch off disables the password immediately, with no confirmation.
            sendCommandToDevice(Command.PASSWORD_DISABLE, 1, null);
        }
    }

    private void onRestartDeviceClicked(){
        sendCommandToDevice(Command.RESTART_DEVICE, 1, null);
    }

    public void onUpdateDeviceClicked(){
        sendCommandToDevice(Command.UPDATE_DEVICE, 1, null);
    }


    /*****  HELPER  *****/

    @Override
    public void drawReceiverInfo() {
        // Reflects the password state held in the shared configuration, not a fresh read from the
        // device.
        binding.configRcvPasswordSwitch.setChecked(ReceiverConfigurationActivity.RCV_CONFIGURATION.isDevicePasswordSet());
    }

    @Override
    public void onSendPasswordSelected(String password) {
        sendCommandToDevice(Command.PASSWORD_ENABLE, 1, password);
    }

    @Override
    public void onCancelSelected() {
        // Puts the switch back off, since no password was sent. The click listener is detached
        // around setChecked and then restored with the same handler.
        binding.configRcvPasswordSwitch.setOnClickListener(null);
        binding.configRcvPasswordSwitch.setChecked(false);
        binding.configRcvPasswordSwitch.setOnClickListener(v -> onEnablePasswordChanged());
    }
}
