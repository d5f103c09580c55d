package es.norvenor.app.pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

import es.norvenor.app.AppTestBase;
import es.norvenor.app.PushTest;
import es.norvenor.app.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CatalogueTest extends AppTestBase {

    @Test
    public void drawerEntryOpensCatalogueInBrowser() throws Exception {
        Activity main = PushTest.logIn(server, "pro@example.com");
        click(main, R.id.menu_opciones_button);
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_catalogomandos_container).getVisibility());
        click(main, R.id.menu_catalogomandos_button);

        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(main.getString(R.string.remotesUrl), browser.getDataString());
    }
}
