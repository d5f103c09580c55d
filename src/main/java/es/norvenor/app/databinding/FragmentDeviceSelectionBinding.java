/*
 * Binds the fragment_device_selection layout: a LinearLayout root with a cancel button and a
 * ListView. inflate creates the tree and delegates to bind. bind looks up the button, then the
 * list, and returns the holder. If a view is missing, it throws with the name of the first id it
 * did not find.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class FragmentDeviceSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionCancel;

  /**
   * Bound through the framework id android.R.id.list rather than an id from the app's own R class.
   */
  @NonNull
  public final ListView list;

  private FragmentDeviceSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionCancel, @NonNull ListView list) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. It is added to parent
    // afterward only on request, so a non-null parent is then required.
    View root = inflater.inflate(R.layout.fragment_device_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSelectionBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.action_cancel;
      Button actionCancel = rootView.findViewById(id);
      if (actionCancel == null) {
        break missingId;
      }

      // If this lookup fails, getResourceName resolves a framework id, so the message reads
      // android:id/list.
      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new FragmentDeviceSelectionBinding((LinearLayout) rootView, actionCancel, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
