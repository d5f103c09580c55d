package es.norvenor.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import es.norvenor.app.activities.MainActivity;
import es.norvenor.stub.api.ApiServer;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.fragments.ListaMandosFragment;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.utils.BTSingleton;
import es.norvenor.app.utils.Utils;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.robolectric.Shadows.shadowOf;

/** Starts the API stand-in on the port of R.string.base_url and drives the app as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    /**
     * As on a phone, /data/data/<package> (which JMADatabase copies its file into) is the app's data
     * folder, the one SQLiteOpenHelper opens; each test starts with a new app and a new database.
     */
    @Before
    public void startServer() throws Exception {
        Path data = Files.createTempDirectory("android-data");
        Files.createDirectories(data.resolve("data"));
        Files.createSymbolicLink(data.resolve("data/" + RuntimeEnvironment.getApplication().getPackageName()),
                RuntimeEnvironment.getApplication().getDataDir().toPath());
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", data.toFile());
        ReflectionHelpers.setStaticField(JMADatabase.class, "databaseInstance", null);
        ReflectionHelpers.setStaticField(Utils.class, "isShowingDialog", false);
        ReflectionHelpers.setStaticField(ListaMandosFragment.class, "instance", null);
        // the host creates the manifest's providers at the process start; Robolectric does not
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "es.norvenor.app.firebaseinitprovider");
        BTSingleton.stopBTSingleton();
        BTSingleton.devicesFound.clear();
        BTSingleton.memoriesFound.clear();
        // the user has granted what the app asks for at its start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS);
        server = ApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until no HTTP call is pending and every callback has run. */
    protected static void settle() {
        Dispatcher dispatcher = ((OkHttpClient) APIUtils.getRetrofitClient(RuntimeEnvironment.getApplication()).callFactory()).dispatcher();
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) quiet++;
            else { quiet = 0; try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); } }
        }
    }

    /** The app's start: its launcher activity, then each activity it hands on to. */
    protected static Activity startApp() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return followStarted(activity);
    }

    /** Builds the activity that the given one started last, if any, and returns the top one. */
    @SuppressWarnings("unchecked")
    protected static Activity followStarted(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) continue;
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(cls, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            settle();
        }
        return activity;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The texts of the last dialog shown. */
    protected static String lastDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
