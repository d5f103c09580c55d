package es.norvenor.app.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.SendDecryptFramesRequest;
import es.norvenor.app.api.responses.APISendDecryptFramesResponse;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.User;
import es.norvenor.app.ui.DialogSendDecryptFramesPetition;
import es.norvenor.app.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Response;

/**
 * Shows four frames for each of the four buttons of a FAAC remote and sends the complete buttons to
 * the server as a "faac" decryption petition.
 */
public class LeerFAACActivity extends JMABaseActivity {

    @BindView(R.id.leerfaac_button1_trama1) EditText button1Trama1;
    @BindView(R.id.leerfaac_button1_trama2) EditText button1Trama2;
    @BindView(R.id.leerfaac_button1_trama3) EditText button1Trama3;
    @BindView(R.id.leerfaac_button1_trama4) EditText button1Trama4;
    @BindView(R.id.leerfaac_button2_trama1) EditText button2Trama1;
    @BindView(R.id.leerfaac_button2_trama2) EditText button2Trama2;
    @BindView(R.id.leerfaac_button2_trama3) EditText button2Trama3;
    @BindView(R.id.leerfaac_button2_trama4) EditText button2Trama4;
    @BindView(R.id.leerfaac_button3_trama1) EditText button3Trama1;
    @BindView(R.id.leerfaac_button3_trama2) EditText button3Trama2;
    @BindView(R.id.leerfaac_button3_trama3) EditText button3Trama3;
    @BindView(R.id.leerfaac_button3_trama4) EditText button3Trama4;
    @BindView(R.id.leerfaac_button4_trama1) EditText button4Trama1;
    @BindView(R.id.leerfaac_button4_trama2) EditText button4Trama2;
    @BindView(R.id.leerfaac_button4_trama3) EditText button4Trama3;
    @BindView(R.id.leerfaac_button4_trama4) EditText button4Trama4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_leer_faac);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @OnClick(R.id.leerfaac_sendrequest_button)
    public void onSendRequestClicked() {
        EditText[][] tramas = {
                {button1Trama1, button1Trama2, button1Trama3, button1Trama4},
                {button2Trama1, button2Trama2, button2Trama3, button2Trama4},
                {button3Trama1, button3Trama2, button3Trama3, button3Trama4},
                {button4Trama1, button4Trama2, button4Trama3, button4Trama4}};
        // A button is sent only when its four frames are filled in.
        final ArrayList<SendDecryptFramesRequest.Button> buttons = new ArrayList<>();
        for (int i = 0; i < tramas.length; i++) {
            String[] frames = new String[4];
            boolean complete = true;
            for (int j = 0; j < 4; j++) {
                frames[j] = tramas[i][j].getText().toString().trim().toUpperCase();
                complete &= !frames[j].isEmpty();
            }
            if (complete) buttons.add(new SendDecryptFramesRequest.Button(i + 1, frames[0], frames[1], frames[2], frames[3]));
        }
        if (buttons.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.decrypt_frames_invalid_frames_message)
                    .setPositiveButton(R.string.accept, null)
                    .show();
            return;
        }

        new DialogSendDecryptFramesPetition(this, new DialogSendDecryptFramesPetition.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showProgressDialog(LeerFAACActivity.this, getString(R.string.cargando), false);
                JmaApiService apiService = APIUtils.getRetrofitClient(LeerFAACActivity.this).create(JmaApiService.class);
                User user = JMAPreferences.getUser(LeerFAACActivity.this);
                SendDecryptFramesRequest request = new SendDecryptFramesRequest("faac", getPetitionName(), "", "", buttons);
                apiService.sendDecryptFrames(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(LeerFAACActivity.this), request).enqueue(new JMACallback<APISendDecryptFramesResponse>(LeerFAACActivity.this) {
                    @Override
                    public void onSuccessResponse(Response<APISendDecryptFramesResponse> response) {
                        new AlertDialog.Builder(LeerFAACActivity.this)
                                .setMessage(R.string.decrypt_frames_frames_correctly_sent)
                                .setPositiveButton(R.string.accept, null)
                                .show();
                    }
                });
            }
        }).show();
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }
}
