package es.norvenor.app.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.ReceiverConfigurationBaseActivity;
import es.norvenor.app.adapters.PhoneNumberAdapter;
import es.norvenor.app.databinding.ActivityConfigRcvMissedCallRegisterPhoneBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects phone numbers in a list and registers them on the receiver for missed-call opening.
 */
public class ReceiverConfigurationMissedCallRegisterPhoneActivity extends ReceiverConfigurationBaseActivity {

    ActivityConfigRcvMissedCallRegisterPhoneBinding binding;
    List<String> phoneNumbers = new ArrayList<>();
    PhoneNumberAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigRcvMissedCallRegisterPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        jmaSavedDevice = getIntent().getParcelableExtra("EXTRA_DEVICE");
        listAdapter = new PhoneNumberAdapter(this, R.layout.row_phone_number, phoneNumbers);
        binding.configRcvMissedCallRegisterPhoneList.setAdapter(listAdapter);
        binding.toolbarMenuButton.setOnClickListener(v -> onBackPressed());
        binding.configRcvMissedCallRegisterPhoneIncludeButton.setOnClickListener(v -> includePhoneClicked());
        binding.configRcvMissedCallRegisterPhoneAddButton.setOnClickListener(v -> addPhonesClicked());
    }

    @Override
    public void drawReceiverInfo() {
    }

    private void includePhoneClicked() {
        String phone = binding.configRcvMissedCallRegisterPhoneEdittext.getText().toString().trim();
        if (!phone.isEmpty()) {
            phoneNumbers.add(phone);
            listAdapter.notifyDataSetChanged();
            binding.configRcvMissedCallRegisterPhoneEdittext.setText("");
        }
    }

    private void addPhonesClicked() {
        includePhoneClicked();
        if (phoneNumbers.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.config_rcv_missed_call_no_phones_selected)
                    .setTitle(R.string.error)
                    .setPositiveButton(R.string.accept, null)
                    .show();
            return;
        }
        // Sent as "n1;n2"; the stored count grows by the phones sent, as the delete screen lowers it.
        sendCommandToDevice(Command.MISSED_CALL_ADD_PHONES, 1, TextUtils.join(";", phoneNumbers));
        ReceiverConfigurationActivity.RCV_CONFIGURATION.setNumProgrammedPhones(ReceiverConfigurationActivity.RCV_CONFIGURATION.getNumProgrammedPhones() + phoneNumbers.size());
        phoneNumbers.clear();
        listAdapter.notifyDataSetChanged();
    }
}
