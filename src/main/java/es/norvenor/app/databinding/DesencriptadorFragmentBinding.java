/*
 * Binds the desencriptador_fragment layout: a RelativeLayout root containing four buttons and two
 * text views, each exposed as a public final field. inflate builds the view tree and hands its
 * root to bind. bind looks the six children up in a fixed order and either returns the binding or
 * throws a NullPointerException with the resource name of the first missing id.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class DesencriptadorFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button checkFaacButton;

  @NonNull
  public final Button checkSminnButton;

  @NonNull
  public final TextView desencriptadorTextview;

  @NonNull
  public final TextView desencriptadorUserlicense;

  @NonNull
  public final Button readFaacButton;

  @NonNull
  public final Button readSminnButton;

  private DesencriptadorFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button checkFaacButton, @NonNull Button checkSminnButton,
      @NonNull TextView desencriptadorTextview, @NonNull TextView desencriptadorUserlicense,
      @NonNull Button readFaacButton, @NonNull Button readSminnButton) {
    this.rootView = rootView;
    this.checkFaacButton = checkFaacButton;
    this.checkSminnButton = checkSminnButton;
    this.desencriptadorTextview = desencriptadorTextview;
    this.desencriptadorUserlicense = desencriptadorUserlicense;
    this.readFaacButton = readFaacButton;
    this.readSminnButton = readSminnButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesencriptadorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesencriptadorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here without receiving the view. addView below attaches it
    // only when attachToParent is true, so a null parent is allowed only when the flag is false.
    View root = inflater.inflate(R.layout.desencriptador_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesencriptadorFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup ties a failed lookup to the right id. The sequence of checks
      // decides which view is reported when more than one is missing.
      id = R.id.check_faac_button;
      Button checkFaacButton = rootView.findViewById(R.id.check_faac_button);
      if (checkFaacButton == null) {
        break missingId;
      }

      id = R.id.check_sminn_button;
      Button checkSminnButton = rootView.findViewById(R.id.check_sminn_button);
      if (checkSminnButton == null) {
        break missingId;
      }

      id = R.id.desencriptador_textview;
      TextView desencriptadorTextview = rootView.findViewById(R.id.desencriptador_textview);
      if (desencriptadorTextview == null) {
        break missingId;
      }

      id = R.id.desencriptador_userlicense;
      TextView desencriptadorUserlicense = rootView.findViewById(R.id.desencriptador_userlicense);
      if (desencriptadorUserlicense == null) {
        break missingId;
      }

      id = R.id.read_faac_button;
      Button readFaacButton = rootView.findViewById(R.id.read_faac_button);
      if (readFaacButton == null) {
        break missingId;
      }

      // Last of the six checks: if only this button is missing, the five earlier lookups succeed
      // and the break carries read_sminn_button.
      id = R.id.read_sminn_button;
      Button readSminnButton = rootView.findViewById(R.id.read_sminn_button);
      if (readSminnButton == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every child is found. A root of another type
      // therefore throws ClassCastException at this point.
      return new DesencriptadorFragmentBinding((RelativeLayout) rootView, checkFaacButton,
          checkSminnButton, desencriptadorTextview, desencriptadorUserlicense, readFaacButton,
          readSminnButton);
    }
    // For example, a missing button is reported as "es.norvenor.app:id/read_faac_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
