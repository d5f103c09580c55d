/*
 * Binds the layout activity_config_rcv_missed_call_registered_phones to typed fields: a
 * LinearLayout root holding a delete button, a filter text field, a list and a toolbar with a menu
 * icon and a title. Both inflate methods load that layout and pass it to bind. bind finds each
 * required child by id in a fixed order and either returns a holder with every reference filled or
 * throws, naming the first id it could not find.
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

public final class ActivityConfigRcvMissedCallRegisteredPhonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button configRcvMissedCallRegisteredPhonesDeleteButton;

  @NonNull
  public final EditText configRcvMissedCallRegisteredPhonesFilter;

  @NonNull
  public final ListView configRcvMissedCallRegisteredPhonesList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  private ActivityConfigRcvMissedCallRegisteredPhonesBinding(@NonNull LinearLayout rootView,
      @NonNull Button configRcvMissedCallRegisteredPhonesDeleteButton,
      @NonNull EditText configRcvMissedCallRegisteredPhonesFilter,
      @NonNull ListView configRcvMissedCallRegisteredPhonesList, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.configRcvMissedCallRegisteredPhonesDeleteButton = configRcvMissedCallRegisteredPhonesDeleteButton;
    this.configRcvMissedCallRegisteredPhonesFilter = configRcvMissedCallRegisteredPhonesFilter;
    this.configRcvMissedCallRegisteredPhonesList = configRcvMissedCallRegisteredPhonesList;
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
  public static ActivityConfigRcvMissedCallRegisteredPhonesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root have no parent to build layout
    // parameters for, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigRcvMissedCallRegisteredPhonesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout parameters, and
    // attaching is left to the check below. attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_config_rcv_missed_call_registered_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigRcvMissedCallRegisteredPhonesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup, so a null result breaks out with id naming exactly that
      // view. findViewById checks rootView itself and then its descendants.
      id = R.id.config_rcv_missed_call_registered_phones_delete_button;
      Button configRcvMissedCallRegisteredPhonesDeleteButton = rootView.findViewById(id);
      if (configRcvMissedCallRegisteredPhonesDeleteButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_missed_call_registered_phones_filter;
      EditText configRcvMissedCallRegisteredPhonesFilter = rootView.findViewById(id);
      if (configRcvMissedCallRegisteredPhonesFilter == null) {
        break missingId;
      }

      id = R.id.config_rcv_missed_call_registered_phones_list;
      ListView configRcvMissedCallRegisteredPhonesList = rootView.findViewById(id);
      if (configRcvMissedCallRegisteredPhonesList == null) {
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

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      return new ActivityConfigRcvMissedCallRegisteredPhonesBinding((LinearLayout) rootView,
          configRcvMissedCallRegisteredPhonesDeleteButton, configRcvMissedCallRegisteredPhonesFilter,
          configRcvMissedCallRegisteredPhonesList, toolbar, toolbarMenuButton, toolbarTitleTextview);
    }
    // For example, with the filter field absent, id still holds
    // R.id.config_rcv_missed_call_registered_phones_filter, and getResourceName yields a
    // package:id/config_rcv_missed_call_registered_phones_filter string that ends the message. The
    // list and toolbar views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
