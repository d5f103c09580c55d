/*
 * Binds the views of the activity_add_permission layout to typed fields. inflate builds the view
 * tree from that layout, attaches it to a parent if asked, and passes the root to bind. bind looks
 * up each required view by id and either builds the binding or throws, naming the first id it
 * cannot find. The result keeps fixed references taken at bind time and returns the root through
 * getRoot.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivityAddPermissionBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts it to LinearLayout, so a layout with a different
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, and findViewById also matches the root itself, so this may be the
   * same object as rootView.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final Button darpermisosButton;

  @NonNull
  public final TextView darpermisosDateendTextview;

  @NonNull
  public final TextView darpermisosDateiniTextview;

  @NonNull
  public final EditText darpermisosEmailEdittext;

  @NonNull
  public final TextView darpermisosHeaderTextview;

  @NonNull
  public final Button darpermisosPermanenteButton;

  @NonNull
  public final Button darpermisosTemporalButton;

  @NonNull
  public final LinearLayout loginTipoclienteContainer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  /**
   * Private, so instances come only from bind, after every view has been found non-null; it stores
   * the references with no further checks.
   */
  private ActivityAddPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull Button darpermisosButton,
      @NonNull TextView darpermisosDateendTextview, @NonNull TextView darpermisosDateiniTextview,
      @NonNull EditText darpermisosEmailEdittext, @NonNull TextView darpermisosHeaderTextview,
      @NonNull Button darpermisosPermanenteButton, @NonNull Button darpermisosTemporalButton,
      @NonNull LinearLayout loginTipoclienteContainer, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.darpermisosButton = darpermisosButton;
    this.darpermisosDateendTextview = darpermisosDateendTextview;
    this.darpermisosDateiniTextview = darpermisosDateiniTextview;
    this.darpermisosEmailEdittext = darpermisosEmailEdittext;
    this.darpermisosHeaderTextview = darpermisosHeaderTextview;
    this.darpermisosPermanenteButton = darpermisosPermanenteButton;
    this.darpermisosTemporalButton = darpermisosTemporalButton;
    this.loginTipoclienteContainer = loginTipoclienteContainer;
    this.toolbar = toolbar;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and the caller must attach it, for
   * example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityAddPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so the parent only supplies layout parameters, then adds
   * the root by hand when asked; a null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityAddPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already joined parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view as long as it is a LinearLayout that holds all twelve ids looked up
   * below.
   */
  @NonNull
  public static ActivityAddPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // The block normally exits through the return inside it; only a break reaches the code after
    // it, and id then names the view that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the reported id is the
      // earliest one here, for example activity_main before toolbar.
      id = R.id.activity_main;
      LinearLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.darpermisos_button;
      Button darpermisosButton = rootView.findViewById(id);
      if (darpermisosButton == null) {
        break missingId;
      }

      id = R.id.darpermisos_dateend_textview;
      TextView darpermisosDateendTextview = rootView.findViewById(id);
      if (darpermisosDateendTextview == null) {
        break missingId;
      }

      id = R.id.darpermisos_dateini_textview;
      TextView darpermisosDateiniTextview = rootView.findViewById(id);
      if (darpermisosDateiniTextview == null) {
        break missingId;
      }

      id = R.id.darpermisos_email_edittext;
      EditText darpermisosEmailEdittext = rootView.findViewById(id);
      if (darpermisosEmailEdittext == null) {
        break missingId;
      }

      id = R.id.darpermisos_header_textview;
      TextView darpermisosHeaderTextview = rootView.findViewById(id);
      if (darpermisosHeaderTextview == null) {
        break missingId;
      }

      id = R.id.darpermisos_permanente_button;
      Button darpermisosPermanenteButton = rootView.findViewById(id);
      if (darpermisosPermanenteButton == null) {
        break missingId;
      }

      id = R.id.darpermisos_temporal_button;
      Button darpermisosTemporalButton = rootView.findViewById(id);
      if (darpermisosTemporalButton == null) {
        break missingId;
      }

      id = R.id.login_tipocliente_container;
      LinearLayout loginTipoclienteContainer = rootView.findViewById(id);
      if (loginTipoclienteContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAddPermissionBinding((LinearLayout) rootView, activityMain,
          darpermisosButton, darpermisosDateendTextview, darpermisosDateiniTextview,
          darpermisosEmailEdittext, darpermisosHeaderTextview, darpermisosPermanenteButton,
          darpermisosTemporalButton, loginTipoclienteContainer, toolbar, toolbarMenuButton,
          toolbarTitleTextview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/toolbar; it throws Resources.NotFoundException if the resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads pass this exception through, since they end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
