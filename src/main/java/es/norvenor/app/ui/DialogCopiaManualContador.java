/*
 * Asks for a new counter value between 0 and 65535 and shows the current value in the title.
 * Accept parses the field: a valid value goes to the listener and the dialog closes. An invalid or
 * unparsable value shows an error dialog and leaves this one open. Cancel hands back the unchanged
 * current value through the same listener, so the caller gets exactly one onClick either way. The
 * dialog cannot be dismissed with back or an outside tap.
 */
package es.norvenor.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import es.norvenor.app.R;
import es.norvenor.app.utils.Utils;

public class DialogCopiaManualContador extends Dialog {

    private EditText input;

    public DialogCopiaManualContador(Context ctx, final int valorContador, final OnClickListener ocl) {
        super(ctx);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_copiamanual_contador);
        setCancelable(false);

        input = findViewById(R.id.dialog_copiamanual_contador_edittext);
        TextView titleTextView = findViewById(R.id.dialog_copiamanual_contador_title_textview);
        titleTextView.setText(ctx.getString(R.string.copiar_mando_copia_manual_dialog_contador_title, valorContador));

        findViewById(R.id.dialog_copiamanual_contador_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Integer.valueOf throws on empty text, non-digits or values beyond int, and
                    // the catch below reports these like out-of-range input. For example, "abc"
                    // goes to the catch, while "70000" parses but fails the range check.
                    int valor = Integer.valueOf(input.getText().toString());
                    // The accepted range is what fits in 16 unsigned bits. For example, 65535 and
                    // 0 pass, while 65536 and -1 show the error.
                    if(valor > 65535 || valor < 0){
                        Utils.showDialog(ctx,ctx.getString(R.string.dialogcopiamanualcontador_title),ctx.getString(R.string.dialogcopiamanualcontador_valorfueraderango),true,null);
                    }else{
                        ocl.setNuevoValor(valor);
                        ocl.onClick(view);
                        dismiss();
                    }
                }catch (Exception e){
                    Utils.showDialog(ctx,ctx.getString(R.string.dialogcopiamanualcontador_title),ctx.getString(R.string.dialogcopiamanualcontador_valorfueraderango),true,null);
                }
            }
        });
        findViewById(R.id.dialog_copiamanual_contador_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel still reports, with the original valorContador. The caller therefore
                // handles it like accepting the unchanged value.
                ocl.setNuevoValor(valorContador);
                ocl.onClick(view);
                dismiss();
            }
        });

        InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED raises the soft keyboard as soon as the dialog is built, so the user can
        // type at once.
        imm.toggleSoftInputFromWindow( input.getApplicationWindowToken(),InputMethodManager.SHOW_FORCED,0);
    }

    /**
     * nuevoValor is 0 until one of the buttons sets it.
     */
    public static abstract class OnClickListener implements View.OnClickListener {
        private int nuevoValor;

        public int getNuevoValor() {
            return nuevoValor;
        }

        public void setNuevoValor(int nuevoValor) {
            this.nuevoValor = nuevoValor;
        }
    }
}
