/*
 * Binds the three TextViews of the row_btdevice layout, under a LinearLayout root, to typed
 * fields. It follows the same path as the other bindings here: inflate builds the row and calls
 * bind, and bind looks up each id in turn and throws on the first one missing.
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

public final class RowBtdeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowBtdeviceBottom;

  @NonNull
  public final TextView rowBtdeviceTop;

  @NonNull
  public final TextView rowBtdeviceVersion;

  /**
   * Arguments are positional and all three are TextViews, so a swap in bind's call would still
   * compile and exchange the top, bottom and version fields without any error.
   */
  private RowBtdeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView rowBtdeviceBottom,
      @NonNull TextView rowBtdeviceTop, @NonNull TextView rowBtdeviceVersion) {
    this.rootView = rootView;
    this.rowBtdeviceBottom = rowBtdeviceBottom;
    this.rowBtdeviceTop = rowBtdeviceTop;
    this.rowBtdeviceVersion = rowBtdeviceVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBtdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because parent.addView is called on it.
   */
  @NonNull
  public static RowBtdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_btdevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBtdeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order bottom, top, version, so if both row_btdevice_top and
      // row_btdevice_version are missing, the message names row_btdevice_top.
      id = R.id.row_btdevice_bottom;
      TextView rowBtdeviceBottom = (TextView) rootView.findViewById(id);
      if (rowBtdeviceBottom == null) {
        break missingId;
      }

      id = R.id.row_btdevice_top;
      TextView rowBtdeviceTop = (TextView) rootView.findViewById(id);
      if (rowBtdeviceTop == null) {
        break missingId;
      }

      id = R.id.row_btdevice_version;
      TextView rowBtdeviceVersion = (TextView) rootView.findViewById(id);
      if (rowBtdeviceVersion == null) {
        break missingId;
      }

      return new RowBtdeviceBinding((LinearLayout) rootView, rowBtdeviceBottom, rowBtdeviceTop,
          rowBtdeviceVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
