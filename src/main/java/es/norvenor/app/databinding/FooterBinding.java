/*
 * Binds the footer layout, whose root LinearLayout holds an ImageView. inflate builds the tree and
 * delegates to bind. bind finds the image by id and returns a holder, or throws naming the missing
 * id.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginImageviewJma;

  /**
   * Not looked up by id. bind sets it to the root view itself, so it is the same object as
   * getRoot.
   */
  @NonNull
  public final LinearLayout loginImageviewJmaContainer;

  private FooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView loginImageviewJma,
      @NonNull LinearLayout loginImageviewJmaContainer) {
    this.rootView = rootView;
    this.loginImageviewJma = loginImageviewJma;
    this.loginImageviewJmaContainer = loginImageviewJmaContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the footer root, which bind needs. A true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.login_imageview_jma;
      ImageView loginImageviewJma = rootView.findViewById(id);
      if (loginImageviewJma == null) {
        break missingId;
      }

      // The root is cast only after the image lookup. A missing image is reported before a root of
      // the wrong type would raise ClassCastException.
      LinearLayout loginImageviewJmaContainer = (LinearLayout) rootView;

      return new FooterBinding((LinearLayout) rootView, loginImageviewJma,
          loginImageviewJmaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
