/*
 * Binds the row_decryptedframe layout, a LinearLayout root holding three TextViews, to typed
 * fields. Either inflate method inflates the row and passes its root to bind. bind looks the three
 * ids up in order and throws a NullPointerException naming the first missing one, and only when
 * all are found does it build the binding.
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

public final class RowDecryptedframeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView decryptedFrameDate;

  @NonNull
  public final TextView decryptedFrameName;

  @NonNull
  public final TextView decryptedFrameNumButtons;

  /**
   * Parameter order is date, name, NumButtons, and bind passes its lookups in that same order;
   * since all three are TextViews, a mismatch would not be caught by the compiler.
   */
  private RowDecryptedframeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView decryptedFrameDate, @NonNull TextView decryptedFrameName,
      @NonNull TextView decryptedFrameNumButtons) {
    this.rootView = rootView;
    this.decryptedFrameDate = decryptedFrameDate;
    this.decryptedFrameName = decryptedFrameName;
    this.decryptedFrameNumButtons = decryptedFrameNumButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDecryptedframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDecryptedframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument inflate passes, the row is inflated without layout
    // params from a parent; passing a parent lets the inflater read the row's layout attributes
    // against it without attaching it.
    View root = inflater.inflate(R.layout.row_decryptedframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDecryptedframeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.decrypted_frame_date;
      TextView decryptedFrameDate = (TextView) rootView.findViewById(id);
      if (decryptedFrameDate == null) {
        break missingId;
      }

      id = R.id.decrypted_frame_name;
      TextView decryptedFrameName = (TextView) rootView.findViewById(id);
      if (decryptedFrameName == null) {
        break missingId;
      }

      id = R.id.decrypted_frame_num_buttons;
      TextView decryptedFrameNumButtons = (TextView) rootView.findViewById(id);
      if (decryptedFrameNumButtons == null) {
        break missingId;
      }

      return new RowDecryptedframeBinding((LinearLayout) rootView, decryptedFrameDate,
          decryptedFrameName, decryptedFrameNumButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
