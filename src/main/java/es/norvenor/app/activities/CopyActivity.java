package es.norvenor.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.model.InfoMando;
import es.norvenor.app.model.JMAReadedButton;
import es.norvenor.app.utils.ActivityLauncher;

/**
 * Copies a remote onto the one chosen in BusquedaBTFragment (JMABTDeviceInstance). The copy type
 * and the button to copy are picked first; after a correct copy the result can be verified, its
 * instructions opened, or returned under READED_DEVICE to generate from it.
 */
public class CopyActivity extends JMABaseActivity {

    private static final int[] COPY_BUTTONS = {R.id.copy_button1, R.id.copy_button2, R.id.copy_button3, R.id.copy_button4};

    @BindView(R.id.copiarmando_log_textview) TextView logTextview;
    @BindView(R.id.copiar_mando_iniciarcopia_button) Button iniciarcopia_button;
    @BindView(R.id.copy_selectbutton_layout) RelativeLayout selectButtonLayout;
    @BindView(R.id.copiar_mando_tipocopia_layout) LinearLayout tipoCopiaLayout;
    @BindView(R.id.copiar_mando_imageview_tipomando) ImageView copiarMandoImageView;
    @BindView(R.id.copiar_mando_copiaauto_button) Button copiaAutoButton;
    @BindView(R.id.copiar_mando_copiamanual_button) Button copiaManualButton;
    @BindView(R.id.copiar_mando_copiaclon_button) Button copiaClonButton;
    @BindView(R.id.copiar_mando_copiascanner_button) Button copiaScannerButton;
    @BindView(R.id.copiarmando_howtocopy_imageview) ImageView howToCopyImageView;
    @BindView(R.id.copiar_mando_copiacorrecta_container) LinearLayout copiaCorrectaContainerLinearLayout;
    @BindView(R.id.copiar_mando_verinstrucciones_button) Button verInstruccionesPdfbutton;
    @BindView(R.id.copiar_mando_verificarcopia_button) Button verificarCopiabutton;
    @BindView(R.id.toolbar_generatefromcopy_imageview) ImageView imageViewGenerateCopy;

    /** Id of the copy type button pressed, 0 while none. */
    int tipoCopia = 0;
    /** Button of the remote to copy, 1 to 4, 0 while none. */
    int selectedButton = 0;
    /** The copied remote, set once a copy ends correctly. */
    InfoMando infoMandoCopiado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_copy);
        ButterKnife.bind(this);

        copiaCorrectaContainerLinearLayout.setVisibility(View.GONE);
        imageViewGenerateCopy.setVisibility(View.GONE);
    }

    @OnClick({R.id.copiar_mando_copiaauto_button, R.id.copiar_mando_copiamanual_button, R.id.copiar_mando_copiaclon_button, R.id.copiar_mando_copiascanner_button})
    public void tipoCopiaClicked(View v) {
        tipoCopia = v.getId();
        for (Button button : new Button[]{copiaAutoButton, copiaManualButton, copiaClonButton, copiaScannerButton}) {
            button.setSelected(button == v);
        }
    }

    @OnClick({R.id.copy_button1, R.id.copy_button2, R.id.copy_button3, R.id.copy_button4})
    public void buttonToCopyClicked(View v) {
        for (int i = 0; i < COPY_BUTTONS.length; i++) {
            ImageView button = findViewById(COPY_BUTTONS[i]);
            if (button == v) selectedButton = i + 1;
            button.setImageResource(button == v ? R.drawable.circle_filled : R.drawable.circle_empty);
        }
    }

    @OnClick(R.id.copiar_mando_iniciarcopia_button)
    public void iniciarCopiaClicked() {
    }

    @OnClick(R.id.copiar_mando_verificarcopia_button)
    public void verificarCopiaClicked() {
        ActivityLauncher.launchVerificarCopiaActivity(this, infoMandoCopiado, selectedButton);
    }

    @OnClick(R.id.copiar_mando_verinstrucciones_button)
    public void verInstruccionesClicked() {
        ActivityLauncher.launchInfoMandoPdfActivity(this, infoMandoCopiado);
    }

    @OnClick(R.id.toolbar_generatefromcopy_imageview)
    public void generateFromCopyClicked() {
        Intent result = new Intent();
        result.putExtra("READED_DEVICE", new JMAReadedButton(infoMandoCopiado, 0, "", "", "", ""));
        setResult(RESULT_OK, result);
        finish();
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }
}
