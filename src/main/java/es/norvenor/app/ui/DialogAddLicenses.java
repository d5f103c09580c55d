/*
 * Shows a full-width, untitled dialog with one text field for a license code. Accept hides the
 * keyboard, stores the typed text in the caller's OnClickListener and then calls its onClick, so
 * the caller reads getLicenseCode() inside onClick. Cancel only closes the dialog and makes no
 * callback.
 */
package es.norvenor.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import es.norvenor.app.R;

public class DialogAddLicenses extends Dialog {

    private EditText input;

    public DialogAddLicenses(Context ctx, final OnClickListener ocl) {
        super(ctx);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_add_licenses);
        // The layout is applied after setContentView so the window spans the screen width. Its
        // height fits the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        input = findViewById(R.id.dialog_addlicenses_edittext);
        findViewById(R.id.dialog_addlicenses_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard, if shown, so it closes along with the dialog.
                imm.hideSoftInputFromWindow(input.getApplicationWindowToken(), 0);
                // The code is stored before onClick runs, so the callback sees this dialog's text.
                // It is passed as typed and may be empty.
                ocl.setLicenseCode(input.getText().toString());
                ocl.onClick(view);
                dismiss();
            }
        });
        findViewById(R.id.dialog_addlicenses_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The caller subclasses this to implement onClick. licenseCode stays null until Accept sets
     * it.
     */
    public static abstract class OnClickListener implements View.OnClickListener {
        private String licenseCode;

        public String getLicenseCode() {
            return licenseCode;
        }

        public void setLicenseCode(String licenseCode) {
            this.licenseCode = licenseCode;
        }
    }
}
