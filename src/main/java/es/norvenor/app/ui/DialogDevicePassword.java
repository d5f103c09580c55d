/*
 * Edits a device password, prefilled with the given value, with an icon that shows or hides the
 * characters. Accept proceeds only when the text is exactly 16 characters long; otherwise an error
 * alert appears and this dialog stays open. On success the keyboard is hidden, the text goes to
 * Delegate.onSendPasswordSelected, and the dialog closes. Cancel closes the dialog first and then
 * calls onCancelSelected.
 */
package es.norvenor.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import es.norvenor.app.R;

public class DialogDevicePassword extends Dialog {

    public interface Delegate {
        void onSendPasswordSelected(String p);
        void onCancelSelected();
    }

    /**
     * 0 selects the masked state and 1 the plain-text state. Clicks alternate between them
     * starting from 0.
     */
    private int passwordVisibility = 0;

    public DialogDevicePassword(final Context context, String password, final Delegate delegate) {
        super(context);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(R.layout.dialog_device_pass);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final EditText input = findViewById(R.id.config_rcv_password_edittext);
        input.setText(password);

        findViewById(R.id.dialog_addlicenses_accept).setOnClickListener(view -> {
            // The count is in characters. Fifteen or seventeen characters show the alert and
            // return without calling the delegate.
            if (input.getText().toString().length() != 16){
                new AlertDialog.Builder(context)
                        .setMessage(R.string.config_rcv_password_size_wrong)
                        .setTitle(R.string.error)
                        .setPositiveButton(R.string.accept, null)
                        .show();
                return;
            }

            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard, if shown, is hidden before the text is handed over.
            imm.hideSoftInputFromWindow(input.getApplicationWindowToken(), 0);
            delegate.onSendPasswordSelected(input.getText().toString());
            dismiss();
        });

        findViewById(R.id.dialog_addlicenses_cancel).setOnClickListener(view -> {
            // Dismissal comes before the callback here, while Accept calls the delegate before
            // dismissing.
            dismiss();
            delegate.onCancelSelected();
        });

        findViewById(R.id.config_rcv_password_visibility).setOnClickListener(view -> {
            // From state 0, a click reveals the text through HideReturnsTransformationMethod and
            // switches the icon to the hide image. The next click masks the text again.
            if (passwordVisibility == 0){
                passwordVisibility = 1;
                input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ((ImageView)findViewById(R.id.config_rcv_password_visibility)).setImageResource(R.drawable.ic_password_hide);
            }else {
                passwordVisibility = 0;
                input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ((ImageView)findViewById(R.id.config_rcv_password_visibility)).setImageResource(R.drawable.ic_password_show);
            }
        });
    }
}
