/*
 * Binds the three toolbar views of the activity_addadmin layout to typed fields. inflate builds
 * the tree from that layout, attaches it if asked, and hands the root to bind. bind requires each
 * id in turn and either builds the binding or throws, naming the first id that is absent.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivityAddadminBinding implements ViewBinding {
  /**
   * Top view, cast to LinearLayout in bind; any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  private ActivityAddadminBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddadminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout parameters until the manual addView; attachToParent true with
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityAddadminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_addadmin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any LinearLayout that holds toolbar, toolbar_menu_button and toolbar_title_textview,
   * not only on one inflated from activity_addadmin.
   */
  @NonNull
  public static ActivityAddadminBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    missingId: {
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

      // Reached only after all three lookups return non-null.
      return new ActivityAddadminBinding((LinearLayout) rootView, toolbar, toolbarMenuButton,
          toolbarTitleTextview);
    }
    // Converts the failing numeric id into its package:type/entry name so the message reads as a
    // name, such as one ending in id/toolbar_menu_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
