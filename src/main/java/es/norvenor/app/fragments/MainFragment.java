/*
 * Drives the main screen's four quadrant buttons, each of which can be bound to a saved remote and
 * pressed to trigger it over Bluetooth or through a server request. onResume checks the local
 * clock against a server time, reloads the selected remotes from the database and redraws the
 * quadrants once a second until onPause. drawButtons clears every quadrant and pintarInfoBoton
 * repaints each one a remote occupies, storing the remote as the image's tag only when it can be
 * pressed, so the click handlers act only on tagged quadrants. A press passes the clock and
 * permission-time checks, then calls the API and, in Bluetooth mode, also writes a click to the
 * matching connected device; the connection-type labels open the remote picker for their quadrant.
 */
package es.norvenor.app.fragments;

import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.OpenRequest;
import es.norvenor.app.api.responses.APIOpenResponse;
import es.norvenor.app.api.responses.APIServerTimeResponse;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.User;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTSingleton;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MainFragment extends Fragment {
    /**
     * Created on the first onResume and reused afterwards, so every pause/resume cycle posts its
     * refresh loop on the same Handler.
     */
    private Handler handler;
    /**
     * Remotes loaded from the database by updateSelectedDevices; drawButtons iterates it, so it
     * must be loaded (onResume does this) before any redraw.
     */
    List<JMASavedDevice> selectedDevices;
    /**
     * Holds the click sound asset only long enough to hand its descriptor to the player;
     * playClickSound closes it right after setDataSource.
     */
    private AssetFileDescriptor afd;
    /**
     * One player reused for every click sound; created in onCreateView and released in
     * onDestroyView, so it is null outside that span.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Shown in the non-professional build; onCreateView hides one of the two layouts depending on
     * the compilation_type string.
     */
    @BindView(R.id.mainfragment_userlayout)
    View userLayout;

    @BindView(R.id.mainfragment_prolayout)
    View professionalLayout;

    /**
     * Result of the last server time check; it only matters for remotes that carry date, time or
     * weekday limits.
     */
    private enum LocalDateTimeStatus {
        STATUS_OK,
        STATUS_NO_INTERNET,
        STATUS_WRONG_TIME
    }

    /**
     * Starts as STATUS_NO_INTERNET, so time-limited remotes are refused until checkLocalTime gets
     * an answer from the server.
     */
    private LocalDateTimeStatus isValidLocalDateTime = LocalDateTimeStatus.STATUS_NO_INTERNET;
    /**
     * Receiver IDs with a data-mode open request still in flight; while an ID is here
     * pintarInfoBoton draws its quadrant off and untagged, which blocks repeat presses.
     */
    private ArrayList<String> buttonsBeingClicked = new ArrayList<>();

    /**
     * Toggled by onEditarClicked; updateButtons reads it to show the edit overlays and hide the
     * activity's menu button.
     */
    public boolean isEditModeActive = false;

    /**
     * Set false in onPause so the refresh Runnable posted in onResume stops rescheduling itself.
     */
    private boolean isFragmentResumed = true;

    /**
     * Returns a new fragment on each call, with no arguments set.
     */
    public static MainFragment getInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_fragment, container, false);
        // Binding fills userLayout, professionalLayout and the @OnClick handlers from this view,
        // so it has to run before the visibility changes below.
        ButterKnife.bind(this, v);

        // The comparison ignores case, so any casing of "professional" selects the professional
        // layout; every other value shows the user layout.
        if(getString(R.string.compilation_type).equalsIgnoreCase("professional")) {
            userLayout.setVisibility(View.GONE);
            professionalLayout.setVisibility(View.VISIBLE);
        }
        else {
            userLayout.setVisibility(View.VISIBLE);
            professionalLayout.setVisibility(View.GONE);
        }

        // Si el bluetooth está desactivado, mostrar un diálogo para abrir los ajustes de bluetooth
        if(!BTUtils.isBTEnabled(getActivity())) {
            // The dialog only offers a route to the Bluetooth settings; setup of the fragment
            // continues either way.
            new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error)
                .setMessage(R.string.bt_inactivo)
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityLauncher.startBTSettings(getActivity());
                        dialog.dismiss();
                    }
                }).show();
        }

        // A fresh player per created view; onDestroyView releases it, so playClickSound depends on
        // the view being alive.
        mediaPlayer = new MediaPlayer();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the field to null after release keeps a second destroy from releasing the same
        // player again.
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Redraws in two passes: first all four quadrants are reset to their off image, a plus icon
     * and the "not associated" text, then each selected remote paints the quadrants it occupies. A
     * remote has four slots, posicion_b1 to posicion_b4, each holding a quadrant from 1 to 4 or 0
     * for unused; for example a remote with b1 = 3 and b3 = 1 paints quadrant 3 labelled "(1)" and
     * quadrant 1 labelled "(3)". Quadrants no remote claims keep the reset look.
     */
    public void drawButtons(View v) {
        Resources res = getResources();

        // Remove all button data from screen
        for(int i=1; i<=4; i++) {
            // View IDs are looked up by name, so the layout must define main_cuadranteN_imageview,
            // _mandoimageview and _textview_nombre for N from 1 to 4, otherwise findViewById gives
            // null here.
            ImageView button = v.findViewById(res.getIdentifier("main_cuadrante" + i + "_imageview", "id",
                getActivity().getPackageName()));

            ImageView mandoImage = v.findViewById(res.getIdentifier("main_cuadrante" + i + "_mandoimageview", "id",
                getActivity().getPackageName()));

            TextView mTextView = v.findViewById(res.getIdentifier("main_cuadrante" + i + "_textview_nombre", "id",
                getActivity().getPackageName()));

            button.setImageResource(res.getIdentifier("cuadrante_" + i + "off", "drawable",
                    getActivity().getPackageName()));

            mandoImage.setImageResource(R.drawable.ic_mas);
            mTextView.setText(getString(R.string.sin_asociar));
        }

        // Draw selected buttons
        for(JMASavedDevice selectedDevice : selectedDevices) {
            // Zero marks an unused slot; if two remotes name the same quadrant, the one later in
            // the list paints over the earlier.
            if(selectedDevice.getPosicion_b1() != 0)
                pintarInfoBoton(res, v, selectedDevice.getPosicion_b1(), 1, selectedDevice);
            if(selectedDevice.getPosicion_b2() != 0)
                pintarInfoBoton(res, v, selectedDevice.getPosicion_b2(), 2, selectedDevice);
            if(selectedDevice.getPosicion_b3() != 0)
                pintarInfoBoton(res, v, selectedDevice.getPosicion_b3(), 3, selectedDevice);
            if(selectedDevice.getPosicion_b4() != 0)
                pintarInfoBoton(res, v, selectedDevice.getPosicion_b4(), 4, selectedDevice);
        }
    }

    /**
     * position is the quadrant to paint and numero the remote's slot number shown in its label.
     */
    private void pintarInfoBoton(Resources res, View v, int position, int numero, JMASavedDevice savedDevice) {
        boolean btConnected = false;
        boolean lowBattery = false;

        // Scans the connected Bluetooth devices for one whose address equals the saved MAC once
        // colons are stripped and case is ignored, e.g. "AA:BB:CC:DD:EE:FF" matches
        // "aabbccddeeff". A match marks the remote connected and flags low battery when its level
        // is 23 or less.
        if(BTSingleton.getConnectedDevices() != null) {
            for(JMABTDevice btDevice : BTSingleton.getConnectedDevices()) {
                if(btDevice.getDevice().getAddress().replaceAll(":","")
                        .equalsIgnoreCase(savedDevice.getMac().replaceAll(":", ""))) {
                    btConnected = true;
                    lowBattery = btDevice.getBatteryLevel() <= 23;
                }
            }
        }

        ImageView button = v.findViewById(res.getIdentifier("main_cuadrante" + position + "_imageview", "id",
                getActivity().getPackageName()));

        ImageView mandoImage = v.findViewById(res.getIdentifier("main_cuadrante" + position + "_mandoimageview", "id",
                getActivity().getPackageName()));

        TextView mTextView = v.findViewById(res.getIdentifier("main_cuadrante" + position + "_textview_nombre", "id",
                getActivity().getPackageName()));

        TextView mTextViewConnType = v.findViewById(res.getIdentifier("main_cuadrante" + position + "_connectiontype", "id",
                getActivity().getPackageName()));

        ImageView mBatteryView = v.findViewById(res.getIdentifier("main_cuadrante" + position + "_batteryimageview", "id",
                getActivity().getPackageName()));

        // Connection mode 0 is bluetooth, 1 is data; device type 1 is a receiver
        if( btConnected && JMAPreferences.getConnectionMode(getActivity(), position) == 0 ||
                savedDevice.getType() == 1 && JMAPreferences.getConnectionMode(getActivity(), position) == 1 &&
                        !buttonsBeingClicked.contains(savedDevice.getReceiverId())) {
            // Two cases draw the quadrant active: a Bluetooth-mode quadrant whose remote is
            // connected, or a receiver in data mode with no open request pending. A receiver in
            // Bluetooth mode that is not connected, or any non-receiver in data mode, falls to the
            // off branch.
            button.setImageResource(res.getIdentifier("cuadrante_" + position + "on", "drawable",
                    getActivity().getPackageName()));
            // The tag is what makes the quadrant pressable; the onButtonNClicked handlers ignore
            // presses on an untagged image.
            button.setTag(savedDevice);

            // lowBattery is only set when the remote is connected over Bluetooth, so a data-mode
            // receiver that is not connected never shows the warning.
            if(lowBattery) {
                mBatteryView.setVisibility(View.VISIBLE);
            }
            else {
                mBatteryView.setVisibility(View.GONE);
            }

            // Only receivers get the connection-type label; its tag lets the label's click handler
            // open the picker with this remote, and non-receivers clear it so the picker gets
            // null.
            if(savedDevice.getType() == 1) {
                mTextViewConnType.setTag(savedDevice);
                mTextViewConnType.setVisibility(View.VISIBLE);
                if(JMAPreferences.getConnectionMode(getActivity(), position) == 0)
                    mTextViewConnType.setText(getString(R.string.connectionmode_bluetooth));
                else
                    mTextViewConnType.setText(getString(R.string.connectionmode_data));
            }
            else {
                mTextViewConnType.setTag(null);
                mTextViewConnType.setVisibility(View.GONE);
            }
        }
        else {
            button.setImageResource(res.getIdentifier("cuadrante_" + position + "off", "drawable",
                    getActivity().getPackageName()));

            mBatteryView.setVisibility(View.GONE);

            // The label stays visible and tagged for receivers even when the quadrant is off, so
            // their connection mode can still be changed.
            if(savedDevice.getType() == 1) {
                mTextViewConnType.setTag(savedDevice);
                mTextViewConnType.setVisibility(View.VISIBLE);
                if(JMAPreferences.getConnectionMode(getActivity(), position) == 0)
                    mTextViewConnType.setText(getString(R.string.connectionmode_bluetooth));
                else
                    mTextViewConnType.setText(getString(R.string.connectionmode_data));
            }
            else {
                mTextViewConnType.setTag(null);
                mTextViewConnType.setVisibility(View.GONE);
            }

            // Clearing the tag disables presses on this quadrant until a later redraw finds it
            // active again.
            button.setTag(null);
        }

        mandoImage.setImageResource(savedDevice.getIconResource());
        // The number in brackets is the remote's slot, not the quadrant it sits in.
        mTextView.setText(savedDevice.getName() + " (" + numero + ")");
    }

    /**
     * The cast ties this fragment to MainActivity as its host. The redraw after the toggle
     * switches the overlays, the menu button and the edit button's text.
     */
    @OnClick(R.id.main_button_editbuttons)
    public void onEditarClicked() {
        if(isEditModeActive) {
            // Before exiting edit mode, we need to send an updated buttons configuration to the server, to reflect
            // the new changes
            ((MainActivity)getActivity()).sendButtonsConfigurationToServer();
        }

        isEditModeActive = !isEditModeActive;

        updateButtons(getView());
    }

    /**
     * Reloads the selected devices from the database
     */
    public void updateSelectedDevices() {
        // Replaces the list wholesale; the views only change at the next updateButtons.
        selectedDevices = JMADatabase.getInstance(getActivity()).getSelectedMandos();
    }

    /**
     * Full refresh entry point: sets the menu button for the current mode, repaints the quadrants
     * via drawButtons, then shows or hides the four edit-mode overlays and relabels the edit
     * button. v must be the fragment's inflated view; it is called from onResume, the refresh
     * loop, the edit toggle and the Bluetooth send.
     */
    public void updateButtons(View v) {
        if(!isEditModeActive) {
            ((MainActivity)getActivity()).showMenuButton(true);
        }
        else {
            ((MainActivity)getActivity()).showMenuButton(false);
        }

        drawButtons(v);

        if(!isEditModeActive) {
            // The overlays are addressed by fixed IDs, unlike drawButtons, which builds IDs from
            // names.
            v.findViewById(R.id.main_cuadrante1_imageview_editmode).setVisibility(View.GONE);
            v.findViewById(R.id.main_cuadrante2_imageview_editmode).setVisibility(View.GONE);
            v.findViewById(R.id.main_cuadrante3_imageview_editmode).setVisibility(View.GONE);
            v.findViewById(R.id.main_cuadrante4_imageview_editmode).setVisibility(View.GONE);
            ((Button)v.findViewById(R.id.main_button_editbuttons)).setText(getString(R.string.editbuttons));
        }
        else {
            v.findViewById(R.id.main_cuadrante1_imageview_editmode).setVisibility(View.VISIBLE);
            v.findViewById(R.id.main_cuadrante2_imageview_editmode).setVisibility(View.VISIBLE);
            v.findViewById(R.id.main_cuadrante3_imageview_editmode).setVisibility(View.VISIBLE);
            v.findViewById(R.id.main_cuadrante4_imageview_editmode).setVisibility(View.VISIBLE);
            ((Button)v.findViewById(R.id.main_button_editbuttons)).setText(getString(R.string.editbuttons_finish));
        }
    }

    /**
     * Reuses the single player: a playing sound is stopped and the player reset to idle, which is
     * needed before a new data source can be set. The asset is opened, handed over by offset and
     * length, and closed at once; prepare runs synchronously, then playback starts at volume 0.06
     * on each channel. Asset or state errors are printed and the press goes on without sound.
     */
    private void playClickSound() {
        try {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();

            afd = getActivity().getAssets().openFd("button_click.mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();

            mediaPlayer.prepare();
            mediaPlayer.setVolume(0.06f, 0.06f);
            mediaPlayer.start();

        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a press on quadrant 1; nothing happens unless drawButtons tagged the image as
     * active. Checks run in order: clock status, permission time, then dispatch on this quadrant's
     * connection mode. Any exception, including a missing view, is printed and the press is
     * dropped.
     */
    @OnClick(R.id.main_cuadrante1_imageview)
    public void onButton1Clicked() {
        try {
            Object tag = getView().findViewById(R.id.main_cuadrante1_imageview).getTag();

            if(tag != null) {
                // The sound plays before the checks, so a refused press still clicks.
                playClickSound();

                final JMASavedDevice deviceClicked = (JMASavedDevice)tag;

                // The clock check only applies to remotes with a date, time or weekday limit;
                // without a confirmed server time the dialog tells apart no connection from a
                // wrong local clock.
                if(isValidLocalDateTime != LocalDateTimeStatus.STATUS_OK &&
                        (deviceClicked.getDateInit() != null || deviceClicked.getDateEnd() != null ||
                                deviceClicked.getTimeInit() != null || deviceClicked.getTimeEnd() != null ||
                                deviceClicked.getWeekdays() != null)
                        ) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.error)
                            .setMessage(isValidLocalDateTime == LocalDateTimeStatus.STATUS_NO_INTERNET ?
                                    R.string.error_temporary_licenses_disabled :
                                    R.string.local_time_incorrect)
                            .setPositiveButton(R.string.accept, null).show();

                    return;
                }

                // Permission time is checked per MAC by Utils; a failure shows the error dialog
                // and sends nothing.
                if (!Utils.isValidPermissionTime(getActivity(), deviceClicked.getMac())) {
                    showPermissionTimeError(deviceClicked);
                    return;
                }

                // In Bluetooth mode the API is told about the press with no receiver ID, and the
                // Bluetooth click is sent with a code taken from the first slot pointing at this
                // quadrant: b1 gives "31", b2 "32", b3 "33", b4 "34". For example a remote whose
                // posicion_b2 is 1 and posicion_b1 is not sends "32" from here.
                if(JMAPreferences.getConnectionMode(getActivity(), 1) == 0) {
                    sendButtonClickEventToAPI(deviceClicked, null, 1);

                    if(deviceClicked.getPosicion_b1() == 1)
                        sendClickButtonEvent(deviceClicked, "31");
                    else if(deviceClicked.getPosicion_b2() == 1)
                        sendClickButtonEvent(deviceClicked, "32");
                    else if(deviceClicked.getPosicion_b3() == 1)
                        sendClickButtonEvent(deviceClicked, "33");
                    else if(deviceClicked.getPosicion_b4() == 1)
                        sendClickButtonEvent(deviceClicked, "34");
                }
                else {
                    // In data mode a remote without a receiver ID sends nothing at all.
                    if(deviceClicked.getReceiverId() != null) {
                        sendButtonClickEventToAPI(deviceClicked, deviceClicked.getReceiverId(), 1);
                    }
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as quadrant 1, with 2 used for the connection mode, the slot match and the API
     * call.
     */
    @OnClick(R.id.main_cuadrante2_imageview)
    public void onButton2Clicked() {
        try {
            Object tag = getView().findViewById(R.id.main_cuadrante2_imageview).getTag();

            if(tag != null) {
                playClickSound();

                final JMASavedDevice deviceClicked = (JMASavedDevice) tag;

                if(isValidLocalDateTime != LocalDateTimeStatus.STATUS_OK &&
                        (deviceClicked.getDateInit() != null || deviceClicked.getDateEnd() != null ||
                                deviceClicked.getTimeInit() != null || deviceClicked.getTimeEnd() != null ||
                                deviceClicked.getWeekdays() != null)
                        ) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.error)
                            .setMessage(isValidLocalDateTime == LocalDateTimeStatus.STATUS_NO_INTERNET ?
                                    R.string.error_temporary_licenses_disabled :
                                    R.string.local_time_incorrect)
                            .setPositiveButton(R.string.accept, null).show();

                    return;
                }

                if (!Utils.isValidPermissionTime(getActivity(), deviceClicked.getMac())) {
                    showPermissionTimeError(deviceClicked);
                    return;
                }

                if(JMAPreferences.getConnectionMode(getActivity(), 2) == 0) {
                    sendButtonClickEventToAPI(deviceClicked, null, 2);

                    // E.g. a remote with posicion_b4 == 2 and no earlier slot at 2 sends "34".
                    if(deviceClicked.getPosicion_b1() == 2)
                        sendClickButtonEvent(deviceClicked, "31");
                    else if(deviceClicked.getPosicion_b2() == 2)
                        sendClickButtonEvent(deviceClicked, "32");
                    else if(deviceClicked.getPosicion_b3() == 2)
                        sendClickButtonEvent(deviceClicked, "33");
                    else if(deviceClicked.getPosicion_b4() == 2)
                        sendClickButtonEvent(deviceClicked, "34");
                }
                else {
                    if(deviceClicked.getReceiverId() != null) {
                        sendButtonClickEventToAPI(deviceClicked, deviceClicked.getReceiverId(), 2);
                    }
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as quadrant 1, with 3 used for the connection mode, the slot match and the API
     * call.
     */
    @OnClick(R.id.main_cuadrante3_imageview)
    public void onButton3Clicked() {
        try {
            Object tag = getView().findViewById(R.id.main_cuadrante3_imageview).getTag();

            if(tag != null) {
                playClickSound();

                final JMASavedDevice deviceClicked = (JMASavedDevice) tag;

                if(isValidLocalDateTime != LocalDateTimeStatus.STATUS_OK &&
                        (deviceClicked.getDateInit() != null || deviceClicked.getDateEnd() != null ||
                                deviceClicked.getTimeInit() != null || deviceClicked.getTimeEnd() != null ||
                                deviceClicked.getWeekdays() != null)
                        ) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.error)
                            .setMessage(isValidLocalDateTime == LocalDateTimeStatus.STATUS_NO_INTERNET ?
                                    R.string.error_temporary_licenses_disabled :
                                    R.string.local_time_incorrect)
                            .setPositiveButton(R.string.accept, null).show();

                    return;
                }

                if (!Utils.isValidPermissionTime(getActivity(), deviceClicked.getMac())) {
                    showPermissionTimeError(deviceClicked);
                    return;
                }

                if(JMAPreferences.getConnectionMode(getActivity(), 3) == 0) {
                    sendButtonClickEventToAPI(deviceClicked, null, 3);

                    if(deviceClicked.getPosicion_b1() == 3)
                        sendClickButtonEvent(deviceClicked, "31");
                    else if(deviceClicked.getPosicion_b2() == 3)
                        sendClickButtonEvent(deviceClicked, "32");
                    else if(deviceClicked.getPosicion_b3() == 3)
                        sendClickButtonEvent(deviceClicked, "33");
                    else if(deviceClicked.getPosicion_b4() == 3)
                        sendClickButtonEvent(deviceClicked, "34");
                }
                else {
                    if(deviceClicked.getReceiverId() != null) {
                        sendButtonClickEventToAPI(deviceClicked, deviceClicked.getReceiverId(), 3);
                    }
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as quadrant 1, with 4 used for the connection mode, the slot match and the API
     * call.
     */
    @OnClick(R.id.main_cuadrante4_imageview)
    public void onButton4Clicked() {
        try {
            Object tag = getView().findViewById(R.id.main_cuadrante4_imageview).getTag();

            if(tag != null) {
                playClickSound();

                final JMASavedDevice deviceClicked = (JMASavedDevice) tag;

                if(isValidLocalDateTime != LocalDateTimeStatus.STATUS_OK &&
                        (deviceClicked.getDateInit() != null || deviceClicked.getDateEnd() != null ||
                                deviceClicked.getTimeInit() != null || deviceClicked.getTimeEnd() != null ||
                                deviceClicked.getWeekdays() != null)
                        ) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.error)
                            .setMessage(isValidLocalDateTime == LocalDateTimeStatus.STATUS_NO_INTERNET ?
                                    R.string.error_temporary_licenses_disabled :
                                    R.string.local_time_incorrect)
                            .setPositiveButton(R.string.accept, null).show();

                    return;
                }

                if (!Utils.isValidPermissionTime(getActivity(), deviceClicked.getMac())) {
                    showPermissionTimeError(deviceClicked);
                    return;
                }

                if(JMAPreferences.getConnectionMode(getActivity(), 4) == 0) {
                    sendButtonClickEventToAPI(deviceClicked, null, 4);

                    if(deviceClicked.getPosicion_b1() == 4)
                        sendClickButtonEvent(deviceClicked, "31");
                    else if(deviceClicked.getPosicion_b2() == 4)
                        sendClickButtonEvent(deviceClicked, "32");
                    else if(deviceClicked.getPosicion_b3() == 4)
                        sendClickButtonEvent(deviceClicked, "33");
                    else if(deviceClicked.getPosicion_b4() == 4)
                        sendClickButtonEvent(deviceClicked, "34");
                }
                else {
                    if(deviceClicked.getReceiverId() != null) {
                        sendButtonClickEventToAPI(deviceClicked, deviceClicked.getReceiverId(), 4);
                    }
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an error saying that the device has not permission to be used at the current time
     * @param clickedDevice The JMASavedDevice in which the error occurred
     */
    private void showPermissionTimeError(JMASavedDevice clickedDevice) {
        // The negative button opens a second dialog with Utils' permission details for the remote;
        // the positive one only closes.
        String message = getString(R.string.permission_time_invalid);

        new AlertDialog.Builder(getActivity())
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(R.string.accept, null)
            .setNegativeButton(R.string.permission_time_show_info,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.showDialog(getActivity(), getActivity().getString(R.string.remote_info_title),
                            Utils.getPermissionMessage(getActivity(), clickedDevice), true, null);
                    }
                }
            ).show();
    }

    /**
     * The connection-type label of quadrant 1 opens the remote picker for quadrant 1, passing the
     * tagged receiver, or null when the label carries no remote.
     */
    @OnClick(R.id.main_cuadrante1_connectiontype)
    public void onButton1EditModeClicked() {
        Object tag = getView().findViewById(R.id.main_cuadrante1_connectiontype).getTag();

        JMASavedDevice savedDevice = null;

        if(tag != null) {
            savedDevice = (JMASavedDevice) tag;
        }

        ActivityLauncher.launchSeleccionarMandoActivity(getActivity(), 1, savedDevice);
    }

    /**
     * Same as quadrant 1, for quadrant 2's label.
     */
    @OnClick(R.id.main_cuadrante2_connectiontype)
    public void onButton2EditModeClicked() {
        Object tag = getView().findViewById(R.id.main_cuadrante2_connectiontype).getTag();

        JMASavedDevice savedDevice = null;

        if(tag != null) {
            savedDevice = (JMASavedDevice) tag;
        }

        ActivityLauncher.launchSeleccionarMandoActivity(getActivity(), 2, savedDevice);
    }

    /**
     * Same as quadrant 1, for quadrant 3's label.
     */
    @OnClick(R.id.main_cuadrante3_connectiontype)
    public void onButton3EditModeClicked() {
        Object tag = getView().findViewById(R.id.main_cuadrante3_connectiontype).getTag();

        JMASavedDevice savedDevice = null;

        if(tag != null) {
            savedDevice = (JMASavedDevice) tag;
        }

        ActivityLauncher.launchSeleccionarMandoActivity(getActivity(), 3, savedDevice);
    }

    /**
     * Same as quadrant 1, for quadrant 4's label.
     */
    @OnClick(R.id.main_cuadrante4_connectiontype)
    public void onButton4EditModeClicked() {
        Object tag = getView().findViewById(R.id.main_cuadrante4_connectiontype).getTag();

        JMASavedDevice savedDevice = null;

        if(tag != null) {
            savedDevice = (JMASavedDevice) tag;
        }

        ActivityLauncher.launchSeleccionarMandoActivity(getActivity(), 4, savedDevice);
    }

    /**
     * The time check runs asynchronously and does not block the redraw; the remotes must be
     * reloaded before updateButtons because drawButtons reads selectedDevices.
     */
    @Override
    public void onResume() {
        super.onResume();

        checkLocalTime();
        updateSelectedDevices();
        updateButtons(getView());

        // Refresh the buttons every second while the fragment is resumed
        if(handler == null)
            handler = new Handler();

        // Set before posting so the first tick runs; the Runnable reposts itself every 1000 ms
        // only while the flag holds, so onPause ends the loop at the next tick.
        isFragmentResumed = true;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isFragmentResumed) {
                    updateButtons(getView());
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    /**
     * Only clears the flag; a pending tick still fires once and then stops without redrawing.
     */
    @Override
    public void onPause() {
        super.onPause();
        isFragmentResumed = false;
    }

    /**
     * Envía un evento de tipo "CLICK BUTTON" por bluetooth
     *
     * @param savedDevice Dispositivo asociado al botón que ha sido tocado.
     */
    private void sendClickButtonEvent(JMASavedDevice savedDevice, String posicion) {
        // Non-admin remotes need a remotes list saved within the last day and not in the future;
        // e.g. a list stamped 30 hours ago is beyond 24 hours and triggers the dialog, which can
        // start a list update through the base activity, and nothing is sent either way. Admin
        // remotes skip this check.
        long remotesListDate = JMAPreferences.getRemotesListDate(getActivity());

        if(!savedDevice.isAdmin() && (remotesListDate > new Date().getTime() ||
                remotesListDate < (new Date().getTime() - TimeUnit.DAYS.toMillis(1)))) {

            new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error)
                .setMessage(R.string.remotes_list_outdated)
                .setPositiveButton(R.string.remotes_list_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((JMABaseActivity)getActivity()).updateListaDeMandos(JMAPreferences.getUser(getActivity()), null);
                    }
                }).setNegativeButton(R.string.cancel, null).show();

            return;
        }

        JMABTDevice targetDevice = null;

        // Finds the connected device by MAC with colons removed and case ignored; if several
        // match, the last one wins. No match ends the method silently.
        for(JMABTDevice btDevice : BTSingleton.getConnectedDevices()) {
            if(savedDevice.getMac().replaceAll(":", "")
                    .equalsIgnoreCase(btDevice.getDevice().getAddress().replaceAll(":", ""))) {
                targetDevice = btDevice;
            }
        }

        if(targetDevice == null)
            return;

        // The status is switched to sending and redrawn before the write; a Runnable 50 ms later
        // sets it back to connected and redraws again.
        targetDevice.setConnectionStatus(JMABTDevice.STATUS_SENDINGBUTTONCLICK);
        updateButtons(getView());

        if(targetDevice != null)
            sendButtonClick(savedDevice, targetDevice, posicion);

        final JMABTDevice finalBtDevice = targetDevice;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finalBtDevice.setConnectionStatus(JMABTDevice.STATUS_CONNECTED);
                updateButtons(getView());
            }
        }, 50);
    }

    /**
     * Passes the device's GATT, the saved remote's ID, the slot code and the logged-in user's ID
     * to BTUtils.
     */
    private void sendButtonClick(JMASavedDevice savedDevice, JMABTDevice btDevice, String position) {
        BTUtils.enviarButtonClicked(btDevice.getGatt(), btDevice, savedDevice.getID(), position,
                JMAPreferences.getUser(getActivity()).getId());
    }

    /**
     * Asks the time server for its Unix time and lets Utils compare it with the local clock,
     * storing OK or WRONG_TIME. An empty body or a network failure stores NO_INTERNET and
     * schedules another try 5 seconds later, repeating until a body arrives; each retry first
     * returns if the fragment has no activity.
     */
    private void checkLocalTime() {
        if(getActivity() == null)
            return;

        Retrofit retrofit = APIUtils.getRetrofitCheckTimeClient();

        Call<APIServerTimeResponse> call = retrofit.create(JmaApiService.class).getServerTime();

        call.enqueue(new Callback<APIServerTimeResponse>() {
            @Override
            public void onResponse(Call<APIServerTimeResponse> call, Response<APIServerTimeResponse> response) {
                if (response.body() != null) {
                    if (Utils.isValidLocalDateTime(response.body().getUnixtime())) {
                        isValidLocalDateTime = LocalDateTimeStatus.STATUS_OK;
                    } else {
                        isValidLocalDateTime = LocalDateTimeStatus.STATUS_WRONG_TIME;
                    }
                } else {
                    isValidLocalDateTime = LocalDateTimeStatus.STATUS_NO_INTERNET;
                    new Handler().postDelayed(() -> checkLocalTime(), 5000);
                }
            }

            @Override
            public void onFailure(Call<APIServerTimeResponse> call, Throwable t) {
                isValidLocalDateTime = LocalDateTimeStatus.STATUS_NO_INTERNET;
                new Handler().postDelayed(() -> checkLocalTime(), 5000);
            }
        });
    }

    /**
     * Send a Buttonclicked event to the API
     *
     * @param savedDevice The JMASavedDevice in which the user clicked
     * @param receiverId The ID of the receiver, or null if this device was detected via Bluetooth
     * @param cuadrante The quadrant in which this event was triggered
     */
    private void sendButtonClickEventToAPI(final JMASavedDevice savedDevice, final String receiverId,
                                           final int cuadrante) {

        // position stays null for Bluetooth-mode calls; for receivers it is the slot, as "1" to
        // "4", that points at the clicked quadrant, e.g. posicion_b3 == cuadrante gives "3".
        String position = null;

        if(receiverId != null) {
            // Avoid sending multiple requests about the same receiver ID at the same time
            buttonsBeingClicked.add(receiverId);
            // Redrawing now turns the receiver's quadrant off and clears its tag, so it cannot be
            // pressed again until a callback removes the ID.
            drawButtons(getView());
            Utils.showProgressDialog(getActivity(), getString(R.string.rcv_clickbutton_sending_request),
                    false);

            if(savedDevice.getPosicion_b1() == cuadrante)
                position = "1";
            else if(savedDevice.getPosicion_b2() == cuadrante)
                position = "2";
            else if(savedDevice.getPosicion_b3() == cuadrante)
                position = "3";
            else if(savedDevice.getPosicion_b4() == cuadrante)
                position = "4";
        }

        if(getActivity() == null)
            return;

        Retrofit retrofit = APIUtils.getRetrofitClient(getActivity());
        User user = JMAPreferences.getUser(getActivity());
        // The open request carries the UI language, the literal "users", the stored email and
        // token, the app ID, and the remote's MAC, licence ID, receiver ID and slot.
        Call<APIOpenResponse> call = retrofit.create(JmaApiService.class).open(
                Locale.getDefault().getLanguage(),
            "users",
            user.getEmail(),
            user.getToken(),
            JMAPreferences.getIdApp(getActivity()),
            new OpenRequest(savedDevice.getMac(), savedDevice.getLicenseId(),
            receiverId, position)
        );

        call.enqueue(new Callback<APIOpenResponse>() {
            @Override
            public void onResponse(Call<APIOpenResponse> call, Response<APIOpenResponse> response) {
                // Bluetooth-mode calls ignore the response here. For receivers, an OK status keeps
                // the progress dialog for 5 seconds before reporting success, while any other
                // result reports failure after 100 ms; only then is the receiver ID released,
                // re-enabling its quadrant at the next redraw.
                if(receiverId != null && getActivity() != null) {
                    String message;
                    int delay;

                    if (response.body() != null && response.body().getStatus().equalsIgnoreCase("OK")) {
                        message = getString(R.string.rcv_open_data_ok);
                        delay = 5000;
                    } else {
                        message = getString(R.string.rcv_open_data_ko);
                        delay = 100;
                    }

                    // Posted on the main looper because it touches dialogs and the shared list;
                    // the activity is checked again since the fragment may detach during the
                    // delay.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        Utils.hideProgressDialog();
                        buttonsBeingClicked.remove(receiverId);
                        if(getActivity() == null)
                            return;
                        new AlertDialog.Builder(getActivity())
                                .setMessage(message)
                                .setCancelable(true)
                                .setPositiveButton(R.string.accept, null)
                                .show();
                    }, delay);
                }
            }

            @Override
            public void onFailure(Call<APIOpenResponse> call, Throwable t) {
                // A failed call releases the ID and reports at once with no delay, whatever the
                // connection mode.
                if(getActivity() != null) {
                    Utils.hideProgressDialog();
                    buttonsBeingClicked.remove(receiverId);
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.rcv_open_data_ko))
                            .setCancelable(true)
                            .setPositiveButton(R.string.accept, null)
                            .show();
                }
            }
        });
    }
}
