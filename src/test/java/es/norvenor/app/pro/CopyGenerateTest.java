package es.norvenor.app.pro;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import es.norvenor.app.AppTestBase;
import es.norvenor.app.R;
import es.norvenor.app.activities.CopyActivity;
import es.norvenor.app.activities.GenerarActivity;
import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.model.InfoMando;
import es.norvenor.app.utils.BTReadDeviceUtils;
import es.norvenor.stub.device.ProgrammerStandIn;

import java.io.IOException;

import static es.norvenor.app.pro.ReadCopiesTest.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CopyGenerateTest extends AppTestBase {

    @Test
    public void copyAButtonAutomaticallyAndManually() {
        ProgrammerStandIn copier = new ProgrammerStandIn("C0:11:22:33:44:02");
        copier.heard = ROLLING;
        CopyActivity copy = openCopy(copier);

        click(copy, R.id.copiar_mando_iniciarcopia_button); // nothing chosen yet
        assertTrue(lastDialogText().contains(copy.getString(R.string.copiar_mando_selecciona_tipo_boton)));
        answer(android.content.DialogInterface.BUTTON_POSITIVE);
        click(copy, R.id.copiar_mando_copiaauto_button);
        click(copy, R.id.copy_button2);
        click(copy, R.id.copiar_mando_iniciarcopia_button);
        assertArrayEquals(ROLLING, copier.buttons[1]);
        assertEquals(View.VISIBLE, copy.findViewById(R.id.copiar_mando_copiacorrecta_container).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the writing dialog is closed

        click(copy, R.id.copiar_mando_copiamanual_button);
        click(copy, R.id.copy_button3);
        click(copy, R.id.copiar_mando_iniciarcopia_button);
        dialog(R.id.dialog_copiamanual_numerodeserie_edittext, "5", R.id.dialog_copiamanual_numerodeserie_accept);
        dialog(R.id.dialog_copiamanual_contador_edittext, "500", R.id.dialog_copiamanual_contador_accept);
        InfoMando manual = BTReadDeviceUtils.parseInfoMando(copy, hex(copier.buttons[2]));
        assertEquals("00AB1239", manual.getNumeroDeSerie());
        assertEquals("500", manual.getContador());
        assertEquals("0BADCAFE", manual.getSemilla());
    }

    @Test
    public void verifyARightAndAWrongCopy() {
        ProgrammerStandIn copier = new ProgrammerStandIn("C0:11:22:33:44:03");
        copier.heard = ROLLING;
        CopyActivity copy = openCopy(copier);
        click(copy, R.id.copiar_mando_copiaauto_button);
        click(copy, R.id.copy_button1);
        click(copy, R.id.copiar_mando_iniciarcopia_button);

        assertEquals(copy.getString(R.string.verificar_copiacorrecta), verify(copy));
        copier.buttons[0][17] ^= 0x01; // the personalization did not take
        assertEquals(copy.getString(R.string.verificar_copiaincorrecta), verify(copy));
    }

    @Test
    public void generateFromASavedCopyAndFromTypedValues() throws IOException {
        ProgrammerStandIn blank = new ProgrammerStandIn("C0:11:22:33:44:04");
        String token = seedAccount(server);
        api(server, "POST", "copies", "{\"name\":\"Garage\",\"username\":\"Smith\",\"installation\":\"A\",\"frequency\":\"433.92\","
                + "\"createdAt\":1700000000,\"remoteId\":\"01\",\"frame\":\"" + hex(ROLLING) + "\"}", token);
        MainActivity main = login(server);
        click(main, R.id.menu_buscar_button);
        click(main, R.id.menu_buscarmando_button);
        type(main.getTopFragment(), R.id.buscar_mando, "garage");
        click(main, R.id.buscar_buscarbutton);
        ListView copies = main.findViewById(R.id.buscar_listview);
        copies.performItemClick(null, 0, 0);
        settle();
        GenerarActivity generar = (GenerarActivity) pick(main, blank, false);
        assertEquals("00AB1234", text(generar, R.id.generate_num_serie_edittext));

        click(generar, R.id.generate_button1);
        click(generar, R.id.generate_submit_button);
        assertArrayEquals(ROLLING, blank.buttons[0]);
        assertTrue(lastDialogText().contains(generar.getString(R.string.generar_mando_generado)));

        ((EditText) generar.findViewById(R.id.generate_num_serie_edittext)).setText("");
        click(generar, R.id.generate_button1);
        click(generar, R.id.generate_button2);
        click(generar, R.id.generate_submit_button);
        assertTrue(lastDialogText().contains(generar.getString(R.string.generar_campos_obligatorios)));
        answer(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, blank.buttons[1][0]);

        ((EditText) generar.findViewById(R.id.generate_num_serie_edittext)).setText("C0FFEE");
        ((EditText) generar.findViewById(R.id.generate_contador_edittext)).setText("9");
        click(generar, R.id.generate_channel3);
        click(generar, R.id.generate_submit_button);
        InfoMando typed = BTReadDeviceUtils.parseInfoMando(generar, hex(blank.buttons[1]));
        assertEquals("00C0FFEE", typed.getNumeroDeSerie());
        assertEquals("9", typed.getContador());
        assertEquals("3", typed.getCanal());
        assertEquals("JMA", typed.getFabricante());
    }

    private CopyActivity openCopy(ProgrammerStandIn copier) {
        MainActivity main = login(server);
        click(main, R.id.menu_copiar_button);
        return (CopyActivity) pick(main, copier, false);
    }

    /** Opens the verification of the copied button and returns its verdict. */
    private static String verify(CopyActivity copy) {
        click(copy, R.id.copiar_mando_verificarcopia_button);
        Activity verificar = followStarted(copy);
        answer(android.content.DialogInterface.BUTTON_NEGATIVE); // keep Wi-Fi on
        return ((TextView) verificar.findViewById(R.id.verificarmando_textview_resultado)).getText().toString();
    }

    private static void dialog(int input, String value, int accept) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(input)).setText(value);
        d.findViewById(accept).performClick();
        settle();
    }
}
