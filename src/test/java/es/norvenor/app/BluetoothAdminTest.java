package es.norvenor.app;

import android.app.Activity;
import android.content.DialogInterface;

import org.junit.Test;

import es.norvenor.app.activities.MainActivity;
import es.norvenor.stub.device.RemoteStandIn;

import java.io.IOException;

import static es.norvenor.app.BluetoothTest.EMAIL;
import static es.norvenor.app.BluetoothTest.GATE;
import static es.norvenor.app.BluetoothTest.account;
import static es.norvenor.app.BluetoothTest.adminOf;
import static es.norvenor.app.BluetoothTest.answer;
import static es.norvenor.app.BluetoothTest.login;
import static es.norvenor.app.BluetoothTest.pick;
import static es.norvenor.app.BluetoothTest.pickIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A remote's administration over Bluetooth: associations, administrators, buttons, reset. */
public class BluetoothAdminTest extends AppTestBase {

    private RemoteStandIn remote;
    private MainActivity main;

    /** An administrator of the remote, logged in, on the screen of the remote's licences. */
    private void adminOnLicences() throws IOException {
        remote = new RemoteStandIn("M-BT", GATE);
        adminOf(server, EMAIL, account(server, EMAIL), remote, "Gate");
        main = login(EMAIL);
        click(main, R.id.menu_aumentarlicencias_button);
    }

    @Test
    public void removeAllAssociations() throws IOException {
        adminOnLicences();
        click(main, R.id.borrarasociaciones_button);
        remote.advertise();
        pickIn(main, remote);
        answer(DialogInterface.BUTTON_POSITIVE); // sure?
        Activity screen = followStarted(main);
        answer(DialogInterface.BUTTON_NEGATIVE); // keep Wi-Fi on

        assertEquals(0, remote.associations);
        assertTrue(server.requests.contains("DELETE /app.php/api/remote"));
        assertTrue(lastDialogText().contains(screen.getString(R.string.activarlicencias_borrarasociaciones_success)));
    }

    @Test
    public void addAnAdministrator() throws IOException {
        adminOnLicences();
        click(main, R.id.add_admin_button);
        Activity screen = pick(main, remote);

        assertTrue(remote.pairingMode);
        assertTrue(lastDialogText().contains(screen.getString(R.string.addadmin_ok)));
    }

    @Test
    public void checkAssociationCounts() throws IOException {
        adminOnLicences();
        remote.associations = 3;
        click(main, R.id.consultarasociaciones_button);
        Activity screen = pick(main, remote);

        assertTrue(lastDialogText().contains(screen.getString(R.string.consultarasociaciones_mensaje, 3, 10)));
    }

    @Test
    public void enableButtons() throws IOException {
        adminOnLicences();
        click(main, R.id.habilitarbotones_button);
        Activity screen = pick(main, remote);

        assertTrue(remote.buttonsEnabled);
        assertTrue(lastDialogText().contains(screen.getString(R.string.habilitar_botones_mensaje)));
    }

    @Test
    public void resetARemote() throws IOException {
        remote = new RemoteStandIn("SLIM", GATE);
        remote.associations = remote.admins = 2;
        account(server, EMAIL);
        main = login(EMAIL);
        click(main, R.id.menu_resetdevice_button);
        Activity screen = pick(main, remote);

        assertEquals(0, remote.admins);
        assertEquals(0, remote.associations);
        assertTrue(lastDialogText().contains(screen.getString(R.string.reset_device_correct)));
    }
}
