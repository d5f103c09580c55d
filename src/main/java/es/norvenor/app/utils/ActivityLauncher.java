/*
 * Static helpers that start the app's screens and links, each building one Intent and starting it.
 * Model objects ride along as extras under string keys, and the target activity must read them
 * back with the same keys. Launches whose outcome matters use startActivityForResult with a
 * request code; when called through a fragment, the result returns to that fragment's
 * onActivityResult. Other helpers open a web URL with ACTION_VIEW or an explicit system Bluetooth
 * settings screen. The class keeps no state between calls.
 */
package es.norvenor.app.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import es.norvenor.app.R;
import es.norvenor.app.activities.AddAdminActivity;
import es.norvenor.app.activities.AddPermissionActivity;
import es.norvenor.app.activities.AsociarMandoActivity;
import es.norvenor.app.activities.ChangeDeviceActivity;
import es.norvenor.app.activities.CheckAssociationsActivity;
import es.norvenor.app.activities.CopyActivity;
import es.norvenor.app.activities.EnableButtonsActivity;
import es.norvenor.app.activities.ForgetPasswordActivity;
import es.norvenor.app.activities.GenerarActivity;
import es.norvenor.app.activities.InviteUserActivity;
import es.norvenor.app.activities.LeerActivity;
import es.norvenor.app.activities.LeerFAACActivity;
import es.norvenor.app.activities.LeerMemoriaActivity;
import es.norvenor.app.activities.LeerSMINNActivity;
import es.norvenor.app.activities.LoginActivity;
import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.activities.ReceiverConfigurationActivity;
import es.norvenor.app.activities.ReceiverConfigurationDataActivity;
import es.norvenor.app.activities.ReceiverConfigurationMissedCallActivity;
import es.norvenor.app.activities.ReceiverConfigurationMissedCallRegisterPhoneActivity;
import es.norvenor.app.activities.ReceiverConfigurationMissedCallRegisteredPhonesActivity;
import es.norvenor.app.activities.ReceiverConfigurationWifiActivity;
import es.norvenor.app.activities.ReceiverOtherConfigurationsActivity;
import es.norvenor.app.activities.RegisterActivity;
import es.norvenor.app.activities.RemoteUsersActivity;
import es.norvenor.app.activities.RemoveAssociationsActivity;
import es.norvenor.app.activities.ResetDeviceActivity;
import es.norvenor.app.activities.SeleccionarCopiaGuardadaActivity;
import es.norvenor.app.activities.SeleccionarDecryptedFrameActivity;
import es.norvenor.app.activities.SeleccionarMandoActivity;
import es.norvenor.app.activities.UnlockAppActivity;
import es.norvenor.app.activities.UserInvitationsActivity;
import es.norvenor.app.activities.VerificarCopiaActivity;
import es.norvenor.app.dfu.dfu.DfuActivity;
import es.norvenor.app.fragments.BuscarMemoriasFragment;
import es.norvenor.app.fragments.BusquedaBTFragment;
import es.norvenor.app.model.InfoMando;
import es.norvenor.app.model.JMAMemoryReader;
import es.norvenor.app.model.JMAReadedButton;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.RemoteUser;

import java.util.Locale;

public class ActivityLauncher {

    /**
     * Request codes that the calling screen matches in onActivityResult to know which launch
     * finished.
     */
    public static final int REQUESTCODE_READACTIVITY = 10001;
    public static final int REQUESTCODE_COPYACTIVITY = 10002;
    public static final int REQUESTCODE_GENERATE_FROM_MEMORY = 10003;

    /**
     * NEW_TASK with CLEAR_TASK ends every activity in the task, so login becomes the only screen
     * and Back leaves the app. NEW_TASK also lets this run from a non-activity context.
     */
    public static void launchLoginActivity(Context context) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(loginIntent);
    }

    /**
     * No flags are set, so the register screen stacks on the caller and Back returns to it.
     */
    public static void launchRegisterActivity(Context context) {
        Intent loginIntent = new Intent(context, RegisterActivity.class);
        context.startActivity(loginIntent);
    }

    /**
     * Same task reset as launchLoginActivity, landing on the main screen with nothing behind it.
     */
    public static void launchMainActivityClearBackStack(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses REQUESTCODE_GENERATE_FROM_MEMORY, the same code as launchGenerarActivityFromMemory, so
     * a handler may get that code from either MainActivity or GenerarActivity. The InfoMando goes
     * under "extras.memoryposition"; GenerarActivity receives one under "extras.selectedmemory"
     * instead.
     */
    public static void launchMainActivity(Activity act, InfoMando infoMando, boolean cameFromMemory) {
        Intent intent = new Intent(act, MainActivity.class);
        intent.putExtra("extras.memoryposition", infoMando);
        intent.putExtra("extras.comesfrommemory", cameFromMemory);
        act.startActivityForResult(intent, REQUESTCODE_GENERATE_FROM_MEMORY);
    }

    /**
     * Starts a new MainActivity on top of the current stack with only the license-check flag set.
     */
    public static void launchMainActivityToCheckLicenses(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("extras.checklicenses", true);
        activity.startActivity(intent);
    }

    public static void launchForgetPasswordActivity(Context context) {
        Intent forgetpwIntent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(forgetpwIntent);
    }

    /**
     * Started from the fragment, so the REQUESTCODE_COPYACTIVITY result reaches the fragment's
     * onActivityResult.
     */
    public static void launchCopyActivity(BusquedaBTFragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CopyActivity.class), REQUESTCODE_COPYACTIVITY);
    }
    /**
     * REQUESTCODE_READACTIVITY lets the fragment tell a finished read apart from a finished copy.
     */
    public static void launchLeerActivity(BusquedaBTFragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), LeerActivity.class), REQUESTCODE_READACTIVITY);
    }

    public static void launchLeerMemoriaActivity(BusquedaBTFragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), LeerMemoriaActivity.class));
    }

    /**
     * Overload for when a memory reader is already chosen. The reader travels under
     * "EXTRA_MEMORY", which the other overload leaves out.
     */
    public static void launchLeerMemoriaActivity(BuscarMemoriasFragment fragment, JMAMemoryReader memoryReader) {
        Intent intent = new Intent(fragment.getActivity(), LeerMemoriaActivity.class);
        intent.putExtra("EXTRA_MEMORY", memoryReader);
        fragment.startActivity(intent);
    }

    public static void launchLeerFAACActivity(BusquedaBTFragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), LeerFAACActivity.class));
    }
    public static void launchLeerSMINNActivity(BusquedaBTFragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), LeerSMINNActivity.class));
    }

    /**
     * comesFromCopy is passed through as a boolean extra, and no result is expected.
     */
    public static void launchGenerarActivity(Context context, JMAReadedButton infoMando, boolean comesFromCopy){
        Intent generarIntent = new Intent(context, GenerarActivity.class);
        generarIntent.putExtra("extras.selecteddevice", infoMando);
        generarIntent.putExtra("extras.comesfromcopy", comesFromCopy);
        context.startActivity(generarIntent);
    }

    /**
     * Always marks the launch as coming from memory, and the fragment expects a result under
     * REQUESTCODE_GENERATE_FROM_MEMORY.
     */
    public static void launchGenerarActivityFromMemory(BusquedaBTFragment fragment, InfoMando infoMando){
        Intent generarIntent = new Intent(fragment.getActivity(), GenerarActivity.class);
        generarIntent.putExtra("extras.selectedmemory", infoMando);
        generarIntent.putExtra("extras.comesfrommemory", true);
        fragment.startActivityForResult(generarIntent, REQUESTCODE_GENERATE_FROM_MEMORY);
    }

    public static void launchResetDeviceActivity(Context context){
        Intent intent = new Intent(context, ResetDeviceActivity.class);
        context.startActivity(intent);
    }

    /**
     * RemoteUsersActivity reads the device under "DEVICE", while most other device screens here
     * use "EXTRA_DEVICE".
     */
    public static void launchRemoteUsersActivity(Context context, JMASavedDevice selectedDevice){
        Intent intent = new Intent(context, RemoteUsersActivity.class);
        intent.putExtra("DEVICE", selectedDevice);
        context.startActivity(intent);
    }

    /**
     * putExtra returns the same Intent, so it chains straight into startActivity.
     */
    public static void launchAddPermissionActivity(Context context, JMASavedDevice device) {
        context.startActivity(new Intent(context, AddPermissionActivity.class).putExtra("EXTRA_DEVICE", device));
    }

    public static void launchAsociarMandoActivity(Context context){
        Intent intent = new Intent(context, AsociarMandoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Unlike most helpers, the keys come from SeleccionarMandoActivity's own constants, so both
     * sides change together.
     */
    public static void launchSeleccionarMandoActivity(Context context, int selectingButton, JMASavedDevice alreadySelectedDevice){
        Intent intent = new Intent(context, SeleccionarMandoActivity.class);
        intent.putExtra(SeleccionarMandoActivity.EXTRA_SELECTINGBUTTON, selectingButton);
        intent.putExtra(SeleccionarMandoActivity.EXTRA_DEVICE, alreadySelectedDevice);
        context.startActivity(intent);
    }

    /**
     * The caller picks the request code and must match it in its own onActivityResult.
     */
    public static void launchSeleccionarCopiaGuardadaActivity(Activity activity, int requestCode){
        Intent intent = new Intent(activity, SeleccionarCopiaGuardadaActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchDfuActivity(Context context){
        Intent intent = new Intent(context, DfuActivity.class);
        context.startActivity(intent);
    }

    public static void launchVerificarCopiaActivity(Activity activity, InfoMando infoMando, int buttonNumber){
        Intent intent = new Intent(activity, VerificarCopiaActivity.class);
        intent.putExtra("INFOMANDO_ORIGINAL", infoMando);
        intent.putExtra("INFOMANDO_NUMBUTTON", buttonNumber);
        activity.startActivity(intent);
    }

    /**
     * Opens the catalogue URL from a string resource in whichever app handles ACTION_VIEW. If no
     * app handles it, startActivity throws ActivityNotFoundException, and nothing here catches it.
     */
    public static void launchCatalogoMandos(Context context) {
        String url = context.getString(R.string.remotesUrl);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }


    /**
     * The lookup uses the default locale's language code, such as "es". A null URL from
     * Utils.getDeviceInstructionsURL shows a short "No PDF" toast instead of opening anything.
     */
    public static void launchInfoMandoPdfActivity(Context context, InfoMando device) {
        String pdfURL;
        if (((pdfURL = Utils.getDeviceInstructionsURL(context, Locale.getDefault().getLanguage(), device))) != null) {
            ActivityLauncher.openPdfFromURL(context, pdfURL);
        }else{
            Toast.makeText(context, "No PDF", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openPdfFromURL(Context context, String pdfURL) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(pdfURL));
        context.startActivity(i);
    }

    /**
     * Targets the Bluetooth screen of the system Settings app by package and class name. Where
     * that component does not exist, startActivity throws ActivityNotFoundException. NEW_TASK
     * allows a non-activity context.
     */
    public static void startBTSettings(Context context)
    {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.bluetooth.BluetoothSettings");
        intent.setComponent(cn);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the terms page in a browser app, whereas DialogTermsAndConditions shows the terms
     * in-app from a string resource.
     */
    public static void launchTermsAndConditionsUrl(Context context) {
        String url = context.getString(R.string.register_termsandconditions_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    /**
     * From here to launchCambiarMandoActivity, screens start from the fragment with no result
     * expected.
     */
    public static void launchRemoveAssociationsActivity(BusquedaBTFragment fragment) {
        Intent removeAssociationsIntent = new Intent(fragment.getActivity(), RemoveAssociationsActivity.class);
        fragment.startActivity(removeAssociationsIntent);
    }

    public static void launchAddAdminActivity(BusquedaBTFragment fragment) {
        Intent addAdminIntent = new Intent(fragment.getActivity(), AddAdminActivity.class);
        fragment.startActivity(addAdminIntent);
    }

    public static void launchCheckAssociationsActivity(BusquedaBTFragment fragment) {
        Intent checkAssociationsIntent = new Intent(fragment.getActivity(), CheckAssociationsActivity.class);
        fragment.startActivity(checkAssociationsIntent);
    }

    public static void launchEnableButtonsActivity(BusquedaBTFragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), EnableButtonsActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * The device being replaced travels under "old_device_extra".
     */
    public static void launchCambiarMandoActivity(BusquedaBTFragment fragment, JMASavedDevice jmaSavedDevice) {
        Intent intent = new Intent(fragment.getActivity(), ChangeDeviceActivity.class);
        intent.putExtra("old_device_extra", jmaSavedDevice);
        fragment.startActivity(intent);
    }

    /**
     * The deviceId string goes under the target's EXTRA_TYPE key.
     */
    public static void launchSelectDecryptedFrameActivity(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, SeleccionarDecryptedFrameActivity.class);
        intent.putExtra(SeleccionarDecryptedFrameActivity.EXTRA_TYPE, deviceId);
        activity.startActivityForResult(intent, ActivityLauncher.REQUESTCODE_SELECT_DECRYPTED_FRAME);
    }

    /**
     * Declared after its first use, which Java allows for a static constant. Its value equals
     * REQUESTCODE_COPYACTIVITY.
     */
    public static final int REQUESTCODE_SELECT_DECRYPTED_FRAME = 10002;

    /**
     * The literal request codes 20001 here and 20002 in launchUserInvitationsActivity have no
     * named constant, so the caller's onActivityResult must use the same numbers.
     */
    public static void launchInviteUserActivity(Activity activity, JMASavedDevice device) {
        Intent intent = new Intent(activity, InviteUserActivity.class);
        intent.putExtra("EXTRA_DEVICE", device);
        activity.startActivityForResult(intent, 20001);
    }

    /**
     * System.exit(0) ends the whole process at once, without going through the lifecycle callbacks
     * of open activities.
     */
    public static void closeApp() {
        System.exit(0);
    }

    public static void launchUserInvitationsActivity(Activity activity, JMASavedDevice selectedDevice, RemoteUser remoteUser) {
        Intent intent = new Intent(activity, UserInvitationsActivity.class);
        intent.putExtra("EXTRA_USER", remoteUser);
        intent.putExtra("EXTRA_DEVICE", selectedDevice);
        activity.startActivityForResult(intent, 20002);
    }

    /**
     * type is passed through as an int under "EXTRA_TYPE".
     */
    public static void launchUnlockAppActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, UnlockAppActivity.class);
        intent.putExtra("EXTRA_TYPE", type);
        activity.startActivity(intent);
    }

    /**
     * When the customization resource equals "errebi", the login path gains an "/errebi" suffix.
     * The path is appended to base_url with no separator, so base_url must end with '/'.
     */
    public static void openUserArea(Activity activity) {
        String url;
        if(activity.getString(R.string.customization).equals("errebi")){
            url = activity.getString(R.string.base_url) + "app.php/admin_user/login/errebi";
        }else{
            url = activity.getString(R.string.base_url) + "app.php/admin_user/login";
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }

    /**
     * This and the following receiver-configuration helpers all pass the device under
     * "EXTRA_DEVICE" and start without expecting a result.
     */
    public static void launchConfigureRCVActivity(Activity activity, JMASavedDevice device) {
        Intent intent = new Intent(activity, ReceiverConfigurationActivity.class);
        intent.putExtra("EXTRA_DEVICE", device);
        activity.startActivity(intent);
    }

    public static void launchReceiverConfigurationDataActivity(Activity activity, JMASavedDevice device) {
        Intent intent = new Intent(activity, ReceiverConfigurationDataActivity.class);
        intent.putExtra("EXTRA_DEVICE", device);
        activity.startActivity(intent);
    }

    public static void launchReceiverConfigurationWifiActivity(Activity activity, JMASavedDevice device) {
        Intent intent = new Intent(activity, ReceiverConfigurationWifiActivity.class);
        intent.putExtra("EXTRA_DEVICE", device);
        activity.startActivity(intent);
    }

    public static void launchReceiverConfigurationMissedCallActivity(Activity activity, JMASavedDevice device) {
        Intent intent = new Intent(activity, ReceiverConfigurationMissedCallActivity.class);
        intent.putExtra("EXTRA_DEVICE", device);
        activity.startActivity(intent);
    }

    public static void launchReceiverOtherConfigurationsActivity(Activity activity, JMASavedDevice device) {
        Intent intent = new Intent(activity, ReceiverOtherConfigurationsActivity.class);
        intent.putExtra("EXTRA_DEVICE", device);
        activity.startActivity(intent);
    }

    public static void launchReceiverConfigurationMissedCallRegisterPhoneActivity(Activity activity, JMASavedDevice device) {
        Intent intent = new Intent(activity, ReceiverConfigurationMissedCallRegisterPhoneActivity.class);
        intent.putExtra("EXTRA_DEVICE", device);
        activity.startActivity(intent);
    }

    /**
     * Last of the receiver group, using the same extra key; a target reading any other key would
     * get null.
     */
    public static void launchReceiverConfigurationMissedCallRegisteredPhonesActivity(Activity activity, JMASavedDevice device) {
        Intent intent = new Intent(activity, ReceiverConfigurationMissedCallRegisteredPhonesActivity.class);
        intent.putExtra("EXTRA_DEVICE", device);
        activity.startActivity(intent);
    }
}
