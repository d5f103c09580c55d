/*
 * Binds the aumentarlicencias_fragment layout: a RelativeLayout root holding four buttons, three
 * text views, a LinearLayout container and an image view, each exposed as a non-null public field.
 * inflate builds the view tree and passes its root to bind. bind resolves the nine children in a
 * fixed order and either constructs the binding or throws a NullPointerException naming the first
 * id it could not find. activityMain is the root itself, so it and getRoot refer to one object.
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

public final class AumentarlicenciasFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button addAdminButton;

  @NonNull
  public final Button borrarasociacionesButton;

  @NonNull
  public final TextView borrarlicenciasTitle;

  @NonNull
  public final LinearLayout bottomImageviewJmaContainer;

  @NonNull
  public final Button consultarasociacionesButton;

  @NonNull
  public final TextView consultarasociacionesTitle;

  @NonNull
  public final Button habilitarbotonesButton;

  @NonNull
  public final TextView habilitarbotonesTitle;

  @NonNull
  public final ImageView loginImageviewJma;

  private AumentarlicenciasFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Button addAdminButton,
      @NonNull Button borrarasociacionesButton, @NonNull TextView borrarlicenciasTitle,
      @NonNull LinearLayout bottomImageviewJmaContainer,
      @NonNull Button consultarasociacionesButton, @NonNull TextView consultarasociacionesTitle,
      @NonNull Button habilitarbotonesButton, @NonNull TextView habilitarbotonesTitle,
      @NonNull ImageView loginImageviewJma) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.addAdminButton = addAdminButton;
    this.borrarasociacionesButton = borrarasociacionesButton;
    this.borrarlicenciasTitle = borrarlicenciasTitle;
    this.bottomImageviewJmaContainer = bottomImageviewJmaContainer;
    this.consultarasociacionesButton = consultarasociacionesButton;
    this.consultarasociacionesTitle = consultarasociacionesTitle;
    this.habilitarbotonesButton = habilitarbotonesButton;
    this.habilitarbotonesTitle = habilitarbotonesTitle;
    this.loginImageviewJma = loginImageviewJma;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AumentarlicenciasFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AumentarlicenciasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root takes layout params from the parent but is not added to
    // it. addView below does the attaching, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.aumentarlicencias_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AumentarlicenciasFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-id check can run.
      RelativeLayout activityMain = (RelativeLayout) rootView;
      // id is set before each lookup so that a null result breaks out carrying exactly this id.
      // The order of the checks decides which id is reported. For example, if
      // borrarlicencias_title and login_imageview_jma are both missing, only borrarlicencias_title
      // is named.
      id = R.id.add_admin_button;
      Button addAdminButton = rootView.findViewById(R.id.add_admin_button);
      if (addAdminButton == null) {
        break missingId;
      }

      id = R.id.borrarasociaciones_button;
      Button borrarasociacionesButton = rootView.findViewById(R.id.borrarasociaciones_button);
      if (borrarasociacionesButton == null) {
        break missingId;
      }

      id = R.id.borrarlicencias_title;
      TextView borrarlicenciasTitle = rootView.findViewById(R.id.borrarlicencias_title);
      if (borrarlicenciasTitle == null) {
        break missingId;
      }

      id = R.id.bottom_imageview_jma_container;
      // findViewById searches the whole subtree under the root, so this container does not have to
      // be a direct child.
      LinearLayout bottomImageviewJmaContainer = rootView.findViewById(R.id.bottom_imageview_jma_container);
      if (bottomImageviewJmaContainer == null) {
        break missingId;
      }

      id = R.id.consultarasociaciones_button;
      Button consultarasociacionesButton = rootView.findViewById(R.id.consultarasociaciones_button);
      if (consultarasociacionesButton == null) {
        break missingId;
      }

      id = R.id.consultarasociaciones_title;
      TextView consultarasociacionesTitle = rootView.findViewById(R.id.consultarasociaciones_title);
      if (consultarasociacionesTitle == null) {
        break missingId;
      }

      id = R.id.habilitarbotones_button;
      Button habilitarbotonesButton = rootView.findViewById(R.id.habilitarbotones_button);
      if (habilitarbotonesButton == null) {
        break missingId;
      }

      id = R.id.habilitarbotones_title;
      TextView habilitarbotonesTitle = rootView.findViewById(R.id.habilitarbotones_title);
      if (habilitarbotonesTitle == null) {
        break missingId;
      }

      id = R.id.login_imageview_jma;
      ImageView loginImageviewJma = rootView.findViewById(R.id.login_imageview_jma);
      if (loginImageviewJma == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; every other way out of the labeled block leads
      // to the throw below.
      return new AumentarlicenciasFragmentBinding((RelativeLayout) rootView, activityMain,
          addAdminButton, borrarasociacionesButton, borrarlicenciasTitle,
          bottomImageviewJmaContainer, consultarasociacionesButton, consultarasociacionesTitle,
          habilitarbotonesButton, habilitarbotonesTitle, loginImageviewJma);
    }
    // id always comes from R.id here, so the name resolves, for example to
    // "es.norvenor.app:id/add_admin_button".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never holds a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
