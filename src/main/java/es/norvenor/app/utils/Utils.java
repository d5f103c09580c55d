/*
 * Static helpers for the app's screens: input checks for email and phone numbers, modal dialogs, a
 * progress dialog, checks of connectivity, location and the system clock, logout, the choice of an
 * instructions PDF for a remote, file download, decoding of hex memory dumps read from remotes,
 * and checks of license time windows. Two static fields hold the state the dialog helpers share:
 * the error-dialog variants consult a flag so that only one of them is on screen at a time, and
 * the progress helpers keep the single progress dialog in one field. Call showProgressDialog
 * before hideProgressDialog, since hiding works on whatever that field last held. Each memory
 * decoder reads fixed hex-character offsets from one dump string and returns its positions sorted
 * by status, or null for a blank dump. The permission helpers read every license stored for a MAC
 * address from the database and test each one against the current date, time and weekday.
 */
package es.norvenor.app.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import es.norvenor.app.R;
import es.norvenor.app.model.InfoMando;
import es.norvenor.app.model.JMAApplication;
import es.norvenor.app.model.JMAMemoryReader;
import es.norvenor.app.model.JMAMemoryReader.JMAMemoryReaderPosition;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.sqlite.JMADatabase;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utilidades generales
 */
public class Utils {

    /**
     * The one progress dialog this class manages. It is null until the first showProgressDialog
     * call, and each new call replaces it after dismissing the old one.
     */
    private static ProgressDialog pd;

    /**
     * Shared by the three error-dialog methods. It is set after an error dialog is shown and
     * cleared by its button or by any dismissal. While it is true, further error-dialog calls
     * return without showing anything. showDialog and the showTwoOptionDialog overloads neither
     * read nor set it.
     */
    private static boolean isShowingDialog = false;


    /**
     * Valida un email
     */
    public static boolean isEmailValid(String email) {
        // Stays false unless the whole string matches. A null email makes the matcher call throw
        // NullPointerException.
        boolean isValid = false;

        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern p = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(email);
        if (m.matches())
            isValid = true;

        return isValid;
    }

    /**
     * Muestra un dialogo con un error
     *
     * @param msg      mensaje
     */
    public static void showErrorDialog(Context mContext, String msg, final OnClickListener listener) {
        try {
            // The message is dropped, not queued, if another error dialog from this class is still
            // up.
            if (isShowingDialog)
                return;
            new AlertDialog.Builder(mContext).setMessage(msg)
                    .setTitle(R.string.error)
                    .setPositiveButton(R.string.accept, new OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both this handler and onDismiss clear the flag, so it is reset
                            // whether the user taps the button or the dialog closes some other
                            // way.
                            isShowingDialog = false;
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onClick(dialog, which);
                            }

                        }
                    }).setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    isShowingDialog = false;
                }
            }).show();
            // This is set only after show() returns. If building or showing throws, the empty
            // catch swallows the error and the flag stays false, so later error dialogs are not
            // blocked by one that never appeared.
            isShowingDialog = true;
        }catch (Exception e){ }
    }

    /**
     * Muestra un dialogo con un error
     *
     * @param msg      mensaje
     */
    public static void showErrorDialog(Context mContext, String msg,
                                       boolean cancelable,
                                       final OnClickListener listener) {
      try {
        // This works like the overload without cancelable. When cancelable is true, the back key
        // or a tap outside closes the dialog and clears the flag through onDismiss.
        if (isShowingDialog)
            return;
        new AlertDialog.Builder(mContext).setMessage(msg).setCancelable(cancelable)
                .setTitle(R.string.error)
                .setPositiveButton(R.string.accept, new OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowingDialog = false;
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }

                    }
                }).setOnDismissListener(new OnDismissListener() {

          @Override
          public void onDismiss(DialogInterface dialog) {
            isShowingDialog = false;
          }
        }).show();
        // This is set after show(), for the same reason as in the other overload.
        isShowingDialog = true;
      }catch (Exception e){ }
    }


    /**
     * Muestra un dialogo con un error
     *
     * @param msg      mensaje
     */
    public static void showErrorTwoButtonDialog(Context mContext,
                                                String title,
                                                String msg,
                                                final OnClickListener listener) {
      try {
        if (isShowingDialog)
            return;

        // Both buttons of the two-option dialog call this listener. The caller tells yes from no
        // by `which` (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE).
        // The flag is cleared on dismissal too, as by the back key or a tap outside.
        showTwoOptionDialog(mContext, title, msg, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isShowingDialog = false;
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        }).setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowingDialog = false;
            }
        });

        // showTwoOptionDialog has already shown the dialog by this point. The flag is raised only
        // after that call and the listener setup both succeed.
        isShowingDialog = true;
      }catch (Exception e){ }
    }

    /**
     * Muestra un dialogo con informacion
     *
     * @param title                   titulo
     * @param msg                     mensaje
     * @param finishCurrentActivityCB callback al pulsar el boton
     */
    public static void showDialog(Context mContext, String title, String msg,
                                  boolean cancelable,
                                  final OnClickListener finishCurrentActivityCB) {
      try {
        // No isShowingDialog guard here, so this dialog can appear on top of an error dialog. Any
        // exception while building or showing it is swallowed, and the callback then never runs.
        new AlertDialog.Builder(mContext).setMessage(msg).setTitle(title).setCancelable(cancelable)
                .setPositiveButton(R.string.accept, new OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finishCurrentActivityCB != null)
                            finishCurrentActivityCB.onClick(dialog, which);

                    }
                }).show();
      }catch (Exception e){ }
    }

    /**
     * Muestra un dialogo con informacion con dos opciones
     *
     * @param title                   titulo
     * @param msg                     mensaje
     * @param finishCurrentActivityCB callback al pulsar cualquiera de los botones
     */
    public static AlertDialog showTwoOptionDialog(Context mContext, String title, String msg,
                                                  final OnClickListener finishCurrentActivityCB) {
        // Returns the dialog that is already shown so callers can attach more listeners, as
        // showErrorTwoButtonDialog does. Both buttons dismiss it and then forward to the same
        // callback with `which`. Exceptions are not caught here and reach the caller.
        return new AlertDialog.Builder(mContext).setMessage(msg).setTitle(title)
                .setPositiveButton(R.string.si, new OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finishCurrentActivityCB != null)
                            finishCurrentActivityCB.onClick(dialog, which);

                    }
                }).setNegativeButton(R.string.no, new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishCurrentActivityCB != null)
                    finishCurrentActivityCB.onClick(dialog, which);

            }
        }).show();
    }


    /**
     * Muestra un dialogo con informacion con dos opciones
     *
     * @param title       titulo
     * @param msg         mensaje
     * @param positiveStr boton positivo
     * @param negativeStr boton negativo
     */
    public static void showTwoOptionDialog(Context mContext, String title, String msg,
                                           String positiveStr, String negativeStr,
                                           final OnClickListener listener) {
        // The same two-button behaviour with caller-supplied labels. Nothing is returned, so no
        // listener can be attached afterwards.
        new AlertDialog.Builder(mContext).setMessage(msg).setTitle(title)
                .setPositiveButton(positiveStr, new OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null)
                            listener.onClick(dialog, which);

                    }
                }).setNegativeButton(negativeStr, new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null)
                    listener.onClick(dialog, which);

            }
        }).show();
    }


    /**
     * Runs listener.onClick() exactly once on every path: after any of the three buttons, or at
     * once when Wi-Fi is not enabled or the user has turned the suggestion off. The dialog is not
     * cancelable, so the back key cannot close it without calling back.
     */
    public static void showDisconnectWifiDialog(final Context mContext,
                                                final JMADialogCallback listener) {
        final WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);

        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED
                && JMAPreferences.getSuggestToDisconnectWifi(mContext)) {
            new AlertDialog.Builder(mContext)
                    .setMessage(mContext.getString(R.string.disconnectwifidialog_message))
                    .setCancelable(false)
                    .setPositiveButton(mContext.getString(R.string.disconnectwifidialog_button1),
                            new OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();

                                    // The static field records that the app itself turned Wi-Fi
                                    // off. It is set before the system call.
                                    JMAApplication.wasWifiDisabledByApp = true;
                                    wifiManager.setWifiEnabled(false);

                                    listener.onClick();
                                }
                            })
                    .setNeutralButton(mContext.getString(R.string.disconnectwifidialog_button2),
                            new OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    // Turns the suggestion off for later calls. logout turns it
                                    // back on.
                                    JMAPreferences.setSuggestToDisconnectWifi(
                                            mContext, false);

                                    listener.onClick();
                                }
                            })
                    .setNegativeButton(mContext.getString(R.string.disconnectwifidialog_button3),
                            new OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();

                                    // Leaves Wi-Fi and the preference as they are and just
                                    // continues.
                                    listener.onClick();
                                }
                            }).show();

        } else {
            listener.onClick();
        }
    }

    /**
     * Muestra un progressdialog
     */
    public static void showProgressDialog(final Context mContext,
                                          String msg, boolean cancelable,
                                          final DialogInterface.OnCancelListener l) {
        try {
            // Dismisses any dialog still showing first, so only one progress dialog is referenced
            // at a time. Failures here, such as a window that no longer exists, are ignored.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        }catch (Exception e){ }

        // Creating and showing the new dialog is not wrapped in try, so errors here reach the
        // caller, unlike in hideProgressDialog.
        pd = new ProgressDialog(mContext);
        pd.setMessage(msg);
        pd.setCancelable(cancelable);
        // l may be null; the three-argument overload passes null.
        pd.setOnCancelListener(l);
        pd.show();
    }

    /**
     * Muestra un progressdialog
     */
    public static void showProgressDialog(final Context mContext, String msg,
                                          boolean cancelable) {
        showProgressDialog(mContext, msg, cancelable, null);
    }

    /**
     * Oculta el progressdialog
     */
    public static void hideProgressDialog() {
      try {
        // If pd was never created, the NullPointerException is swallowed, so calling this before
        // any show, or twice, has no visible effect.
        pd.dismiss();
      }catch (Exception e){ }
    }


    /**
     * Indica si el GPS/location esta activo
     */
    public static boolean isLocationEnabled(Context context) {
        // Returns true when either the GPS or the network provider is enabled. Each provider is
        // queried in its own try so that a failure on one still lets the other be checked. A
        // missing service gives false.
        LocationManager locationManager = null;
        boolean gps_enabled = false, network_enabled = false;

        locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

        // Se comprueba el estado de los proveedores de localizacion
        try {
            if(locationManager != null)
                gps_enabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        try {
            if(locationManager != null)
                network_enabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }

        return gps_enabled || network_enabled;

    }

    /**
     * Al hacer logout se borra el usuario y demás datos
     */
    public static void logout(Context context) {
        // Clears the stored user, PIN and license, and turns the Wi-Fi suggestion back on so the
        // next user sees it.
        JMAPreferences.setUser(context, null);
        JMAPreferences.setPinCode(context, null);
        JMAPreferences.setUserLicense(context, null);
        JMAPreferences.setSuggestToDisconnectWifi(context, true);

        // Also removes every associated remote from the local database, so no remote of the
        // previous user remains.
        JMADatabase.getInstance(context).deleteAllMandosAsociados();
    }

    /**
     * Obtiene la url de las instrucciones de un dispositivo
     */
    public static String getDeviceInstructionsURL(Context context, String language, InfoMando infoMando) {
        // The language is normalised first, so every URL built below uses one of the supported
        // codes or "en".
        language = getLanguageCodeFromLanguage(language);
        String url = null;
        // A null or empty manufacturer gives null. A null infoMando makes this line throw.
        if (infoMando.getFabricante() != null && !infoMando.getFabricante().isEmpty()) {

            // Fixed-code devices, and devices whose byte string is longer than 200 characters,
            // also give null. A manufacturer that matches no branch leaves url null as well. Each
            // URL has the form base_url + "/altas/" + language + "/alta_<name>.pdf"; for example,
            // language "de" gives ".../altas/de/alta_<name>.pdf".
            if (!infoMando.isFixCodeDevice() && (infoMando.getByteStr() == null || infoMando.getByteStr().length() <= 200)) {
                // Branches are tried in order and the first match wins. Most compare the whole
                // name ignoring case, but the startsWith branches match any name with that
                // case-sensitive prefix. An exact-name branch added later for a name that starts
                // with an earlier prefix would never be reached.
                if (infoMando.getFabricante().startsWith("JCM 1\u00aaGEN")) {
                    // This branch and the one further down that checks two personalization values
                    // call getPersonalizacion() without a null check, so those manufacturers need
                    // a non-null personalization.
                    if (infoMando.getPersonalizacion().equalsIgnoreCase("NORTON")) {
                        url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_NORTON.pdf";
                    } else {
                        url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_JCM.pdf";
                    }

                } else if (infoMando.getFabricante().equalsIgnoreCase("MUTANCODE")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_MUTANCODE.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("PUJOL VARIO")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_VARIO.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("ROPER")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_ROPER.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("CELINSA")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_CELINSA.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("GIBIDI")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_GIBIDI.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("DEA")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_DEA.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("SMILO")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_NICE.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("DOORMATIC")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_DOORMATIC.pdf";
                } else if (infoMando.getFabricante().startsWith("JCM 2\u00aaGEN")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_JCM.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("BENINCA/ALLMATIC")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_BENINCA.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("SEAV")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_SEAV.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("ERREKA")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_ERREKA.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("BFT")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_BFT.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("APRIMATIC TR")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_APRITR2.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("NICE FLOR")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_NICE.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("V2")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_V2.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("APRIMATIC TXM")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_APRITXM.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("FAAC")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_FAAC.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("DITEC")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_DITEC.pdf";
                } else if (infoMando.getFabricante().startsWith("GO")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_GO.pdf";
                } else if (infoMando.getFabricante().startsWith("AERF")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_AERF.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("PRASTEL TP2E/TC4E")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_PRASTEL.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("FADINI")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_FADINI.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("KEY")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_KEY.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("MHOUSE")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_MHOUSE.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("NOVOFERM-CRAWFORD")) {
                    // Inside this branch, a personalization other than the two values checked
                    // leaves url null.
                    if (infoMando.getPersonalizacion().equalsIgnoreCase("NOVOFERM/TORMATIC")) {
                        url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_NOVOFERM.pdf";
                    } else if (infoMando.getPersonalizacion().equalsIgnoreCase("CRAWFORD/NORMSTHAL")) {
                        url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_CRAWFORD.pdf";
                    }
                } else if (infoMando.getFabricante().equalsIgnoreCase("CHAMBERLAIN") || infoMando.getFabricante().equals("CHAMBERLAIN 2.0") ) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_LIFT_MASTER.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("SOMMER")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_SOMMER.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("CARDIN S449")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_CARDIN.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("TELCOMA")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_TELCOMA.pdf";
                } else if (infoMando.getFabricante().startsWith("GENIUS")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_GENIUS.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("ECOSTAR")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_ECOSTAR.pdf";
                } else if (infoMando.getFabricante().startsWith("SOMFY")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_SOMFY.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("MOTORLINE")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_MOTORLINE.pdf";
                } else if (infoMando.getFabricante().startsWith("CAME ATO")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_CAME.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("SKYMASTER")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_SKYMASTER.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("CARDIN S435")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_CARDINS435.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("GENIE")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_GENIE.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("FAAC-RC")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_FAAC_RC.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("STAGNOLI")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_STAGNOLI.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("AVIDSEN")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_AVIDSEN.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("KING GATES STYLO 4/MYO")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_DITEC.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("ROLLTORE MPSTP2E")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_DITEC.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("MC GARCIA")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_MCGARCIA.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("ROSSI")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_ROSSI.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("MERLIN M830/M230")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_MERLIN.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("ATA PTX4")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_ATAPTX4.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("CENTURION")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_CENTURION.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("ELVOX")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_ELVOX.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("SMINN")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_SMINN.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("PECCININ")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_PECCINI.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("ET BLUE")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_ETBLUE.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("ET BLUE MIX")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_ETBLUE.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("SPACE")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_SPACE.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("DTM POLAND")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_DTM_NEO.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("VEREX")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_VEREX.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("ELMES")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_ELMES.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("WISNIOWSKI")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_WISNIOWSKI.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("BENINCA TOGOVA")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_BENINCATOGOVA.pdf";
                } else if (infoMando.getFabricante().equalsIgnoreCase("CARDIN 508")) {
                    url = context.getString(R.string.base_url) + "/altas/" + language + "/alta_CARDIN508.pdf";
                }
            }


        } else {
            url = null;
        }

        return url;

    }

    private static String getLanguageCodeFromLanguage(String language) {
        // Eleven codes are accepted, compared ignoring case and returned as passed, so "ES" stays
        // "ES" in the URL. Any other code, for example "ca", becomes "en". A null language throws
        // NullPointerException.
        if (language.equalsIgnoreCase("cs")
                || language.equalsIgnoreCase("de")
                || language.equalsIgnoreCase("en")
                || language.equalsIgnoreCase("es")
                || language.equalsIgnoreCase("fr")
                || language.equalsIgnoreCase("hr")
                || language.equalsIgnoreCase("hu")
                || language.equalsIgnoreCase("it")
                || language.equalsIgnoreCase("pl")
                || language.equalsIgnoreCase("pt")
                || language.equalsIgnoreCase("ru")) {
            return language;
        } else {
            return "en";
        }

    }

    /**
     * Descarga un archivo a local
     *
     * @throws IOException
     */
    public static void downloadFile(String fecha_url, File dest_file)
            throws IOException {
        // Opens the URL twice: once for the content length and once for the body. The whole file
        // is held in memory before anything is written.
        URL myFileUrl = new URL(fecha_url);

        // This will get input data from the server
        DataInputStream inputStream = null;

        // this is the total size of the file which we are downloading
        int totalSize = myFileUrl.openConnection().getContentLength();

        // openConnection() and openStream() make separate requests. When known, the length from
        // the first sizes the buffer for the second.
        inputStream = new DataInputStream(myFileUrl.openStream());
        byte[] buffer;
        try {
            // With a known length, readFully reads exactly that many bytes and throws EOFException
            // if the stream ends sooner; a length of 0 writes an empty file. With an unknown
            // length (-1), the body is read in 4096-byte chunks until the end of the stream.
            if (totalSize >= 0) {
                // create a buffer...
                buffer = new byte[totalSize];
                // read the http stream
                inputStream.readFully(buffer);
            } else {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = inputStream.read(chunk)) != -1) {
                    bos.write(chunk, 0, n);
                }
                buffer = bos.toByteArray();
            }
        } finally {
            // close the inputStream
            inputStream.close();
        }

        // The destination is opened only after the whole body has been read, so a failed download
        // neither creates nor truncates dest_file.
        DataOutputStream fos = new DataOutputStream(
                new FileOutputStream(dest_file));

        try {
            fos.write(buffer);
            fos.flush();
        } finally {
            fos.close();
        }

    }

    /**
     * Obtiene el nombre de personalizacion (distribuidor)
     */
    public static String getCustomizationName(Context context) {
        // Returns null for the default customization value, and the configured name otherwise, so
        // callers can treat null as "no distributor".
        String customization = context.getString(R.string.customization);
        if (customization.equals("JMA")) {
            return null;
        } else {
            return context.getString(R.string.customization);
        }
    }

    /**
     * Decodifica la memoria de un JCM
     */
    public static JMAMemoryReader decodeJCMMemory(String memory) {

        // A dump made only of '0' characters, or only of 'f'/'F' characters, counts as blank and
        // gives null. Otherwise the string must be at least 2048 hex characters long, or substring
        // throws StringIndexOutOfBoundsException.
        if (!memory.matches("[0]+") && !memory.toLowerCase().matches("[f]+")) {
            JMAMemoryReader memoryReader = new JMAMemoryReader(3, 0);

            // The header is the byte at hex-character offset 1024, that is byte 512 of the dump,
            // read as two hex digits.
            int header = Integer.valueOf(memory.substring(2 * 512, 2 * 512 + 2),
                    16);

            int j = 0;
            // Two blocks of 512 bytes (1024 hex characters each) with 63 entries per block give
            // 126 positions, numbered 0 to 125 by j in read order.
            for (int i = 0; i <= 1; i++) {
                for (int r = 0; r < 63; r++) {
                    // The code joins 4 hex characters at block + r*4 + 4 with 2 more at block +
                    // r*4 + 260, giving a 6-digit value. For i=1 and r=2, the block offset is
                    // 1024, the code comes from characters 1036–1040 and 1292–1294, and the status
                    // from 1804–1808.
                    String code = memory.substring(i * 512 * 2 + (r) * 4 + 4,
                            i * 512 * 2 + (r) * 4 + 8)
                            + memory.substring(i * 512 * 2 + (r) * 4 + 128
                            * 2 + 4, i * 512 * 2 + (r) * 4 + 128 * 2 + 6);

                    String status = memory.substring(i * 512 * 2 + (r) * 4 + 256
                            * 3 + 4, i * 512 * 2 + (r) * 4 + 256 * 3 + 8);

                    int st = Integer.valueOf(status, 16);

                    int codeInt = Integer.valueOf(code, 16);
                    // Each position keeps its original slot index j, the shared header, and the
                    // same two constants, so the slot is still known after sorting.
                    memoryReader.addPosition(new JMAMemoryReaderPosition(j, codeInt, st, header, 0L, 3, 0));
                    j++;
                }
            }

            // Sorts by status in ascending order. Collections.sort is stable, so positions with
            // equal status keep their slot order.
            Collections.sort(memoryReader.getPositions(),
                    new Comparator<JMAMemoryReaderPosition>() {

                        @Override
                        public int compare(JMAMemoryReaderPosition lhs,
                                           JMAMemoryReaderPosition rhs) {
                            return ((Integer) lhs.getStatus())
                                    .compareTo((Integer) rhs.getStatus());
                        }

                    });

            return memoryReader;
        } else {
            return null;
        }

    }

    /**
     * Decodifica la memoria de un MutanCode
     */
    public static JMAMemoryReader decodeMutanCodeMemory(String memory) {

        // Blank dumps give null, as in decodeJCMMemory. Otherwise the string needs at least 4090
        // hex characters.
        if (!memory.matches("[0]+") && !memory.toLowerCase().matches("[f]+")) {
            JMAMemoryReader memoryReader = new JMAMemoryReader(3, 1);

            // The header is the hex digit at index 5 followed by the two at 2–3. For a dump
            // starting "0A1B2C", that gives "C1B" = 3099.
            int header = Integer.valueOf(
                    memory.substring(5, 6) + memory.substring(2, 4), 16);

            int j = 0;
            // There are 407 records of 10 hex characters (5 bytes), starting at character 20.
            for (int r = 0; r < 407; r++) {
                // The three code bytes are read in reverse order. For record 0, characters 20–25
                // "112233" give the code "332211".
                String code = memory.substring(r * 10 + 24, r * 10 + 26)
                        + memory.substring(r * 10 + 22, r * 10 + 24)
                        + memory.substring(r * 10 + 20, r * 10 + 22);

                // The two status bytes at 26–29 are also reversed, so "AABB" gives 0xBBAA.
                String des = memory.substring(r * 10 + 28, r * 10 + 30)
                        + memory.substring(r * 10 + 26, r * 10 + 28);

                int st = Integer.valueOf(des, 16);

                int codeInt = Integer.valueOf(code, 16);
                memoryReader.addPosition(new JMAMemoryReaderPosition(j, codeInt, st, header, 0L, 3, 1));
                j++;
            }

            Collections.sort(memoryReader.getPositions(),
                    new Comparator<JMAMemoryReaderPosition>() {

                        @Override
                        public int compare(JMAMemoryReaderPosition lhs,
                                           JMAMemoryReaderPosition rhs) {
                            return ((Integer) lhs.getStatus())
                                    .compareTo((Integer) rhs.getStatus());
                        }

                    });

            return memoryReader;
        } else {
            return null;
        }

    }

    /**
     * Decodifica la memoria de un mando de erreka
     */
    public static JMAMemoryReader decodeErrekaMemory(String memory) {
        // Blank dumps give null. Otherwise the string needs at least 3052 hex characters.
        if (!memory.matches("[0]+") && !memory.toLowerCase().matches("[f]+")) {

            JMAMemoryReader memoryReader = new JMAMemoryReader(3, 12);

            byte[] byteArray = {};
            byte b1 = 0;
            byte b2 = 0;
            byte b3 = 0;
            byte b4 = 0;

            // Four single bytes are read from hex-character offset 1008, that is bytes 504 to 507
            // of the dump, one two-character slice at a time.
            byteArray = BTUtils.hexStringToByteArray(memory.substring(1008,
                    1008 + 2));
            b1 = byteArray[0];

            byteArray = BTUtils.hexStringToByteArray(memory.substring(1008
                    + 2, 1008 + 4));
            b2 = byteArray[0];

            byteArray = BTUtils.hexStringToByteArray(memory.substring(1008
                    + 4, 1008 + 6));
            b3 = byteArray[0];

            byteArray = BTUtils.hexStringToByteArray(memory.substring(1008
                    + 6, 1008 + 8));
            b4 = byteArray[0];

            // Bytes 504–505 form the header and bytes 506–507 the total, each converted by
            // BTUtils.byteArrayToInt. Both are copied into every position.
            long header = BTUtils.byteArrayToInt(new byte[]{b1, b2});

            long total = BTUtils.byteArrayToInt(new byte[]{b3, b4});

            int j = 0;
            // There are 250 records, each 4 hex characters wide in every table.
            for (int r = 0; r < 250; r++) {

                // The code joins 2 hex characters at r*4+6 with 4 at r*4+1028. The status is the 4
                // characters at r*4+2052. For r=0 these are 6–8, 1028–1032 and 2052–2056.
                String code = memory.substring(r * 4 + 6, r * 4 + 8)
                        + memory.substring(r * 4 + 256 * 4 + 4, r * 4 + 256
                        * 4 + 8);

                String status = memory.substring(r * 4 + 512 * 4 + 4, r * 4
                        + 512 * 4 + 8);

                int st = Integer.valueOf(status, 16);
                int codeInt = Integer.valueOf(code, 16);
                memoryReader.addPosition(new JMAMemoryReaderPosition(j, codeInt, st, header, total, 3, 12));
                j++;
            }

            Collections.sort(memoryReader.getPositions(),
                    new Comparator<JMAMemoryReaderPosition>() {

                        @Override
                        public int compare(JMAMemoryReaderPosition lhs,
                                           JMAMemoryReaderPosition rhs) {
                            return ((Integer) lhs.getStatus())
                                    .compareTo((Integer) rhs.getStatus());
                        }

                    });

            return memoryReader;
        } else {
            return null;
        }
    }

    /**
     * Decodifica la memoria de un mando nice
     */
    public static JMAMemoryReader decodeNiceMemory(String memory) {
        // Stays null for a blank dump, which is what the method then returns. Otherwise the string
        // needs at least 1020 hex characters.
        JMAMemoryReader memoryReader = null;
        if (!memory.matches("[0]+") && !memory.toLowerCase().matches("[f]+")) {
            memoryReader = new JMAMemoryReader(4, 0);

            // The header is the 4 hex characters at 12–15.
            int header = Integer.valueOf(memory.substring(12, 16), 16);

            int j = 0;
            // There are 63 records of 16 hex characters (8 bytes) starting at character 16. Only
            // the first 12 characters of each record are read.
            for (int i = 0; i < 63; i++) {
                // The code is 8 hex digits, which can exceed Integer.MAX_VALUE, so it is parsed
                // with Long.valueOf. For i=1, the code is at characters 32–40 and the status at
                // 40–44.
                String code = memory.substring(16 + i * 16, 16 + i * 16 + 8);

                String status = memory.substring(16 + i * 16 + 8, 16 + i * 16 + 12);

                long codeLong = Long.valueOf(code, 16);
                long estatusLong = Long.valueOf(status, 16);

                memoryReader.addPosition(new JMAMemoryReaderPosition(j, codeLong, estatusLong, header, 0L, 4, 0));
                j++;
            }

            // Positions are sorted by ascending status, as in the other decoders.
            Collections.sort(memoryReader.getPositions(), new Comparator<JMAMemoryReader.JMAMemoryReaderPosition>() {

                @Override
                public int compare(JMAMemoryReaderPosition arg0,
                                   JMAMemoryReaderPosition arg1) {

                    return ((Integer) arg0.getStatus()).compareTo((Integer) arg1.getStatus());
                }

            });


        }

        return memoryReader;
    }


    /**
     * Obtiene el nombre de la personalizacion para la memoria de un JCM
     */
    public static String getJCMMemoryReaderPersonalization(long header) {
        // The header is turned into a hex string with BTUtils helpers and its first two characters
        // are dropped.
        String codigo = BTUtils.bytesToHex(BTUtils.intToByteArray(header))
                .substring(2);

        // It is first compared with a table of two-character codes, ignoring case.
        if (codigo.equalsIgnoreCase("BD")) {
            return "ROPER";
        } else if (codigo.equalsIgnoreCase("14")) {
            return "CUBELLS";
        } else if (codigo.equalsIgnoreCase("0A")) {
            return "NORTON";
        } else if (codigo.equalsIgnoreCase("BB")) {
            return "+KOM";
        } else if (codigo.equalsIgnoreCase("24")) {
            return "TPH";
        } else {

            // If the first table misses, only the first two characters are kept, swapped, and
            // compared with a second table. For example "B7" becomes "7B". A code found in neither
            // table gives an empty string, not null.
            codigo = codigo.substring(1, 2) + codigo.substring(0, 1);
            if (codigo.equalsIgnoreCase("7B")) {
                return "JCM TECH";
            } else if (codigo.equalsIgnoreCase("D1")) {
                return "FORSA";
            } else if (codigo.equalsIgnoreCase("F9")) {
                return "EMFA";
            } else if (codigo.equalsIgnoreCase("71")) {
                return "HIBRID PLUS";
            } else if (codigo.equalsIgnoreCase("00")) {
                return "DMIL";
            } else if (codigo.equalsIgnoreCase("A9")) {
                return "NUEVA CASTILLA";
            } else if (codigo.equalsIgnoreCase("4B")) {
                return "HYDOM";
            } else if (codigo.equalsIgnoreCase("03")) {
                return "ZIBOR";
            } else if (codigo.equalsIgnoreCase("59")) {
                return "SAGEM(TABACO)";
            } else if (codigo.equalsIgnoreCase("41")) {
                return "CUBELLS";
            } else if (codigo.equalsIgnoreCase("0A")) {
                return "NORTON";
            } else if (codigo.equalsIgnoreCase("11")) {
                return "CYACSA";
            } else if (codigo.equalsIgnoreCase("A0")) {
                return "GANDARA";
            } else if (codigo.equalsIgnoreCase("60") || codigo.equalsIgnoreCase("30")) {
                return "GIBIDI";
            } else if (codigo.equalsIgnoreCase("78")) {
                return "CAS";
            } else if (codigo.equalsIgnoreCase("B8")) {
                return "PUERTAS LORENZO";
            } else if (codigo.equalsIgnoreCase("C3")) {
                return "BALEATO";
            } else if (codigo.equalsIgnoreCase("88")) {
                return "JUAN EJEMPLO";
            } else if (codigo.equalsIgnoreCase("21")) {
                return "SERVIPARKING";
            } else if (codigo.equalsIgnoreCase("53")) {
                return "PUJOL";
            } else {
                return "";
            }

        }
    }


    /**
     * Indica si un numero de telefono es valido
     */
    public static boolean isPhoneNumberValid(String number) {
        // Parsing uses "ES" as the default region, so a number without a leading + is read as a
        // Spanish national number, while one with + is read with its own country code. Text that
        // cannot be parsed gives false.
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber numberProto = null;
        try {
            numberProto = phoneUtil.parse(number, "ES");
            return PhoneNumberUtil.getInstance().isValidNumber(numberProto);
        } catch (NumberParseException e) {
            return false;
        }

    }

    /**
     * Indica si la hora esta automatica
     */
    public static boolean isTimeAutomatic(Context context) {
        // Reads the global auto-time setting, with 0 if it is unset. Only the value 1 counts as
        // automatic.
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AUTO_TIME, 0) == 1;
    }

    /**
     * Verifica que la fecha del movil este dentro del margen de tiempo que se considera correcto (15 min)
     */
    public static boolean isValidLocalDateTime(long unixSeconds) {

        // The seconds value is converted to milliseconds with long arithmetic, so large values do
        // not overflow int.
        long unixMillis = unixSeconds * 1000l;

        long roles_date = Calendar.getInstance().getTime().getTime();

        // The device clock must lie strictly within 900,000 ms (15 minutes) either side. For
        // unixSeconds = 1000, the accepted device times are strictly between 100,000 and 1,900,000
        // ms, and both limits are rejected.
        if (roles_date > unixMillis - (900 * 1000)
                && roles_date < unixMillis + (900 * 1000)) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * Indica si se puede usar el mando con las condiciones horarias establecidas
     */
    public static boolean isValidPermissionTime(Context context, String macAddress) {

        // Returns true as soon as one license stored for this MAC passes every check. An empty
        // list gives false, and a date that cannot be parsed gives false at once, even if a later
        // license would pass.
        List<JMASavedDevice> jmaSavedDevices = JMADatabase.getInstance(context).getAllLicensesByMac(macAddress);

        long roles_date = Calendar.getInstance().getTime().getTime();
        // The current hour (0–23) and minute are compared below with the license's start and end
        // times.
        int horaActual = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minutoActual = Calendar.getInstance().get(Calendar.MINUTE);
        String dateFormatter = "dd-MM-yyyy";
        // The dates are parsed as midnight in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat(dateFormatter);
        for (JMASavedDevice jmaSavedDevice : jmaSavedDevices) {

            // Fields that are null impose no restriction, so a license with all of them null is
            // always enabled.
            boolean enabled = true;
            try {
                if (jmaSavedDevice.getDateInit() != null && roles_date < format.parse(jmaSavedDevice.getDateInit()).getTime()) {
                    enabled = false;
                }
                // La fecha de fin es valida hasta las 23:59 de ese dia
                if (jmaSavedDevice.getDateEnd() != null && roles_date > format.parse(jmaSavedDevice.getDateEnd()).getTime() + (1000 * 60 * 60 * 24) - (1000 * 60)) {
                    enabled = false;
                }


                if (jmaSavedDevice.getTimeInit() != null) {
                    // The time is split at the colon into hour and minute; despite its name,
                    // diaInit holds the hour. With "08:30", 8:29 is rejected and 8:30 is allowed.
                    int diaInit = Integer.valueOf(jmaSavedDevice.getTimeInit().substring(0, jmaSavedDevice.getTimeInit().indexOf(":")));
                    int minutoInit = Integer.valueOf(jmaSavedDevice.getTimeInit().substring(jmaSavedDevice.getTimeInit().indexOf(":") + 1));

                    if (horaActual < diaInit || (horaActual == diaInit && minutoActual < minutoInit)) {
                        enabled = false;
                    }
                }

                if (jmaSavedDevice.getTimeEnd() != null) {
                    int diaEnd = Integer.valueOf(jmaSavedDevice.getTimeEnd().substring(0, jmaSavedDevice.getTimeEnd().indexOf(":")));
                    int minutoEnd = Integer.valueOf(jmaSavedDevice.getTimeEnd().substring(jmaSavedDevice.getTimeEnd().indexOf(":") + 1));


                    // The end check is inclusive to the minute. With "20:15", 20:15 is allowed and
                    // 20:16 is rejected.
                    if (horaActual > diaEnd || (horaActual == diaEnd && minutoActual > minutoEnd)) {
                        enabled = false;
                    }
                }

                if (jmaSavedDevice.getWeekdays() != null) {
                    Calendar c = Calendar.getInstance();
                    // Calendar counts Sunday as 1 through Saturday as 7; the shift below gives
                    // Monday 1 through Sunday 7. Sunday therefore goes 1 → 0 → 7.
                    int day = c.get(Calendar.DAY_OF_WEEK);
                    // Lunes = 1 ... Domingo = 7
                    day = day - 1;
                    if (day == 0) {
                        day = 7;
                    }

                    // weekdays is a text of day digits, such as "1-3-5", checked with contains, so
                    // any separator works.
                    if (!jmaSavedDevice.getWeekdays().contains("" + day)) {
                        enabled = false;
                    }
                }

                if (enabled) {
                    return true;
                }
            } catch (ParseException e) {
                return false;
            }

        }
        return false;
    }

    /**
     * Obtiene el mensaje con el horario con el que se puede usar el mando convertido a lenguaje natural
     * para que el usuario pueda entender "cuando" tiene acceso al mando
     */
    public static String getPermissionMessage(Activity activity, JMASavedDevice jmaSavedDevice) {

        // Starts from the temporary-permission template and appends one block per license stored
        // for the same MAC, including the license passed in.
        String msg = activity.getString(R.string.remote_info_temporary_message);

        List<JMASavedDevice> jmaSavedDevices = JMADatabase.getInstance(activity).getAllLicensesByMac(jmaSavedDevice.getMac());
        for (JMASavedDevice jmaSavedDeviceIt : jmaSavedDevices) {

            if (jmaSavedDevices.size() > 0) {
                // Adds the admin email, or "---" when it is empty.
                msg += activity.getString(R.string.permission_time_num_license, TextUtils.isEmpty(jmaSavedDeviceIt.getAdminEmail()) ? "---"
                        : jmaSavedDeviceIt.getAdminEmail());
            }

            // A license with all five fields empty is reported as permanent; any non-empty field
            // makes it temporary.
            if (TextUtils.isEmpty(jmaSavedDeviceIt.getDateInit())
                    && TextUtils.isEmpty(jmaSavedDeviceIt.getDateEnd())
                    && TextUtils.isEmpty(jmaSavedDeviceIt.getTimeInit())
                    && TextUtils.isEmpty(jmaSavedDeviceIt.getTimeEnd())
                    && TextUtils.isEmpty(jmaSavedDeviceIt.getWeekdays())) {
                msg += activity.getString(R.string.permission_type, activity
                        .getString(R.string.darpermisos_permissiontype_permanente));
            } else {
                msg += activity.getString(R.string.permission_type, activity
                        .getString(R.string.darpermisos_permissiontype_temporal));
            }

            if (!TextUtils.isEmpty(jmaSavedDeviceIt.getDateInit())) {
                msg += activity.getString(R.string.permission_time_dia_inicio, jmaSavedDeviceIt.getDateInit());
            }

            if (!TextUtils.isEmpty(jmaSavedDeviceIt.getDateEnd())) {
                msg += activity.getString(R.string.permission_time_dia_fin, jmaSavedDeviceIt.getDateEnd());
            }

            if (!TextUtils.isEmpty(jmaSavedDeviceIt.getTimeInit())) {
                msg += activity.getString(R.string.permission_time_hora_inicio, jmaSavedDeviceIt.getTimeInit());
            }

            if (!TextUtils.isEmpty(jmaSavedDeviceIt.getTimeEnd())) {
                msg += activity.getString(R.string.permission_time_hora_fin, jmaSavedDeviceIt.getTimeEnd());
            }
            if (!TextUtils.isEmpty(jmaSavedDeviceIt.getWeekdays())) {
                // Hyphens are turned into ", " first, then each digit 1–7 is replaced with the
                // localized initial of that day, Monday to Sunday. For example "1-3-7" becomes the
                // Monday, Wednesday and Sunday initials separated by commas.
                msg += activity.getString(R.string.permission_time_dias_semana,
                        jmaSavedDeviceIt.getWeekdays()
                                .replaceAll("-", ", ")
                                .replaceAll("1", activity.getString(R.string.monday_initial))
                                .replaceAll("2", activity.getString(R.string.tuesday_initial))
                                .replaceAll("3", activity.getString(R.string.wednesday_initial))
                                .replaceAll("4", activity.getString(R.string.thursday_initial))
                                .replaceAll("5", activity.getString(R.string.friday_initial))
                                .replaceAll("6", activity.getString(R.string.saturday_initial))
                                .replaceAll("7", activity.getString(R.string.sunday_initial)));
            }

        }

        return msg;
    }

    /**
     * Indica si hay conexion a internet
     */
    public static boolean checkInternetConnection(Context context) {
        // Fails in three ways: no active network, a network that is not available, or a network
        // that is not connected. This reflects only the device's link state. Each check asks the
        // system for the active network again.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm.getActiveNetworkInfo() == null) {

            return false;
        }
        if (!cm.getActiveNetworkInfo().isAvailable()) {

            return false;
        } else if (!cm.getActiveNetworkInfo().isConnected()) {

            return false;
        }
        return true;
    }
}
