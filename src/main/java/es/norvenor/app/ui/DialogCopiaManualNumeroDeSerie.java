/*
 * Asks for an offset that is added to the given serial number, and accepts the sum only if it lies
 * between 0 and 65535. Only an Accept button is wired and the dialog is not cancelable, so it
 * stays open until a valid value is entered. Each rejected entry, unparsable or out of range,
 * shows an error dialog on top. The result reaches the caller through the listener's nuevoValor,
 * set just before onClick.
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

public class DialogCopiaManualNumeroDeSerie extends Dialog {

    private EditText input;

    public DialogCopiaManualNumeroDeSerie(Context ctx, final int numeroDeSerie, final OnClickListener ocl) {
        super(ctx);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_copiamanual_numerodeserie);
        setCancelable(false);

        input = findViewById(R.id.dialog_copiamanual_numerodeserie_edittext);
        TextView titleTextview = findViewById(R.id.dialog_copiamanual_numerodeserie_title_textview);
        titleTextview.setText(ctx.getString(R.string.copiar_mando_copia_manual_dialog_numerodeserie_title, numeroDeSerie));
        findViewById(R.id.dialog_copiamanual_numerodeserie_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int valor = Integer.valueOf(input.getText().toString());
                    // The input is an increment, not the final number. For example, serial 1000
                    // with input 25 gives 1025, and input -1000 gives 0, which is accepted.
                    valor += numeroDeSerie;
                    // The check applies to the sum. With serial 65500, an input of 36 gives 65536
                    // and is rejected, while 35 is accepted.
                    if(valor > 65535 || valor < 0){
                        Utils.showDialog(ctx,ctx.getString(R.string.dialogcopiamanualnumerodeserie_title),ctx.getString(R.string.dialogcopiamanualnumerodeserie_valorfueraderango),true,null);
                    }else{
                        ocl.setNuevoValor(valor);
                        ocl.onClick(view);
                        dismiss();
                    }
                }catch (Exception e){
                    Utils.showDialog(ctx,ctx.getString(R.string.dialogcopiamanualnumerodeserie_title),ctx.getString(R.string.dialogcopiamanualnumerodeserie_valorfueraderango),true,null);
                }
            }
        });

        InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard up when the dialog opens.
        imm.toggleSoftInputFromWindow( input.getApplicationWindowToken(),InputMethodManager.SHOW_FORCED,0);
    }

    /**
     * nuevoValor holds the accepted sum. It is 0 until Accept succeeds.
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
