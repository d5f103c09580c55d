/*
 * Binds the activity_config_rcv_missed_call_register_phone layout's add button, text field, image
 * view, list and toolbar to typed final fields. inflate and bind work as a pair: inflate builds
 * the tree, and bind resolves each id once and fails on the first one it cannot find. Because the
 * checks happen up front, every field of a returned binding is usable without null checks.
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

public final class ActivityConfigRcvMissedCallRegisterPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button configRcvMissedCallRegisterPhoneAddButton;

  @NonNull
  public final EditText configRcvMissedCallRegisterPhoneEdittext;

  /**
   * Typed ImageView, so the view with this id must be an ImageView or a subclass of it, or the
   * cast in bind throws.
   */
  @NonNull
  public final ImageView configRcvMissedCallRegisterPhoneIncludeButton;

  /**
   * bind only checks that the list exists. Any adapter or item handling has to be set up by the
   * caller.
   */
  @NonNull
  public final ListView configRcvMissedCallRegisterPhoneList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  private ActivityConfigRcvMissedCallRegisterPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button configRcvMissedCallRegisterPhoneAddButton,
      @NonNull EditText configRcvMissedCallRegisterPhoneEdittext,
      @NonNull ImageView configRcvMissedCallRegisterPhoneIncludeButton,
      @NonNull ListView configRcvMissedCallRegisterPhoneList, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.configRcvMissedCallRegisterPhoneAddButton = configRcvMissedCallRegisterPhoneAddButton;
    this.configRcvMissedCallRegisterPhoneEdittext = configRcvMissedCallRegisterPhoneEdittext;
    this.configRcvMissedCallRegisterPhoneIncludeButton = configRcvMissedCallRegisterPhoneIncludeButton;
    this.configRcvMissedCallRegisterPhoneList = configRcvMissedCallRegisterPhoneList;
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
  public static ActivityConfigRcvMissedCallRegisterPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigRcvMissedCallRegisterPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives correct layout params and still returns
    // the inflated root. Attaching, if requested, happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_config_rcv_missed_call_register_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigRcvMissedCallRegisterPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id holding the failed lookup, so the code after the block
    // reports that view.
    missingId: {
      id = R.id.config_rcv_missed_call_register_phone_add_button;
      Button configRcvMissedCallRegisterPhoneAddButton = rootView.findViewById(id);
      if (configRcvMissedCallRegisterPhoneAddButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_missed_call_register_phone_edittext;
      EditText configRcvMissedCallRegisterPhoneEdittext = rootView.findViewById(id);
      if (configRcvMissedCallRegisterPhoneEdittext == null) {
        break missingId;
      }

      id = R.id.config_rcv_missed_call_register_phone_include_button;
      ImageView configRcvMissedCallRegisterPhoneIncludeButton = rootView.findViewById(id);
      if (configRcvMissedCallRegisterPhoneIncludeButton == null) {
        break missingId;
      }

      id = R.id.config_rcv_missed_call_register_phone_list;
      ListView configRcvMissedCallRegisterPhoneList = rootView.findViewById(id);
      if (configRcvMissedCallRegisterPhoneList == null) {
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

      // Reached only after all seven lookups succeeded. It throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityConfigRcvMissedCallRegisterPhoneBinding((LinearLayout) rootView,
          configRcvMissedCallRegisterPhoneAddButton, configRcvMissedCallRegisterPhoneEdittext,
          configRcvMissedCallRegisterPhoneIncludeButton, configRcvMissedCallRegisterPhoneList,
          toolbar, toolbarMenuButton, toolbarTitleTextview);
    }
    // Converts the numeric id to its package:id/entry name. The throw that follows makes a layout
    // missing any of these ids fail as soon as bind runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
