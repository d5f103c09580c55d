/*
 * Binds the activity_user_invitations layout, which has a LinearLayout root holding a toolbar
 * (invite icon, menu button, title) and a ListView. inflate builds the tree and delegates to bind.
 * bind resolves the five ids in order and constructs the binding only when all are present. A
 * missing view ends in a NullPointerException carrying the absent id's resource name.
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

public final class ActivityUserInvitationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * One of two ImageView fields; the menu button below is the other, each with its own id.
   */
  @NonNull
  public final ImageView toolbarInviteUserIcon;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  @NonNull
  public final ListView userInvitationsListview;

  private ActivityUserInvitationsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarInviteUserIcon,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview,
      @NonNull ListView userInvitationsListview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarInviteUserIcon = toolbarInviteUserIcon;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarTitleTextview = toolbarTitleTextview;
    this.userInvitationsListview = userInvitationsListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. False stops automatic attaching, so root is
    // the layout's own top view.
    View root = inflater.inflate(R.layout.activity_user_invitations, parent, false);
    // Requires a non-null parent when true, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInvitationsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups search rootView and its descendants in field order. The first null breaks out with
      // that view's id still in id.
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

      id = R.id.user_invitations_listview;
      ListView userInvitationsListview = rootView.findViewById(id);
      if (userInvitationsListview == null) {
        break missingId;
      }

      // Arguments mirror the constructor's parameter order. The two ImageViews sit next to each
      // other, so swapping them would still compile.
      return new ActivityUserInvitationsBinding((LinearLayout) rootView, toolbar,
          toolbarInviteUserIcon, toolbarMenuButton, toolbarTitleTextview, userInvitationsListview);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
