package es.norvenor.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import es.norvenor.app.activities.InviteUserActivity;
import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.activities.RemoteUsersActivity;

import static es.norvenor.app.RemotesTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invitations: the admin invites a user to a remote; the invited user accepts or rejects. */
public class InvitationsTest extends AppTestBase {

    @Before
    public void newProcess() {
        newAppProcess();
    }


    @Test
    public void adminInvitesPermanentlyAndOnScheduleAndTheInviteeAcceptsBoth() {
        adminOf(account("ana@example.com", "+34600000001"), GARAGE, "Garage", 5);
        account("bob@example.com", "+34 600 000 002");
        ActivityController<MainActivity> main = logIn(startApp(), "ana@example.com");

        Activity invite = inviteScreen(main);
        ((EditText) invite.findViewById(R.id.inviteuser_contact_edittext)).setText("bob@example.com");
        click(invite, R.id.inviteuser_button);
        assertTrue(invite.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
        main.pause().resume(); // back on the remotes list, not through the background
        assertTrue(texts(row(main.get().findViewById(R.id.listview_mandos), "Garage")).contains(main.get().getString(R.string.licencias_libres, 4)));

        invite = inviteScreen(main);
        ((EditText) invite.findViewById(R.id.inviteuser_contact_edittext)).setText("+34600000002");
        click(invite, R.id.inviteuser_permission_temporal);
        for (int id : new int[]{R.id.inviteuser_startingdate_textview, R.id.inviteuser_finishingdate_textview,
                R.id.inviteuser_startinghour_textview, R.id.inviteuser_finishinghour_textview}) {
            click(invite, id);
            pickerOk(invite);
        }
        click(invite, R.id.inviteuser_diasemana_1);
        click(invite, R.id.inviteuser_diasemana_3);
        String from = text(invite, R.id.inviteuser_startingdate_textview), hour = text(invite, R.id.inviteuser_finishinghour_textview);
        click(invite, R.id.inviteuser_button);
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
        assertEquals(2, remotes(appUser()).get(0).getAsJsonObject().get("numInvitations").getAsInt());

        main = logIn(logOut(main), "bob@example.com");
        click(main.get(), R.id.menu_invitations_button);
        ListView list = main.get().findViewById(R.id.listview_invitaciones);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(row(list, 1)).contains(from));
        for (int left = 2; left > 0; left--) {
            list.performItemClick(row(list, 0), 0, 0);
            press(DialogInterface.BUTTON_POSITIVE);
            assertTrue(dialogText().contains(main.get().getString(R.string.invitation_accepted)));
            assertEquals(left - 1, list.getAdapter().getCount());
        }

        JsonArray mine = remotes(appUser());
        assertEquals(2, mine.size());
        JsonObject permanent = mine.get(0).getAsJsonObject(), scheduled = mine.get(1).getAsJsonObject();
        assertNull(permanent.get("dateInit"));
        assertEquals(from, scheduled.get("dateInit").getAsString());
        assertEquals(hour, scheduled.get("timeEnd").getAsString());
        assertEquals("1-3", scheduled.get("weekdays").getAsString());
        click(main.get(), R.id.menu_listamandos_button); // one row per remote; its info lists both licences
        row(main.get().findViewById(R.id.listview_mandos), "Garage").findViewById(R.id.row_saveddevice_info).performClick();
        String info = dialogText();
        assertTrue(info, info.contains(from) && info.contains(main.get().getString(R.string.darpermisos_permissiontype_permanente)));
    }

    @Test
    public void anInvitationWithoutContactIsRefusedAndSoIsAnUnknownUser() {
        adminOf(account("ana@example.com", "+34600000001"), GARAGE, "Garage", 5);
        ActivityController<MainActivity> main = logIn(startApp(), "ana@example.com");
        Activity invite = inviteScreen(main);

        click(invite, R.id.inviteuser_button);
        assertTrue(dialogText().contains(invite.getString(R.string.datosincorrectos_inviteuser_faltacontacto)));
        dialog().dismiss();
        ((EditText) invite.findViewById(R.id.inviteuser_contact_edittext)).setText("nobody@example.com");
        click(invite, R.id.inviteuser_button);
        assertTrue(dialogText().contains(invite.getString(R.string.apierror_4001)));

        assertFalse(invite.isFinishing());
        assertFalse(server.requests.contains("POST /app.php/api/license"));
        assertEquals(0, remotes(appUser()).get(0).getAsJsonObject().get("numInvitations").getAsInt());
    }

    @Test
    public void theInviteeRejectsAnInvitation() {
        String[] ana = account("ana@example.com", "+34600000001");
        adminOf(ana, GARAGE, "Garage", 5);
        invite(ana, new String[]{"bob@example.com", null}, GARAGE, null, null, null, null, null);
        account("bob@example.com", "+34600000002");
        ActivityController<MainActivity> main = logIn(startApp(), "bob@example.com");
        click(main.get(), R.id.menu_invitations_button);
        ListView list = main.get().findViewById(R.id.listview_invitaciones);
        assertTrue(texts(row(list, 0)).contains("ana@example.com"));

        list.performItemClick(row(list, 0), 0, 0);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(dialogText().contains(main.get().getString(R.string.invitation_rejected)));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, remotes(appUser()).size());
        assertEquals(0, remotes(ana).get(0).getAsJsonObject().get("numInvitations").getAsInt());
    }

    /** The remote's users, then the toolbar's invite icon. */
    private static Activity inviteScreen(ActivityController<MainActivity> main) {
        ActivityController<RemoteUsersActivity> users = remoteUsers(main, "Garage");
        click(users.get(), R.id.toolbar_invite_user_icon);
        Activity invite = followStarted(users.get());
        assertTrue(invite instanceof InviteUserActivity);
        return invite;
    }

    /** Accepts the date or time picker on screen as it stands (today, now). */
    private static void pickerOk(Activity activity) {
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                f.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
                settle();
                return;
            }
        throw new AssertionError("no picker");
    }
}
