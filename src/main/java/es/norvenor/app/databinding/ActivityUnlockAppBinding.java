/*
 * Binds the activity_unlock_app layout, whose RelativeLayout root holds seventeen required views.
 * These are four circle ImageViews, ten digit Buttons numbered 0 to 9, two AppCompatImageViews
 * (logout and clean) and a TextView. inflate creates the tree and hands it to bind. bind looks
 * each view up by id in a fixed order and stops at the first absent one. Only when all seventeen
 * resolve does it call the private constructor, so a live binding never holds a null view. Callers
 * wire listeners and update images through the public fields, all final and set once.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivityUnlockAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four circles are separate fields, not an array; code treating them as a sequence indexes
   * them by name itself.
   */
  @NonNull
  public final ImageView unlockCircle1;

  @NonNull
  public final ImageView unlockCircle2;

  @NonNull
  public final ImageView unlockCircle3;

  @NonNull
  public final ImageView unlockCircle4;

  /**
   * Typed as AppCompatImageView, so the layout must provide that class or a subclass at this id. A
   * plain ImageView would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView unlockLogout;

  /**
   * Each digit has its own field, unlockNumber0 through unlockNumber9, matching one id each in
   * bind.
   */
  @NonNull
  public final Button unlockNumber0;

  @NonNull
  public final Button unlockNumber1;

  @NonNull
  public final Button unlockNumber2;

  @NonNull
  public final Button unlockNumber3;

  @NonNull
  public final Button unlockNumber4;

  @NonNull
  public final Button unlockNumber5;

  @NonNull
  public final Button unlockNumber6;

  @NonNull
  public final Button unlockNumber7;

  @NonNull
  public final Button unlockNumber8;

  @NonNull
  public final Button unlockNumber9;

  @NonNull
  public final AppCompatImageView unlockNumberClean;

  @NonNull
  public final TextView unlockText;

  /**
   * Takes the root followed by the seventeen views in the order bind finds them. It is private, so
   * instances come only from bind.
   */
  private ActivityUnlockAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView unlockCircle1, @NonNull ImageView unlockCircle2,
      @NonNull ImageView unlockCircle3, @NonNull ImageView unlockCircle4,
      @NonNull AppCompatImageView unlockLogout, @NonNull Button unlockNumber0,
      @NonNull Button unlockNumber1, @NonNull Button unlockNumber2, @NonNull Button unlockNumber3,
      @NonNull Button unlockNumber4, @NonNull Button unlockNumber5, @NonNull Button unlockNumber6,
      @NonNull Button unlockNumber7, @NonNull Button unlockNumber8, @NonNull Button unlockNumber9,
      @NonNull AppCompatImageView unlockNumberClean, @NonNull TextView unlockText) {
    this.rootView = rootView;
    this.unlockCircle1 = unlockCircle1;
    this.unlockCircle2 = unlockCircle2;
    this.unlockCircle3 = unlockCircle3;
    this.unlockCircle4 = unlockCircle4;
    this.unlockLogout = unlockLogout;
    this.unlockNumber0 = unlockNumber0;
    this.unlockNumber1 = unlockNumber1;
    this.unlockNumber2 = unlockNumber2;
    this.unlockNumber3 = unlockNumber3;
    this.unlockNumber4 = unlockNumber4;
    this.unlockNumber5 = unlockNumber5;
    this.unlockNumber6 = unlockNumber6;
    this.unlockNumber7 = unlockNumber7;
    this.unlockNumber8 = unlockNumber8;
    this.unlockNumber9 = unlockNumber9;
    this.unlockNumberClean = unlockNumberClean;
    this.unlockText = unlockText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attach is false here, so the returned root is
    // always the layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.activity_unlock_app, parent, false);
    // A true flag requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockAppBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Checks start with the circles and move through logout, digits 0 to 9, clean and text. id
      // always holds the lookup just tried, so the break reports exactly that one.
      id = R.id.unlock_circle_1;
      ImageView unlockCircle1 = rootView.findViewById(id);
      if (unlockCircle1 == null) {
        break missingId;
      }

      id = R.id.unlock_circle_2;
      ImageView unlockCircle2 = rootView.findViewById(id);
      if (unlockCircle2 == null) {
        break missingId;
      }

      id = R.id.unlock_circle_3;
      ImageView unlockCircle3 = rootView.findViewById(id);
      if (unlockCircle3 == null) {
        break missingId;
      }

      id = R.id.unlock_circle_4;
      ImageView unlockCircle4 = rootView.findViewById(id);
      if (unlockCircle4 == null) {
        break missingId;
      }

      id = R.id.unlock_logout;
      // findViewById is generic, so the result is cast to AppCompatImageView on assignment. A view
      // of another type under this id throws ClassCastException, not the missing-view error.
      AppCompatImageView unlockLogout = rootView.findViewById(id);
      if (unlockLogout == null) {
        break missingId;
      }

      // Worked case: if digits 0 through 4 exist but unlock_number_5 is absent, the break runs
      // with id at R.id.unlock_number_5. Later ids are never looked up.
      id = R.id.unlock_number_0;
      Button unlockNumber0 = rootView.findViewById(id);
      if (unlockNumber0 == null) {
        break missingId;
      }

      id = R.id.unlock_number_1;
      Button unlockNumber1 = rootView.findViewById(id);
      if (unlockNumber1 == null) {
        break missingId;
      }

      id = R.id.unlock_number_2;
      Button unlockNumber2 = rootView.findViewById(id);
      if (unlockNumber2 == null) {
        break missingId;
      }

      id = R.id.unlock_number_3;
      Button unlockNumber3 = rootView.findViewById(id);
      if (unlockNumber3 == null) {
        break missingId;
      }

      id = R.id.unlock_number_4;
      Button unlockNumber4 = rootView.findViewById(id);
      if (unlockNumber4 == null) {
        break missingId;
      }

      id = R.id.unlock_number_5;
      Button unlockNumber5 = rootView.findViewById(id);
      if (unlockNumber5 == null) {
        break missingId;
      }

      id = R.id.unlock_number_6;
      Button unlockNumber6 = rootView.findViewById(id);
      if (unlockNumber6 == null) {
        break missingId;
      }

      id = R.id.unlock_number_7;
      Button unlockNumber7 = rootView.findViewById(id);
      if (unlockNumber7 == null) {
        break missingId;
      }

      id = R.id.unlock_number_8;
      Button unlockNumber8 = rootView.findViewById(id);
      if (unlockNumber8 == null) {
        break missingId;
      }

      id = R.id.unlock_number_9;
      Button unlockNumber9 = rootView.findViewById(id);
      if (unlockNumber9 == null) {
        break missingId;
      }

      id = R.id.unlock_number_clean;
      // Second AppCompatImageView lookup; the same type rule as for unlockLogout applies.
      AppCompatImageView unlockNumberClean = rootView.findViewById(id);
      if (unlockNumberClean == null) {
        break missingId;
      }

      id = R.id.unlock_text;
      TextView unlockText = rootView.findViewById(id);
      if (unlockText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Same-typed neighbours such as the
      // digit Buttons would compile even if swapped, so the order must be kept by hand.
      return new ActivityUnlockAppBinding((RelativeLayout) rootView, unlockCircle1, unlockCircle2,
          unlockCircle3, unlockCircle4, unlockLogout, unlockNumber0, unlockNumber1, unlockNumber2,
          unlockNumber3, unlockNumber4, unlockNumber5, unlockNumber6, unlockNumber7, unlockNumber8,
          unlockNumber9, unlockNumberClean, unlockText);
    }
    // The resource name, in package:type/entry form, replaces the raw integer in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
