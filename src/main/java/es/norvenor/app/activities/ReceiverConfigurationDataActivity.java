/*
 * Edits the receiver's mobile data settings: SIM PIN, PUK, and the APN name, user, password and
 * authentication type. The fields are filled once in onCreate from
 * ReceiverConfigurationActivity.RCV_CONFIGURATION, with each hex value decoded to text. Each send
 * button checks that its required field has text before handing the value to the inherited
 * sendCommandToDevice.
 */
package es.norvenor.app.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.ReceiverConfigurationBaseActivity;
import es.norvenor.app.adapters.StringAdapter;
import es.norvenor.app.databinding.ActivityConfigRcvDataBinding;
import es.norvenor.app.utils.BTUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceiverConfigurationDataActivity extends ReceiverConfigurationBaseActivity {
    ActivityConfigRcvDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigRcvDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        jmaSavedDevice = getIntent().getParcelableExtra("EXTRA_DEVICE");

        binding.toolbarMenuButton.setOnClickListener(v -> onBackPressed());

        // The order of the options matters. Position 0 is PAP and position 1 is CHAP, and both
        // drawReceiverInfo and sendApnClicked convert these positions to and from the device
        // values 1 and 2.
        List<String> authSpinnerOptions = new ArrayList<>();
        authSpinnerOptions.add(getString(R.string.config_rcv_apn_authentication_pap));
        authSpinnerOptions.add(getString(R.string.config_rcv_apn_authentication_chap));
        binding.configRcvDataAuthSpinner.setAdapter(new StringAdapter(this, R.layout.spinner_item_string, authSpinnerOptions));

        binding.configRcvDataSendPinButton.setOnClickListener(v -> sendPinClicked());
        binding.configRcvDataSendPukButton.setOnClickListener(v -> sendPukClicked());

        binding.configRcvWifiSendApnButton.setOnClickListener(v -> sendApnClicked());

        // The screen is drawn once here, not on resume, using the state the parent screen already
        // holds in RCV_CONFIGURATION.
        drawReceiverInfo();
    }

    @Override
    public void drawReceiverInfo() {

        // A value made only of 'f' characters is treated as unset, and the field is left
        // untouched. The same rule applies to each field below.
        if (ReceiverConfigurationActivity.RCV_CONFIGURATION.getSimPin().replaceAll("f", "").length() != 0) {
            String pinString = new String(BTUtils.hexStringToByteArray(ReceiverConfigurationActivity.RCV_CONFIGURATION.getSimPin()));
            binding.configRcvDataPinEdittext.setText(pinString);
        }

        if (ReceiverConfigurationActivity.RCV_CONFIGURATION.getSimPuk().replaceAll("f", "").length() != 0) {
            String pukString = new String(BTUtils.hexStringToByteArray(ReceiverConfigurationActivity.RCV_CONFIGURATION.getSimPuk()));
            binding.configRcvDataPukEdittext.setText(pukString);
        }

        if (ReceiverConfigurationActivity.RCV_CONFIGURATION.getData4GApnName().replaceAll("f", "").length() != 0) {
            String apnNameString = new String(BTUtils.hexStringToByteArray(ReceiverConfigurationActivity.RCV_CONFIGURATION.getData4GApnName()));
            // This loops because the padding can repeat. For example, "web0303" becomes "web03"
            // and then "web".
            while (apnNameString.endsWith("03")) {
                // Strip trailing "03" padding
                apnNameString = apnNameString.substring(0, apnNameString.length() - 2);
            }
            // Trimming removes any spaces left around the text after the padding is stripped.
            binding.configRcvDataApnEdittext.setText(apnNameString.trim());
        }

        if (ReceiverConfigurationActivity.RCV_CONFIGURATION.getData4GApnUsername().replaceAll("f", "").length() != 0) {
            String apnUserString = new String(BTUtils.hexStringToByteArray(ReceiverConfigurationActivity.RCV_CONFIGURATION.getData4GApnUsername()));
            while (apnUserString.endsWith("03")) {
                // Strip trailing "03" padding
                apnUserString = apnUserString.substring(0, apnUserString.length() - 2);
            }
            binding.configRcvDataUserEdittext.setText(apnUserString.trim());
        }

        if (ReceiverConfigurationActivity.RCV_CONFIGURATION.getData4GApnPassword().replaceAll("f", "").length() != 0) {
            String apnPasswordString = new String(BTUtils.hexStringToByteArray(ReceiverConfigurationActivity.RCV_CONFIGURATION.getData4GApnPassword()));
            while (apnPasswordString.endsWith("03")) {
                // Strip trailing "03" padding
                apnPasswordString = apnPasswordString.substring(0, apnPasswordString.length() - 2);
            }
            binding.configRcvDataPasswordEdittext.setText(apnPasswordString.trim());
        }

        // A device value of 2 selects CHAP at position 1. Any other value falls back to PAP at
        // position 0.
        binding.configRcvDataAuthSpinner.setSelection(ReceiverConfigurationActivity.RCV_CONFIGURATION.getData4GApnPapChap() == 2 ? 1 : 0);
    }

    private void sendPinClicked() {
        // Only emptiness is checked, so any non-empty text is sent to the device exactly as typed.
        if (binding.configRcvDataPinEdittext.getText().toString().isEmpty()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.config_rcv_pin_not_set)
                    .setTitle(R.string.error)
                    .setPositiveButton(R.string.accept, null)
                    .show();
        } else {
            // Hide virtual keyboard
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(binding.configRcvDataPinEdittext.getWindowToken(), 0);

            sendCommandToDevice(Command.DATA_4G_CONFIGURE_PIN, 1, binding.configRcvDataPinEdittext.getText().toString());
        }
    }

    private void sendPukClicked() {
        if (binding.configRcvDataPukEdittext.getText().toString().isEmpty()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.config_rcv_puk_not_set)
                    .setTitle(R.string.error)
                    .setPositiveButton(R.string.accept, null)
                    .show();
        } else {
            // Hide virtual keyboard
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(binding.configRcvDataPukEdittext.getWindowToken(), 0);

            sendCommandToDevice(Command.DATA_4G_CONFIGURE_PUK, 1, binding.configRcvDataPukEdittext.getText().toString());
        }
    }

    private void sendApnClicked() {
        // Only the APN name is required. An empty user and password still produce the separators,
        // for example "apn - - - 1".
        if (TextUtils.isEmpty(binding.configRcvDataApnEdittext.getText())) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.config_rcv_apn_info_not_set)
                    .setTitle(R.string.error)
                    .setPositiveButton(R.string.accept, null)
                    .show();
        } else {
            // The fields are joined with " - " in the order name, user, password, auth. For
            // example, "apn.example - user - pw - 2" is built when CHAP is selected.
            String parameter =
                    binding.configRcvDataApnEdittext.getText().toString() +
                            " - " +
                            binding.configRcvDataUserEdittext.getText().toString() +
                            " - " +
                            binding.configRcvDataPasswordEdittext.getText().toString() +
                            " - " +
                            (binding.configRcvDataAuthSpinner.getSelectedItemPosition() == 0 ? "1" : "2");

            sendCommandToDevice(Command.DATA_4G_CONFIGURE_APN, 1, parameter);
        }
    }
}
