/*
 * Binds the activity_main layout, giving typed access to its drawer, fragment container and
 * toolbar views. The root RelativeLayout is cast once and stored both as rootView and as
 * activityMain. bind then looks up six views by ID in a fixed order. The first missing one stops
 * the search and is reported by resource name in a NullPointerException; otherwise the private
 * constructor stores them all.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final ImageView toolbarRefreshButtonsImageview;

  @NonNull
  public final TextView toolbarTitleTextview;

  /**
   * Private, so instances exist only after bind has verified all six looked-up views are non-null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityMain,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarMenuButton,
      @NonNull ImageView toolbarRefreshButtonsImageview, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarRefreshButtonsImageview = toolbarRefreshButtonsImageview;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root that is not a RelativeLayout throws
    // ClassCastException before any ID is checked.
    RelativeLayout activityMain = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.drawer_layout;
      // Only the presence of the drawer is checked; its open or closed state is not touched by
      // binding.
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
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

      id = R.id.toolbar_refresh_buttons_imageview;
      ImageView toolbarRefreshButtonsImageview = rootView.findViewById(id);
      if (toolbarRefreshButtonsImageview == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textview;
      TextView toolbarTitleTextview = rootView.findViewById(id);
      if (toolbarTitleTextview == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, activityMain, drawerLayout,
          fragmentContainer, toolbar, toolbarMenuButton, toolbarRefreshButtonsImageview,
          toolbarTitleTextview);
    }
    // For a missing drawer_layout, the message ends with id/drawer_layout. getResourceName itself
    // throws Resources.NotFoundException if the ID is absent from the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
