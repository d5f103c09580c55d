/*
 * Binds the app_file_browser_item layout, whose root is itself a CheckedTextView. The text1 field
 * and getRoot therefore return the same view, and bind looks up no children: it only rejects a
 * null root and casts it.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class AppFileBrowserItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private AppFileBrowserItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFileBrowserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFileBrowserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_file_browser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFileBrowserItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently in Java, so this check is the only thing that stops both
    // fields from ending up null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root, not a child. A root of any other type throws ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new AppFileBrowserItemBinding((CheckedTextView) rootView, text1);
  }
}
