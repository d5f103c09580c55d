package es.norvenor.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import es.norvenor.app.R;
import es.norvenor.app.model.InfoMando;

import java.util.Calendar;

/**
 * Asks name, user and installation for a read remote. Accept hands them, the remote and the
 * current time to the listener; cancel only closes.
 */
public class DialogSaveReadedButton extends Dialog {

    private EditText mandoEdittext;
    private EditText usuarioEdittext;
    private EditText instalacionEdittext;

    public DialogSaveReadedButton(Context ctx, final InfoMando infoMando, final OnClickListener ocl) {
        super(ctx);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_save_readed_button);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mandoEdittext = findViewById(R.id.dialogsavereadedbutton_mando_edittext);
        usuarioEdittext = findViewById(R.id.dialogsavereadedbutton_usuario_edittext);
        instalacionEdittext = findViewById(R.id.dialogsavereadedbutton_instalacion_edittext);
        EditText frecuenciaEdittext = findViewById(R.id.dialogsavereadedbutton_frecuencia_edittext);
        frecuenciaEdittext.setText(infoMando.getFrecuencia());
        frecuenciaEdittext.setEnabled(false);

        findViewById(R.id.dialogsavereadedbutton_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ocl.setName(mandoEdittext.getText().toString());
                ocl.setUsuario(usuarioEdittext.getText().toString());
                ocl.setInstalacion(instalacionEdittext.getText().toString());
                ocl.setCreatedAtAsCalendar(Calendar.getInstance());
                ocl.setInfoMando(infoMando);
                ocl.onClick(view);
                dismiss();
            }
        });
        findViewById(R.id.dialogsavereadedbutton_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Carries the entered values to the click handler. They stay null until accept is pressed.
     */
    public static abstract class OnClickListener implements View.OnClickListener {
        private String name;
        private String usuario;
        private String instalacion;
        private Calendar createdAtAsCalendar;
        private InfoMando infoMando;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsuario() {
            return usuario;
        }

        public void setUsuario(String usuario) {
            this.usuario = usuario;
        }

        public String getInstalacion() {
            return instalacion;
        }

        public void setInstalacion(String instalacion) {
            this.instalacion = instalacion;
        }

        public Calendar getCreatedAtAsCalendar() {
            return createdAtAsCalendar;
        }

        public void setCreatedAtAsCalendar(Calendar createdAtAsCalendar) {
            this.createdAtAsCalendar = createdAtAsCalendar;
        }

        public InfoMando getInfoMando() {
            return infoMando;
        }

        public void setInfoMando(InfoMando infoMando) {
            this.infoMando = infoMando;
        }
    }
}
