/*
 * Binds the remote-users layout to typed view fields. inflate creates the tree from
 * R.layout.activity_remote_users and passes its root to bind. bind checks each required child by
 * id in a fixed order and, only when all are present, casts the root to LinearLayout and builds
 * the binding. The first id not found is reported by resource name in a NullPointerException, so
 * any returned binding has every field set.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

/**
 * Fields are final and assigned once, so the view references stay the ones bind found.
 */
public final class ActivityRemoteUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button invitacionesAddLicenses;

  @NonNull
  public final Button invitacionesRemoveall;

  @NonNull
  public final TextView remoteUsersLicensesDeviceNameTextview;

  @NonNull
  public final TextView remoteUsersLicensesTextview;

  @NonNull
  public final ListView remoteUsersListview;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * This toolbar has an extra invite-user icon, so this binding requires one more toolbar id than
   * the reset binding.
   */
  @NonNull
  public final ImageView toolbarInviteUserIcon;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  /**
   * Private and called only from bind. Parameters of the same type must stay in the order bind
   * passes them, because a swap compiles but binds the wrong views.
   */
  private ActivityRemoteUsersBinding(@NonNull LinearLayout rootView,
      @NonNull Button invitacionesAddLicenses, @NonNull Button invitacionesRemoveall,
      @NonNull TextView remoteUsersLicensesDeviceNameTextview,
      @NonNull TextView remoteUsersLicensesTextview, @NonNull ListView remoteUsersListview,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarInviteUserIcon,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.invitacionesAddLicenses = invitacionesAddLicenses;
    this.invitacionesRemoveall = invitacionesRemoveall;
    this.remoteUsersLicensesDeviceNameTextview = remoteUsersLicensesDeviceNameTextview;
    this.remoteUsersLicensesTextview = remoteUsersLicensesTextview;
    this.remoteUsersListview = remoteUsersListview;
    this.toolbar = toolbar;
    this.toolbarInviteUserIcon = toolbarInviteUserIcon;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityRemoteUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, and a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_remote_users, parent, false);
    // Attaching here rather than inside inflate keeps root as the layout root, so bind searches
    // and casts the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteUsersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Labeled block: a failed check breaks out with id naming the failed lookup, so id is
    // definitely assigned after the block.
    missingId: {
      id = R.id.invitaciones_add_licenses;
      // findViewById searches rootView and its descendants. When several views are absent, only
      // the first in this order is reported.
      Button invitacionesAddLicenses = rootView.findViewById(id);
      if (invitacionesAddLicenses == null) {
        break missingId;
      }

      id = R.id.invitaciones_removeall;
      Button invitacionesRemoveall = rootView.findViewById(id);
      if (invitacionesRemoveall == null) {
        break missingId;
      }

      id = R.id.remote_users_licenses_device_name_textview;
      TextView remoteUsersLicensesDeviceNameTextview = rootView.findViewById(id);
      if (remoteUsersLicensesDeviceNameTextview == null) {
        break missingId;
      }

      id = R.id.remote_users_licenses_textview;
      TextView remoteUsersLicensesTextview = rootView.findViewById(id);
      if (remoteUsersLicensesTextview == null) {
        break missingId;
      }

      id = R.id.remote_users_listview;
      ListView remoteUsersListview = rootView.findViewById(id);
      if (remoteUsersListview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_invite_user_icon;
      ImageView toolbarInviteUserIcon = rootView.findViewById(id);
      if (toolbarInviteUserIcon == null) {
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

      // The root is cast only after every lookup has passed, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityRemoteUsersBinding((LinearLayout) rootView, invitacionesAddLicenses,
          invitacionesRemoveall, remoteUsersLicensesDeviceNameTextview, remoteUsersLicensesTextview,
          remoteUsersListview, toolbar, toolbarInviteUserIcon, toolbarMenuButton,
          toolbarTitleTextview);
    }
    // Reached only by a break, so id holds the failed lookup, formatted like
    // "es.norvenor.app:id/remote_users_listview".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
