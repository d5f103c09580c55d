/*
 * Binds the layout activity_config_rcv_other_configurations: a LinearLayout root with two buttons,
 * a SwitchCompat and a toolbar with a menu icon and a title. inflate loads the layout, and bind
 * resolves the six children by id. bind then builds a holder whose references never change, or
 * throws a NullPointerException naming the first child it cannot find.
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

public final class ActivityConfigRcvOtherConfigurationsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the ViewBinding root; it is the same object bind received, narrowed
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button configRcvOtherConfigurationsReset;

  @NonNull
  public final Button configRcvOtherConfigurationsUpdate;

  /**
   * Typed as the AppCompat SwitchCompat, so a view of another class under
   * config_rcv_password_switch fails the typed assignment in bind with a ClassCastException rather
   * than being reported as missing.
   */
  @NonNull
  public final SwitchCompat configRcvPasswordSwitch;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  private ActivityConfigRcvOtherConfigurationsBinding(@NonNull LinearLayout rootView,
      @NonNull Button configRcvOtherConfigurationsReset,
      @NonNull Button configRcvOtherConfigurationsUpdate,
      @NonNull SwitchCompat configRcvPasswordSwitch, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.configRcvOtherConfigurationsReset = configRcvOtherConfigurationsReset;
    this.configRcvOtherConfigurationsUpdate = configRcvOtherConfigurationsUpdate;
    this.configRcvPasswordSwitch = configRcvPasswordSwitch;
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
  public static ActivityConfigRcvOtherConfigurationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attachToParent alone decides whether the root
   * is added to parent, so the root is never added twice.
   */
  @NonNull
  public static ActivityConfigRcvOtherConfigurationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_rcv_other_configurations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigRcvOtherConfigurationsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order reset, update, switch, toolbar, menu icon, title, and only the
      // first absent one is reported.
      id = R.id.config_rcv_other_configurations_reset;
      Button configRcvOtherConfigurationsReset = rootView.findViewById(id);
      if (configRcvOtherConfigurationsReset == null) {
        break missingId;
      }

      id = R.id.config_rcv_other_configurations_update;
      Button configRcvOtherConfigurationsUpdate = rootView.findViewById(id);
      if (configRcvOtherConfigurationsUpdate == null) {
        break missingId;
      }

      // For example, if both buttons are found but the switch is absent, the block is left with id
      // at R.id.config_rcv_password_switch, and the three toolbar lookups never run.
      id = R.id.config_rcv_password_switch;
      SwitchCompat configRcvPasswordSwitch = rootView.findViewById(id);
      if (configRcvPasswordSwitch == null) {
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

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null.
      return new ActivityConfigRcvOtherConfigurationsBinding((LinearLayout) rootView,
          configRcvOtherConfigurationsReset, configRcvOtherConfigurationsUpdate,
          configRcvPasswordSwitch, toolbar, toolbarMenuButton, toolbarTitleTextview);
    }
    // getResourceName converts the int id into its package:type/entry name, so the exception
    // message shows the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
