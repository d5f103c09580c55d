package es.norvenor.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import es.norvenor.app.R;

/**
 * Asks the name of a decryption petition and hands it to the listener on accept.
 */
public class DialogSendDecryptFramesPetition extends Dialog {

    private EditText input;

    public DialogSendDecryptFramesPetition(Context ctx, final OnClickListener ocl) {
        super(ctx);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_send_decrypt_frames_petition);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        input = findViewById(R.id.dialog_senddecryptframespetition_edittext);
        findViewById(R.id.dialog_senddecryptframespetition_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ocl.setPetitionName(input.getText().toString());
                ocl.onClick(view);
                dismiss();
            }
        });
        findViewById(R.id.dialog_senddecryptframespetition_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public static abstract class OnClickListener implements View.OnClickListener {
        private String petitionName;

        public String getPetitionName() {
            return petitionName;
        }

        public void setPetitionName(String petitionName) {
            this.petitionName = petitionName;
        }
    }
}
