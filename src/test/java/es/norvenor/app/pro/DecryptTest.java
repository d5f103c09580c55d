package es.norvenor.app.pro;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import es.norvenor.app.AppTestBase;
import es.norvenor.app.R;
import es.norvenor.app.activities.LeerFAACActivity;
import es.norvenor.app.activities.LeerSMINNActivity;
import es.norvenor.app.activities.SeleccionarDecryptedFrameActivity;
import es.norvenor.stub.device.FramesStandIn;

import static es.norvenor.app.pro.MemoriesTest.api;
import static es.norvenor.app.pro.MemoriesTest.logIn;
import static es.norvenor.app.pro.MemoriesTest.pickDevice;
import static es.norvenor.app.pro.MemoriesTest.pressDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DecryptTest extends AppTestBase {
    static final String F1 = "1234567800AA11BB", F2 = "1234567811CC22DD", F3 = "9ABCDEF033EE44FF", F4 = "1234567855AA66BB";

    @Test
    public void sminnFramesAreReadAndSent() {
        FramesStandIn remote = new FramesStandIn("C0:11:22:33:44:77");
        remote.sminnCode = F1 + F2 + F3 + F4;
        Activity main = logIn(server);
        assertEquals("0", ((TextView) openDecrypter(main).findViewById(R.id.desencriptador_userlicense)).getText().toString());
        click(main, R.id.read_sminn_button);
        Activity leer = pickDevice(main, remote);
        assertTrue(leer instanceof LeerSMINNActivity);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE); // disconnect Wi-Fi, then read
        assertEquals(F3, ((EditText) leer.findViewById(R.id.leersminn_button3_trama)).getText().toString());

        click(leer, R.id.leersminn_sendrequest_button);
        sendPetition("Gate A");
        assertTrue(lastDialogText().contains(leer.getString(R.string.decrypt_frames_frames_correctly_sent)));
        JsonObject frame = storedFrames().get(0).getAsJsonObject();
        assertEquals("sminn", frame.get("type").getAsString());
        assertEquals("Gate A", frame.get("petitionName").getAsString());
        assertEquals(F1 + F2 + F3 + F4, frame.get("originalFrame").getAsString());
    }

    @Test
    public void faacFramesAreReadAndInvalidOnesRefused() {
        FramesStandIn remote = new FramesStandIn("C0:11:22:33:44:78");
        remote.faacFrames = F1 + F2 + F3 + F4 + F4 + F3 + F2 + F1 + new String(new char[128]).replace("\0", "0");
        Activity main = logIn(server);
        openDecrypter(main);
        click(main, R.id.read_faac_button);
        Activity leer = pickDevice(main, remote);
        assertTrue(leer instanceof LeerFAACActivity);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(F4, ((EditText) leer.findViewById(R.id.leerfaac_button2_trama1)).getText().toString());
        assertEquals("", ((EditText) leer.findViewById(R.id.leerfaac_button3_trama1)).getText().toString());

        ((EditText) leer.findViewById(R.id.leerfaac_button3_trama1)).setText("12AB");
        click(leer, R.id.leerfaac_sendrequest_button);
        assertTrue(lastDialogText().contains(leer.getString(R.string.decrypt_frames_invalid_frames_message)));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) leer.findViewById(R.id.leerfaac_button3_trama1)).setText("");
        click(leer, R.id.leerfaac_sendrequest_button);
        sendPetition("Door B");
        assertEquals(2, storedFrames().size());
        assertEquals("2", storedFrames().get(1).getAsJsonObject().get("button").getAsString());
        assertEquals(F4 + F3 + F2 + F1, storedFrames().get(1).getAsJsonObject().get("originalFrame").getAsString());
    }

    @Test
    public void aSentRequestComesBackThroughTheSyncAndIsOffered() {
        MemoriesTest.register(server);
        String token = JsonParser.parseString(api(server, "POST", "login", null, "{\"email\":\"" + MemoriesTest.EMAIL + "\",\"psswd\":\"" + MemoriesTest.PASSWORD + "\"}"))
                .getAsJsonObject().getAsJsonObject("content").get("token").getAsString();
        api(server, "POST", "decryptFrames", token, "{\"type\":\"faac\",\"petitionName\":\"Garage C\",\"serialFix\":\"\",\"personalization\":\"\","
                + "\"buttons\":[{\"id\":1,\"frame1\":\"" + F1 + "\",\"frame2\":\"" + F2 + "\",\"frame3\":\"" + F3 + "\",\"frame4\":\"" + F4 + "\"}]}");
        Activity main = logIn(server);
        openDecrypter(main);
        click(main, R.id.check_faac_button);
        Activity select = followStarted(main);
        assertTrue(select instanceof SeleccionarDecryptedFrameActivity);
        assertTrue(texts(((ListView) select.findViewById(R.id.listview_frames)).getAdapter().getView(0, null, null)).contains("Garage C"));
        click(main, R.id.check_sminn_button);
        assertEquals(0, ((ListView) followStarted(main).findViewById(R.id.listview_frames)).getAdapter().getCount());
    }

    private Activity openDecrypter(Activity main) {
        click(main, R.id.menu_desencriptador_button);
        return main;
    }

    private void sendPetition(String name) {
        Dialog petition = ShadowDialog.getLatestDialog();
        ((EditText) petition.findViewById(R.id.dialog_senddecryptframespetition_edittext)).setText(name);
        petition.findViewById(R.id.dialog_senddecryptframespetition_accept).performClick();
        settle();
    }

    private com.google.gson.JsonArray storedFrames() {
        return JsonParser.parseString(api(server, "GET", "allDecryptedFrames", MemoriesTest.appToken(), null)).getAsJsonObject().getAsJsonArray("content");
    }
}
