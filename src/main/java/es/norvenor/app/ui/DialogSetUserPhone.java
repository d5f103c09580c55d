/*
 * Collects a phone number as an international prefix plus a local number, in a dialog that closes
 * through its own accept or cancel buttons. The prefix can be typed, and is kept starting with '+'
 * whenever it is not empty. It can also be picked from a spinner built from the phonePrefixes map,
 * and the chosen value is copied into the prefix field. Accept joins prefix and number, checks the
 * result with Utils.isPhoneNumberValid and hands it to the caller's listener; cancel hands over
 * null. The soft keyboard is toggled open as the dialog is built.
 */
package es.norvenor.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import es.norvenor.app.R;
import es.norvenor.app.adapters.PrefixAdapter;
import es.norvenor.app.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DialogSetUserPhone extends Dialog {

    private Spinner prefixesSpinner;

    /**
     * A spinner position is used as an index into phonePrefixes' values in insertion order, so the
     * map's entry order decides which prefix each row writes.
     */
    public DialogSetUserPhone(final Activity activity, final LinkedHashMap<String, String> phonePrefixes, final DialogSetUserPhone.OnClickListener ocl) {
        super(activity);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_set_user_phone);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps do not close the dialog. Accept (with a valid number) and
        // cancel both call the listener before dismissing.
        setCancelable(false);

        inputPhone = (EditText) findViewById(R.id.dialog_set_user_phone_edittext);
        inputPrefix = (EditText) findViewById(R.id.dialog_set_user_phone_prefix_edittext);

        prefixesSpinner = (Spinner) findViewById(R.id.dialog_set_user_phone_spinner_prefix);
        findViewById(R.id.dialog_set_user_phone_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field and an invalid number show the same error and leave the dialog
                // open for another try.
                if(!TextUtils.isEmpty(inputPhone.getText().toString()) && !TextUtils.isEmpty(inputPrefix.getText().toString())){
                    // Plain concatenation: prefix "+34" and number "600000000" give
                    // "+34600000000".
                    String phone = inputPrefix.getText().toString() + inputPhone.getText().toString();
                    if(Utils.isPhoneNumberValid(phone)){
                        // The phone is stored before onClick so the callback can read it with
                        // getUserPhone.
                        ocl.setUserPhone(phone);
                        ocl.onClick(view);
                        dismiss();
                    }else{
                        Utils.showDialog(activity, activity.getString(R.string.phone_number), activity.getString(R.string.datosincorrectos_register_phoneinvalid), true, null);
                    }
                }else{
                    Utils.showDialog(activity, activity.getString(R.string.phone_number), activity.getString(R.string.datosincorrectos_register_phoneinvalid), true, null);
                }
            }
        });


        inputPrefix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text is left alone so the field can be cleared. Otherwise every '+' is
                // stripped and one is put in front, so "34" and "3+4" both become "+34". setText
                // re-enters this watcher, but the new text already starts with '+', so it stops
                // there. The cursor is then moved to the end, because setText resets it.
                if(charSequence.length() > 0){
                    if(!charSequence.toString().startsWith("+")){
                        inputPrefix.setText("+" + charSequence.toString().replaceAll("\\+", ""));
                        inputPrefix.setSelection(inputPrefix.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        prefixAdapter = new PrefixAdapter(activity, R.layout.spinner_item_prefix, phonePrefixes);
        prefixesSpinner.setAdapter(prefixAdapter);

        // The selection listener is attached 300 ms later. Any selection the spinner reports
        // within that window, such as while it is first laid out, does not overwrite the prefix
        // field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                prefixesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Setting the prefix runs the watcher above, which adds a '+' if the map
                        // value lacks one.
                        inputPrefix.setText(new ArrayList<String>(phonePrefixes.values()).get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        },300);

        findViewById(R.id.dialog_set_user_phone_select_prefix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefixesSpinner.performClick();
            }
        });

        findViewById(R.id.dialog_set_user_phone_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null phone tells the callback that the user cancelled.
                ocl.setUserPhone(null);
                ocl.onClick(view);
                dismiss();
            }
        });

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInputFromWindow flips the keyboard's state, so it opens the keyboard only if
        // it was hidden.
        imm.toggleSoftInputFromWindow(inputPhone.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    private EditText inputPhone;
    private EditText inputPrefix;

    private PrefixAdapter prefixAdapter;

    /**
     * Carries the result, read through getUserPhone inside onClick: a validated prefix-plus-number
     * after accept, or null after cancel.
     */
    public abstract static class OnClickListener implements View.OnClickListener{

        private String userPhone;

        public String getUserPhone(){
            return userPhone;
        }

        public void setUserPhone(String userPhone){
            this.userPhone = userPhone;
        }
    }
}
