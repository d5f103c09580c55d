/*
 * Gathers the five views of the activity_seleccionar_decrypted_frame layout under a RelativeLayout
 * root: a filter EditText, the listviewFrames ListView, and a toolbar with menu button and title.
 * inflate builds the layout and delegates to bind, which finds each view by id. bind fails with a
 * NullPointerException naming the first id it cannot find, so a binding never holds a null view.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivitySeleccionarDecryptedFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText decryptedFramesFilterEdittext;

  @NonNull
  public final ListView listviewFrames;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  private ActivitySeleccionarDecryptedFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText decryptedFramesFilterEdittext, @NonNull ListView listviewFrames,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarMenuButton,
      @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.decryptedFramesFilterEdittext = decryptedFramesFilterEdittext;
    this.listviewFrames = listviewFrames;
    this.toolbar = toolbar;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeleccionarDecryptedFrameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; the caller decides where the returned root goes, typically via
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeleccionarDecryptedFrameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root proper layout params while returning the
    // layout's own root, not the container.
    View root = inflater.inflate(R.layout.activity_seleccionar_decrypted_frame, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeleccionarDecryptedFrameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run through the descendants of rootView and rootView itself. The labelled block
      // ends at the first null, leaving that lookup's id in id.
      id = R.id.decrypted_frames_filter_edittext;
      EditText decryptedFramesFilterEdittext = rootView.findViewById(id);
      if (decryptedFramesFilterEdittext == null) {
        break missingId;
      }

      id = R.id.listview_frames;
      ListView listviewFrames = rootView.findViewById(id);
      if (listviewFrames == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_button;
      ImageView toolbarMenuButton = rootView.findViewById(id);
      if (toolbarMenuButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textview;
      TextView toolbarTitleTextview = rootView.findViewById(id);
      if (toolbarTitleTextview == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded. The cast throws ClassCastException if the view
      // passed to bind is not a RelativeLayout.
      return new ActivitySeleccionarDecryptedFrameBinding((RelativeLayout) rootView,
          decryptedFramesFilterEdittext, listviewFrames, toolbar, toolbarMenuButton,
          toolbarTitleTextview);
    }
    // Resolving the name needs the id to exist in the app's resources. Here it always does, since
    // it came from the generated R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
