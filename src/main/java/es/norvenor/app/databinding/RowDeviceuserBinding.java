/*
 * Binds the row_deviceuser layout, a LinearLayout root with four TextViews, so a caller can fill
 * one row through typed fields. inflate builds the row from R.layout.row_deviceuser and hands its
 * root to bind. bind finds each id in turn and throws on the first absent one; otherwise it calls
 * the private constructor, which stores the four references unchanged.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

/**
 * Every instance comes from bind, so each field refers to a view found in the tree passed to it,
 * and nothing here changes those views.
 */
public final class RowDeviceuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowDeviceuserIsadmin;

  @NonNull
  public final TextView rowDeviceuserLastuse;

  @NonNull
  public final TextView rowDeviceuserName;

  @NonNull
  public final TextView rowDeviceuserNumuses;

  private RowDeviceuserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowDeviceuserIsadmin, @NonNull TextView rowDeviceuserLastuse,
      @NonNull TextView rowDeviceuserName, @NonNull TextView rowDeviceuserNumuses) {
    this.rootView = rootView;
    this.rowDeviceuserIsadmin = rowDeviceuserIsadmin;
    this.rowDeviceuserLastuse = rowDeviceuserLastuse;
    this.rowDeviceuserName = rowDeviceuserName;
    this.rowDeviceuserNumuses = rowDeviceuserNumuses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeviceuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeviceuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can come from it, but attachment waits for the check
    // below; with attachToParent true, parent must be non-null or parent.addView throws.
    View root = inflater.inflate(R.layout.row_deviceuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeviceuserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in the order isadmin, lastuse, name, numuses, so a layout lacking both
      // row_deviceuser_name and row_deviceuser_numuses reports row_deviceuser_name; the cast to
      // TextView fails with a ClassCastException if an id belongs to a view of another class.
      id = R.id.row_deviceuser_isadmin;
      TextView rowDeviceuserIsadmin = (TextView) rootView.findViewById(id);
      if (rowDeviceuserIsadmin == null) {
        break missingId;
      }

      id = R.id.row_deviceuser_lastuse;
      TextView rowDeviceuserLastuse = (TextView) rootView.findViewById(id);
      if (rowDeviceuserLastuse == null) {
        break missingId;
      }

      id = R.id.row_deviceuser_name;
      TextView rowDeviceuserName = (TextView) rootView.findViewById(id);
      if (rowDeviceuserName == null) {
        break missingId;
      }

      id = R.id.row_deviceuser_numuses;
      TextView rowDeviceuserNumuses = (TextView) rootView.findViewById(id);
      if (rowDeviceuserNumuses == null) {
        break missingId;
      }

      return new RowDeviceuserBinding((LinearLayout) rootView, rowDeviceuserIsadmin,
          rowDeviceuserLastuse, rowDeviceuserName, rowDeviceuserNumuses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
