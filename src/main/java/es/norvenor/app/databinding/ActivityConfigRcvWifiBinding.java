/*
 * Binds the layout activity_config_rcv_wifi: a LinearLayout root holding two text fields, a
 * visibility icon, a list, search and send buttons, an included footer and a toolbar. inflate
 * loads the layout, and bind resolves each child by id in a fixed order. The footer is first found
 * as a plain View and then wrapped by FooterBinding.bind, so the holder carries a nested binding
 * for it instead of a raw view. Any missing child ends in a NullPointerException naming its id.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivityConfigRcvWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView configRcvPasswordVisibility;

  @NonNull
  public final ListView configRcvWifiListview;

  @NonNull
  public final EditText configRcvWifiPasswordEdittext;

  @NonNull
  public final Button configRcvWifiSearchButton;

  @NonNull
  public final Button configRcvWifiSendButton;

  @NonNull
  public final EditText configRcvWifiSsidEdittext;

  /**
   * A nested binding object, not a View, built from the view found under login_footer_layout.
   */
  @NonNull
  public final FooterBinding loginFooterLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  /**
   * Takes ten child references besides the root; bind calls it only after all of its lookups have
   * succeeded.
   */
  private ActivityConfigRcvWifiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView configRcvPasswordVisibility, @NonNull ListView configRcvWifiListview,
      @NonNull EditText configRcvWifiPasswordEdittext, @NonNull Button configRcvWifiSearchButton,
      @NonNull Button configRcvWifiSendButton, @NonNull EditText configRcvWifiSsidEdittext,
      @NonNull FooterBinding loginFooterLayout, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.configRcvPasswordVisibility = configRcvPasswordVisibility;
    this.configRcvWifiListview = configRcvWifiListview;
    this.configRcvWifiPasswordEdittext = configRcvWifiPasswordEdittext;
    this.configRcvWifiSearchButton = configRcvWifiSearchButton;
    this.configRcvWifiSendButton = configRcvWifiSendButton;
    this.configRcvWifiSsidEdittext = configRcvWifiSsidEdittext;
    this.loginFooterLayout = loginFooterLayout;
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
  public static ActivityConfigRcvWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigRcvWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag fixed at false and adds the root here itself when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_config_rcv_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigRcvWifiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups go from config_rcv_password_visibility through toolbar_title_textview, and bind
      // stops at the first one that returns null.
      id = R.id.config_rcv_password_visibility;
      ImageView configRcvPasswordVisibility = rootView.findViewById(id);
      if (configRcvPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.config_rcv_wifi_listview;
      ListView configRcvWifiListview = rootView.findViewById(id);
      if (configRcvWifiListview == null) {
        break missingId;
      }

      id = R.id.config_rcv_wifi_password_edittext;
      EditText configRcvWifiPasswordEdittext = rootView.findViewById(id);
      if (configRcvWifiPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.config_rcv_wifi_search_button;
      Button configRcvWifiSearchButton = rootView.findViewById(id);
      if (configRcvWifiSearchButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_wifi_send_button;
      Button configRcvWifiSendButton = rootView.findViewById(id);
      if (configRcvWifiSendButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_wifi_ssid_edittext;
      EditText configRcvWifiSsidEdittext = rootView.findViewById(id);
      if (configRcvWifiSsidEdittext == null) {
        break missingId;
      }

      // Only the footer's presence is checked here. Its own children are left to
      // FooterBinding.bind, which runs before the toolbar views are looked up, so any exception
      // from it leaves this method first.
      id = R.id.login_footer_layout;
      View loginFooterLayout = rootView.findViewById(id);
      if (loginFooterLayout == null) {
        break missingId;
      }
      // For example, when the footer view is found but the menu icon is missing, the footer is
      // already bound and the toolbar RelativeLayout is found. The block then exits with id set to
      // R.id.toolbar_menu_button, and the bound footer is dropped along with the other locals.
      FooterBinding binding_loginFooterLayout = FooterBinding.bind(loginFooterLayout);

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

      // The footer argument is the nested binding built above, not the raw footer view.
      return new ActivityConfigRcvWifiBinding((LinearLayout) rootView, configRcvPasswordVisibility,
          configRcvWifiListview, configRcvWifiPasswordEdittext, configRcvWifiSearchButton,
          configRcvWifiSendButton, configRcvWifiSsidEdittext, binding_loginFooterLayout, toolbar,
          toolbarMenuButton, toolbarTitleTextview);
    }
    // getResourceName turns the numeric id back into its resource name, so the message identifies
    // which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
