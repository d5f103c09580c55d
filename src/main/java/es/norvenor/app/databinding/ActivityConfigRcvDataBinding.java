/*
 * Binds the views of the activity_config_rcv_data layout, meaning its input fields, spinner,
 * buttons and toolbar, to typed final fields. Both inflate overloads funnel into bind. bind checks
 * each id in turn and returns an instance only when every view exists, so callers can use any
 * field without a null check. A missing view ends in an exception that carries its resource name.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

/**
 * Built only by bind, through the private constructor, and holds no state beyond the view
 * references.
 */
public final class ActivityConfigRcvDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText configRcvDataApnEdittext;

  /**
   * bind only checks that the spinner exists. Its adapter and selection are left to whoever uses
   * the binding.
   */
  @NonNull
  public final Spinner configRcvDataAuthSpinner;

  @NonNull
  public final EditText configRcvDataPasswordEdittext;

  @NonNull
  public final EditText configRcvDataPinEdittext;

  @NonNull
  public final EditText configRcvDataPukEdittext;

  @NonNull
  public final Button configRcvDataSendPinButton;

  @NonNull
  public final Button configRcvDataSendPukButton;

  @NonNull
  public final EditText configRcvDataUserEdittext;

  @NonNull
  public final Button configRcvWifiSendApnButton;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  private ActivityConfigRcvDataBinding(@NonNull LinearLayout rootView,
      @NonNull EditText configRcvDataApnEdittext, @NonNull Spinner configRcvDataAuthSpinner,
      @NonNull EditText configRcvDataPasswordEdittext,
      @NonNull EditText configRcvDataPinEdittext, @NonNull EditText configRcvDataPukEdittext,
      @NonNull Button configRcvDataSendPinButton, @NonNull Button configRcvDataSendPukButton,
      @NonNull EditText configRcvDataUserEdittext, @NonNull Button configRcvWifiSendApnButton,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarMenuButton,
      @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.configRcvDataApnEdittext = configRcvDataApnEdittext;
    this.configRcvDataAuthSpinner = configRcvDataAuthSpinner;
    this.configRcvDataPasswordEdittext = configRcvDataPasswordEdittext;
    this.configRcvDataPinEdittext = configRcvDataPinEdittext;
    this.configRcvDataPukEdittext = configRcvDataPukEdittext;
    this.configRcvDataSendPinButton = configRcvDataSendPinButton;
    this.configRcvDataSendPukButton = configRcvDataSendPukButton;
    this.configRcvDataUserEdittext = configRcvDataUserEdittext;
    this.configRcvWifiSendApnButton = configRcvWifiSendApnButton;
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
  public static ActivityConfigRcvDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root keeps no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigRcvDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach even when a parent is given, because attaching would
    // make it return the parent instead of the inflated root. The root is added to the parent by
    // hand below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_config_rcv_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigRcvDataBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup's id,
    // so the code after the block knows which view is absent.
    missingId: {
      id = R.id.config_rcv_data_apn_edittext;
      EditText configRcvDataApnEdittext = rootView.findViewById(id);
      if (configRcvDataApnEdittext == null) {
        break missingId;
      }

      id = R.id.config_rcv_data_auth_spinner;
      // The lookup result is cast to Spinner on assignment. A view with this id but another class
      // throws ClassCastException rather than being treated as missing.
      Spinner configRcvDataAuthSpinner = rootView.findViewById(id);
      if (configRcvDataAuthSpinner == null) {
        break missingId;
      }

      id = R.id.config_rcv_data_password_edittext;
      EditText configRcvDataPasswordEdittext = rootView.findViewById(id);
      if (configRcvDataPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.config_rcv_data_pin_edittext;
      EditText configRcvDataPinEdittext = rootView.findViewById(id);
      if (configRcvDataPinEdittext == null) {
        break missingId;
      }

      id = R.id.config_rcv_data_puk_edittext;
      EditText configRcvDataPukEdittext = rootView.findViewById(id);
      if (configRcvDataPukEdittext == null) {
        break missingId;
      }

      id = R.id.config_rcv_data_send_pin_button;
      Button configRcvDataSendPinButton = rootView.findViewById(id);
      if (configRcvDataSendPinButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_data_send_puk_button;
      Button configRcvDataSendPukButton = rootView.findViewById(id);
      if (configRcvDataSendPukButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_data_user_edittext;
      EditText configRcvDataUserEdittext = rootView.findViewById(id);
      if (configRcvDataUserEdittext == null) {
        break missingId;
      }

      id = R.id.config_rcv_wifi_send_apn_button;
      Button configRcvWifiSendApnButton = rootView.findViewById(id);
      if (configRcvWifiSendApnButton == null) {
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

      // Reached only after all twelve lookups succeeded. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityConfigRcvDataBinding((LinearLayout) rootView, configRcvDataApnEdittext,
          configRcvDataAuthSpinner, configRcvDataPasswordEdittext, configRcvDataPinEdittext,
          configRcvDataPukEdittext, configRcvDataSendPinButton, configRcvDataSendPukButton,
          configRcvDataUserEdittext, configRcvWifiSendApnButton, toolbar, toolbarMenuButton,
          toolbarTitleTextview);
    }
    // The numeric id is converted to its package:id/entry name so the error message names the
    // layout entry, for example one ending in id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
