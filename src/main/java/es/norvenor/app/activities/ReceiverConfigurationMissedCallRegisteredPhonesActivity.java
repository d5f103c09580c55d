/*
 * Shows the phone numbers stored on a receiver for missed calls, lets the user filter and select
 * them, and sends the selected ones for removal. On start it sends MISSED_CALL_GET_PHONES;
 * drawPhones then decodes a hex string of 16-character slots into a master list and a filtered
 * copy, and the filtered copy backs the list view. Selection is stored in both lists and kept in
 * step by the row click handler. Deletion reads the selection from the master list.
 * removeSelectedPhones expects drawPhones to have run first, because it uses the adapter that
 * drawPhones sets.
 */
package es.norvenor.app.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.ReceiverConfigurationBaseActivity;
import es.norvenor.app.adapters.SelectablePhoneNumberAdapter;
import es.norvenor.app.databinding.ActivityConfigRcvMissedCallRegisteredPhonesBinding;
import es.norvenor.app.model.SelectablePhoneNumber;
import es.norvenor.app.utils.BTUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceiverConfigurationMissedCallRegisteredPhonesActivity extends ReceiverConfigurationBaseActivity{

    ActivityConfigRcvMissedCallRegisteredPhonesBinding binding;
    /**
     * Master list of decoded numbers; deletion reads the selection state from here.
     */
    List<SelectablePhoneNumber> allPhoneNumbersList = new ArrayList<>();
    /**
     * Copy shown in the list view. The adapter keeps this exact instance, so it is only cleared
     * and refilled, never reassigned, and it holds separate objects from the master list.
     */
    List<SelectablePhoneNumber> filteredPhoneNumbersList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigRcvMissedCallRegisteredPhonesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        jmaSavedDevice = getIntent().getParcelableExtra("EXTRA_DEVICE");
        binding.toolbarMenuButton.setOnClickListener(v -> onBackPressed());
        binding.configRcvMissedCallRegisteredPhonesDeleteButton.setOnClickListener(v -> deleteSelectedPhonesClicked());
        binding.configRcvMissedCallRegisteredPhonesFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rebuilds the visible list on each keystroke from the master list, copying each
                // entry so its selection state carries over; an empty filter shows all numbers.
                filteredPhoneNumbersList.clear();
                if (charSequence.length() == 0){
                    for (SelectablePhoneNumber phNum : allPhoneNumbersList)
                        filteredPhoneNumbersList.add(new SelectablePhoneNumber(phNum.getPhoneNumber(), phNum.isSelected()));
                }else{
                    for (SelectablePhoneNumber phNum : allPhoneNumbersList){
                        // Plain case-sensitive substring match, so typing "60" keeps both "600123"
                        // and "916000".
                        if (phNum.getPhoneNumber().contains(charSequence))
                            filteredPhoneNumbersList.add(new SelectablePhoneNumber(phNum.getPhoneNumber(), phNum.isSelected()));
                    }
                }
                // The adapter is null until drawPhones has run, so typing before then only fills
                // the list.
                if (binding.configRcvMissedCallRegisteredPhonesList.getAdapter() != null)
                    ((SelectablePhoneNumberAdapter)binding.configRcvMissedCallRegisteredPhonesList.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Asks the receiver for its stored numbers; the list stays empty until drawPhones is
        // called.
        sendCommandToDevice(Command.MISSED_CALL_GET_PHONES, 1, null);
    }


    /*****  HELPER  *****/

    public void drawPhones(String phones){
        // Every "11" pair is removed from the whole string before it is cut into 16-character
        // slots.
        String str = phones.replaceAll("11","");
        allPhoneNumbersList.clear();
        // Each phone slot is 16 hex chars; a slot of all 'f' is empty
        for (int i = 0; i<=str.length() - 16; i+=16){
            // The loop bound skips a trailing partial slot: with 40 characters, slots start at 0
            // and 16 and the last 8 are ignored.
            String tmpTelephone = str.substring(i, i + 16);
            // Non-empty slots are hex-decoded to bytes and turned into text with the platform
            // charset; each new number starts unselected.
            if (!tmpTelephone.equalsIgnoreCase("ffffffffffffffff"))
                allPhoneNumbersList.add(new SelectablePhoneNumber(new String(BTUtils.hexStringToByteArray(tmpTelephone)), false));
        }
        // A fresh load resets the visible list to the full list, even if text is left in the
        // filter box.
        filteredPhoneNumbersList.clear();
        for (SelectablePhoneNumber phNum : allPhoneNumbersList)
            filteredPhoneNumbersList.add(new SelectablePhoneNumber(phNum.getPhoneNumber(), phNum.isSelected()));


        // A new adapter is set on every call, wrapping the filtered list so the filter and click
        // handlers can refresh it.
        binding.configRcvMissedCallRegisteredPhonesList.setAdapter(new SelectablePhoneNumberAdapter(this, R.layout.row_phone_number, filteredPhoneNumbersList));
        binding.configRcvMissedCallRegisteredPhonesList.setOnItemClickListener((adapterView, view, i, l) -> {
            // Every master entry whose number matches the clicked row, ignoring case, gets the
            // flipped value, and then the row itself is flipped. The master loop must run first
            // because it reads the row's old state; flipping the row first would write the
            // original value back.
            SelectablePhoneNumber phoneNumber = filteredPhoneNumbersList.get(i);
            for (SelectablePhoneNumber phNum : allPhoneNumbersList) {
                if (phNum.getPhoneNumber().equalsIgnoreCase(phoneNumber.getPhoneNumber()))
                    phNum.setSelected(!phoneNumber.isSelected());
                }
            filteredPhoneNumbersList.get(i).setSelected(!phoneNumber.isSelected());
            ((SelectablePhoneNumberAdapter)binding.configRcvMissedCallRegisteredPhonesList.getAdapter()).notifyDataSetChanged();
        });

    }

    @Override
    public void drawReceiverInfo() {
    }

    /**
     * Drops every selected number from the master list. Clearing the filter text fires
     * onTextChanged, which rebuilds the visible list from the pruned master list.
     */
    public void removeSelectedPhones(){
        List<SelectablePhoneNumber> newAllPhoneNumbersList = new ArrayList<>();
        for (SelectablePhoneNumber phNum : allPhoneNumbersList) {
            if (!phNum.isSelected())
                newAllPhoneNumbersList.add(phNum);
        }

        allPhoneNumbersList.clear();
        allPhoneNumbersList.addAll(newAllPhoneNumbersList);
        binding.configRcvMissedCallRegisteredPhonesFilter.setText("");
        ((SelectablePhoneNumberAdapter)binding.configRcvMissedCallRegisteredPhonesList.getAdapter()).notifyDataSetChanged();

    }



    /*****  BUTTON CLICKEVENTS  *****/

    private void deleteSelectedPhonesClicked(){
        new AlertDialog.Builder(this)
                .setMessage(R.string.config_rcv_confirm_delete_phones)
                .setCancelable(false)
                .setPositiveButton(R.string.accept, (dialogInterface, i) -> deleteSelectedPhonesConfirmed())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void deleteSelectedPhonesConfirmed(){
        // Joins the selected numbers and counts them: selecting 600 and 700 gives ";600;700",
        // which is sent as "600;700" once the leading separator is cut.
        String finalphoneNumberList = "";
        int numTelephones = 0;
        for (SelectablePhoneNumber phNum : allPhoneNumbersList) {
            if (phNum.isSelected()){
                numTelephones++;
                finalphoneNumberList += ";" + phNum.getPhoneNumber();
            }
        }
        // With nothing selected, an error is shown and the early return keeps substring(1) from
        // running on an empty string.
        if (numTelephones == 0){
            new AlertDialog.Builder(this)
                    .setMessage(R.string.config_rcv_missed_call_no_phones_selected)
                    .setTitle(R.string.error)
                    .setPositiveButton(R.string.accept, null)
                    .show();
            return;
        }

        sendCommandToDevice(Command.MISSED_CALL_REMOVE_SELECTED_PHONES, 1, finalphoneNumberList.substring(1));
        // Lowers the shared configuration's programmed-phone count by the number sent; the local
        // list is not changed here.
        ReceiverConfigurationActivity.RCV_CONFIGURATION.setNumProgrammedPhones(ReceiverConfigurationActivity.RCV_CONFIGURATION.getNumProgrammedPhones() - numTelephones);
    }


}
