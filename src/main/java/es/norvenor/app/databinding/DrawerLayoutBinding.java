/*
 * Gives typed, non-null access to the views of the drawer_layout resource so callers need no
 * findViewById calls of their own. The inflate overloads build the view tree from
 * R.layout.drawer_layout and hand its root to bind. bind looks up every expected child by id in a
 * fixed order, then either constructs the binding or throws naming the first id it could not find.
 * The instance keeps only final references set once in the private constructor, so it reflects the
 * tree it was bound to and never queries it again. Callers reach the drawer's buttons, containers
 * and icons through the public fields, and getRoot returns the top LinearLayout.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

/**
 * Each menu entry is exposed as a Button, a RelativeLayout and an ImageView. The Buscar, Leer and
 * Opciones entries also carry an Expandimage ImageView, and menuAppVersion is the one lone
 * TextView. The class is final and its constructor private, so bind, reached directly or through
 * inflate, is the only path that creates instances.
 */
public final class DrawerLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to LinearLayout before storing it here, so a
   * layout whose top element is another view type fails with a ClassCastException rather than
   * producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.menu_app_version. It is the first id bind checks, so a tree lacking it
   * reports that id even if others are missing too.
   */
  @NonNull
  public final TextView menuAppVersion;

  @NonNull
  public final Button menuAumentarlicenciasButton;

  @NonNull
  public final RelativeLayout menuAumentarlicenciasContainer;

  @NonNull
  public final ImageView menuAumentarlicenciasImage;

  @NonNull
  public final Button menuBuscarButton;

  @NonNull
  public final RelativeLayout menuBuscarContainer;

  /**
   * One of three Expandimage views, looked up under R.id.menu_buscar_expandimage between the
   * Buscar container and image. The Leer and Opciones entries have the same extra field.
   */
  @NonNull
  public final ImageView menuBuscarExpandimage;

  @NonNull
  public final ImageView menuBuscarImage;

  @NonNull
  public final Button menuBuscarmandoButton;

  @NonNull
  public final RelativeLayout menuBuscarmandoContainer;

  @NonNull
  public final ImageView menuBuscarmandoImage;

  @NonNull
  public final Button menuBuscarmemoriaButton;

  @NonNull
  public final RelativeLayout menuBuscarmemoriaContainer;

  @NonNull
  public final ImageView menuBuscarmemoriaImage;

  @NonNull
  public final Button menuCatalogomandosButton;

  @NonNull
  public final RelativeLayout menuCatalogomandosContainer;

  @NonNull
  public final ImageView menuCatalogomandosImage;

  @NonNull
  public final Button menuCopiarButton;

  @NonNull
  public final RelativeLayout menuCopiarContainer;

  @NonNull
  public final ImageView menuCopiarImage;

  @NonNull
  public final Button menuDesencriptadorButton;

  @NonNull
  public final RelativeLayout menuDesencriptadorContainer;

  @NonNull
  public final ImageView menuDesencriptadorImage;

  @NonNull
  public final Button menuDfuButton;

  @NonNull
  public final RelativeLayout menuDfuContainer;

  @NonNull
  public final ImageView menuDfuImage;

  @NonNull
  public final Button menuEditarperfilButton;

  @NonNull
  public final RelativeLayout menuEditarperfilContainer;

  @NonNull
  public final ImageView menuEditarperfilImage;

  @NonNull
  public final Button menuGenerarButton;

  @NonNull
  public final RelativeLayout menuGenerarContainer;

  @NonNull
  public final ImageView menuGenerarImage;

  @NonNull
  public final Button menuIdiomasButton;

  @NonNull
  public final RelativeLayout menuIdiomasContainer;

  @NonNull
  public final ImageView menuIdiomasImage;

  @NonNull
  public final Button menuInicioButton;

  @NonNull
  public final RelativeLayout menuInicioContainer;

  @NonNull
  public final ImageView menuInicioImage;

  @NonNull
  public final Button menuInvitationsButton;

  @NonNull
  public final RelativeLayout menuInvitationsContainer;

  @NonNull
  public final ImageView menuInvitationsImage;

  @NonNull
  public final Button menuLeerButton;

  @NonNull
  public final RelativeLayout menuLeerContainer;

  @NonNull
  public final ImageView menuLeerExpandimage;

  @NonNull
  public final ImageView menuLeerImage;

  @NonNull
  public final Button menuLeermandoButton;

  @NonNull
  public final RelativeLayout menuLeermandoContainer;

  @NonNull
  public final ImageView menuLeermandoImage;

  @NonNull
  public final Button menuLeermemoriaButton;

  @NonNull
  public final RelativeLayout menuLeermemoriaContainer;

  @NonNull
  public final ImageView menuLeermemoriaImage;

  @NonNull
  public final Button menuListamandosButton;

  @NonNull
  public final RelativeLayout menuListamandosContainer;

  @NonNull
  public final ImageView menuListamandosImage;

  @NonNull
  public final Button menuLogoutButton;

  @NonNull
  public final RelativeLayout menuLogoutContainer;

  @NonNull
  public final ImageView menuLogoutImage;

  @NonNull
  public final Button menuOpcionesButton;

  @NonNull
  public final RelativeLayout menuOpcionesContainer;

  @NonNull
  public final ImageView menuOpcionesExpandimage;

  @NonNull
  public final ImageView menuOpcionesImage;

  @NonNull
  public final Button menuResetdeviceButton;

  @NonNull
  public final RelativeLayout menuResetdeviceContainer;

  @NonNull
  public final ImageView menuResetdeviceImage;

  /**
   * Stores each view unchanged, performs no checks itself and relies on bind having already
   * rejected null lookups. Any new field therefore needs a parameter here, an assignment below and
   * a matching argument, in the same position, in the constructor call inside bind.
   */
  private DrawerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuAppVersion, @NonNull Button menuAumentarlicenciasButton,
      @NonNull RelativeLayout menuAumentarlicenciasContainer,
      @NonNull ImageView menuAumentarlicenciasImage, @NonNull Button menuBuscarButton,
      @NonNull RelativeLayout menuBuscarContainer, @NonNull ImageView menuBuscarExpandimage,
      @NonNull ImageView menuBuscarImage, @NonNull Button menuBuscarmandoButton,
      @NonNull RelativeLayout menuBuscarmandoContainer, @NonNull ImageView menuBuscarmandoImage,
      @NonNull Button menuBuscarmemoriaButton, @NonNull RelativeLayout menuBuscarmemoriaContainer,
      @NonNull ImageView menuBuscarmemoriaImage, @NonNull Button menuCatalogomandosButton,
      @NonNull RelativeLayout menuCatalogomandosContainer,
      @NonNull ImageView menuCatalogomandosImage, @NonNull Button menuCopiarButton,
      @NonNull RelativeLayout menuCopiarContainer, @NonNull ImageView menuCopiarImage,
      @NonNull Button menuDesencriptadorButton,
      @NonNull RelativeLayout menuDesencriptadorContainer,
      @NonNull ImageView menuDesencriptadorImage, @NonNull Button menuDfuButton,
      @NonNull RelativeLayout menuDfuContainer, @NonNull ImageView menuDfuImage,
      @NonNull Button menuEditarperfilButton, @NonNull RelativeLayout menuEditarperfilContainer,
      @NonNull ImageView menuEditarperfilImage, @NonNull Button menuGenerarButton,
      @NonNull RelativeLayout menuGenerarContainer, @NonNull ImageView menuGenerarImage,
      @NonNull Button menuIdiomasButton, @NonNull RelativeLayout menuIdiomasContainer,
      @NonNull ImageView menuIdiomasImage, @NonNull Button menuInicioButton,
      @NonNull RelativeLayout menuInicioContainer, @NonNull ImageView menuInicioImage,
      @NonNull Button menuInvitationsButton, @NonNull RelativeLayout menuInvitationsContainer,
      @NonNull ImageView menuInvitationsImage, @NonNull Button menuLeerButton,
      @NonNull RelativeLayout menuLeerContainer, @NonNull ImageView menuLeerExpandimage,
      @NonNull ImageView menuLeerImage, @NonNull Button menuLeermandoButton,
      @NonNull RelativeLayout menuLeermandoContainer, @NonNull ImageView menuLeermandoImage,
      @NonNull Button menuLeermemoriaButton, @NonNull RelativeLayout menuLeermemoriaContainer,
      @NonNull ImageView menuLeermemoriaImage, @NonNull Button menuListamandosButton,
      @NonNull RelativeLayout menuListamandosContainer, @NonNull ImageView menuListamandosImage,
      @NonNull Button menuLogoutButton, @NonNull RelativeLayout menuLogoutContainer,
      @NonNull ImageView menuLogoutImage, @NonNull Button menuOpcionesButton,
      @NonNull RelativeLayout menuOpcionesContainer, @NonNull ImageView menuOpcionesExpandimage,
      @NonNull ImageView menuOpcionesImage, @NonNull Button menuResetdeviceButton,
      @NonNull RelativeLayout menuResetdeviceContainer, @NonNull ImageView menuResetdeviceImage) {
    // Assignments follow the parameter order, which matches the order of arguments bind passes.
    // Many parameters share a type, so swapping two of the same type would still compile and would
    // attach a field to the wrong view.
    this.rootView = rootView;
    this.menuAppVersion = menuAppVersion;
    this.menuAumentarlicenciasButton = menuAumentarlicenciasButton;
    this.menuAumentarlicenciasContainer = menuAumentarlicenciasContainer;
    this.menuAumentarlicenciasImage = menuAumentarlicenciasImage;
    this.menuBuscarButton = menuBuscarButton;
    this.menuBuscarContainer = menuBuscarContainer;
    this.menuBuscarExpandimage = menuBuscarExpandimage;
    this.menuBuscarImage = menuBuscarImage;
    this.menuBuscarmandoButton = menuBuscarmandoButton;
    this.menuBuscarmandoContainer = menuBuscarmandoContainer;
    this.menuBuscarmandoImage = menuBuscarmandoImage;
    this.menuBuscarmemoriaButton = menuBuscarmemoriaButton;
    this.menuBuscarmemoriaContainer = menuBuscarmemoriaContainer;
    this.menuBuscarmemoriaImage = menuBuscarmemoriaImage;
    this.menuCatalogomandosButton = menuCatalogomandosButton;
    this.menuCatalogomandosContainer = menuCatalogomandosContainer;
    this.menuCatalogomandosImage = menuCatalogomandosImage;
    this.menuCopiarButton = menuCopiarButton;
    this.menuCopiarContainer = menuCopiarContainer;
    this.menuCopiarImage = menuCopiarImage;
    this.menuDesencriptadorButton = menuDesencriptadorButton;
    this.menuDesencriptadorContainer = menuDesencriptadorContainer;
    this.menuDesencriptadorImage = menuDesencriptadorImage;
    this.menuDfuButton = menuDfuButton;
    this.menuDfuContainer = menuDfuContainer;
    this.menuDfuImage = menuDfuImage;
    this.menuEditarperfilButton = menuEditarperfilButton;
    this.menuEditarperfilContainer = menuEditarperfilContainer;
    this.menuEditarperfilImage = menuEditarperfilImage;
    this.menuGenerarButton = menuGenerarButton;
    this.menuGenerarContainer = menuGenerarContainer;
    this.menuGenerarImage = menuGenerarImage;
    this.menuIdiomasButton = menuIdiomasButton;
    this.menuIdiomasContainer = menuIdiomasContainer;
    this.menuIdiomasImage = menuIdiomasImage;
    this.menuInicioButton = menuInicioButton;
    this.menuInicioContainer = menuInicioContainer;
    this.menuInicioImage = menuInicioImage;
    this.menuInvitationsButton = menuInvitationsButton;
    this.menuInvitationsContainer = menuInvitationsContainer;
    this.menuInvitationsImage = menuInvitationsImage;
    this.menuLeerButton = menuLeerButton;
    this.menuLeerContainer = menuLeerContainer;
    this.menuLeerExpandimage = menuLeerExpandimage;
    this.menuLeerImage = menuLeerImage;
    this.menuLeermandoButton = menuLeermandoButton;
    this.menuLeermandoContainer = menuLeermandoContainer;
    this.menuLeermandoImage = menuLeermandoImage;
    this.menuLeermemoriaButton = menuLeermemoriaButton;
    this.menuLeermemoriaContainer = menuLeermemoriaContainer;
    this.menuLeermemoriaImage = menuLeermemoriaImage;
    this.menuListamandosButton = menuListamandosButton;
    this.menuListamandosContainer = menuListamandosContainer;
    this.menuListamandosImage = menuListamandosImage;
    this.menuLogoutButton = menuLogoutButton;
    this.menuLogoutContainer = menuLogoutContainer;
    this.menuLogoutImage = menuLogoutImage;
    this.menuOpcionesButton = menuOpcionesButton;
    this.menuOpcionesContainer = menuOpcionesContainer;
    this.menuOpcionesExpandimage = menuOpcionesExpandimage;
    this.menuOpcionesImage = menuOpcionesImage;
    this.menuResetdeviceButton = menuResetdeviceButton;
    this.menuResetdeviceContainer = menuResetdeviceContainer;
    this.menuResetdeviceImage = menuResetdeviceImage;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, as ViewBinding requires. It is the view
   * to attach somewhere when the binding was inflated without a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is the freshly inflated layout top, whether or not it was added
   * to the parent; the parent itself is never the bound root.
   */
  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent, when
    // given, only supplies LayoutParams for the root, and attachment happens below through
    // addView. This keeps root as the inflated layout's own top view instead of the parent, which
    // is what inflate returns when it attaches.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must not be null, since addView is
      // called on it directly.
      parent.addView(root);
    }
    // Binding happens after any attachment, so if bind throws, the root has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere. rootView must be the layout's top LinearLayout, since
   * every id is searched from it downward through findViewById and the view itself is cast at the
   * end.
   */
  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error code after it with break. Only a run in which every lookup succeeds reaches the return
    // inside the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
      // reported. For example, a tree lacking both menu_dfu_image and menu_logout_image reports
      // menu_dfu_image, because it is checked first.
      id = R.id.menu_app_version;
      TextView menuAppVersion = rootView.findViewById(id);
      if (menuAppVersion == null) {
        break missingId;
      }

      id = R.id.menu_aumentarlicencias_button;
      Button menuAumentarlicenciasButton = rootView.findViewById(id);
      if (menuAumentarlicenciasButton == null) {
        break missingId;
      }

      id = R.id.menu_aumentarlicencias_container;
      RelativeLayout menuAumentarlicenciasContainer = rootView.findViewById(id);
      if (menuAumentarlicenciasContainer == null) {
        break missingId;
      }

      id = R.id.menu_aumentarlicencias_image;
      ImageView menuAumentarlicenciasImage = rootView.findViewById(id);
      if (menuAumentarlicenciasImage == null) {
        break missingId;
      }

      id = R.id.menu_buscar_button;
      Button menuBuscarButton = rootView.findViewById(id);
      if (menuBuscarButton == null) {
        break missingId;
      }

      id = R.id.menu_buscar_container;
      RelativeLayout menuBuscarContainer = rootView.findViewById(id);
      if (menuBuscarContainer == null) {
        break missingId;
      }

      // The expand image is searched between the Buscar container and image, matching the field
      // order. Moving it changes which id is reported when several are missing, but not the result
      // when all are present.
      id = R.id.menu_buscar_expandimage;
      ImageView menuBuscarExpandimage = rootView.findViewById(id);
      if (menuBuscarExpandimage == null) {
        break missingId;
      }

      id = R.id.menu_buscar_image;
      ImageView menuBuscarImage = rootView.findViewById(id);
      if (menuBuscarImage == null) {
        break missingId;
      }

      id = R.id.menu_buscarmando_button;
      Button menuBuscarmandoButton = rootView.findViewById(id);
      if (menuBuscarmandoButton == null) {
        break missingId;
      }

      id = R.id.menu_buscarmando_container;
      RelativeLayout menuBuscarmandoContainer = rootView.findViewById(id);
      if (menuBuscarmandoContainer == null) {
        break missingId;
      }

      id = R.id.menu_buscarmando_image;
      ImageView menuBuscarmandoImage = rootView.findViewById(id);
      if (menuBuscarmandoImage == null) {
        break missingId;
      }

      id = R.id.menu_buscarmemoria_button;
      Button menuBuscarmemoriaButton = rootView.findViewById(id);
      if (menuBuscarmemoriaButton == null) {
        break missingId;
      }

      id = R.id.menu_buscarmemoria_container;
      RelativeLayout menuBuscarmemoriaContainer = rootView.findViewById(id);
      if (menuBuscarmemoriaContainer == null) {
        break missingId;
      }

      id = R.id.menu_buscarmemoria_image;
      ImageView menuBuscarmemoriaImage = rootView.findViewById(id);
      if (menuBuscarmemoriaImage == null) {
        break missingId;
      }

      id = R.id.menu_catalogomandos_button;
      Button menuCatalogomandosButton = rootView.findViewById(id);
      if (menuCatalogomandosButton == null) {
        break missingId;
      }

      id = R.id.menu_catalogomandos_container;
      RelativeLayout menuCatalogomandosContainer = rootView.findViewById(id);
      if (menuCatalogomandosContainer == null) {
        break missingId;
      }

      id = R.id.menu_catalogomandos_image;
      ImageView menuCatalogomandosImage = rootView.findViewById(id);
      if (menuCatalogomandosImage == null) {
        break missingId;
      }

      id = R.id.menu_copiar_button;
      Button menuCopiarButton = rootView.findViewById(id);
      if (menuCopiarButton == null) {
        break missingId;
      }

      id = R.id.menu_copiar_container;
      RelativeLayout menuCopiarContainer = rootView.findViewById(id);
      if (menuCopiarContainer == null) {
        break missingId;
      }

      id = R.id.menu_copiar_image;
      ImageView menuCopiarImage = rootView.findViewById(id);
      if (menuCopiarImage == null) {
        break missingId;
      }

      id = R.id.menu_desencriptador_button;
      Button menuDesencriptadorButton = rootView.findViewById(id);
      if (menuDesencriptadorButton == null) {
        break missingId;
      }

      id = R.id.menu_desencriptador_container;
      RelativeLayout menuDesencriptadorContainer = rootView.findViewById(id);
      if (menuDesencriptadorContainer == null) {
        break missingId;
      }

      id = R.id.menu_desencriptador_image;
      ImageView menuDesencriptadorImage = rootView.findViewById(id);
      if (menuDesencriptadorImage == null) {
        break missingId;
      }

      id = R.id.menu_dfu_button;
      Button menuDfuButton = rootView.findViewById(id);
      if (menuDfuButton == null) {
        break missingId;
      }

      id = R.id.menu_dfu_container;
      RelativeLayout menuDfuContainer = rootView.findViewById(id);
      if (menuDfuContainer == null) {
        break missingId;
      }

      id = R.id.menu_dfu_image;
      ImageView menuDfuImage = rootView.findViewById(id);
      if (menuDfuImage == null) {
        break missingId;
      }

      id = R.id.menu_editarperfil_button;
      Button menuEditarperfilButton = rootView.findViewById(id);
      if (menuEditarperfilButton == null) {
        break missingId;
      }

      id = R.id.menu_editarperfil_container;
      RelativeLayout menuEditarperfilContainer = rootView.findViewById(id);
      if (menuEditarperfilContainer == null) {
        break missingId;
      }

      id = R.id.menu_editarperfil_image;
      ImageView menuEditarperfilImage = rootView.findViewById(id);
      if (menuEditarperfilImage == null) {
        break missingId;
      }

      id = R.id.menu_generar_button;
      Button menuGenerarButton = rootView.findViewById(id);
      if (menuGenerarButton == null) {
        break missingId;
      }

      id = R.id.menu_generar_container;
      RelativeLayout menuGenerarContainer = rootView.findViewById(id);
      if (menuGenerarContainer == null) {
        break missingId;
      }

      id = R.id.menu_generar_image;
      ImageView menuGenerarImage = rootView.findViewById(id);
      if (menuGenerarImage == null) {
        break missingId;
      }

      id = R.id.menu_idiomas_button;
      Button menuIdiomasButton = rootView.findViewById(id);
      if (menuIdiomasButton == null) {
        break missingId;
      }

      id = R.id.menu_idiomas_container;
      RelativeLayout menuIdiomasContainer = rootView.findViewById(id);
      if (menuIdiomasContainer == null) {
        break missingId;
      }

      id = R.id.menu_idiomas_image;
      ImageView menuIdiomasImage = rootView.findViewById(id);
      if (menuIdiomasImage == null) {
        break missingId;
      }

      id = R.id.menu_inicio_button;
      Button menuInicioButton = rootView.findViewById(id);
      if (menuInicioButton == null) {
        break missingId;
      }

      id = R.id.menu_inicio_container;
      RelativeLayout menuInicioContainer = rootView.findViewById(id);
      if (menuInicioContainer == null) {
        break missingId;
      }

      id = R.id.menu_inicio_image;
      ImageView menuInicioImage = rootView.findViewById(id);
      if (menuInicioImage == null) {
        break missingId;
      }

      id = R.id.menu_invitations_button;
      Button menuInvitationsButton = rootView.findViewById(id);
      if (menuInvitationsButton == null) {
        break missingId;
      }

      id = R.id.menu_invitations_container;
      RelativeLayout menuInvitationsContainer = rootView.findViewById(id);
      if (menuInvitationsContainer == null) {
        break missingId;
      }

      id = R.id.menu_invitations_image;
      ImageView menuInvitationsImage = rootView.findViewById(id);
      if (menuInvitationsImage == null) {
        break missingId;
      }

      // Each entry's lookups go button, container, then image, with the expand image, when
      // present, placed between container and image, in the same order the fields are declared.
      id = R.id.menu_leer_button;
      Button menuLeerButton = rootView.findViewById(id);
      if (menuLeerButton == null) {
        break missingId;
      }

      id = R.id.menu_leer_container;
      RelativeLayout menuLeerContainer = rootView.findViewById(id);
      if (menuLeerContainer == null) {
        break missingId;
      }

      // Second of the three expand images, under the Leer entry. Like every other lookup it is
      // required, so a layout variant without it cannot be bound.
      id = R.id.menu_leer_expandimage;
      ImageView menuLeerExpandimage = rootView.findViewById(id);
      if (menuLeerExpandimage == null) {
        break missingId;
      }

      id = R.id.menu_leer_image;
      ImageView menuLeerImage = rootView.findViewById(id);
      if (menuLeerImage == null) {
        break missingId;
      }

      id = R.id.menu_leermando_button;
      Button menuLeermandoButton = rootView.findViewById(id);
      if (menuLeermandoButton == null) {
        break missingId;
      }

      id = R.id.menu_leermando_container;
      RelativeLayout menuLeermandoContainer = rootView.findViewById(id);
      if (menuLeermandoContainer == null) {
        break missingId;
      }

      id = R.id.menu_leermando_image;
      ImageView menuLeermandoImage = rootView.findViewById(id);
      if (menuLeermandoImage == null) {
        break missingId;
      }

      id = R.id.menu_leermemoria_button;
      Button menuLeermemoriaButton = rootView.findViewById(id);
      if (menuLeermemoriaButton == null) {
        break missingId;
      }

      id = R.id.menu_leermemoria_container;
      RelativeLayout menuLeermemoriaContainer = rootView.findViewById(id);
      if (menuLeermemoriaContainer == null) {
        break missingId;
      }

      id = R.id.menu_leermemoria_image;
      ImageView menuLeermemoriaImage = rootView.findViewById(id);
      if (menuLeermemoriaImage == null) {
        break missingId;
      }

      id = R.id.menu_listamandos_button;
      Button menuListamandosButton = rootView.findViewById(id);
      if (menuListamandosButton == null) {
        break missingId;
      }

      id = R.id.menu_listamandos_container;
      RelativeLayout menuListamandosContainer = rootView.findViewById(id);
      if (menuListamandosContainer == null) {
        break missingId;
      }

      id = R.id.menu_listamandos_image;
      ImageView menuListamandosImage = rootView.findViewById(id);
      if (menuListamandosImage == null) {
        break missingId;
      }

      id = R.id.menu_logout_button;
      Button menuLogoutButton = rootView.findViewById(id);
      if (menuLogoutButton == null) {
        break missingId;
      }

      id = R.id.menu_logout_container;
      RelativeLayout menuLogoutContainer = rootView.findViewById(id);
      if (menuLogoutContainer == null) {
        break missingId;
      }

      id = R.id.menu_logout_image;
      ImageView menuLogoutImage = rootView.findViewById(id);
      if (menuLogoutImage == null) {
        break missingId;
      }

      id = R.id.menu_opciones_button;
      Button menuOpcionesButton = rootView.findViewById(id);
      if (menuOpcionesButton == null) {
        break missingId;
      }

      id = R.id.menu_opciones_container;
      RelativeLayout menuOpcionesContainer = rootView.findViewById(id);
      if (menuOpcionesContainer == null) {
        break missingId;
      }

      // Last expand image, under Opciones; the Resetdevice triple below it is the final group
      // checked.
      id = R.id.menu_opciones_expandimage;
      ImageView menuOpcionesExpandimage = rootView.findViewById(id);
      if (menuOpcionesExpandimage == null) {
        break missingId;
      }

      id = R.id.menu_opciones_image;
      ImageView menuOpcionesImage = rootView.findViewById(id);
      if (menuOpcionesImage == null) {
        break missingId;
      }

      id = R.id.menu_resetdevice_button;
      Button menuResetdeviceButton = rootView.findViewById(id);
      if (menuResetdeviceButton == null) {
        break missingId;
      }

      id = R.id.menu_resetdevice_container;
      RelativeLayout menuResetdeviceContainer = rootView.findViewById(id);
      if (menuResetdeviceContainer == null) {
        break missingId;
      }

      // Final lookup. When it succeeds the block goes on to construct the binding; when it fails,
      // id still holds R.id.menu_resetdevice_image for the message below.
      id = R.id.menu_resetdevice_image;
      ImageView menuResetdeviceImage = rootView.findViewById(id);
      if (menuResetdeviceImage == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child was found. So a wrong root type
      // with all ids present throws ClassCastException, while a wrong root that is missing an id
      // throws the NullPointerException below first. Arguments must keep the constructor's
      // parameter order.
      return new DrawerLayoutBinding((LinearLayout) rootView, menuAppVersion,
          menuAumentarlicenciasButton, menuAumentarlicenciasContainer, menuAumentarlicenciasImage,
          menuBuscarButton, menuBuscarContainer, menuBuscarExpandimage, menuBuscarImage,
          menuBuscarmandoButton, menuBuscarmandoContainer, menuBuscarmandoImage,
          menuBuscarmemoriaButton, menuBuscarmemoriaContainer, menuBuscarmemoriaImage,
          menuCatalogomandosButton, menuCatalogomandosContainer, menuCatalogomandosImage,
          menuCopiarButton, menuCopiarContainer, menuCopiarImage, menuDesencriptadorButton,
          menuDesencriptadorContainer, menuDesencriptadorImage, menuDfuButton, menuDfuContainer,
          menuDfuImage, menuEditarperfilButton, menuEditarperfilContainer, menuEditarperfilImage,
          menuGenerarButton, menuGenerarContainer, menuGenerarImage, menuIdiomasButton,
          menuIdiomasContainer, menuIdiomasImage, menuInicioButton, menuInicioContainer,
          menuInicioImage, menuInvitationsButton, menuInvitationsContainer, menuInvitationsImage,
          menuLeerButton, menuLeerContainer, menuLeerExpandimage, menuLeerImage, menuLeermandoButton,
          menuLeermandoContainer, menuLeermandoImage, menuLeermemoriaButton,
          menuLeermemoriaContainer, menuLeermemoriaImage, menuListamandosButton,
          menuListamandosContainer, menuListamandosImage, menuLogoutButton, menuLogoutContainer,
          menuLogoutImage, menuOpcionesButton, menuOpcionesContainer, menuOpcionesExpandimage,
          menuOpcionesImage, menuResetdeviceButton, menuResetdeviceContainer,
          menuResetdeviceImage);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    // getResourceName turns the integer into its full package:type/entry form, such as
    // <package>:id/menu_copiar_button, which is easier to trace back to the layout than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match the binding, with the resource name appended to a fixed
    // prefix. No binding is returned, so callers never see a partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
