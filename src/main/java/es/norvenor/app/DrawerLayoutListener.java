package es.norvenor.app;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The main screen's drawer listener. DrawerActivity keeps the menu icon in step itself, so no
 * drawer event needs handling here.
 */
public class DrawerLayoutListener extends DrawerLayout.SimpleDrawerListener {
}
