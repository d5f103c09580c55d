/*
 * Lets the user view, pick and send the Wi-Fi network name and password that a receiver should
 * use. Stored values come hex-encoded from the shared
 * ReceiverConfigurationActivity.RCV_CONFIGURATION and are decoded into the two text fields. The
 * search button sends GET_VISIBLE_SSID, and drawDetectedSSID turns a hex-encoded, line-based scan
 * result into a selectable list. Choosing a network copies its name into the SSID field and clears
 * the password; sending requires both fields and posts them as one string.
 */
package es.norvenor.app.activities;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.ReceiverConfigurationBaseActivity;
import es.norvenor.app.adapters.SSIDReadedAdapter;
import es.norvenor.app.databinding.ActivityConfigRcvWifiBinding;
import es.norvenor.app.model.SSIDReaded;
import es.norvenor.app.utils.BTUtils;

import java.util.ArrayList;

public class ReceiverConfigurationWifiActivity extends ReceiverConfigurationBaseActivity implements AdapterView.OnItemClickListener {

    ActivityConfigRcvWifiBinding binding;
    ArrayList<SSIDReaded> ssidReadedList;
    /**
     * 0 means the password is masked and 1 means it is shown; the eye button flips between the
     * two.
     */
    int passwordVisibility = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigRcvWifiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        jmaSavedDevice = getIntent().getParcelableExtra("EXTRA_DEVICE");
        drawReceiverInfo();
        binding.toolbarMenuButton.setOnClickListener(v -> onBackPressed());
        binding.configRcvWifiSearchButton.setOnClickListener(v -> searchWifiClicked());
        binding.configRcvWifiSendButton.setOnClickListener(v -> sendWifiClicked());
        binding.configRcvPasswordVisibility.setOnClickListener(v -> {
            if (passwordVisibility == 0){
                passwordVisibility = 1;
                binding.configRcvWifiPasswordEdittext.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.configRcvPasswordVisibility.setImageResource(R.drawable.ic_password_hide);
            }
            else{
                passwordVisibility = 0;
                binding.configRcvWifiPasswordEdittext.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.configRcvPasswordVisibility.setImageResource(R.drawable.ic_password_show);
            }
        });
    }


    /*****  HELPER  *****/

    @Override
    public void drawReceiverInfo() {
        // Only lowercase 'f' is stripped for this test, so a value made only of lowercase 'f'
        // counts as unset and the field stays empty.
        if (!ReceiverConfigurationActivity.RCV_CONFIGURATION.getWifiSSID().replaceAll("f","").isEmpty()){
            String tmpSSID = new String(BTUtils.hexStringToByteArray(ReceiverConfigurationActivity.RCV_CONFIGURATION.getWifiSSID()));
            // Strips trailing literal "03" character pairs from the decoded text and then trims:
            // "Home0303" loses "03" twice and becomes "Home".
            while (tmpSSID.endsWith("03"))
                tmpSSID = tmpSSID.substring(0, tmpSSID.length() - 2);

            binding.configRcvWifiSsidEdittext.setText(tmpSSID.trim());
        }
        if (!ReceiverConfigurationActivity.RCV_CONFIGURATION.getWifiPassword().replaceAll("f","").isEmpty()){
            // Decoded and stripped the same way as the SSID above.
            String tmpPassword = new String(BTUtils.hexStringToByteArray(ReceiverConfigurationActivity.RCV_CONFIGURATION.getWifiPassword()));
            while (tmpPassword.endsWith("03"))
                tmpPassword = tmpPassword.substring(0, tmpPassword.length() - 2);

            binding.configRcvWifiPasswordEdittext.setText(tmpPassword.trim());
        }
    }



    /*****  BUTTON CLICKEVENTS  *****/

    private void searchWifiClicked(){
        sendCommandToDevice(Command.GET_VISIBLE_SSID, 1, null);
    }

    private void sendWifiClicked(){
        // Both fields must be non-empty; otherwise only an error dialog appears and nothing is
        // sent.
        if (binding.configRcvWifiSsidEdittext.getText().toString().isEmpty() || binding.configRcvWifiPasswordEdittext.getText().toString().isEmpty()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.config_rcv_wifi_not_set)
                    .setTitle(R.string.error)
                    .setPositiveButton(R.string.accept, null)
                    .show();
        } else {
            // SSID and password go as one payload joined by " - ", e.g. "Net - secret".
            sendCommandToDevice(Command.WIFI_CONFIGURE, 1, binding.configRcvWifiSsidEdittext.getText().toString() + " - " + binding.configRcvWifiPasswordEdittext.getText().toString());
        }
    }

    public void drawDetectedSSID(String ssidInfo){
        SSIDReaded ssidReaded;
        String[] splitted = decodeByteString(ssidInfo);
        // A new list replaces the old one on each scan. onItemClick reads it by position, which
        // matches the adapter built from it below.
        ssidReadedList = new ArrayList<>();

        for (String row : splitted){
            // Any row that throws, such as one with fewer than four fields or with ')' before '(',
            // is skipped by the empty catch.
            try {
                if (!row.contains("(") || !row.contains(")"))
                    continue;

                // Keeps the '(' and cuts off both ')' and the character before it:
                // (a,"Net",b,"c",d) becomes (a,"Net",b,"c", and splits into four fields, giving
                // the name Net and the values b and c.
                row = row.substring(row.indexOf("("), row.indexOf(")") - 1);

                String[] tmpSplittedRow = row.split(",");
                String rowName = tmpSplittedRow[1].replaceAll("\"","").trim();
                ssidReaded = new SSIDReaded(rowName, tmpSplittedRow[2], tmpSplittedRow[3].replaceAll("\"",""));
                // Rows with an empty name, or equal to an entry already listed as judged by
                // SSIDReaded.equals, are dropped.
                if (!rowName.isEmpty() && !ssidReadedList.contains(ssidReaded))
                    ssidReadedList.add(ssidReaded);
                
            } catch (Exception ignored) { }
        }

        binding.configRcvWifiListview.setAdapter(new SSIDReadedAdapter(this, R.layout.row_ssid, ssidReadedList));
        binding.configRcvWifiListview.setOnItemClickListener(this);

    }

    /**
     * Turns each pair of hex digits into one char with that code, so "41" becomes 'A', then trims
     * and splits on CRLF. Expects an even number of hex digits.
     */
    private String[] decodeByteString(String ssidInfo) {

        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i< ssidInfo.length(); i+=2){
            String dummySubstring = ssidInfo.substring(i, i+2);
            hexString.append((char) Integer.parseInt(dummySubstring, 16));
        }
        String inputReceived = hexString.toString().trim();
        return inputReceived.split("\r\n");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Also clears the password, so the user must type the chosen network's password before
        // sending can pass the empty-field check.
        binding.configRcvWifiSsidEdittext.setText(ssidReadedList.get(i).getName());
        binding.configRcvWifiPasswordEdittext.setText("");
    }
}
