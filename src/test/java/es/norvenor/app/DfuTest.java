package es.norvenor.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import es.norvenor.app.dfu.dfu.DfuActivity;
import es.norvenor.app.dfu.dfu.DfuService;
import es.norvenor.stub.device.DfuTargetStandIn;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.dfu.DfuBaseService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DfuTest extends AppTestBase {

    @Test
    public void olderRemoteIsOfferedTheServersFirmwareAndTheUpdateStartsOnIt() throws Exception {
        DfuTargetStandIn remote = new DfuTargetStandIn("M-BT", "C0:11:22:33:44:55");
        Activity main = offerUpdate(remote);
        assertTrue(lastDialogText().contains("Faster pairing"));
        accept();
        File zip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BT_FW_MBT_44.zip");
        PushTest.waitFor(() -> lastDialogText().contains(main.getString(R.string.actualizarmando_firmwaredownload_correct, "MBT", 44)));
        assertTrue(server.requests.contains("GET /firmware/MBT_44.zip") && zip.length() > 0);
        accept(); // download done
        remote.failedConnections = 1;
        accept(); // Wi-Fi off: the first connection fails and the app connects again
        assertEquals("f0", remote.commands.get(remote.commands.size() - 1).toLowerCase());
        for (BluetoothGatt gatt : shadowOf(remote.device).getBluetoothGatts()) assertTrue(shadowOf(gatt).isClosed());

        // the remote restarted in its bootloader: pick it and the downloaded file, upload
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(DfuActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity dfu = (FragmentActivity) followStarted(main);
        click(dfu, R.id.action_connect);
        remote.advertise();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Dialog scanner = ((DialogFragment) dfu.getSupportFragmentManager().findFragmentByTag("scan_fragment")).getDialog();
        ((ListView) scanner.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        click(dfu, R.id.action_select_file);
        shadowOf(dfu).receiveResult(shadowOf(dfu).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        click(dfu, R.id.action_upload);

        Intent update = shadowOf(dfu).getNextStartedService();
        assertEquals(DfuService.class.getName(), update.getComponent().getClassName());
        assertEquals(remote.device.getAddress(), update.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals(Uri.fromFile(zip), update.getParcelableExtra(DfuBaseService.EXTRA_FILE_URI));

        // the DFU library runs as far as the host and the stand-in (no DFU service) let it; its failure is shown
        Robolectric.buildService(DfuService.class, update).create().startCommand(0, 1);
        PushTest.waitFor(() -> lastDialogText().contains(dfu.getString(R.string.dfu_status_error, "")));
    }

    @Test
    public void firmwareDownloadEndsWithoutCrashingWhenTheScreenWasRotatedMeanwhile() throws Exception {
        Activity main = offerUpdate(new DfuTargetStandIn("M-BT", "C0:11:22:33:44:55"));
        List<Runnable> download = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(download::add);
        try {
            accept(); // the download is held until the screen has been rotated
        } finally {
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
        main.recreate();
        settle();
        download.get(download.size() - 1).run();
        settle();
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BT_FW_MBT_44.zip").length() > 0);
    }

    /** Logs in, opens drawer -> reset and taps the remote with old firmware: the device list offers its update. */
    private Activity offerUpdate(DfuTargetStandIn remote) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        remote.firmware = 40;
        Activity main = PushTest.logIn(server, "dfu@example.com");
        click(main, R.id.menu_resetdevice_button);
        remote.advertise();
        settle();
        ListView list = main.findViewById(R.id.listview_mandos);
        list.performItemClick(null, 0, 0);
        return main;
    }

    private static void accept() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
    }
}
