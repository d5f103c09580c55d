/*
 * Asks for an integer with no range limit, prefilled with valorInput unless that is 0. On Accept,
 * blank text returns 0, while other text must parse as an int or an error dialog appears and this
 * dialog stays open. Cancel calls onClick without setting a value, so the listener keeps whatever
 * nuevoValor it already held. The dialog cannot be dismissed with back or an outside tap, so one
 * of the two buttons closes it.
 */
package es.norvenor.app.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import es.norvenor.app.R;
import es.norvenor.app.utils.Utils;

public class DialogGeneracionInstalacion extends AppCompatDialog {

    private EditText input;

    public DialogGeneracionInstalacion(Context ctx, int valorInput, final OnClickListener ocl) {
        super(ctx);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_generacion_instalacion);
        setCancelable(false);

        input = findViewById(R.id.dialoginstalacion_edittext);

        // Zero counts as no value: the field stays empty, and accepting it unchanged returns 0
        // again.
        if(valorInput != 0) {
            input.setText(String.valueOf(valorInput));
        }

        findViewById(R.id.dialoginstalacion_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String number = input.getText().toString();

                // trim only decides emptiness. "   " returns 0, but " 12 " reaches valueOf
                // untrimmed, throws, and shows the error.
                if(number.trim().equalsIgnoreCase("")){
                    ocl.setNuevoValor(0);
                    ocl.onClick(view);
                    dismiss();
                }else {
                    try {
                        int valor = Integer.valueOf(number);
                        ocl.setNuevoValor(valor);
                        ocl.onClick(view);
                        dismiss();
                    } catch (Exception e) {
                        Utils.showDialog(ctx, ctx.getString(R.string.dialoggeneracioninstalacion_title), ctx.getString(R.string.dialoggeneracioninstalacion_valornovalido), true, null);
                    }
                }
            }
        });
        findViewById(R.id.dialoginstalacion_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No value is set here, so a fresh listener reports 0 and a reused one reports its
                // previous value.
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
