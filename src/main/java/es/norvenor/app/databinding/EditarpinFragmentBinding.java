/*
 * Binds the editarpin_fragment layout: a RelativeLayout holding three PIN text fields, a save
 * button and an image. inflate builds the tree and passes it to bind. bind resolves the five child
 * views by id in a fixed order. It either returns a holder with all of them or throws naming the
 * first one it could not find. The root is reachable both through getRoot and through the
 * activityMain field.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class EditarpinFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button editarpinSaveButton;

  @NonNull
  public final EditText editpinConfirm;

  @NonNull
  public final EditText editpinCurrent;

  @NonNull
  public final EditText editpinNew;

  @NonNull
  public final ImageView loginImageviewJma;

  private EditarpinFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Button editarpinSaveButton,
      @NonNull EditText editpinConfirm, @NonNull EditText editpinCurrent,
      @NonNull EditText editpinNew, @NonNull ImageView loginImageviewJma) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.editarpinSaveButton = editarpinSaveButton;
    this.editpinConfirm = editpinConfirm;
    this.editpinCurrent = editpinCurrent;
    this.editpinNew = editpinNew;
    this.loginImageviewJma = loginImageviewJma;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditarpinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root carries no container layout params and is not shown until the caller
    // adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditarpinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root itself. Attaching happens
    // afterward, only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.editarpin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditarpinFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // The cast comes first. A root that is not a RelativeLayout throws ClassCastException here
      // rather than the missing-view error.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.editarpin_save_button;
      Button editarpinSaveButton = rootView.findViewById(id);
      if (editarpinSaveButton == null) {
        break missingId;
      }

      // The three EditText ids are checked in the order confirm, current, new. If both
      // editpin_current and editpin_new are absent, the message names only editpin_current.
      id = R.id.editpin_confirm;
      EditText editpinConfirm = rootView.findViewById(id);
      if (editpinConfirm == null) {
        break missingId;
      }

      id = R.id.editpin_current;
      EditText editpinCurrent = rootView.findViewById(id);
      if (editpinCurrent == null) {
        break missingId;
      }

      id = R.id.editpin_new;
      EditText editpinNew = rootView.findViewById(id);
      if (editpinNew == null) {
        break missingId;
      }

      id = R.id.login_imageview_jma;
      ImageView loginImageviewJma = rootView.findViewById(id);
      if (loginImageviewJma == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root fills both the private root and
      // activityMain.
      return new EditarpinFragmentBinding((RelativeLayout) rootView, activityMain,
          editarpinSaveButton, editpinConfirm, editpinCurrent, editpinNew, loginImageviewJma);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
