/*
 * Runs a four-digit PIN keypad that either sets a new PIN or unlocks the app, depending on the
 * integer passed under EXTRA_TYPE. Each digit button appends to pinCodeEntered and calls
 * updateCircles, which redraws the four circles and, once four digits are present, posts a check
 * 200 ms later. In configure mode the first full entry is held in firstPincode, and a second
 * matching entry is saved through JMAPreferences. In unlock mode a match with the saved PIN clears
 * the application's isLocked flag. A successful biometric prompt, offered only in unlock mode,
 * fills pinCodeEntered with the saved PIN so the same check runs.
 */
package es.norvenor.app.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.model.JMAApplication;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.Utils;

import java.util.concurrent.Executor;

public class UnlockAppActivity extends JMABaseActivity {

    /**
     * Intent key read in onCreate. A missing value defaults to EXTRA_UNLOCK_APP, so callers need
     * to pass it only when a PIN is to be configured.
     */
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final int EXTRA_CONFIGUREPIN = 0;
    public static final int EXTRA_UNLOCK_APP = 1;

    @BindView(R.id.unlock_circle_1)
    ImageView circle1;
    @BindView(R.id.unlock_circle_2)
    ImageView circle2;
    @BindView(R.id.unlock_circle_3)
    ImageView circle3;
    @BindView(R.id.unlock_circle_4)
    ImageView circle4;
    @BindView(R.id.unlock_text)
    TextView messageTextView;

    /**
     * Digits typed so far, kept between zero and four characters by the keypad handlers.
     * updateCircles and the delayed check both read it.
     */
    private String pinCodeEntered = "";
    /**
     * Null until the first four-digit entry in configure mode. It then holds that entry while the
     * user repeats it, and goes back to null on a mismatch.
     */
    private String firstPincode = null;

    private int type;
    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_app);
        // Input comes only from the on-screen number buttons, so the system keyboard is kept
        // hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Binding has to follow setContentView so the circles and the message view exist before
        // the text is set below.
        ButterKnife.bind(this);

        // Any value other than EXTRA_CONFIGUREPIN shows the unlock message, but the delayed check
        // acts only on the two defined values.
        type = getIntent().getIntExtra(EXTRA_TYPE, EXTRA_UNLOCK_APP);
        this.messageTextView.setText(getString(type == EXTRA_CONFIGUREPIN ? R.string.unlock_app_configurepin : R.string.unlock_app_unlockapp));

        // A main-thread executor makes the callbacks below run on the UI thread, so they can
        // change fields and views directly.
        this.executor = ContextCompat.getMainExecutor(this);
        this.biometricPrompt = new BiometricPrompt(UnlockAppActivity.this, executor,
                new BiometricPrompt.AuthenticationCallback() {
                    // Errors and failed attempts only defer to the base class, which leaves the
                    // keypad available for manual entry.
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            @NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        // A biometric success is treated as typing the saved PIN. When that string
                        // has four characters, updateCircles runs the same unlock check as manual
                        // entry.
                        pinCodeEntered = JMAPreferences.getPinCode(UnlockAppActivity.this);
                        updateCircles();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                    }
                });

        // The prompt is shown only when unlocking, not while a new PIN is being set, and only if
        // BiometricManager reports that authentication is possible.
        if(type != EXTRA_CONFIGUREPIN && BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.unlock_app_biometric_login_title))
                    .setSubtitle(getString(R.string.unlock_app_biometric_login_subtitle))
                    .setNegativeButtonText(getString(R.string.unlock_app_biometric_login_negative_button))
                    .build();

            biometricPrompt.authenticate(promptInfo);
        }
    }

    /**
     * Each digit handler appends only while fewer than four digits are entered, so a fifth press
     * adds nothing, though the circles are still redrawn. Example: after "123", pressing 0 gives
     * "1230", and that starts the delayed check.
     */
    @OnClick(R.id.unlock_number_0)
    public void on0Clicked() {
        if (pinCodeEntered.length() < 4)
            pinCodeEntered += "0";
        updateCircles();
    }

    @OnClick(R.id.unlock_number_1)
    public void on1Clicked() {
        if (pinCodeEntered.length() < 4)
            pinCodeEntered += "1";
        updateCircles();
    }

    @OnClick(R.id.unlock_number_2)
    public void on2Clicked() {
        if (pinCodeEntered.length() < 4)
            pinCodeEntered += "2";
        updateCircles();
    }

    @OnClick(R.id.unlock_number_3)
    public void on3Clicked() {
        if (pinCodeEntered.length() < 4)
            pinCodeEntered += "3";
        updateCircles();
    }

    @OnClick(R.id.unlock_number_4)
    public void on4Clicked() {
        if (pinCodeEntered.length() < 4)
            pinCodeEntered += "4";
        updateCircles();
    }

    @OnClick(R.id.unlock_number_5)
    public void on5Clicked() {
        if (pinCodeEntered.length() < 4)
            pinCodeEntered += "5";
        updateCircles();
    }

    @OnClick(R.id.unlock_number_6)
    public void on6Clicked() {
        if (pinCodeEntered.length() < 4)
            pinCodeEntered += "6";
        updateCircles();
    }

    @OnClick(R.id.unlock_number_7)
    public void on7Clicked() {
        if (pinCodeEntered.length() < 4)
            pinCodeEntered += "7";
        updateCircles();
    }

    @OnClick(R.id.unlock_number_8)
    public void on8Clicked() {
        if (pinCodeEntered.length() < 4)
            pinCodeEntered += "8";
        updateCircles();
    }

    @OnClick(R.id.unlock_number_9)
    public void on9Clicked() {
        if (pinCodeEntered.length() < 4)
            pinCodeEntered += "9";
        updateCircles();
    }

    /**
     * Confirming clears the session through Utils.logout and then opens the login screen.
     * Cancelling only closes the dialog.
     */
    @OnClick(R.id.unlock_logout)
    public void onLogoutClicked() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.logout_message)
                .setTitle(R.string.logout_title)
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Borramos la session
                        Utils.logout(UnlockAppActivity.this);

                        ActivityLauncher.launchLoginActivity(UnlockAppActivity.this);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnClick(R.id.unlock_number_clean)
    public void onCleanClicked() {
        // Drops the last digit, for example "479" becomes "47". On an empty entry nothing changes,
        // but the circles are still redrawn.
        if (this.pinCodeEntered.length() > 0)
            this.pinCodeEntered = this.pinCodeEntered.substring(0, this.pinCodeEntered.length() - 1);

        updateCircles();
    }

    /**
     * The empty body means pressing back does not close this screen.
     */
    @Override
    public void onBackPressed() {
        // Disable it
    }

    /**
     * Circle n is filled when more than n-1 digits are entered. For example, "47" fills circles 1
     * and 2 and leaves 3 and 4 empty. At exactly four digits the check is posted 200 ms later on
     * this thread's looper, so the fourth filled circle is drawn before any result.
     */
    public void updateCircles() {
        circle1.setImageResource(this.pinCodeEntered.length() > 0 ? R.drawable.circle_filled : R.drawable.circle_empty);
        circle2.setImageResource(this.pinCodeEntered.length() > 1 ? R.drawable.circle_filled : R.drawable.circle_empty);
        circle3.setImageResource(this.pinCodeEntered.length() > 2 ? R.drawable.circle_filled : R.drawable.circle_empty);
        circle4.setImageResource(this.pinCodeEntered.length() > 3 ? R.drawable.circle_filled : R.drawable.circle_empty);

        if (this.pinCodeEntered.length() == 4) {
            // This snapshot is compared in run(), so an edit or reset made during the delay makes
            // this check return without acting.
            final String entered = this.pinCodeEntered;

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Skip this check if the entry changed or was already handled meanwhile.
                    if (!entered.equals(pinCodeEntered))
                        return;
                    if (type == EXTRA_CONFIGUREPIN) {

                        // A non-null firstPincode means this entry is the confirmation pass.
                        if (firstPincode != null) {

                            // Second time

                            if (firstPincode.equalsIgnoreCase(pinCodeEntered)) {
                                // Stores the confirmed PIN and closes the screen.
                                JMAPreferences.setPinCode(UnlockAppActivity.this, pinCodeEntered);

                                finish();
                            } else {
                                // mostramos mensaje de error y pedimos repeat again
                                new AlertDialog.Builder(UnlockAppActivity.this)
                                        .setMessage(R.string.unlock_app_configurepin_wrong)
                                        .setPositiveButton(R.string.accept, null)
                                        .show();

                                // A mismatch restarts the whole setup: both entries are dropped,
                                // so a new PIN must be typed twice.
                                messageTextView.setText(R.string.unlock_app_configurepin);
                                pinCodeEntered = "";
                                firstPincode = null;
                                updateCircles();
                            }

                        } else {

                            // First time
                            messageTextView.setText(R.string.unlock_app_configurepin_repeat);
                            // Moves the entry into firstPincode and clears the keypad for the
                            // repeat pass.
                            firstPincode = pinCodeEntered;
                            pinCodeEntered = "";
                            updateCircles();
                        }

                    } else if (type == EXTRA_UNLOCK_APP) {

                        // Compared with the PIN stored by JMAPreferences, which is the one saved
                        // by configure mode.
                        if (pinCodeEntered.equalsIgnoreCase(JMAPreferences.getPinCode(UnlockAppActivity.this))) {

                            // Clears isLocked on the application object and then closes the
                            // screen.
                            JMAApplication application = (JMAApplication) getApplication();
                            application.isLocked = false;

                            finish();

                        } else {
                            new AlertDialog.Builder(UnlockAppActivity.this)
                                    .setMessage(R.string.unlock_app_unlockapp_wrong)
                                    .setPositiveButton(R.string.accept, null)
                                    .show();
                            // A wrong PIN clears the entry and empties the circles so the user can
                            // type again.
                            pinCodeEntered = "";
                            updateCircles();
                        }
                    }

                }
            }, 200);
        }
    }
}
