/*
 * Collects a PUK in a full-width, untitled dialog. Accept hides the keyboard, passes the raw text
 * to Delegate.onNewPukCodeEntered and closes. The text is not checked, so empty text is passed
 * too. Cancel only closes the dialog.
 */
package es.norvenor.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import es.norvenor.app.R;

public class DialogEnterPuk extends Dialog {

    public interface Delegate {
        void onNewPukCodeEntered(String pinCode);
    }

    /**
     * Assigned once in the constructor and read by the Accept handler.
     */
    private final EditText input;

    public DialogEnterPuk(final Context context, final Delegate delegate) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_enter_puk);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        input = findViewById(R.id.dialog_enter_puk_edittext);
        findViewById(R.id.dialog_enter_puk_accept).setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard, if shown, before handing over the text and closing.
            imm.hideSoftInputFromWindow(input.getApplicationWindowToken(), 0);
            delegate.onNewPukCodeEntered(input.getText().toString());
            dismiss();
        });

        // Cancel makes no delegate call, so the caller gets nothing back when the user backs out.
        findViewById(R.id.dialog_enter_puk_cancel).setOnClickListener(view -> dismiss());
    }
}
