/*
 * Binds the layout activity_copy: a LinearLayout root with 23 required children, made up of seven
 * Buttons, nine ImageViews, two LinearLayouts, three RelativeLayouts including the toolbar, and
 * two TextViews. inflate loads the layout, and bind looks each child up by id in alphabetical id
 * order, from activity_main to toolbar_title_textview. bind returns a holder with fixed references
 * only when every child is present. The first absent id stops the search and is reported in a
 * NullPointerException, and no partly filled holder is ever created.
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

public final class ActivityCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so a view of another class under R.id.activity_main makes the
   * assignment in bind throw ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button copiarMandoCopiaautoButton;

  @NonNull
  public final Button copiarMandoCopiaclonButton;

  /**
   * Held separately from copiarMandoCopiacorrectaImageview; bind requires both ids, so a layout
   * lacking either one cannot be bound.
   */
  @NonNull
  public final LinearLayout copiarMandoCopiacorrectaContainer;

  @NonNull
  public final ImageView copiarMandoCopiacorrectaImageview;

  @NonNull
  public final Button copiarMandoCopiamanualButton;

  @NonNull
  public final Button copiarMandoCopiascannerButton;

  @NonNull
  public final ImageView copiarMandoImageviewTipomando;

  @NonNull
  public final Button copiarMandoIniciarcopiaButton;

  @NonNull
  public final LinearLayout copiarMandoTipocopiaLayout;

  @NonNull
  public final Button copiarMandoVerificarcopiaButton;

  @NonNull
  public final Button copiarMandoVerinstruccionesButton;

  @NonNull
  public final ImageView copiarmandoHowtocopyImageview;

  @NonNull
  public final TextView copiarmandoLogTextview;

  /**
   * copyButton1 to copyButton4 are held as ImageViews, so only ImageView and View methods are
   * available on them without a cast.
   */
  @NonNull
  public final ImageView copyButton1;

  @NonNull
  public final ImageView copyButton2;

  @NonNull
  public final ImageView copyButton3;

  @NonNull
  public final ImageView copyButton4;

  @NonNull
  public final RelativeLayout copySelectbuttonLayout;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Looked up between toolbar and toolbar_menu_button, so it must be present before the menu icon
   * and the title are checked at all.
   */
  @NonNull
  public final ImageView toolbarGeneratefromcopyImageview;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  /**
   * All 24 parameters are stored unchanged, and the constructor is private, so only bind can
   * supply them, and only after its checks.
   */
  private ActivityCopyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Button copiarMandoCopiaautoButton,
      @NonNull Button copiarMandoCopiaclonButton,
      @NonNull LinearLayout copiarMandoCopiacorrectaContainer,
      @NonNull ImageView copiarMandoCopiacorrectaImageview,
      @NonNull Button copiarMandoCopiamanualButton, @NonNull Button copiarMandoCopiascannerButton,
      @NonNull ImageView copiarMandoImageviewTipomando,
      @NonNull Button copiarMandoIniciarcopiaButton,
      @NonNull LinearLayout copiarMandoTipocopiaLayout,
      @NonNull Button copiarMandoVerificarcopiaButton,
      @NonNull Button copiarMandoVerinstruccionesButton,
      @NonNull ImageView copiarmandoHowtocopyImageview, @NonNull TextView copiarmandoLogTextview,
      @NonNull ImageView copyButton1, @NonNull ImageView copyButton2, @NonNull ImageView copyButton3,
      @NonNull ImageView copyButton4, @NonNull RelativeLayout copySelectbuttonLayout,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarGeneratefromcopyImageview,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.copiarMandoCopiaautoButton = copiarMandoCopiaautoButton;
    this.copiarMandoCopiaclonButton = copiarMandoCopiaclonButton;
    this.copiarMandoCopiacorrectaContainer = copiarMandoCopiacorrectaContainer;
    this.copiarMandoCopiacorrectaImageview = copiarMandoCopiacorrectaImageview;
    this.copiarMandoCopiamanualButton = copiarMandoCopiamanualButton;
    this.copiarMandoCopiascannerButton = copiarMandoCopiascannerButton;
    this.copiarMandoImageviewTipomando = copiarMandoImageviewTipomando;
    this.copiarMandoIniciarcopiaButton = copiarMandoIniciarcopiaButton;
    this.copiarMandoTipocopiaLayout = copiarMandoTipocopiaLayout;
    this.copiarMandoVerificarcopiaButton = copiarMandoVerificarcopiaButton;
    this.copiarMandoVerinstruccionesButton = copiarMandoVerinstruccionesButton;
    this.copiarmandoHowtocopyImageview = copiarmandoHowtocopyImageview;
    this.copiarmandoLogTextview = copiarmandoLogTextview;
    this.copyButton1 = copyButton1;
    this.copyButton2 = copyButton2;
    this.copyButton3 = copyButton3;
    this.copyButton4 = copyButton4;
    this.copySelectbuttonLayout = copySelectbuttonLayout;
    this.toolbar = toolbar;
    this.toolbarGeneratefromcopyImageview = toolbarGeneratefromcopyImageview;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  /**
   * Returns the LinearLayout that bind received, which is the very object produced by inflate when
   * that path was used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added below instead, so it is
    // attached at most once. attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCopyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id first and then looks it up, so at a break id always names the view
      // just found missing. findViewById searches rootView and all of its descendants.
      id = R.id.activity_main;
      RelativeLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.copiar_mando_copiaauto_button;
      Button copiarMandoCopiaautoButton = rootView.findViewById(id);
      if (copiarMandoCopiaautoButton == null) {
        break missingId;
      }

      id = R.id.copiar_mando_copiaclon_button;
      Button copiarMandoCopiaclonButton = rootView.findViewById(id);
      if (copiarMandoCopiaclonButton == null) {
        break missingId;
      }

      id = R.id.copiar_mando_copiacorrecta_container;
      LinearLayout copiarMandoCopiacorrectaContainer = rootView.findViewById(id);
      if (copiarMandoCopiacorrectaContainer == null) {
        break missingId;
      }

      id = R.id.copiar_mando_copiacorrecta_imageview;
      ImageView copiarMandoCopiacorrectaImageview = rootView.findViewById(id);
      if (copiarMandoCopiacorrectaImageview == null) {
        break missingId;
      }

      id = R.id.copiar_mando_copiamanual_button;
      Button copiarMandoCopiamanualButton = rootView.findViewById(id);
      if (copiarMandoCopiamanualButton == null) {
        break missingId;
      }

      id = R.id.copiar_mando_copiascanner_button;
      Button copiarMandoCopiascannerButton = rootView.findViewById(id);
      if (copiarMandoCopiascannerButton == null) {
        break missingId;
      }

      id = R.id.copiar_mando_imageview_tipomando;
      ImageView copiarMandoImageviewTipomando = rootView.findViewById(id);
      if (copiarMandoImageviewTipomando == null) {
        break missingId;
      }

      id = R.id.copiar_mando_iniciarcopia_button;
      Button copiarMandoIniciarcopiaButton = rootView.findViewById(id);
      if (copiarMandoIniciarcopiaButton == null) {
        break missingId;
      }

      id = R.id.copiar_mando_tipocopia_layout;
      LinearLayout copiarMandoTipocopiaLayout = rootView.findViewById(id);
      if (copiarMandoTipocopiaLayout == null) {
        break missingId;
      }

      id = R.id.copiar_mando_verificarcopia_button;
      Button copiarMandoVerificarcopiaButton = rootView.findViewById(id);
      if (copiarMandoVerificarcopiaButton == null) {
        break missingId;
      }

      id = R.id.copiar_mando_verinstrucciones_button;
      Button copiarMandoVerinstruccionesButton = rootView.findViewById(id);
      if (copiarMandoVerinstruccionesButton == null) {
        break missingId;
      }

      id = R.id.copiarmando_howtocopy_imageview;
      ImageView copiarmandoHowtocopyImageview = rootView.findViewById(id);
      if (copiarmandoHowtocopyImageview == null) {
        break missingId;
      }

      id = R.id.copiarmando_log_textview;
      TextView copiarmandoLogTextview = rootView.findViewById(id);
      if (copiarmandoLogTextview == null) {
        break missingId;
      }

      // The four copy_button lookups run in number order. If copy_button2 is missing, copy_button1
      // has already been found, and copy_button3, copy_button4 and everything after them are not
      // searched.
      id = R.id.copy_button1;
      ImageView copyButton1 = rootView.findViewById(id);
      if (copyButton1 == null) {
        break missingId;
      }

      id = R.id.copy_button2;
      ImageView copyButton2 = rootView.findViewById(id);
      if (copyButton2 == null) {
        break missingId;
      }

      id = R.id.copy_button3;
      ImageView copyButton3 = rootView.findViewById(id);
      if (copyButton3 == null) {
        break missingId;
      }

      id = R.id.copy_button4;
      ImageView copyButton4 = rootView.findViewById(id);
      if (copyButton4 == null) {
        break missingId;
      }

      // Lookups from here on cover the select-button layout and the four toolbar views, which come
      // last in id order.
      id = R.id.copy_selectbutton_layout;
      RelativeLayout copySelectbuttonLayout = rootView.findViewById(id);
      if (copySelectbuttonLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_generatefromcopy_imageview;
      ImageView toolbarGeneratefromcopyImageview = rootView.findViewById(id);
      if (toolbarGeneratefromcopyImageview == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_button;
      ImageView toolbarMenuButton = rootView.findViewById(id);
      if (toolbarMenuButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textview;
      TextView toolbarTitleTextview = rootView.findViewById(id);
      if (toolbarTitleTextview == null) {
        break missingId;
      }

      // Reached only when all 23 lookups have succeeded; the cast of rootView throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCopyBinding((LinearLayout) rootView, activityMain, copiarMandoCopiaautoButton,
          copiarMandoCopiaclonButton, copiarMandoCopiacorrectaContainer,
          copiarMandoCopiacorrectaImageview, copiarMandoCopiamanualButton,
          copiarMandoCopiascannerButton, copiarMandoImageviewTipomando, copiarMandoIniciarcopiaButton,
          copiarMandoTipocopiaLayout, copiarMandoVerificarcopiaButton,
          copiarMandoVerinstruccionesButton, copiarmandoHowtocopyImageview, copiarmandoLogTextview,
          copyButton1, copyButton2, copyButton3, copyButton4, copySelectbuttonLayout, toolbar,
          toolbarGeneratefromcopyImageview, toolbarMenuButton, toolbarTitleTextview);
    }
    // For example, if both copy_button3 and toolbar are absent, the block breaks at copy_button3,
    // the earlier of the two. The message then ends with the package:id/copy_button3 resource
    // name, and the absent toolbar goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here although no null is dereferenced, so any caller
    // handling a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
