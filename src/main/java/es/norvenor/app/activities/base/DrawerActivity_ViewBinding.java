/*
 * Binds the drawer activity's layout views to its fields and sends clicks on the toolbar menu
 * button and on each drawer menu entry to the activity's handler methods, then undoes all of it in
 * unbind. The constructor looks up each view by resource id under a source view and casts it to
 * the field's type. When a view gets a click listener, the constructor also keeps it in a private
 * field and wraps the listener in a DebouncingOnClickListener that calls a handler on the
 * activity. Most menu entries have a button, a container row and an icon, and all of them call the
 * same handler, so tapping any of the three does the same thing. The binding must be built after
 * the layout is in place, and unbind may run only once: it clears the activity's fields and then
 * detaches every listener it attached.
 */
package es.norvenor.app.activities.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

/**
 * Holds the bound activity plus one private reference for each view that got a click listener.
 * Those references exist only so that unbind can reach the same views again and remove their
 * listeners, including views that have no field on the activity.
 */
public class DrawerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until the first unbind, which sets
   * it to null so that a second unbind can be detected and rejected.
   */
  private DrawerActivity target;

  /**
   * Each of the 64 fields of this form keeps the view whose listener was set in the constructor
   * under the same name; this one gets the view found for R.id.toolbar_menu_button. None is null
   * once the constructor returns, because a required lookup that fails throws instead of returning
   * null.
   */
  private View view7f0902e5;

  /**
   * Keeps the inicio entry's button. Its container and icon are kept in two other fields because
   * each of the three views carries its own listener, and unbind must remove each one separately.
   */
  private View view7f090205;

  private View view7f0901f3;

  private View view7f09020f;

  private View view7f090212;

  private View view7f0901f6;

  private View view7f0901ff;

  private View view7f0901ea;

  private View view7f0901ed;

  private View view7f0901e3;

  /**
   * Gets the resetdevice button, whose listener calls resetMandoClicked; its container and icon
   * are held in two more fields further down.
   */
  private View view7f09021f;

  private View view7f0901fc;

  private View view7f090215;

  private View view7f090202;

  private View view7f090218;

  private View view7f090208;

  private View view7f090206;

  private View view7f0901f4;

  private View view7f09020c;

  private View view7f090210;

  private View view7f090213;

  private View view7f0901f7;

  private View view7f090200;

  private View view7f0901e7;

  private View view7f0901eb;

  private View view7f0901ee;

  private View view7f0901e4;

  private View view7f090220;

  private View view7f0901f1;

  private View view7f0901fd;

  private View view7f090216;

  private View view7f0901fa;

  /**
   * Gets the opciones container. The opciones group has four clickable views (container, expand
   * arrow, button and icon), each with its own field here.
   */
  private View view7f09021c;

  private View view7f090203;

  private View view7f090219;

  private View view7f090209;

  private View view7f090207;

  private View view7f0901f5;

  private View view7f090211;

  private View view7f090214;

  private View view7f0901f8;

  private View view7f090201;

  private View view7f0901ec;

  private View view7f0901ef;

  private View view7f0901e5;

  private View view7f090221;

  private View view7f0901fe;

  private View view7f090217;

  private View view7f090204;

  private View view7f09021a;

  private View view7f09020a;

  private View view7f09020d;

  private View view7f0901e8;

  private View view7f09021d;

  private View view7f09020b;

  private View view7f09020e;

  private View view7f0901e6;

  private View view7f0901e9;

  private View view7f0901f0;

  private View view7f0901f2;

  private View view7f0901f9;

  private View view7f0901fb;

  private View view7f09021b;

  /**
   * Last of the per-view fields. Any new clickable view needs a field like this, an assignment in
   * the constructor and a matching pair of lines in unbind; without that pair the view keeps its
   * listener, and through it the activity stays reachable.
   */
  private View view7f09021e;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's window
   * are found. The layout must already be set on the activity when this runs, or the required
   * lookups below throw.
   */
  public DrawerActivity_ViewBinding(DrawerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds target against views found under source. Every lookup is required: if an id is missing
   * under source, or the view is not of the requested class, the library call throws
   * IllegalStateException naming the field or method from the description string. Construction
   * then stops partway, with the earlier activity fields already assigned.
   */
  public DrawerActivity_ViewBinding(final DrawerActivity target, View source) {
    // Stored before any lookup so that unbind has an activity to clear. The listeners below never
    // read this field; they capture the final parameter instead.
    this.target = target;

    // Bound for field access only. No listener is attached, so no private reference is kept, and
    // unbind only sets the activity field to null.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    View view;
    // Each clickable binding follows the same four steps: find the view once, cast it into the
    // activity field, remember the raw view privately for unbind, and attach a listener. The
    // description names both the field and the method, so the error for a missing view mentions
    // both uses.
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "field 'menuButton' and method 'menuClicked'");
    // The lookup returns an uncast View, which is then cast here, so the same object can be stored
    // in the private field below. A layout element that is not an ImageView throws at this point.
    target.menuButton = Utils.castView(view, R.id.toolbar_menu_button, "field 'menuButton'", ImageView.class);
    view7f0902e5 = view;
    // DebouncingOnClickListener shares one enable switch among all its instances. After one click
    // is handled, later clicks on any view bound this way are ignored until the main thread runs
    // the posted step that re-enables the switch. A fast tap on two different menu rows therefore
    // runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The only handler here that receives the clicked view; every other handler in this
        // binding takes no arguments.
        target.menuClicked(p0);
      }
    });
    // The title and the refresh icon get fields only. This binding attaches no listener to either
    // one, so neither has a private field here or appears in the listener removal in unbind.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_textview, "field 'toolbarTitle'", TextView.class);
    target.refreshButtonsImageview = Utils.findRequiredViewAsType(source, R.id.toolbar_refresh_buttons_imageview, "field 'refreshButtonsImageview'", ImageView.class);
    // The drawer entry buttons start here. The inicio button, its container row and its icon are
    // each bound to inicioClicked, so a tap on any of the three gives the same result, and the
    // shared switch debounces them together.
    view = Utils.findRequiredView(source, R.id.menu_inicio_button, "field 'menuInicioButton' and method 'inicioClicked'");
    // Drawer entry buttons are cast to Button, unlike the toolbar menu control, which is an
    // ImageView; a layout that changes an entry's widget class must change the class here too.
    target.menuInicioButton = Utils.castView(view, R.id.menu_inicio_button, "field 'menuInicioButton'", Button.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inicioClicked();
      }
    });
    // copiarClicked is reached from three views: this button, the copiar container and the copiar
    // icon. Each has its own listener and its own private field.
    view = Utils.findRequiredView(source, R.id.menu_copiar_button, "field 'menuCopiarButton' and method 'copiarClicked'");
    target.menuCopiarButton = Utils.castView(view, R.id.menu_copiar_button, "field 'menuCopiarButton'", Button.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copiarClicked();
      }
    });
    // A sub-entry of the leer group. leerMandoClicked is bound here and on its container and icon,
    // while the group's own views (container, expand arrow, button and icon) call leerClicked
    // instead.
    view = Utils.findRequiredView(source, R.id.menu_leermando_button, "field 'menuLeerMandoButton' and method 'leerMandoClicked'");
    target.menuLeerMandoButton = Utils.castView(view, R.id.menu_leermando_button, "field 'menuLeerMandoButton'", Button.class);
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leerMandoClicked();
      }
    });
    // The second leer sub-entry. It follows the same pattern, with button, container and icon all
    // calling leerMemoriaClicked.
    view = Utils.findRequiredView(source, R.id.menu_leermemoria_button, "field 'menuLeerMemoriaButton' and method 'leerMemoriaClicked'");
    target.menuLeerMemoriaButton = Utils.castView(view, R.id.menu_leermemoria_button, "field 'menuLeerMemoriaButton'", Button.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leerMemoriaClicked();
      }
    });
    // The desencriptador button, container and icon all call desencriptadorClicked.
    view = Utils.findRequiredView(source, R.id.menu_desencriptador_button, "field 'menuDesencriptadorButton' and method 'desencriptadorClicked'");
    target.menuDesencriptadorButton = Utils.castView(view, R.id.menu_desencriptador_button, "field 'menuDesencriptadorButton'", Button.class);
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.desencriptadorClicked();
      }
    });
    // The generar button, container and icon all call generarClicked.
    view = Utils.findRequiredView(source, R.id.menu_generar_button, "field 'menuGenerarButton' and method 'generarClicked'");
    target.menuGenerarButton = Utils.castView(view, R.id.menu_generar_button, "field 'menuGenerarButton'", Button.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generarClicked();
      }
    });
    // A sub-entry of the buscar group. Its three views call buscarMandoClicked, while the group's
    // own four views call buscarClicked.
    view = Utils.findRequiredView(source, R.id.menu_buscarmando_button, "field 'menuBuscarMandoButton' and method 'buscarMandoClicked'");
    target.menuBuscarMandoButton = Utils.castView(view, R.id.menu_buscarmando_button, "field 'menuBuscarMandoButton'", Button.class);
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buscarMandoClicked();
      }
    });
    // The second buscar sub-entry. Its button, container and icon call buscarMemoriaClicked.
    view = Utils.findRequiredView(source, R.id.menu_buscarmemoria_button, "field 'menuBuscarMemoriaButton' and method 'buscarMemoriaClicked'");
    target.menuBuscarMemoriaButton = Utils.castView(view, R.id.menu_buscarmemoria_button, "field 'menuBuscarMemoriaButton'", Button.class);
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buscarMemoriaClicked();
      }
    });
    // The aumentarlicencias button, container and icon all call aumentarLicenciasClicked.
    view = Utils.findRequiredView(source, R.id.menu_aumentarlicencias_button, "field 'menuAumentarLicenciasButton' and method 'aumentarLicenciasClicked'");
    target.menuAumentarLicenciasButton = Utils.castView(view, R.id.menu_aumentarlicencias_button, "field 'menuAumentarLicenciasButton'", Button.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aumentarLicenciasClicked();
      }
    });
    // The resetdevice views call resetMandoClicked, a handler not named after the id. Renaming
    // that handler means changing all three bindings for this entry.
    view = Utils.findRequiredView(source, R.id.menu_resetdevice_button, "field 'menuResetDeviceButton' and method 'resetMandoClicked'");
    target.menuResetDeviceButton = Utils.castView(view, R.id.menu_resetdevice_button, "field 'menuResetDeviceButton'", Button.class);
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetMandoClicked();
      }
    });
    // The editarperfil button, container and icon all call editarPerfilClicked.
    view = Utils.findRequiredView(source, R.id.menu_editarperfil_button, "field 'menuEditarPerfilButton' and method 'editarPerfilClicked'");
    target.menuEditarPerfilButton = Utils.castView(view, R.id.menu_editarperfil_button, "field 'menuEditarPerfilButton'", Button.class);
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editarPerfilClicked();
      }
    });
    // The listamandos button, container and icon all call listaMandosClicked.
    view = Utils.findRequiredView(source, R.id.menu_listamandos_button, "field 'menuListaMandosButton' and method 'listaMandosClicked'");
    target.menuListaMandosButton = Utils.castView(view, R.id.menu_listamandos_button, "field 'menuListaMandosButton'", Button.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listaMandosClicked();
      }
    });
    // The idiomas views call editarIdiomasClicked on the activity.
    view = Utils.findRequiredView(source, R.id.menu_idiomas_button, "field 'menuIdiomasButton' and method 'editarIdiomasClicked'");
    target.menuIdiomasButton = Utils.castView(view, R.id.menu_idiomas_button, "field 'menuIdiomasButton'", Button.class);
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editarIdiomasClicked();
      }
    });
    // The logout button, container and icon all call logoutClicked.
    view = Utils.findRequiredView(source, R.id.menu_logout_button, "field 'menuLogoutButton' and method 'logoutClicked'");
    target.menuLogoutButton = Utils.castView(view, R.id.menu_logout_button, "field 'menuLogoutButton'", Button.class);
    view7f090218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClicked();
      }
    });
    // The resource id says invitations while the field says menuInvitaciones. All three views of
    // this entry call invitarClicked.
    view = Utils.findRequiredView(source, R.id.menu_invitations_button, "field 'menuInvitacionesButton' and method 'invitarClicked'");
    target.menuInvitacionesButton = Utils.castView(view, R.id.menu_invitations_button, "field 'menuInvitacionesButton'", Button.class);
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitarClicked();
      }
    });
    // The container rows start here. Each RelativeLayout gets its own listener, so a tap that
    // reaches the row itself rather than its button or icon still reaches the handler; a tap on
    // the inicio row's background, for example, calls inicioClicked.
    view = Utils.findRequiredView(source, R.id.menu_inicio_container, "field 'menuInicioContainer' and method 'inicioClicked'");
    // Containers are cast to RelativeLayout. Changing a row's layout class means changing the
    // class in this cast and in the activity's field type.
    target.menuInicioContainer = Utils.castView(view, R.id.menu_inicio_container, "field 'menuInicioContainer'", RelativeLayout.class);
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inicioClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_copiar_container, "field 'menuCopiarContainer' and method 'copiarClicked'");
    target.menuCopiarContainer = Utils.castView(view, R.id.menu_copiar_container, "field 'menuCopiarContainer'", RelativeLayout.class);
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copiarClicked();
      }
    });
    // The leer container has no matching button field. The leer button and icon are bound further
    // down by method only, and the leer expand arrow also calls leerClicked, so four views lead to
    // that handler.
    view = Utils.findRequiredView(source, R.id.menu_leer_container, "field 'menuLeerContainer' and method 'leerClicked'");
    target.menuLeerContainer = Utils.castView(view, R.id.menu_leer_container, "field 'menuLeerContainer'", RelativeLayout.class);
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leerClicked();
      }
    });
    // The container for the leer sub-entry, routed to leerMandoClicked, not to the group's
    // leerClicked.
    view = Utils.findRequiredView(source, R.id.menu_leermando_container, "field 'menuLeerMandoContainer' and method 'leerMandoClicked'");
    target.menuLeerMandoContainer = Utils.castView(view, R.id.menu_leermando_container, "field 'menuLeerMandoContainer'", RelativeLayout.class);
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leerMandoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_leermemoria_container, "field 'menuLeerMemoriaContainer' and method 'leerMemoriaClicked'");
    target.menuLeerMemoriaContainer = Utils.castView(view, R.id.menu_leermemoria_container, "field 'menuLeerMemoriaContainer'", RelativeLayout.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leerMemoriaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_desencriptador_container, "field 'menuDesencriptadorContainer' and method 'desencriptadorClicked'");
    target.menuDesencriptadorContainer = Utils.castView(view, R.id.menu_desencriptador_container, "field 'menuDesencriptadorContainer'", RelativeLayout.class);
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.desencriptadorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_generar_container, "field 'menuGenerarContainer' and method 'generarClicked'");
    target.menuGenerarContainer = Utils.castView(view, R.id.menu_generar_container, "field 'menuGenerarContainer'", RelativeLayout.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generarClicked();
      }
    });
    // The buscar container works like the leer container: together with the expand arrow and the
    // method-only button and icon, it is one of four views calling buscarClicked.
    view = Utils.findRequiredView(source, R.id.menu_buscar_container, "field 'menuBuscarContainer' and method 'buscarClicked'");
    target.menuBuscarContainer = Utils.castView(view, R.id.menu_buscar_container, "field 'menuBuscarContainer'", RelativeLayout.class);
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buscarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_buscarmando_container, "field 'menuBuscarMandoContainer' and method 'buscarMandoClicked'");
    target.menuBuscarMandoContainer = Utils.castView(view, R.id.menu_buscarmando_container, "field 'menuBuscarMandoContainer'", RelativeLayout.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buscarMandoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_buscarmemoria_container, "field 'menuBuscarMemoriaContainer' and method 'buscarMemoriaClicked'");
    target.menuBuscarMemoriaContainer = Utils.castView(view, R.id.menu_buscarmemoria_container, "field 'menuBuscarMemoriaContainer'", RelativeLayout.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buscarMemoriaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_aumentarlicencias_container, "field 'menuAumentarLicenciasContainer' and method 'aumentarLicenciasClicked'");
    target.menuAumentarLicenciasContainer = Utils.castView(view, R.id.menu_aumentarlicencias_container, "field 'menuAumentarLicenciasContainer'", RelativeLayout.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aumentarLicenciasClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_resetdevice_container, "field 'menuResetDeviceContainer' and method 'resetMandoClicked'");
    target.menuResetDeviceContainer = Utils.castView(view, R.id.menu_resetdevice_container, "field 'menuResetDeviceContainer'", RelativeLayout.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetMandoClicked();
      }
    });
    // The catalogue container is the only catalogue view kept in an activity field. The catalogue
    // button and icon are bound later by method only, so all three call catalogoMandosClicked.
    view = Utils.findRequiredView(source, R.id.menu_catalogomandos_container, "field 'menuCatalogoContainer' and method 'catalogoMandosClicked'");
    target.menuCatalogoContainer = Utils.castView(view, R.id.menu_catalogomandos_container, "field 'menuCatalogoContainer'", RelativeLayout.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.catalogoMandosClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_editarperfil_container, "field 'menuEditarPerfilContainer' and method 'editarPerfilClicked'");
    target.menuEditarPerfilContainer = Utils.castView(view, R.id.menu_editarperfil_container, "field 'menuEditarPerfilContainer'", RelativeLayout.class);
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editarPerfilClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_listamandos_container, "field 'menuListaMandosContainer' and method 'listaMandosClicked'");
    target.menuListaMandosContainer = Utils.castView(view, R.id.menu_listamandos_container, "field 'menuListaMandosContainer'", RelativeLayout.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listaMandosClicked();
      }
    });
    // The dfu container is the only dfu view with an activity field. The dfu button and icon,
    // bound later by method only, also call dfuClicked.
    view = Utils.findRequiredView(source, R.id.menu_dfu_container, "field 'menuDfuContainer' and method 'dfuClicked'");
    target.menuDfuContainer = Utils.castView(view, R.id.menu_dfu_container, "field 'menuDfuContainer'", RelativeLayout.class);
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dfuClicked();
      }
    });
    // The opciones container is one of four views calling opcionesClicked, together with the
    // opciones expand arrow and the method-only opciones button and icon.
    view = Utils.findRequiredView(source, R.id.menu_opciones_container, "field 'menuOpcionesContainer' and method 'opcionesClicked'");
    target.menuOpcionesContainer = Utils.castView(view, R.id.menu_opciones_container, "field 'menuOpcionesContainer'", RelativeLayout.class);
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opcionesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_idiomas_container, "field 'menuIdiomasContainer' and method 'editarIdiomasClicked'");
    target.menuIdiomasContainer = Utils.castView(view, R.id.menu_idiomas_container, "field 'menuIdiomasContainer'", RelativeLayout.class);
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editarIdiomasClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_logout_container, "field 'menuLogoutContainer' and method 'logoutClicked'");
    target.menuLogoutContainer = Utils.castView(view, R.id.menu_logout_container, "field 'menuLogoutContainer'", RelativeLayout.class);
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_invitations_container, "field 'menuInvitacionesContainer' and method 'invitarClicked'");
    target.menuInvitacionesContainer = Utils.castView(view, R.id.menu_invitations_container, "field 'menuInvitacionesContainer'", RelativeLayout.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitarClicked();
      }
    });
    // The entry icons start here. Each one repeats its row's handler, so tapping the image alone
    // acts like tapping the button or the row.
    view = Utils.findRequiredView(source, R.id.menu_inicio_image, "field 'menuInicioImageview' and method 'inicioClicked'");
    // Icons are cast to ImageView. An icon replaced by another widget class in the layout makes
    // this cast throw during construction.
    target.menuInicioImageview = Utils.castView(view, R.id.menu_inicio_image, "field 'menuInicioImageview'", ImageView.class);
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inicioClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_copiar_image, "field 'menuCopiarImageview' and method 'copiarClicked'");
    target.menuCopiarImageview = Utils.castView(view, R.id.menu_copiar_image, "field 'menuCopiarImageview'", ImageView.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copiarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_leermando_image, "field 'menuLeerMandoImageview' and method 'leerMandoClicked'");
    target.menuLeerMandoImageview = Utils.castView(view, R.id.menu_leermando_image, "field 'menuLeerMandoImageview'", ImageView.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leerMandoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_leermemoria_image, "field 'menuLeerMemoriaImageview' and method 'leerMemoriaClicked'");
    target.menuLeerMemoriaImageview = Utils.castView(view, R.id.menu_leermemoria_image, "field 'menuLeerMemoriaImageview'", ImageView.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leerMemoriaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_desencriptador_image, "field 'menuDesencriptadorImageview' and method 'desencriptadorClicked'");
    target.menuDesencriptadorImageview = Utils.castView(view, R.id.menu_desencriptador_image, "field 'menuDesencriptadorImageview'", ImageView.class);
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.desencriptadorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_generar_image, "field 'menuGenerarImageview' and method 'generarClicked'");
    target.menuGenerarImageview = Utils.castView(view, R.id.menu_generar_image, "field 'menuGenerarImageview'", ImageView.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_buscarmando_image, "field 'menuBuscarMandoImageview' and method 'buscarMandoClicked'");
    target.menuBuscarMandoImageview = Utils.castView(view, R.id.menu_buscarmando_image, "field 'menuBuscarMandoImageview'", ImageView.class);
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buscarMandoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_buscarmemoria_image, "field 'menuBuscarMemoriaImageview' and method 'buscarMemoriaClicked'");
    target.menuBuscarMemoriaImageview = Utils.castView(view, R.id.menu_buscarmemoria_image, "field 'menuBuscarMemoriaImageview'", ImageView.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buscarMemoriaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_aumentarlicencias_image, "field 'menuAumentarLicenciasImageview' and method 'aumentarLicenciasClicked'");
    target.menuAumentarLicenciasImageview = Utils.castView(view, R.id.menu_aumentarlicencias_image, "field 'menuAumentarLicenciasImageview'", ImageView.class);
    view7f0901e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aumentarLicenciasClicked();
      }
    });
    // The resetdevice icon, like its button and container, calls resetMandoClicked.
    view = Utils.findRequiredView(source, R.id.menu_resetdevice_image, "field 'menuResetDeviceImageview' and method 'resetMandoClicked'");
    target.menuResetDeviceImageview = Utils.castView(view, R.id.menu_resetdevice_image, "field 'menuResetDeviceImageview'", ImageView.class);
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetMandoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_editarperfil_image, "field 'menuEditarPerfilImageview' and method 'editarPerfilClicked'");
    target.menuEditarPerfilImageview = Utils.castView(view, R.id.menu_editarperfil_image, "field 'menuEditarPerfilImageview'", ImageView.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editarPerfilClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_listamandos_image, "field 'menuListaMandosImageview' and method 'listaMandosClicked'");
    target.menuListaMandosImageview = Utils.castView(view, R.id.menu_listamandos_image, "field 'menuListaMandosImageview'", ImageView.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listaMandosClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_idiomas_image, "field 'menuIdiomasImageview' and method 'editarIdiomasClicked'");
    target.menuIdiomasImageview = Utils.castView(view, R.id.menu_idiomas_image, "field 'menuIdiomasImageview'", ImageView.class);
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editarIdiomasClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_logout_image, "field 'menuLogoutImageview' and method 'logoutClicked'");
    target.menuLogoutImageview = Utils.castView(view, R.id.menu_logout_image, "field 'menuLogoutImageview'", ImageView.class);
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClicked();
      }
    });
    // The last entry icon with an activity field. The catalogue, dfu, leer, buscar and opciones
    // icons are bound below by method only.
    view = Utils.findRequiredView(source, R.id.menu_invitations_image, "field 'menuInvitacionesImageview' and method 'invitarClicked'");
    target.menuInvitacionesImageview = Utils.castView(view, R.id.menu_invitations_image, "field 'menuInvitacionesImageview'", ImageView.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitarClicked();
      }
    });
    // Expand arrows exist only for the leer, buscar and opciones groups. Each calls its group
    // handler, not the handler of a sub-entry.
    view = Utils.findRequiredView(source, R.id.menu_leer_expandimage, "field 'menuExpandLeerImageview' and method 'leerClicked'");
    target.menuExpandLeerImageview = Utils.castView(view, R.id.menu_leer_expandimage, "field 'menuExpandLeerImageview'", ImageView.class);
    view7f09020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leerClicked();
      }
    });
    // The buscar expand arrow calls buscarClicked, the same handler as the buscar container,
    // button and icon.
    view = Utils.findRequiredView(source, R.id.menu_buscar_expandimage, "field 'menuExpandBuscarImageview' and method 'buscarClicked'");
    target.menuExpandBuscarImageview = Utils.castView(view, R.id.menu_buscar_expandimage, "field 'menuExpandBuscarImageview'", ImageView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buscarClicked();
      }
    });
    // The opciones expand arrow calls opcionesClicked, the same handler as the opciones container,
    // button and icon.
    view = Utils.findRequiredView(source, R.id.menu_opciones_expandimage, "field 'menuExpandOpcionesImageview' and method 'opcionesClicked'");
    target.menuExpandOpcionesImageview = Utils.castView(view, R.id.menu_opciones_expandimage, "field 'menuExpandOpcionesImageview'", ImageView.class);
    view7f09021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opcionesClicked();
      }
    });
    // The app version label is a field only, with no listener, like the title and the refresh
    // icon.
    target.appVersionTextview = Utils.findRequiredViewAsType(source, R.id.menu_app_version, "field 'appVersionTextview'", TextView.class);
    // From here on, views are bound by method only. The activity has no field for them, so the
    // private field is the only reference this binding keeps, and unbind still needs it to detach
    // the listener. The description names only the method, which is what the error reports if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.menu_leer_button, "method 'leerClicked'");
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leerClicked();
      }
    });
    // The leer icon completes the four views that call leerClicked.
    view = Utils.findRequiredView(source, R.id.menu_leer_image, "method 'leerClicked'");
    view7f09020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leerClicked();
      }
    });
    // The buscar button, bound by method only, calls buscarClicked.
    view = Utils.findRequiredView(source, R.id.menu_buscar_button, "method 'buscarClicked'");
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buscarClicked();
      }
    });
    // The buscar icon completes the four views that call buscarClicked.
    view = Utils.findRequiredView(source, R.id.menu_buscar_image, "method 'buscarClicked'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buscarClicked();
      }
    });
    // The catalogue button calls catalogoMandosClicked, like the catalogue container.
    view = Utils.findRequiredView(source, R.id.menu_catalogomandos_button, "method 'catalogoMandosClicked'");
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.catalogoMandosClicked();
      }
    });
    // The catalogue icon completes the three views that call catalogoMandosClicked.
    view = Utils.findRequiredView(source, R.id.menu_catalogomandos_image, "method 'catalogoMandosClicked'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.catalogoMandosClicked();
      }
    });
    // The dfu button calls dfuClicked, like the dfu container.
    view = Utils.findRequiredView(source, R.id.menu_dfu_button, "method 'dfuClicked'");
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dfuClicked();
      }
    });
    // The dfu icon completes the three views that call dfuClicked.
    view = Utils.findRequiredView(source, R.id.menu_dfu_image, "method 'dfuClicked'");
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dfuClicked();
      }
    });
    // The opciones button calls opcionesClicked, like the opciones container and expand arrow.
    view = Utils.findRequiredView(source, R.id.menu_opciones_button, "method 'opcionesClicked'");
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opcionesClicked();
      }
    });
    // The last binding: the opciones icon. It completes the four views that call opcionesClicked
    // and the 64 listeners attached in this constructor.
    view = Utils.findRequiredView(source, R.id.menu_opciones_image, "method 'opcionesClicked'");
    view7f09021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opcionesClicked();
      }
    });
  }

  /**
   * Clears the binding in a fixed order: reject a repeated call, drop the activity reference, set
   * the activity's view fields to null, then detach and forget every listener. The guard matters
   * because a second pass would otherwise call setOnClickListener on private fields that are
   * already null and fail with a NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared through it after this.target
    // is set to null.
    DrawerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so if any later step throws, the binding already reads
    // as unbound and another unbind call throws IllegalStateException.
    this.target = null;

    // Sets all 58 activity view fields to null, including the four bound without listeners. After
    // this the activity must not read any of them; code that still touches menuButton, for
    // example, gets a NullPointerException.
    target.drawerLayout = null;
    target.menuButton = null;
    target.toolbarTitle = null;
    target.refreshButtonsImageview = null;
    target.menuInicioButton = null;
    target.menuCopiarButton = null;
    target.menuLeerMandoButton = null;
    target.menuLeerMemoriaButton = null;
    target.menuDesencriptadorButton = null;
    target.menuGenerarButton = null;
    target.menuBuscarMandoButton = null;
    target.menuBuscarMemoriaButton = null;
    target.menuAumentarLicenciasButton = null;
    target.menuResetDeviceButton = null;
    target.menuEditarPerfilButton = null;
    target.menuListaMandosButton = null;
    target.menuIdiomasButton = null;
    target.menuLogoutButton = null;
    target.menuInvitacionesButton = null;
    target.menuInicioContainer = null;
    target.menuCopiarContainer = null;
    target.menuLeerContainer = null;
    target.menuLeerMandoContainer = null;
    target.menuLeerMemoriaContainer = null;
    target.menuDesencriptadorContainer = null;
    target.menuGenerarContainer = null;
    target.menuBuscarContainer = null;
    target.menuBuscarMandoContainer = null;
    target.menuBuscarMemoriaContainer = null;
    target.menuAumentarLicenciasContainer = null;
    target.menuResetDeviceContainer = null;
    target.menuCatalogoContainer = null;
    target.menuEditarPerfilContainer = null;
    target.menuListaMandosContainer = null;
    target.menuDfuContainer = null;
    target.menuOpcionesContainer = null;
    target.menuIdiomasContainer = null;
    target.menuLogoutContainer = null;
    target.menuInvitacionesContainer = null;
    target.menuInicioImageview = null;
    target.menuCopiarImageview = null;
    target.menuLeerMandoImageview = null;
    target.menuLeerMemoriaImageview = null;
    target.menuDesencriptadorImageview = null;
    target.menuGenerarImageview = null;
    target.menuBuscarMandoImageview = null;
    target.menuBuscarMemoriaImageview = null;
    target.menuAumentarLicenciasImageview = null;
    target.menuResetDeviceImageview = null;
    target.menuEditarPerfilImageview = null;
    target.menuListaMandosImageview = null;
    target.menuIdiomasImageview = null;
    target.menuLogoutImageview = null;
    target.menuInvitacionesImageview = null;
    target.menuExpandLeerImageview = null;
    target.menuExpandBuscarImageview = null;
    target.menuExpandOpcionesImageview = null;
    target.appVersionTextview = null;

    // Detaching is needed on top of clearing the fields: each listener holds the final target
    // captured in the constructor, so a view that outlives the binding would otherwise keep the
    // activity reachable and could still call its handlers. Each pair first removes the listener
    // and then drops the private reference; there are 64 pairs, one for each of the 64 listeners
    // set in the constructor.
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    // The container listeners are removed in the same order in which the constructor attached
    // them.
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    // The icon listeners follow, then the expand arrows, again matching the order of attachment.
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
    // Views bound by method only are released the same way. The activity has no field for them, so
    // these private fields are the only way to reach them here.
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    // The last pair. A view given a listener in the constructor needs its own pair at the end of
    // this list.
    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
  }
}
