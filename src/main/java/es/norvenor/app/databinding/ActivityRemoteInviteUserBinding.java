/*
 * Binds the invite-user layout to typed view fields. The inflate methods create the tree from
 * R.layout.activity_remote_invite_user and pass its root to bind. bind looks up each required
 * child by id in a fixed order, and only when all are found does it cast the root and call the
 * private constructor. The first id not found stops the sequence and is reported by resource name
 * in a NullPointerException, so a binding that is returned never holds a null view. Unlike a
 * root-cast-first binding, the root's type is checked only after every lookup has passed.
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

/**
 * Fields are final and set once, so the references a caller reads stay the ones bind found.
 */
public final class ActivityRemoteInviteUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inviteuserButton;

  @NonNull
  public final EditText inviteuserContactEdittext;

  /**
   * The seven inviteuserDiasemana buttons are separate fields, not an array. Code that treats them
   * as a group has to name all seven, and each one is a separate required lookup in bind.
   */
  @NonNull
  public final Button inviteuserDiasemana1;

  @NonNull
  public final Button inviteuserDiasemana2;

  @NonNull
  public final Button inviteuserDiasemana3;

  @NonNull
  public final Button inviteuserDiasemana4;

  @NonNull
  public final Button inviteuserDiasemana5;

  @NonNull
  public final Button inviteuserDiasemana6;

  @NonNull
  public final Button inviteuserDiasemana7;

  @NonNull
  public final TextView inviteuserFinishingdateTextview;

  @NonNull
  public final TextView inviteuserFinishinghourTextview;

  @NonNull
  public final Button inviteuserPermissionPermanent;

  @NonNull
  public final Button inviteuserPermissionTemporal;

  @NonNull
  public final ImageView inviteuserSelectcontact;

  @NonNull
  public final TextView inviteuserStartingdateTextview;

  @NonNull
  public final TextView inviteuserStartinghourTextview;

  /**
   * The toolbar ids also appear in other bindings, but findViewById only searches the tree under
   * this binding's root, so each binding gets its own toolbar views.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  /**
   * Private, so only bind creates instances. Many parameters share a type (nine Buttons, five
   * TextViews), so the order must match the bind call exactly; a swap would still compile and
   * silently cross-wire views.
   */
  private ActivityRemoteInviteUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button inviteuserButton, @NonNull EditText inviteuserContactEdittext,
      @NonNull Button inviteuserDiasemana1, @NonNull Button inviteuserDiasemana2,
      @NonNull Button inviteuserDiasemana3, @NonNull Button inviteuserDiasemana4,
      @NonNull Button inviteuserDiasemana5, @NonNull Button inviteuserDiasemana6,
      @NonNull Button inviteuserDiasemana7, @NonNull TextView inviteuserFinishingdateTextview,
      @NonNull TextView inviteuserFinishinghourTextview, @NonNull Button inviteuserPermissionPermanent,
      @NonNull Button inviteuserPermissionTemporal, @NonNull ImageView inviteuserSelectcontact,
      @NonNull TextView inviteuserStartingdateTextview,
      @NonNull TextView inviteuserStartinghourTextview, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.inviteuserButton = inviteuserButton;
    this.inviteuserContactEdittext = inviteuserContactEdittext;
    this.inviteuserDiasemana1 = inviteuserDiasemana1;
    this.inviteuserDiasemana2 = inviteuserDiasemana2;
    this.inviteuserDiasemana3 = inviteuserDiasemana3;
    this.inviteuserDiasemana4 = inviteuserDiasemana4;
    this.inviteuserDiasemana5 = inviteuserDiasemana5;
    this.inviteuserDiasemana6 = inviteuserDiasemana6;
    this.inviteuserDiasemana7 = inviteuserDiasemana7;
    this.inviteuserFinishingdateTextview = inviteuserFinishingdateTextview;
    this.inviteuserFinishinghourTextview = inviteuserFinishinghourTextview;
    this.inviteuserPermissionPermanent = inviteuserPermissionPermanent;
    this.inviteuserPermissionTemporal = inviteuserPermissionTemporal;
    this.inviteuserSelectcontact = inviteuserSelectcontact;
    this.inviteuserStartingdateTextview = inviteuserStartingdateTextview;
    this.inviteuserStartinghourTextview = inviteuserStartinghourTextview;
    this.toolbar = toolbar;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  /**
   * Returns the exact object passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment: the root gets no container
   * layout params and is left unattached.
   */
  @NonNull
  public static ActivityRemoteInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityRemoteInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here supplies layout params for the root without adding it. With
    // attachToRoot false, inflate returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_remote_invite_user, parent, false);
    // Attaching manually keeps root as the layout root. If inflate attached it, inflate would
    // return parent, and bind would search from and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids; the view itself must also be a
   * LinearLayout.
   */
  @NonNull
  public static ActivityRemoteInviteUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Labeled block: each failed check breaks past the return with id already set to the failed
    // lookup, which makes id definitely assigned after the block.
    missingId: {
      id = R.id.inviteuser_button;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // If several views are absent, only the first in this order is reported.
      Button inviteuserButton = rootView.findViewById(id);
      if (inviteuserButton == null) {
        break missingId;
      }

      id = R.id.inviteuser_contact_edittext;
      EditText inviteuserContactEdittext = rootView.findViewById(id);
      if (inviteuserContactEdittext == null) {
        break missingId;
      }

      // Lookup order follows the constructor's parameter order. When checks are added or removed,
      // keep the two lists aligned so the reported id matches the first gap.
      id = R.id.inviteuser_diasemana_1;
      Button inviteuserDiasemana1 = rootView.findViewById(id);
      if (inviteuserDiasemana1 == null) {
        break missingId;
      }

      id = R.id.inviteuser_diasemana_2;
      Button inviteuserDiasemana2 = rootView.findViewById(id);
      if (inviteuserDiasemana2 == null) {
        break missingId;
      }

      id = R.id.inviteuser_diasemana_3;
      Button inviteuserDiasemana3 = rootView.findViewById(id);
      if (inviteuserDiasemana3 == null) {
        break missingId;
      }

      id = R.id.inviteuser_diasemana_4;
      Button inviteuserDiasemana4 = rootView.findViewById(id);
      if (inviteuserDiasemana4 == null) {
        break missingId;
      }

      id = R.id.inviteuser_diasemana_5;
      Button inviteuserDiasemana5 = rootView.findViewById(id);
      if (inviteuserDiasemana5 == null) {
        break missingId;
      }

      id = R.id.inviteuser_diasemana_6;
      Button inviteuserDiasemana6 = rootView.findViewById(id);
      if (inviteuserDiasemana6 == null) {
        break missingId;
      }

      id = R.id.inviteuser_diasemana_7;
      Button inviteuserDiasemana7 = rootView.findViewById(id);
      if (inviteuserDiasemana7 == null) {
        break missingId;
      }

      id = R.id.inviteuser_finishingdate_textview;
      TextView inviteuserFinishingdateTextview = rootView.findViewById(id);
      if (inviteuserFinishingdateTextview == null) {
        break missingId;
      }

      id = R.id.inviteuser_finishinghour_textview;
      TextView inviteuserFinishinghourTextview = rootView.findViewById(id);
      if (inviteuserFinishinghourTextview == null) {
        break missingId;
      }

      id = R.id.inviteuser_permission_permanent;
      Button inviteuserPermissionPermanent = rootView.findViewById(id);
      if (inviteuserPermissionPermanent == null) {
        break missingId;
      }

      id = R.id.inviteuser_permission_temporal;
      Button inviteuserPermissionTemporal = rootView.findViewById(id);
      if (inviteuserPermissionTemporal == null) {
        break missingId;
      }

      id = R.id.inviteuser_selectcontact;
      ImageView inviteuserSelectcontact = rootView.findViewById(id);
      if (inviteuserSelectcontact == null) {
        break missingId;
      }

      id = R.id.inviteuser_startingdate_textview;
      TextView inviteuserStartingdateTextview = rootView.findViewById(id);
      if (inviteuserStartingdateTextview == null) {
        break missingId;
      }

      id = R.id.inviteuser_startinghour_textview;
      TextView inviteuserStartinghourTextview = rootView.findViewById(id);
      if (inviteuserStartinghourTextview == null) {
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

      // The LinearLayout cast comes after all lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityRemoteInviteUserBinding((LinearLayout) rootView, inviteuserButton,
          inviteuserContactEdittext, inviteuserDiasemana1, inviteuserDiasemana2,
          inviteuserDiasemana3, inviteuserDiasemana4, inviteuserDiasemana5, inviteuserDiasemana6,
          inviteuserDiasemana7, inviteuserFinishingdateTextview, inviteuserFinishinghourTextview,
          inviteuserPermissionPermanent, inviteuserPermissionTemporal, inviteuserSelectcontact,
          inviteuserStartingdateTextview, inviteuserStartinghourTextview, toolbar, toolbarMenuButton,
          toolbarTitleTextview);
    }
    // id still holds the failed lookup, for example "es.norvenor.app:id/toolbar_title_textview" if the
    // title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding. The message is the fixed prefix plus the
    // resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
