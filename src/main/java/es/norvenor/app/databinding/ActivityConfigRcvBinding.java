/*
 * Gives typed references to the views of the activity_config_rcv layout, so callers never look
 * them up by id themselves. A caller either inflates the layout through inflate, which ends in
 * bind, or passes an already inflated root straight to bind. bind looks up each view by id in a
 * fixed order and builds an instance only after all of them are found, so every public field of a
 * returned binding is non-null. The first view it cannot find stops the lookups and becomes an
 * exception that names that view's resource id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance. Every field is final,
 * so a binding keeps pointing at the same views for its whole life.
 */
public final class ActivityConfigRcvBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts whatever root it receives to LinearLayout, so a root
   * of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button configRcvBorrarMandosButton;

  @NonNull
  public final Button configRcvDataButton;

  @NonNull
  public final TextView configRcvDataMqttStatus;

  @NonNull
  public final SwitchCompat configRcvDataSwitch;

  @NonNull
  public final TextView configRcvDeviceId;

  @NonNull
  public final SwitchCompat configRcvEngineModeSwitch;

  @NonNull
  public final Button configRcvGrabadosButton;

  @NonNull
  public final TextView configRcvGrabadosText;

  @NonNull
  public final EditText configRcvImpulsionalTimeEdittext;

  @NonNull
  public final TextView configRcvLibresText;

  @NonNull
  public final Button configRcvMissedCallButton;

  @NonNull
  public final Button configRcvOtherConfigurationsButton;

  @NonNull
  public final SwitchCompat configRcvRadioSwitch;

  /**
   * Although the name ends in Button, this field is typed ImageView, so only ImageView methods are
   * available on it without a cast.
   */
  @NonNull
  public final ImageView configRcvRefreshButton;

  @NonNull
  public final Button configRcvWifiButton;

  @NonNull
  public final TextView configRcvWifiMqttStatus;

  @NonNull
  public final SwitchCompat configRcvWifiSwitch;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  /**
   * Only stores the references. All null checks are done in bind before this runs, which is why
   * the parameters can be annotated NonNull.
   */
  private ActivityConfigRcvBinding(@NonNull LinearLayout rootView,
      @NonNull Button configRcvBorrarMandosButton, @NonNull Button configRcvDataButton,
      @NonNull TextView configRcvDataMqttStatus, @NonNull SwitchCompat configRcvDataSwitch,
      @NonNull TextView configRcvDeviceId, @NonNull SwitchCompat configRcvEngineModeSwitch,
      @NonNull Button configRcvGrabadosButton, @NonNull TextView configRcvGrabadosText,
      @NonNull EditText configRcvImpulsionalTimeEdittext, @NonNull TextView configRcvLibresText,
      @NonNull Button configRcvMissedCallButton,
      @NonNull Button configRcvOtherConfigurationsButton, @NonNull SwitchCompat configRcvRadioSwitch,
      @NonNull ImageView configRcvRefreshButton, @NonNull Button configRcvWifiButton,
      @NonNull TextView configRcvWifiMqttStatus, @NonNull SwitchCompat configRcvWifiSwitch,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarMenuButton,
      @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.configRcvBorrarMandosButton = configRcvBorrarMandosButton;
    this.configRcvDataButton = configRcvDataButton;
    this.configRcvDataMqttStatus = configRcvDataMqttStatus;
    this.configRcvDataSwitch = configRcvDataSwitch;
    this.configRcvDeviceId = configRcvDeviceId;
    this.configRcvEngineModeSwitch = configRcvEngineModeSwitch;
    this.configRcvGrabadosButton = configRcvGrabadosButton;
    this.configRcvGrabadosText = configRcvGrabadosText;
    this.configRcvImpulsionalTimeEdittext = configRcvImpulsionalTimeEdittext;
    this.configRcvLibresText = configRcvLibresText;
    this.configRcvMissedCallButton = configRcvMissedCallButton;
    this.configRcvOtherConfigurationsButton = configRcvOtherConfigurationsButton;
    this.configRcvRadioSwitch = configRcvRadioSwitch;
    this.configRcvRefreshButton = configRcvRefreshButton;
    this.configRcvWifiButton = configRcvWifiButton;
    this.configRcvWifiMqttStatus = configRcvWifiMqttStatus;
    this.configRcvWifiSwitch = configRcvWifiSwitch;
    this.toolbar = toolbar;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  /**
   * Returns the same view that was handed to bind, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root are not turned into
   * layout params, and the new view is not attached anywhere.
   */
  @NonNull
  public static ActivityConfigRcvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigRcvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become layout params of the parent's
    // kind. Attaching is left false here and done by hand below, because with true LayoutInflater
    // would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_config_rcv, parent, false);
    // When attachToParent is true the parent has to be non-null, since addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigRcvBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break out of this labeled block skips the return at its end and falls through to the
    // exception below. That gives every missing view one shared exit.
    missingId: {
      id = R.id.config_rcv_borrar_mandos_button;
      // findViewById searches rootView itself and all of its descendants. The result is cast to
      // the declared type on assignment, so a view with this id but a different class fails with
      // ClassCastException instead of null.
      Button configRcvBorrarMandosButton = rootView.findViewById(id);
      if (configRcvBorrarMandosButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_data_button;
      Button configRcvDataButton = rootView.findViewById(id);
      if (configRcvDataButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_data_mqtt_status;
      TextView configRcvDataMqttStatus = rootView.findViewById(id);
      if (configRcvDataMqttStatus == null) {
        break missingId;
      }

      id = R.id.config_rcv_data_switch;
      SwitchCompat configRcvDataSwitch = rootView.findViewById(id);
      if (configRcvDataSwitch == null) {
        break missingId;
      }

      id = R.id.config_rcv_device_id;
      TextView configRcvDeviceId = rootView.findViewById(id);
      if (configRcvDeviceId == null) {
        break missingId;
      }

      id = R.id.config_rcv_engine_mode_switch;
      SwitchCompat configRcvEngineModeSwitch = rootView.findViewById(id);
      if (configRcvEngineModeSwitch == null) {
        break missingId;
      }

      id = R.id.config_rcv_grabados_button;
      Button configRcvGrabadosButton = rootView.findViewById(id);
      if (configRcvGrabadosButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_grabados_text;
      TextView configRcvGrabadosText = rootView.findViewById(id);
      if (configRcvGrabadosText == null) {
        break missingId;
      }

      id = R.id.config_rcv_impulsional_time_edittext;
      EditText configRcvImpulsionalTimeEdittext = rootView.findViewById(id);
      if (configRcvImpulsionalTimeEdittext == null) {
        break missingId;
      }

      id = R.id.config_rcv_libres_text;
      TextView configRcvLibresText = rootView.findViewById(id);
      if (configRcvLibresText == null) {
        break missingId;
      }

      id = R.id.config_rcv_missed_call_button;
      Button configRcvMissedCallButton = rootView.findViewById(id);
      if (configRcvMissedCallButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_other_configurations_button;
      Button configRcvOtherConfigurationsButton = rootView.findViewById(id);
      if (configRcvOtherConfigurationsButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_radio_switch;
      SwitchCompat configRcvRadioSwitch = rootView.findViewById(id);
      if (configRcvRadioSwitch == null) {
        break missingId;
      }

      id = R.id.config_rcv_refresh_button;
      ImageView configRcvRefreshButton = rootView.findViewById(id);
      if (configRcvRefreshButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_wifi_button;
      Button configRcvWifiButton = rootView.findViewById(id);
      if (configRcvWifiButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_wifi_mqtt_status;
      TextView configRcvWifiMqttStatus = rootView.findViewById(id);
      if (configRcvWifiMqttStatus == null) {
        break missingId;
      }

      id = R.id.config_rcv_wifi_switch;
      SwitchCompat configRcvWifiSwitch = rootView.findViewById(id);
      if (configRcvWifiSwitch == null) {
        break missingId;
      }

      // findViewById returns the first view it meets with this id, so if several views in the tree
      // share the id, only that first one is bound.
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

      // Reached only when all twenty lookups returned a view. The root cast to LinearLayout
      // happens here, after the checks.
      return new ActivityConfigRcvBinding((LinearLayout) rootView, configRcvBorrarMandosButton,
          configRcvDataButton, configRcvDataMqttStatus, configRcvDataSwitch, configRcvDeviceId,
          configRcvEngineModeSwitch, configRcvGrabadosButton, configRcvGrabadosText,
          configRcvImpulsionalTimeEdittext, configRcvLibresText, configRcvMissedCallButton,
          configRcvOtherConfigurationsButton, configRcvRadioSwitch, configRcvRefreshButton,
          configRcvWifiButton, configRcvWifiMqttStatus, configRcvWifiSwitch, toolbar,
          toolbarMenuButton, toolbarTitleTextview);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message shows which view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, a layout that lacks any of these ids fails when bind runs, instead of
    // later when one of the fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
