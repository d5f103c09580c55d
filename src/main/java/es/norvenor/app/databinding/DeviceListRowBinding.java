/*
 * Binds the device_list_row layout: a RelativeLayout root containing two text views, address and
 * name, and an image view, rssi, each exposed as a public final field. inflate builds the row and
 * passes its root to bind. bind finds the three children in order and either returns the binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class DeviceListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rssi;

  private DeviceListRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView name, @NonNull ImageView rssi) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.rssi = rssi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the row gets layout params that suit it, but the row is not added to
    // the parent here. It is added below only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so a failed lookup breaks out with the right id. If
      // address and rssi are both missing, only address is reported because it is checked first.
      id = R.id.address;
      TextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.rssi;
      ImageView rssi = rootView.findViewById(R.id.rssi);
      if (rssi == null) {
        break missingId;
      }

      // The root is cast only once all three children are found. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new DeviceListRowBinding((RelativeLayout) rootView, address, name, rssi);
    }
    // For example, a missing image view is reported as "es.norvenor.app:id/rssi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
