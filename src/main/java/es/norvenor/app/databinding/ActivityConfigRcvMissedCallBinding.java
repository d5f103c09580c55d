/*
 * Maps the views of the activity_config_rcv_missed_call layout, three buttons, a switch, two text
 * views and the toolbar, onto typed final fields. inflate creates the view tree and hands its root
 * to bind; bind can also be called directly on a root that already exists. Lookups run in a fixed
 * order and stop at the first id that finds nothing, which is reported by resource name in an
 * exception. A returned binding therefore always has every field filled.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

/**
 * Only bind can create an instance, through the private constructor. The binding holds references
 * only and does not keep any state of its own.
 */
public final class ActivityConfigRcvMissedCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button configRcvMissedCallDeleteAllPhonesButton;

  @NonNull
  public final Button configRcvMissedCallEditPhonesButton;

  /**
   * Typed as the appcompat SwitchCompat rather than the framework Switch, so the view with this id
   * has to be of that class for the assignment cast in bind to succeed.
   */
  @NonNull
  public final SwitchCompat configRcvMissedCallEnable4gSwitch;

  @NonNull
  public final TextView configRcvMissedCallFreeSpaceTextview;

  @NonNull
  public final TextView configRcvMissedCallSavedPhonesTextview;

  @NonNull
  public final Button configRcvWifiRegisterPhonesButton;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  private ActivityConfigRcvMissedCallBinding(@NonNull LinearLayout rootView,
      @NonNull Button configRcvMissedCallDeleteAllPhonesButton,
      @NonNull Button configRcvMissedCallEditPhonesButton,
      @NonNull SwitchCompat configRcvMissedCallEnable4gSwitch,
      @NonNull TextView configRcvMissedCallFreeSpaceTextview,
      @NonNull TextView configRcvMissedCallSavedPhonesTextview,
      @NonNull Button configRcvWifiRegisterPhonesButton, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.configRcvMissedCallDeleteAllPhonesButton = configRcvMissedCallDeleteAllPhonesButton;
    this.configRcvMissedCallEditPhonesButton = configRcvMissedCallEditPhonesButton;
    this.configRcvMissedCallEnable4gSwitch = configRcvMissedCallEnable4gSwitch;
    this.configRcvMissedCallFreeSpaceTextview = configRcvMissedCallFreeSpaceTextview;
    this.configRcvMissedCallSavedPhonesTextview = configRcvMissedCallSavedPhonesTextview;
    this.configRcvWifiRegisterPhonesButton = configRcvWifiRegisterPhonesButton;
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
  public static ActivityConfigRcvMissedCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigRcvMissedCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater, since with true it would return the parent. The
    // manual addView below keeps the returned binding rooted at the inflated layout, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_config_rcv_missed_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigRcvMissedCallBinding bind(@NonNull View rootView) {
    int id;
    // On any break from this block the return is skipped, and id still names the lookup that
    // failed.
    missingId: {
      id = R.id.config_rcv_missed_call_delete_all_phones_button;
      Button configRcvMissedCallDeleteAllPhonesButton = rootView.findViewById(id);
      if (configRcvMissedCallDeleteAllPhonesButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_missed_call_edit_phones_button;
      Button configRcvMissedCallEditPhonesButton = rootView.findViewById(id);
      if (configRcvMissedCallEditPhonesButton == null) {
        break missingId;
      }

      // If more than one view carries this id, findViewById binds the first one it meets while
      // walking the tree from rootView.
      id = R.id.config_rcv_missed_call_enable4g_switch;
      SwitchCompat configRcvMissedCallEnable4gSwitch = rootView.findViewById(id);
      if (configRcvMissedCallEnable4gSwitch == null) {
        break missingId;
      }

      id = R.id.config_rcv_missed_call_free_space_textview;
      TextView configRcvMissedCallFreeSpaceTextview = rootView.findViewById(id);
      if (configRcvMissedCallFreeSpaceTextview == null) {
        break missingId;
      }

      id = R.id.config_rcv_missed_call_saved_phones_textview;
      TextView configRcvMissedCallSavedPhonesTextview = rootView.findViewById(id);
      if (configRcvMissedCallSavedPhonesTextview == null) {
        break missingId;
      }

      id = R.id.config_rcv_wifi_register_phones_button;
      Button configRcvWifiRegisterPhonesButton = rootView.findViewById(id);
      if (configRcvWifiRegisterPhonesButton == null) {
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

      // Runs only when all nine lookups found a view. The cast here requires the root to be a
      // LinearLayout.
      return new ActivityConfigRcvMissedCallBinding((LinearLayout) rootView,
          configRcvMissedCallDeleteAllPhonesButton, configRcvMissedCallEditPhonesButton,
          configRcvMissedCallEnable4gSwitch, configRcvMissedCallFreeSpaceTextview,
          configRcvMissedCallSavedPhonesTextview, configRcvWifiRegisterPhonesButton, toolbar,
          toolbarMenuButton, toolbarTitleTextview);
    }
    // The name from getResourceName, of the form package:id/entry, makes the message point at the
    // exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
