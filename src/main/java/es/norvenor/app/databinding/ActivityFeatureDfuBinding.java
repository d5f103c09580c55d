/*
 * Gives typed access to the fifteen views of the activity_feature_dfu layout: action buttons,
 * device and file text views, a progress bar, the dfu pane and the toolbar. Both inflate overloads
 * produce a root view and pass it to bind, which can also be called on a view inflated elsewhere.
 * bind searches the root's subtree for each id in a fixed order and stops at the first one
 * missing, so the constructor only ever receives views that were found.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivityFeatureDfuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view, so a root that is not a
   * LinearLayout fails with ClassCastException, but only after every id has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionConnect;

  @NonNull
  public final Button actionSelectFile;

  @NonNull
  public final Button actionUpload;

  @NonNull
  public final TextView deviceName;

  /**
   * A LinearLayout below the root, found by its own id; it is not the root itself.
   */
  @NonNull
  public final LinearLayout dfuPane;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileStatus;

  @NonNull
  public final TextView fileType;

  @NonNull
  public final ProgressBar progressbarFile;

  @NonNull
  public final TextView textviewProgress;

  @NonNull
  public final TextView textviewUploading;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  /**
   * Private, so bind is the only way in; several parameters share a type, so arguments must stay
   * in field order or two views would swap without a compile error.
   */
  private ActivityFeatureDfuBinding(@NonNull LinearLayout rootView, @NonNull Button actionConnect,
      @NonNull Button actionSelectFile, @NonNull Button actionUpload, @NonNull TextView deviceName,
      @NonNull LinearLayout dfuPane, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull TextView fileStatus, @NonNull TextView fileType, @NonNull ProgressBar progressbarFile,
      @NonNull TextView textviewProgress, @NonNull TextView textviewUploading,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarMenuButton,
      @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.actionConnect = actionConnect;
    this.actionSelectFile = actionSelectFile;
    this.actionUpload = actionUpload;
    this.deviceName = deviceName;
    this.dfuPane = dfuPane;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileStatus = fileStatus;
    this.fileType = fileType;
    this.progressbarFile = progressbarFile;
    this.textviewProgress = textviewProgress;
    this.textviewUploading = textviewUploading;
    this.toolbar = toolbar;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureDfuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureDfuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feature_dfu, parent, false);
    if (attachToParent) {
      // The view is added by hand after inflating with attach false; a null parent here throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureDfuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces early returns: every failed lookup breaks out with id set, and
    // the code after the block turns that id into the exception.
    missingId: {
      id = R.id.action_connect;
      Button actionConnect = rootView.findViewById(id);
      if (actionConnect == null) {
        break missingId;
      }

      id = R.id.action_select_file;
      Button actionSelectFile = rootView.findViewById(id);
      if (actionSelectFile == null) {
        break missingId;
      }

      id = R.id.action_upload;
      Button actionUpload = rootView.findViewById(id);
      if (actionUpload == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.dfu_pane;
      LinearLayout dfuPane = rootView.findViewById(id);
      if (dfuPane == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_status;
      TextView fileStatus = rootView.findViewById(id);
      if (fileStatus == null) {
        break missingId;
      }

      id = R.id.file_type;
      TextView fileType = rootView.findViewById(id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.progressbar_file;
      ProgressBar progressbarFile = rootView.findViewById(id);
      if (progressbarFile == null) {
        break missingId;
      }

      id = R.id.textviewProgress;
      TextView textviewProgress = rootView.findViewById(id);
      if (textviewProgress == null) {
        break missingId;
      }

      id = R.id.textviewUploading;
      TextView textviewUploading = rootView.findViewById(id);
      if (textviewUploading == null) {
        break missingId;
      }

      // The three toolbar views are searched last, so a layout missing both a file view and the
      // toolbar reports the file view.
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

      // All fifteen lookups succeeded here; the cast is the only remaining step that can fail.
      return new ActivityFeatureDfuBinding((LinearLayout) rootView, actionConnect, actionSelectFile,
          actionUpload, deviceName, dfuPane, fileName, fileSize, fileStatus, fileType,
          progressbarFile, textviewProgress, textviewUploading, toolbar, toolbarMenuButton,
          toolbarTitleTextview);
    }
    // getResourceName gives the package:type/entry form, so a missing action_upload yields a
    // message ending in id/action_upload after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
