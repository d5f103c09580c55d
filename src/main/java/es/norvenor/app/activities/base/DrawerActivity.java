/*
 * Hosts a side navigation drawer and one fragment container, and switches screens by replacing
 * whatever sits in R.id.fragment_container and pushing each switch onto the back stack. Every
 * navigation handler follows the same order: close the drawer, return early if the top fragment
 * already shows that screen (for BusquedaBTFragment, the same action as well), commit the
 * replacement, then call updateDrawerMenu and updateToolbar so the highlighted item and the title
 * match the new screen. onResume rebuilds the drawer listener and reruns both update methods
 * against the fragment actually on top. The string resources compilation_type and customization
 * decide which menu rows exist, and three section headers expand or collapse their sub-items in
 * place.
 */
package es.norvenor.app.activities.base;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.fragments.AumentarLicenciasFragment;
import es.norvenor.app.fragments.BuscarMandosFragment;
import es.norvenor.app.fragments.BuscarMemoriasFragment;
import es.norvenor.app.fragments.BusquedaBTFragment;
import es.norvenor.app.fragments.DesencriptadorFragment;
import es.norvenor.app.fragments.EditarPerfilFragment;
import es.norvenor.app.fragments.EditarPinFragment;
import es.norvenor.app.fragments.IdiomasFragment;
import es.norvenor.app.fragments.InvitacionesFragment;
import es.norvenor.app.fragments.ListaMandosFragment;
import es.norvenor.app.fragments.MainFragment;
import es.norvenor.app.model.JMAReadedButton;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.Utils;

public class DrawerActivity extends JMABaseActivity {

	/**
	 * Compared case-insensitively with the compilation_type string. updateDrawerMenu tests only
	 * for "professional" and treats any other value as a user build, while updateToolbar tests
	 * only for "user". So a value that is neither hides the professional rows and also never shows
	 * the refresh button on the home screen.
	 */
	public static final String COMPILATIONTYPE_USER = "user";
	public static final String COMPILATIONTYPE_PROFESSIONAL = "professional";
	/**
	 * The drawer is always opened and closed at Gravity.START, so the drawer view in the layout
	 * has to sit on the start edge for these calls to reach it.
	 */
	@BindView(R.id.drawer_layout)
	public DrawerLayout drawerLayout;
	/**
	 * Toolbar button that toggles the drawer. onDrawerSlide swaps its icon between ic_menu and
	 * ic_back, so the icon also follows drags made by hand, not only clicks on this button.
	 */
	@BindView(R.id.toolbar_menu_button)
	public ImageView menuButton;
	/**
	 * Set only in onDrawerSlide, never in the open or close callbacks. It becomes 1 as soon as the
	 * drawer moves at all and goes back to 0 only when the offset returns to exactly zero.
	 * menuClicked reads it to choose between opening and closing.
	 */
	private int drawerStatus = 0; // 0 - closed; 1 - open;
	/**
	 * Kept so onResume can remove the listener it added last time before adding a new one; without
	 * the removal each resume would stack one more listener on the drawer.
	 */
	private DrawerLayout.DrawerListener drawerListener;
	@BindView(R.id.toolbar_title_textview)
	public TextView toolbarTitle;
	/**
	 * Visible only on the home screen in a build whose compilation_type is "user", ignoring case.
	 * Every other branch of updateToolbar sets it to GONE, and updateDrawerMenu sets it to GONE in
	 * professional builds whatever the screen.
	 */
	@BindView(R.id.toolbar_refresh_buttons_imageview)
	public ImageView refreshButtonsImageview;

	/**
	 * Arrow icons of the three expandable headers. leerClicked, buscarClicked and opcionesClicked
	 * switch them between ic_expand_menu and ic_collapse_menu so each arrow shows whether its
	 * sub-items are on screen.
	 */
	@BindView(R.id.menu_buscar_expandimage)
	ImageView menuExpandBuscarImageview;
	@BindView(R.id.menu_leer_expandimage)
	ImageView menuExpandLeerImageview;
	@BindView(R.id.menu_opciones_expandimage)
	ImageView menuExpandOpcionesImageview;

	// Menu buttons
	@BindView(R.id.menu_inicio_button)
	Button menuInicioButton;
	@BindView(R.id.menu_inicio_image)
	ImageView menuInicioImageview;
	@BindView(R.id.menu_inicio_container)
	RelativeLayout menuInicioContainer;

	@BindView(R.id.menu_copiar_button)
	Button menuCopiarButton;
	@BindView(R.id.menu_copiar_image)
	ImageView menuCopiarImageview;
	@BindView(R.id.menu_copiar_container)
	RelativeLayout menuCopiarContainer;

	/**
	 * Header of the read section. It is hidden as a whole in non-professional builds, and its two
	 * sub-rows are shown and hidden by leerClicked.
	 */
	@BindView(R.id.menu_leer_container)
	RelativeLayout menuLeerContainer;

	@BindView(R.id.menu_leermando_button)
	Button menuLeerMandoButton;
	@BindView(R.id.menu_leermando_image)
	ImageView menuLeerMandoImageview;
	@BindView(R.id.menu_leermando_container)
	RelativeLayout menuLeerMandoContainer;

	@BindView(R.id.menu_leermemoria_button)
	Button menuLeerMemoriaButton;
	@BindView(R.id.menu_leermemoria_image)
	ImageView menuLeerMemoriaImageview;
	@BindView(R.id.menu_leermemoria_container)
	RelativeLayout menuLeerMemoriaContainer;

	@BindView(R.id.menu_generar_button)
	Button menuGenerarButton;
	@BindView(R.id.menu_generar_image)
	ImageView menuGenerarImageview;
	@BindView(R.id.menu_generar_container)
	RelativeLayout menuGenerarContainer;

	@BindView(R.id.menu_desencriptador_button)
	Button menuDesencriptadorButton;
	@BindView(R.id.menu_desencriptador_image)
	ImageView menuDesencriptadorImageview;
	@BindView(R.id.menu_desencriptador_container)
	RelativeLayout menuDesencriptadorContainer;

	/**
	 * Header of the search section. It is hidden in non-professional builds, and its two sub-rows
	 * are toggled by buscarClicked.
	 */
	@BindView(R.id.menu_buscar_container)
	RelativeLayout menuBuscarContainer;

	@BindView(R.id.menu_buscarmando_button)
	Button menuBuscarMandoButton;
	@BindView(R.id.menu_buscarmando_image)
	ImageView menuBuscarMandoImageview;
	@BindView(R.id.menu_buscarmando_container)
	RelativeLayout menuBuscarMandoContainer;

	@BindView(R.id.menu_buscarmemoria_button)
	Button menuBuscarMemoriaButton;
	@BindView(R.id.menu_buscarmemoria_image)
	ImageView menuBuscarMemoriaImageview;
	@BindView(R.id.menu_buscarmemoria_container)
	RelativeLayout menuBuscarMemoriaContainer;

	@BindView(R.id.menu_aumentarlicencias_button)
	Button menuAumentarLicenciasButton;
	@BindView(R.id.menu_aumentarlicencias_image)
	ImageView menuAumentarLicenciasImageview;
	@BindView(R.id.menu_aumentarlicencias_container)
	RelativeLayout menuAumentarLicenciasContainer;

	@BindView(R.id.menu_listamandos_button)
	Button menuListaMandosButton;
	@BindView(R.id.menu_listamandos_image)
	ImageView menuListaMandosImageview;
	@BindView(R.id.menu_listamandos_container)
	RelativeLayout menuListaMandosContainer;

	@BindView(R.id.menu_logout_button)
	Button menuLogoutButton;
	@BindView(R.id.menu_logout_image)
	ImageView menuLogoutImageview;
	@BindView(R.id.menu_logout_container)
	RelativeLayout menuLogoutContainer;

	@BindView(R.id.menu_editarperfil_button)
	Button menuEditarPerfilButton;
	@BindView(R.id.menu_editarperfil_image)
	ImageView menuEditarPerfilImageview;
	@BindView(R.id.menu_editarperfil_container)
	RelativeLayout menuEditarPerfilContainer;

	@BindView(R.id.menu_idiomas_button)
	Button menuIdiomasButton;
	@BindView(R.id.menu_idiomas_image)
	ImageView menuIdiomasImageview;
	@BindView(R.id.menu_idiomas_container)
	RelativeLayout menuIdiomasContainer;

	/**
	 * Hidden by updateDrawerMenu for the "errebi" customization. Otherwise only opcionesClicked
	 * shows it, and only in a professional build with customization "JMA".
	 */
	@BindView(R.id.menu_catalogomandos_container)
	RelativeLayout menuCatalogoContainer;

	@BindView(R.id.menu_dfu_container)
	RelativeLayout menuDfuContainer;

	/**
	 * Header of the options section. Its languages, profile, dfu and catalog rows are toggled
	 * together by opcionesClicked.
	 */
	@BindView(R.id.menu_opciones_container)
	RelativeLayout menuOpcionesContainer;

	@BindView(R.id.menu_resetdevice_button)
	Button menuResetDeviceButton;
	@BindView(R.id.menu_resetdevice_image)
	ImageView menuResetDeviceImageview;
	@BindView(R.id.menu_resetdevice_container)
	RelativeLayout menuResetDeviceContainer;

	@BindView(R.id.menu_invitations_button)
	Button menuInvitacionesButton;
	@BindView(R.id.menu_invitations_image)
	ImageView menuInvitacionesImageview;
	@BindView(R.id.menu_invitations_container)
	RelativeLayout menuInvitacionesContainer;


	/**
	 * Rewritten on every updateDrawerMenu call with the app name followed by the installed
	 * versionName, or with the name alone if the package lookup throws.
	 */
	@BindView(R.id.menu_app_version)
	TextView appVersionTextview;

	/**
	 * Each time the activity comes back to the foreground, it reattaches a fresh drawer listener
	 * and resyncs the highlight and title with the fragment on top. If the container is empty,
	 * getTopFragment returns null. No instanceof test matches null, so every row stays unselected
	 * and the title keeps its current text.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Drawer listeners
		if (drawerListener != null) drawerLayout.removeDrawerListener(drawerListener);
		drawerListener = new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				// Any nonzero offset counts as open, even a partial drag. For example, an offset
				// of 0.3 shows the back arrow and sets drawerStatus to 1. Only an offset of
				// exactly 0 restores the menu icon and sets 0.
				if (slideOffset != 0) {
					menuButton.setImageResource(R.drawable.ic_back);
					drawerStatus = 1;
				} else {
					menuButton.setImageResource(R.drawable.ic_menu);
					drawerStatus = 0;
				}
			}

			// Left empty; the open or closed state is tracked through onDrawerSlide alone.
			@Override
			public void onDrawerOpened(View drawerView) {

			}

			@Override
			public void onDrawerClosed(View drawerView) {

			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		};
		drawerLayout.addDrawerListener(drawerListener);
		// Both updates are given the real top fragment here, because no transaction is pending at
		// resume time.
		updateDrawerMenu(getTopFragment());
		updateToolbar(getTopFragment());
	}

	@OnClick(R.id.toolbar_menu_button)
	public void menuClicked(View v) {
		// A click while the button is INVISIBLE or GONE does nothing. Otherwise the drawer opens
		// or closes according to drawerStatus rather than DrawerLayout's own state.
		if (v.getVisibility() == View.VISIBLE) {
			if (drawerStatus == 0) {
				drawerLayout.openDrawer(Gravity.START);
			} else {
				drawerLayout.closeDrawer(Gravity.START);
			}
		}
	}

	/**
	 * Returns to the home screen. If MainFragment is already on top, the drawer only closes and
	 * nothing is pushed.
	 */
	@OnClick({R.id.menu_inicio_button, R.id.menu_inicio_image, R.id.menu_inicio_container})
	public void inicioClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof MainFragment) return;
		// replace removes the current fragment from the container, and addToBackStack(null) lets
		// the back button restore it. commit() only schedules the transaction, so right after this
		// call the container still holds the old fragment.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, MainFragment.getInstance())
				.addToBackStack(null)
				.commit();
		// The target fragment is passed directly instead of calling getTopFragment, which would
		// still return the outgoing screen until the scheduled transaction runs.
		updateDrawerMenu(MainFragment.getInstance());
		updateToolbar(MainFragment.getInstance());
	}

	/**
	 * Sets the toolbar title from the fragment's type and, for BusquedaBTFragment, from its
	 * action. Branches are tested in order and the first match wins. A fragment that matches no
	 * branch, or null, leaves both the title and the refresh button as they were. Every branch
	 * except home hides the refresh button.
	 */
	public void updateToolbar(Fragment newFragment) {
		if (newFragment instanceof MainFragment) { // Inicio
			toolbarTitle.setText(R.string.menu_inicio);
			// This line only ever shows the button and never hides it. With any other
			// compilation_type the home branch leaves the current visibility, which
			// updateDrawerMenu has set to GONE in professional builds in every caller that runs it
			// first.
			if(getString(R.string.compilation_type).equalsIgnoreCase(COMPILATIONTYPE_USER))
			refreshButtonsImageview.setVisibility(View.VISIBLE);
		} else if (newFragment instanceof BusquedaBTFragment && ((BusquedaBTFragment) newFragment).getAccion() == BusquedaBTFragment.ACCION_LEER_MEMORIAS) {
			// This branch must stay above the general BusquedaBTFragment branch. For example, a
			// fragment in ACCION_LEER_MEMORIAS mode gets seleccionar_memoria_title here, while any
			// other action, such as ACCION_COPIAR or ACCION_RESET, falls through to
			// menu_buscarmando below.
			toolbarTitle.setText(R.string.seleccionar_memoria_title);
			refreshButtonsImageview.setVisibility(View.GONE);
		} else if (newFragment instanceof BusquedaBTFragment) {
			toolbarTitle.setText(R.string.menu_buscarmando);
			refreshButtonsImageview.setVisibility(View.GONE);
		} else if (newFragment instanceof DesencriptadorFragment) { // Desencriptador
			toolbarTitle.setText(R.string.menu_desencriptador);
			refreshButtonsImageview.setVisibility(View.GONE);
		} else if (newFragment instanceof ListaMandosFragment) { // Lista de Mandos
			toolbarTitle.setText(R.string.menu_listamandos);
			refreshButtonsImageview.setVisibility(View.GONE);
		} else if (newFragment instanceof BuscarMandosFragment || newFragment instanceof BuscarMemoriasFragment) {
			// Both search screens share the menu_buscar title.
			toolbarTitle.setText(R.string.menu_buscar);
			refreshButtonsImageview.setVisibility(View.GONE);
		} else if (newFragment instanceof AumentarLicenciasFragment) {
			toolbarTitle.setText(R.string.menu_aumentarlicencias);
			refreshButtonsImageview.setVisibility(View.GONE);
		} else if (newFragment instanceof EditarPerfilFragment || newFragment instanceof EditarPinFragment) {
			// The profile screen and the PIN screen share one title, just as they share one
			// highlighted row in updateDrawerMenu.
			toolbarTitle.setText(R.string.menu_editarperfil);
			refreshButtonsImageview.setVisibility(View.GONE);
		} else if(newFragment instanceof IdiomasFragment){
			toolbarTitle.setText(R.string.menu_idiomas);
			refreshButtonsImageview.setVisibility(View.GONE);
		} else if(newFragment instanceof InvitacionesFragment){
			toolbarTitle.setText(R.string.menu_invitations);
			refreshButtonsImageview.setVisibility(View.GONE);
		}
	}

	/**
	 * Actualiza los iconos del menu teniendo en cuenta el fragmento actual
	 */
	public void updateDrawerMenu(Fragment newFragment) {
		// Version name
		try {
			// getPackageInfo with flags 0 reads the app's own package entry. It runs on every
			// call, including each navigation, so the label always reflects the installed version.
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String appVersion = packageInfo.versionName;
			appVersionTextview.setText(getString(R.string.app_name) + " " + appVersion);
		} catch (PackageManager.NameNotFoundException e) {
			// Fallback when the app's own package lookup throws: the name is shown without a
			// version.
			appVersionTextview.setText(getString(R.string.app_name));
		}

		// Visibility here only ever goes to GONE. A professional build hides the home, list,
		// licence, reset and invitation rows plus the refresh button. Any other build hides the
		// copy, read, decrypt, generate and search sections. This method never sets them back to
		// VISIBLE, so the layout's own defaults decide the rest.
		if (getString(R.string.compilation_type).equalsIgnoreCase(COMPILATIONTYPE_PROFESSIONAL)) {
			menuListaMandosContainer.setVisibility(View.GONE);
			menuInicioContainer.setVisibility(View.GONE);
			refreshButtonsImageview.setVisibility(View.GONE);
			menuAumentarLicenciasContainer.setVisibility(View.GONE);
			menuResetDeviceContainer.setVisibility(View.GONE);
			menuInvitacionesContainer.setVisibility(View.GONE);
		} else {
			menuCopiarContainer.setVisibility(View.GONE);
			menuLeerContainer.setVisibility(View.GONE);
			menuDesencriptadorContainer.setVisibility(View.GONE);
			menuGenerarContainer.setVisibility(View.GONE);
			menuBuscarContainer.setVisibility(View.GONE);
		}

		// This comparison uses equals and is case-sensitive, unlike the compilation_type checks
		// above, which ignore case.
		if (getString(R.string.customization).equals("errebi")) { // Personalizacion - Eliminar boton "Catalogo de Mandos RF"
			menuCatalogoContainer.setVisibility(View.GONE);
		}

		// Every row is reset to the unselected look before the chain below runs, so at most one
		// row ends up highlighted. A fragment that matches no branch leaves all rows unselected.
		desseleccionarBotones();

		// The first matching branch wins. Several screens share a row: ACCION_BORRAR_ASOCIACIONES
		// lights the licence row, ACCION_FAAC_LEER and ACCION_SMINN_LEER light the decrypter row,
		// ACCION_CAMBIAR_MANDO lights the list row, and EditarPinFragment lights the profile row.
		// ACCION_ANADIR_ADMINISTRADOR, ACCION_CONSULTAR_ASOCIACIONES and ACCION_HABILITAR_BOTONES
		// have no branch of their own.
		if ((newFragment instanceof MainFragment)) { // Inicio
			// A selected row gets the menu_selected background, white text and the plain icon,
			// which reverses the dark_blue text and the _azu or _azul icon set by
			// desseleccionarBotones.
			menuInicioContainer.setBackgroundResource(R.drawable.menu_selected);
			menuInicioButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuInicioImageview.setImageResource(R.drawable.ic_inicio);
		} else if (newFragment instanceof BusquedaBTFragment && ((BusquedaBTFragment) newFragment).getAccion() == BusquedaBTFragment.ACCION_COPIAR) { // Copiar
			menuCopiarContainer.setBackgroundResource(R.drawable.menu_selected);
			menuCopiarButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuCopiarImageview.setImageResource(R.drawable.ic_copiar);
		} else if (newFragment instanceof BusquedaBTFragment && ((BusquedaBTFragment) newFragment).getAccion() == BusquedaBTFragment.ACCION_LEER_MANDOS) { // Leer Mandos
			menuLeerMandoContainer.setBackgroundResource(R.drawable.menu_selected);
			menuLeerMandoButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuLeerMandoImageview.setImageResource(R.drawable.ic_leer);
		} else if (newFragment instanceof BusquedaBTFragment && ((BusquedaBTFragment) newFragment).getAccion() == BusquedaBTFragment.ACCION_LEER_MEMORIAS) { // Leer Memorias
			menuLeerMemoriaContainer.setBackgroundResource(R.drawable.menu_selected);
			menuLeerMemoriaButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuLeerMemoriaImageview.setImageResource(R.drawable.ic_leer);
		} else if (newFragment instanceof BusquedaBTFragment && ((BusquedaBTFragment) newFragment).getAccion() == BusquedaBTFragment.ACCION_GENERAR) { // Generar
			menuGenerarContainer.setBackgroundResource(R.drawable.menu_selected);
			menuGenerarButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuGenerarImageview.setImageResource(R.drawable.ic_generar);
		} else if (newFragment instanceof BuscarMandosFragment) { // Buscar Mandos
			menuBuscarMandoContainer.setBackgroundResource(R.drawable.menu_selected);
			menuBuscarMandoButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuBuscarMandoImageview.setImageResource(R.drawable.ic_buscar);
		} else if (newFragment instanceof BuscarMemoriasFragment) { // Buscar Memorias
			menuBuscarMemoriaContainer.setBackgroundResource(R.drawable.menu_selected);
			menuBuscarMemoriaButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuBuscarMemoriaImageview.setImageResource(R.drawable.ic_buscar);
		} else if (newFragment instanceof AumentarLicenciasFragment || (newFragment instanceof BusquedaBTFragment && ((BusquedaBTFragment) newFragment).getAccion() == BusquedaBTFragment.ACCION_BORRAR_ASOCIACIONES)) { // Aumentar licencias
			menuAumentarLicenciasContainer.setBackgroundResource(R.drawable.menu_selected);
			menuAumentarLicenciasButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuAumentarLicenciasImageview.setImageResource(R.drawable.ic_aumentarlicencias);
		} else if (newFragment instanceof BusquedaBTFragment && ((BusquedaBTFragment) newFragment).getAccion() == BusquedaBTFragment.ACCION_RESET) { // Reset Mando
			menuResetDeviceContainer.setBackgroundResource(R.drawable.menu_selected);
			menuResetDeviceButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuResetDeviceImageview.setImageResource(R.drawable.ic_resetdevice);
		} else if ((newFragment instanceof DesencriptadorFragment) || (newFragment instanceof BusquedaBTFragment && (((BusquedaBTFragment) newFragment).getAccion() == BusquedaBTFragment.ACCION_FAAC_LEER || ((BusquedaBTFragment) newFragment).getAccion() == BusquedaBTFragment.ACCION_SMINN_LEER))) { // Desencriptador
			menuDesencriptadorContainer.setBackgroundResource(R.drawable.menu_selected);
			menuDesencriptadorButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuDesencriptadorImageview.setImageResource(R.drawable.ic_desencriptador);
		} else if ((newFragment instanceof ListaMandosFragment) || (newFragment instanceof BusquedaBTFragment && ((BusquedaBTFragment) newFragment).getAccion() == BusquedaBTFragment.ACCION_CAMBIAR_MANDO)) { // Listado de mandos
			menuListaMandosContainer.setBackgroundResource(R.drawable.menu_selected);
			menuListaMandosButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuListaMandosImageview.setImageResource(R.drawable.ic_lista);
		}
		else if (newFragment instanceof EditarPerfilFragment || newFragment instanceof EditarPinFragment) { // Editar perfil
			menuEditarPerfilContainer.setBackgroundResource(R.drawable.menu_selected);
			menuEditarPerfilButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuEditarPerfilImageview.setImageResource(R.drawable.ic_perfil);
		}
		else if(newFragment instanceof IdiomasFragment){ // Selector de idioma
			menuIdiomasContainer.setBackgroundResource(R.drawable.menu_selected);
			menuIdiomasButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuIdiomasImageview.setImageResource(R.drawable.ic_idiomas);
		}else if(newFragment instanceof InvitacionesFragment){ // Seccion de invitaciones
			menuInvitacionesContainer.setBackgroundResource(R.drawable.menu_selected);
			menuInvitacionesButton.setTextColor(ContextCompat.getColor(this, R.color.white));
			menuInvitacionesImageview.setImageResource(R.drawable.ic_invitaciones);
		}
	}

	@OnClick({R.id.menu_copiar_button, R.id.menu_copiar_image, R.id.menu_copiar_container})
	public void copiarClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BusquedaBTFragment && ((BusquedaBTFragment) getTopFragment()).getAccion() == BusquedaBTFragment.ACCION_COPIAR)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_COPIAR, null, null, null, false, false, null))
				.addToBackStack(null)
				.commit();
		// getInstance is called again only to describe the target screen to the two update
		// methods, which read nothing but its type and getAccion.
		updateDrawerMenu(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_COPIAR, null, null, null, false, false, null));
		updateToolbar(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_COPIAR, null, null, null, false, false, null));
	}

	@OnClick({R.id.menu_leer_button, R.id.menu_leer_container, R.id.menu_leer_image, R.id.menu_leer_expandimage})
	public void leerClicked() {
		if (menuLeerMandoContainer.getVisibility() == View.VISIBLE) {
			menuLeerMandoContainer.setVisibility(View.GONE);
			menuLeerMemoriaContainer.setVisibility(View.GONE);
			menuExpandLeerImageview.setImageResource(R.drawable.ic_expand_menu);
		} else {
			menuLeerMandoContainer.setVisibility(View.VISIBLE);
			if (!getString(R.string.customization).equals("errebi")) {
				menuLeerMemoriaContainer.setVisibility(View.VISIBLE);
			}
			menuExpandLeerImageview.setImageResource(R.drawable.ic_collapse_menu);
		}
	}

	@OnClick({R.id.menu_leermando_button, R.id.menu_leermando_image, R.id.menu_leermando_container})
	public void leerMandoClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BusquedaBTFragment && ((BusquedaBTFragment) getTopFragment()).getAccion() == BusquedaBTFragment.ACCION_LEER_MANDOS)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_LEER_MANDOS, null, null, null, false, false, null))
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_LEER_MANDOS, null, null, null, false, false, null));
		updateToolbar(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_LEER_MANDOS, null, null, null, false, false, null));
	}

	@OnClick({R.id.menu_leermemoria_button, R.id.menu_leermemoria_image, R.id.menu_leermemoria_container})
	public void leerMemoriaClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BusquedaBTFragment && ((BusquedaBTFragment) getTopFragment()).getAccion() == BusquedaBTFragment.ACCION_LEER_MEMORIAS)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_LEER_MEMORIAS, null, null, null, false, false, null))
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_LEER_MEMORIAS, null, null, null, false, false, null));
		updateToolbar(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_LEER_MEMORIAS, null, null, null, false, false, null));
	}

	@OnClick({R.id.menu_generar_button, R.id.menu_generar_image, R.id.menu_generar_container})
	public void generarClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BusquedaBTFragment && ((BusquedaBTFragment) getTopFragment()).getAccion() == BusquedaBTFragment.ACCION_GENERAR)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_GENERAR, null, null, null, false, false, null))
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_GENERAR, null, null, null, false, false, null));
		updateToolbar(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_GENERAR, null, null, null, false, false, null));
	}

	@OnClick({R.id.menu_invitations_button, R.id.menu_invitations_image, R.id.menu_invitations_container})
	public void invitarClicked(){
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if(getTopFragment() instanceof InvitacionesFragment) return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, InvitacionesFragment.getInstance())
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(InvitacionesFragment.getInstance());
		updateToolbar(InvitacionesFragment.getInstance());
	}

	/**
	 * Has no click binding, so it runs only when called directly. It opens BusquedaBTFragment in
	 * ACCION_FAAC_LEER mode, which updateDrawerMenu highlights under the decrypter row and
	 * updateToolbar titles as the generic search.
	 */
	public void readFaacClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BusquedaBTFragment && ((BusquedaBTFragment) getTopFragment()).getAccion() == BusquedaBTFragment.ACCION_FAAC_LEER)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_FAAC_LEER, null, null, null, false, false, null))
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_FAAC_LEER, null, null, null, false, false, null));
		updateToolbar(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_FAAC_LEER, null, null, null, false, false, null));
	}

	/**
	 * Has no click binding, so it runs only when called directly. It opens BusquedaBTFragment in
	 * ACCION_SMINN_LEER mode, which is highlighted under the decrypter row in the same way as the
	 * FAAC mode.
	 */
	public void readSminnClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BusquedaBTFragment && ((BusquedaBTFragment) getTopFragment()).getAccion() == BusquedaBTFragment.ACCION_SMINN_LEER)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_SMINN_LEER, null, null, null, false, false, null))
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_SMINN_LEER, null, null, null, false, false, null));
		updateToolbar(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_SMINN_LEER, null, null, null, false, false, null));
	}

	/**
	 * Opens ACCION_GENERAR mode and hands readedButton and both flags to the new fragment. If the
	 * top fragment is already in ACCION_GENERAR, the method returns before the transaction and
	 * these arguments do not reach any fragment.
	 */
	public void generarMandoSaved(JMAReadedButton readedButton, boolean linkedToApp, boolean cargo) {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BusquedaBTFragment && ((BusquedaBTFragment) getTopFragment()).getAccion() == BusquedaBTFragment.ACCION_GENERAR)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_GENERAR, readedButton, null, null, linkedToApp, cargo, null))
				.addToBackStack(null)
				.commit();
		// The update calls use an instance without readedButton or the flags, because
		// updateDrawerMenu and updateToolbar read only the type and the action.
		updateDrawerMenu(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_GENERAR, null, null, null, false, false, null));
		updateToolbar(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_GENERAR, null, null, null, false, false, null));
	}

	@OnClick({R.id.menu_desencriptador_button, R.id.menu_desencriptador_image, R.id.menu_desencriptador_container})
	public void desencriptadorClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof DesencriptadorFragment)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, DesencriptadorFragment.getInstance())
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(DesencriptadorFragment.getInstance());
		updateToolbar(DesencriptadorFragment.getInstance());
	}

	@OnClick({R.id.menu_listamandos_button, R.id.menu_listamandos_image, R.id.menu_listamandos_container})
	public void listaMandosClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof ListaMandosFragment)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, ListaMandosFragment.getInstance())
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(ListaMandosFragment.getInstance());
		updateToolbar(ListaMandosFragment.getInstance());
	}

	@OnClick({R.id.menu_buscar_button, R.id.menu_buscar_container, R.id.menu_buscar_image, R.id.menu_buscar_expandimage})
	public void buscarClicked() {
		if (menuBuscarMandoContainer.getVisibility() == View.VISIBLE) {
			menuBuscarMandoContainer.setVisibility(View.GONE);
			menuBuscarMemoriaContainer.setVisibility(View.GONE);
			menuExpandBuscarImageview.setImageResource(R.drawable.ic_expand_menu);
		} else {
			menuBuscarMandoContainer.setVisibility(View.VISIBLE);
			if (!getString(R.string.customization).equals("errebi")) {
				menuBuscarMemoriaContainer.setVisibility(View.VISIBLE);
			}
			menuExpandBuscarImageview.setImageResource(R.drawable.ic_collapse_menu);
		}
	}

	@OnClick({R.id.menu_buscarmando_button, R.id.menu_buscarmando_image, R.id.menu_buscarmando_container})
	public void buscarMandoClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BuscarMandosFragment)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BuscarMandosFragment.getInstance())
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(BuscarMandosFragment.getInstance());
		updateToolbar(BuscarMandosFragment.getInstance());
	}

	@OnClick({R.id.menu_buscarmemoria_button, R.id.menu_buscarmemoria_image, R.id.menu_buscarmemoria_container})
	public void buscarMemoriaClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BuscarMemoriasFragment)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BuscarMemoriasFragment.getInstance())
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(BuscarMemoriasFragment.getInstance());
		updateToolbar(BuscarMemoriasFragment.getInstance());
	}

	@OnClick({R.id.menu_aumentarlicencias_button, R.id.menu_aumentarlicencias_image, R.id.menu_aumentarlicencias_container})
	public void aumentarLicenciasClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof AumentarLicenciasFragment)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, AumentarLicenciasFragment.getInstance())
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(AumentarLicenciasFragment.getInstance());
		updateToolbar(AumentarLicenciasFragment.getInstance());
	}

	@OnClick({R.id.menu_resetdevice_button, R.id.menu_resetdevice_image, R.id.menu_resetdevice_container})
	public void resetMandoClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BusquedaBTFragment && ((BusquedaBTFragment) getTopFragment()).getAccion() == BusquedaBTFragment.ACCION_RESET)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_RESET, null, null, null, false, false, null))
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_RESET, null, null, null, false, false, null));
		updateToolbar(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_RESET, null, null, null, false, false, null));
	}

	/**
	 * Has no click binding. It opens BusquedaBTFragment in ACCION_BORRAR_ASOCIACIONES mode, which
	 * updateDrawerMenu shows under the licence row.
	 */
	public void buscarMandoParaBorrarAsociaciones() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BusquedaBTFragment && ((BusquedaBTFragment) getTopFragment()).getAccion() == BusquedaBTFragment.ACCION_BORRAR_ASOCIACIONES)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_BORRAR_ASOCIACIONES, null, null, null, false, false, null))
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_BORRAR_ASOCIACIONES, null, null, null, false, false, null));
		updateToolbar(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_BORRAR_ASOCIACIONES, null, null, null, false, false, null));
	}

	/**
	 * Has no click binding. It opens BusquedaBTFragment in ACCION_ANADIR_ADMINISTRADOR mode.
	 * updateDrawerMenu has no branch naming this action, and updateToolbar falls to its generic
	 * menu_buscarmando title.
	 */
	public void buscarMandoParaAnadirAdministrador() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BusquedaBTFragment && ((BusquedaBTFragment) getTopFragment()).getAccion() == BusquedaBTFragment.ACCION_ANADIR_ADMINISTRADOR)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_ANADIR_ADMINISTRADOR, null, null, null, false, false, null))
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_ANADIR_ADMINISTRADOR, null, null, null, false, false, null));
		updateToolbar(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_ANADIR_ADMINISTRADOR, null, null, null, false, false, null));
	}

	/**
	 * Has no click binding. It opens BusquedaBTFragment in ACCION_CONSULTAR_ASOCIACIONES mode.
	 * Like the administrator mode, this action has no branch of its own in updateDrawerMenu.
	 */
	public void buscarMandoParaConsultarAsociaciones() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BusquedaBTFragment && ((BusquedaBTFragment) getTopFragment()).getAccion() == BusquedaBTFragment.ACCION_CONSULTAR_ASOCIACIONES)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_CONSULTAR_ASOCIACIONES, null, null, null, false, false, null))
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_CONSULTAR_ASOCIACIONES, null, null, null, false, false, null));
		updateToolbar(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_CONSULTAR_ASOCIACIONES, null, null, null, false, false, null));
	}

	/**
	 * Has no click binding. It opens BusquedaBTFragment in ACCION_HABILITAR_BOTONES mode.
	 * updateDrawerMenu has no branch naming this action.
	 */
	public void buscarMandoParaHabilitarBotones() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof BusquedaBTFragment && ((BusquedaBTFragment) getTopFragment()).getAccion() == BusquedaBTFragment.ACCION_HABILITAR_BOTONES)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_HABILITAR_BOTONES, null, null, null, false, false, null))
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_HABILITAR_BOTONES, null, null, null, false, false, null));
		updateToolbar(BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_HABILITAR_BOTONES, null, null, null, false, false, null));
	}

	@OnClick({R.id.menu_logout_button, R.id.menu_logout_image, R.id.menu_logout_container})
	public void logoutClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Mostrar dialogo de cierre de sesion
		new AlertDialog.Builder(this)
				.setMessage(R.string.logout_message)
				.setTitle(R.string.logout_title)
				.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Utils.logout runs before the login screen is launched. This activity is
						// not finished in the code shown here.
						Utils.logout(DrawerActivity.this);
						// Cerrar sesion y vuelta al Login
						ActivityLauncher.launchLoginActivity(DrawerActivity.this);
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// Cancel only closes the dialog; the session and the current screen stay
						// as they were.
						dialogInterface.dismiss();
					}
				})
				.show();
	}

	@OnClick({R.id.menu_editarperfil_button, R.id.menu_editarperfil_container, R.id.menu_editarperfil_image})
	public void editarPerfilClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if (getTopFragment() instanceof EditarPerfilFragment || getTopFragment() instanceof EditarPinFragment)
			return;

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.fragment_container, EditarPerfilFragment.getInstance())
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(EditarPerfilFragment.getInstance());
		updateToolbar(EditarPerfilFragment.getInstance());
	}

	@OnClick({R.id.menu_idiomas_button, R.id.menu_idiomas_container, R.id.menu_idiomas_image})
	public void editarIdiomasClicked(){
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		// Ir al fragmento
		if(getTopFragment() instanceof IdiomasFragment) return;

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, IdiomasFragment.getInstance())
				.addToBackStack(null)
				.commit();
		updateDrawerMenu(IdiomasFragment.getInstance());
		updateToolbar(IdiomasFragment.getInstance());
	}

	@OnClick({R.id.menu_catalogomandos_button, R.id.menu_catalogomandos_container, R.id.menu_catalogomandos_image})
	public void catalogoMandosClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		ActivityLauncher.launchCatalogoMandos(this);
	}

	@OnClick({R.id.menu_dfu_container, R.id.menu_dfu_image, R.id.menu_dfu_button})
	public void dfuClicked() {
		// Cerrar el drawer
		drawerLayout.closeDrawer(Gravity.START);
		ActivityLauncher.launchDfuActivity(this);
	}

	@OnClick({R.id.menu_opciones_button, R.id.menu_opciones_container, R.id.menu_opciones_image, R.id.menu_opciones_expandimage})
	public void opcionesClicked() {
		if (menuIdiomasContainer.getVisibility() == View.VISIBLE) {
			menuIdiomasContainer.setVisibility(View.GONE);
			menuEditarPerfilContainer.setVisibility(View.GONE);
			menuDfuContainer.setVisibility(View.GONE);
			menuCatalogoContainer.setVisibility(View.GONE);
			menuExpandOpcionesImageview.setImageResource(R.drawable.ic_expand_menu);
		} else {
			menuIdiomasContainer.setVisibility(View.VISIBLE);
			menuEditarPerfilContainer.setVisibility(View.VISIBLE);
			menuDfuContainer.setVisibility(View.VISIBLE);
			// The catalog row is shown only when compilation_type is professional, in any case,
			// and customization is exactly "JMA". For example, a professional build with
			// customization "errebi" keeps it GONE, which agrees with the hiding done in
			// updateDrawerMenu.
			menuCatalogoContainer.setVisibility(getString(R.string.compilation_type).equalsIgnoreCase(COMPILATIONTYPE_PROFESSIONAL) && getString(R.string.customization).equals("JMA") ? View.VISIBLE : View.GONE);
			menuExpandOpcionesImageview.setImageResource(R.drawable.ic_collapse_menu);
		}
	}

	/**
	 * Resets 15 rows to the unselected look: menu_not_selected background, dark_blue text and the
	 * _azu or _azul icon. The catalog and dfu rows are never reset here. Any row added to
	 * updateDrawerMenu's highlight chain needs a matching reset in this method, or it keeps its
	 * highlight after leaving its screen.
	 */
	private void desseleccionarBotones() {
		// Desseleccionar los botones
		menuCopiarContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuLeerMandoContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuLeerMemoriaContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuGenerarContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuDesencriptadorContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuBuscarMandoContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuBuscarMemoriaContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuListaMandosContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuInicioContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuLogoutContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuEditarPerfilContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuResetDeviceContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuAumentarLicenciasContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuIdiomasContainer.setBackgroundResource(R.drawable.menu_not_selected);
		menuInvitacionesContainer.setBackgroundResource(R.drawable.menu_not_selected);

		menuCopiarButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuLeerMandoButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuLeerMemoriaButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuGenerarButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuDesencriptadorButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuBuscarMandoButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuBuscarMemoriaButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuListaMandosButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuInicioButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuLogoutButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuEditarPerfilButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuResetDeviceButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuAumentarLicenciasButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuIdiomasButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
		menuInvitacionesButton.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));

		menuCopiarImageview.setImageResource(R.drawable.ic_copiar_azu);
		menuLeerMandoImageview.setImageResource(R.drawable.ic_leer_azu);
		menuLeerMemoriaImageview.setImageResource(R.drawable.ic_leer_azu);
		menuDesencriptadorImageview.setImageResource(R.drawable.ic_desencriptador_azu);
		menuGenerarImageview.setImageResource(R.drawable.ic_generar_azu);
		menuBuscarMandoImageview.setImageResource(R.drawable.ic_buscar_azu);
		menuBuscarMemoriaImageview.setImageResource(R.drawable.ic_buscar_azu);
		menuListaMandosImageview.setImageResource(R.drawable.ic_lista_azul);
		menuInicioImageview.setImageResource(R.drawable.ic_inicio_azul);
		menuLogoutImageview.setImageResource(R.drawable.ic_logout_azul);
		menuEditarPerfilImageview.setImageResource(R.drawable.ic_perfil_azul);
		menuResetDeviceImageview.setImageResource(R.drawable.ic_resetdevice_azul);
		menuAumentarLicenciasImageview.setImageResource(R.drawable.ic_aumentarlicencias_azu);
		menuIdiomasImageview.setImageResource(R.drawable.ic_idiomas_azu);
		menuInvitacionesImageview.setImageResource(R.drawable.ic_invitaciones_azul);
	}

	/**
	 * Returns the fragment that currently occupies the container, or null before any has been
	 * added; callers only test it with instanceof, which is false for null. Right after a commit()
	 * it still returns the outgoing fragment until the transaction executes.
	 */
	public Fragment getTopFragment() {
		return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}
}
