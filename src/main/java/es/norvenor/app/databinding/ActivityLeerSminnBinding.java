/*
 * Binds the activity_leer_sminn layout: eleven child views plus the LinearLayout root, among them
 * four EditText fields, a send button and toolbar icons. inflate builds the view tree and passes
 * its root to bind. bind looks each view up by ID, aborts at the first absent one with an
 * exception naming it, and otherwise hands every reference to the private constructor. The
 * resulting object is immutable.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivityLeerSminnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findViewById, which also tests the view it is called on. If the root itself carries
   * this ID, activityMain is the same object as rootView.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final EditText leersminnButton1Trama;

  @NonNull
  public final EditText leersminnButton2Trama;

  @NonNull
  public final EditText leersminnButton3Trama;

  @NonNull
  public final EditText leersminnButton4Trama;

  @NonNull
  public final Button leersminnSendrequestButton;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarGeneratefromreadImageview;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final ImageView toolbarReadpdfImageview;

  @NonNull
  public final TextView toolbarTitleTextview;

  /**
   * Private; reached only from bind after all eleven references were checked non-null.
   */
  private ActivityLeerSminnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull EditText leersminnButton1Trama,
      @NonNull EditText leersminnButton2Trama, @NonNull EditText leersminnButton3Trama,
      @NonNull EditText leersminnButton4Trama, @NonNull Button leersminnSendrequestButton,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarGeneratefromreadImageview,
      @NonNull ImageView toolbarMenuButton, @NonNull ImageView toolbarReadpdfImageview,
      @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.leersminnButton1Trama = leersminnButton1Trama;
    this.leersminnButton2Trama = leersminnButton2Trama;
    this.leersminnButton3Trama = leersminnButton3Trama;
    this.leersminnButton4Trama = leersminnButton4Trama;
    this.leersminnSendrequestButton = leersminnSendrequestButton;
    this.toolbar = toolbar;
    this.toolbarGeneratefromreadImageview = toolbarGeneratefromreadImageview;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarReadpdfImageview = toolbarReadpdfImageview;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeerSminnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeerSminnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects; the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_leer_sminn, parent, false);
    // With a null parent this branch fails with NullPointerException, so callers that pass true
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeerSminnBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the message after a break names the missing view.
    int id;
    missingId: {
      id = R.id.activity_main;
      LinearLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.leersminn_button1_trama;
      EditText leersminnButton1Trama = rootView.findViewById(id);
      if (leersminnButton1Trama == null) {
        break missingId;
      }

      id = R.id.leersminn_button2_trama;
      EditText leersminnButton2Trama = rootView.findViewById(id);
      if (leersminnButton2Trama == null) {
        break missingId;
      }

      id = R.id.leersminn_button3_trama;
      EditText leersminnButton3Trama = rootView.findViewById(id);
      if (leersminnButton3Trama == null) {
        break missingId;
      }

      id = R.id.leersminn_button4_trama;
      EditText leersminnButton4Trama = rootView.findViewById(id);
      if (leersminnButton4Trama == null) {
        break missingId;
      }

      id = R.id.leersminn_sendrequest_button;
      Button leersminnSendrequestButton = rootView.findViewById(id);
      if (leersminnSendrequestButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_generatefromread_imageview;
      ImageView toolbarGeneratefromreadImageview = rootView.findViewById(id);
      if (toolbarGeneratefromreadImageview == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_button;
      ImageView toolbarMenuButton = rootView.findViewById(id);
      if (toolbarMenuButton == null) {
        break missingId;
      }

      id = R.id.toolbar_readpdf_imageview;
      ImageView toolbarReadpdfImageview = rootView.findViewById(id);
      if (toolbarReadpdfImageview == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textview;
      TextView toolbarTitleTextview = rootView.findViewById(id);
      if (toolbarTitleTextview == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The LinearLayout cast throws
      // ClassCastException if bind was handed a root of another type.
      return new ActivityLeerSminnBinding((LinearLayout) rootView, activityMain,
          leersminnButton1Trama, leersminnButton2Trama, leersminnButton3Trama, leersminnButton4Trama,
          leersminnSendrequestButton, toolbar, toolbarGeneratefromreadImageview, toolbarMenuButton,
          toolbarReadpdfImageview, toolbarTitleTextview);
    }
    // The message carries the full resource name, for example one ending in id/toolbar_menu_button
    // when that icon is absent. Throwing here stops callers from ever getting a binding with null
    // fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
