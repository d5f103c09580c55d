/*
 * Binds the views of the activity_asociar_mandos layout, a howto text and image, a ListView and
 * toolbar controls, to typed fields. inflate builds the tree from that layout, attaches it if
 * asked, and passes the root to bind. bind requires seven ids in a fixed order and throws on the
 * first one absent, naming it. The references are fixed at bind time, and getRoot returns the top
 * view.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivityAsociarMandosBinding implements ViewBinding {
  /**
   * Top view; bind casts it to LinearLayout, so a layout with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asociarmandosHowto;

  @NonNull
  public final ImageView asociarmandosHowtoImageview;

  /**
   * Typed as ListView, so callers can set its adapter directly without casting.
   */
  @NonNull
  public final ListView listviewMandos;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarHelpIcon;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  /**
   * Private, so instances come only from bind, once all seven views have been found non-null.
   */
  private ActivityAsociarMandosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView asociarmandosHowto, @NonNull ImageView asociarmandosHowtoImageview,
      @NonNull ListView listviewMandos, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarHelpIcon, @NonNull ImageView toolbarMenuButton,
      @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.asociarmandosHowto = asociarmandosHowto;
    this.asociarmandosHowtoImageview = asociarmandosHowtoImageview;
    this.listviewMandos = listviewMandos;
    this.toolbar = toolbar;
    this.toolbarHelpIcon = toolbarHelpIcon;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root, for example through
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityAsociarMandosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then calls addView only when attachToParent is true; in that case parent
   * must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAsociarMandosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_asociar_mandos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any LinearLayout holding the seven ids below, for example a root already set by
   * setContentView.
   */
  @NonNull
  public static ActivityAsociarMandosBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // The block exits normally through its return; a break skips past it with id set to the
    // missing view.
    missingId: {
      // The order here decides which id is reported: if both asociarmandos_howto and toolbar are
      // missing, asociarmandos_howto is named.
      id = R.id.asociarmandos_howto;
      TextView asociarmandosHowto = rootView.findViewById(id);
      if (asociarmandosHowto == null) {
        break missingId;
      }

      id = R.id.asociarmandos_howto_imageview;
      ImageView asociarmandosHowtoImageview = rootView.findViewById(id);
      if (asociarmandosHowtoImageview == null) {
        break missingId;
      }

      id = R.id.listview_mandos;
      ListView listviewMandos = rootView.findViewById(id);
      if (listviewMandos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_help_icon;
      ImageView toolbarHelpIcon = rootView.findViewById(id);
      if (toolbarHelpIcon == null) {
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

      // Reached only when every lookup succeeded; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAsociarMandosBinding((LinearLayout) rootView, asociarmandosHowto,
          asociarmandosHowtoImageview, listviewMandos, toolbar, toolbarHelpIcon, toolbarMenuButton,
          toolbarTitleTextview);
    }
    // getResourceName gives the package:type/entry form of the failing id, such as one ending in
    // id/listview_mandos, and throws Resources.NotFoundException for an id the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
