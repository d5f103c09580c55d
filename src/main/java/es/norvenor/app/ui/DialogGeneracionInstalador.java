/*
 * Asks for an integer, prefilled with valorInput unless that is 0. When check990000 is true,
 * accepted values must lie between 990000 and 1000000. On Accept, blank text returns 0; other text
 * must parse and, if checked, fall in range, or an error dialog appears and this dialog stays
 * open. Cancel calls onClick without setting a value, so the listener keeps its previous
 * nuevoValor. The dialog cannot be dismissed with back or an outside tap.
 */
package es.norvenor.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import es.norvenor.app.R;
import es.norvenor.app.utils.Utils;

public class DialogGeneracionInstalador extends Dialog {

    private EditText input;

    public DialogGeneracionInstalador(Context ctx, int valorInput, final OnClickListener ocl, final boolean check990000) {
        super(ctx);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_generacion_instalador);
        setCancelable(false);

        input = findViewById(R.id.dialoginstalador_edittext);

        // Zero counts as no value, so the field is left empty.
        if(valorInput != 0){
            input.setText(String.valueOf(valorInput));
        }

        findViewById(R.id.dialoginstalador_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String number = input.getText().toString();

                // Blank input returns 0 even when check990000 is set, because the range test lies
                // only on the parse path.
                if(number.trim().equalsIgnoreCase("")){
                    ocl.setNuevoValor(0);
                    ocl.onClick(view);
                    dismiss();
                }else {
                    try {
                        int valor = Integer.valueOf(number);
                        // Both bounds are inclusive. For example, 989999 and 1000001 are rejected,
                        // while 990000 and 1000000 pass.
                        if(check990000 && (valor < 990000 || valor > 1000000) ){
                            Utils.showDialog(ctx,ctx.getString(R.string.dialoggeneracioninstalador_title),ctx.getString(R.string.dialoggeneracioninstalador_valornovalido),true,null);
                        }else {
                            ocl.setNuevoValor(valor);
                            ocl.onClick(view);
                            dismiss();
                        }
                    }catch (Exception e){
                        Utils.showDialog(ctx,ctx.getString(R.string.dialoggeneracioninstalador_title),ctx.getString(R.string.dialoggeneracioninstalador_valornovalido),true,null);
                    }
                }
            }
        });
        findViewById(R.id.dialoginstalador_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No value is set here, so the listener reports whatever nuevoValor it already
                // held: 0 for a fresh one.
                ocl.onClick(view);
                dismiss();
            }
        });

        InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow( input.getApplicationWindowToken(),InputMethodManager.SHOW_FORCED,0);
    }

    /**
     * nuevoValor is 0 until Accept sets it.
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
