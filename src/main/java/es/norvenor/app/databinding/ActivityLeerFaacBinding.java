/*
 * Holds typed references to the views of the activity_leer_faac layout: a LinearLayout root,
 * sixteen EditTexts, one Button, and a RelativeLayout toolbar with three ImageViews and a
 * TextView. Creation always ends in bind. Either inflate overload builds the tree and forwards its
 * root, or a caller passes an already built tree to bind directly. bind searches for the
 * twenty-three required ids in a fixed order and stops at the first missing one, reporting it by
 * resource name in a NullPointerException. Only a tree that has every id yields an instance, and
 * the instance then just exposes the views.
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

/**
 * Final, with a private constructor, so every instance comes from bind with all fields set to
 * found views.
 */
public final class ActivityLeerFaacBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the ViewBinding root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same toolbar and activity_main ids as the activity_leer layout, so code using only those parts
   * can work with either binding's fields in the same way.
   */
  @NonNull
  public final LinearLayout activityMain;

  /**
   * First of sixteen EditText fields whose names carry two indices, each running 1 to 4 (button
   * then trama). bind searches them with the second index varying fastest: 1_1, 1_2, 1_3, 1_4,
   * 2_1, and so on.
   */
  @NonNull
  public final EditText leerfaacButton1Trama1;

  @NonNull
  public final EditText leerfaacButton1Trama2;

  @NonNull
  public final EditText leerfaacButton1Trama3;

  @NonNull
  public final EditText leerfaacButton1Trama4;

  @NonNull
  public final EditText leerfaacButton2Trama1;

  @NonNull
  public final EditText leerfaacButton2Trama2;

  @NonNull
  public final EditText leerfaacButton2Trama3;

  @NonNull
  public final EditText leerfaacButton2Trama4;

  @NonNull
  public final EditText leerfaacButton3Trama1;

  @NonNull
  public final EditText leerfaacButton3Trama2;

  @NonNull
  public final EditText leerfaacButton3Trama3;

  @NonNull
  public final EditText leerfaacButton3Trama4;

  @NonNull
  public final EditText leerfaacButton4Trama1;

  @NonNull
  public final EditText leerfaacButton4Trama2;

  @NonNull
  public final EditText leerfaacButton4Trama3;

  @NonNull
  public final EditText leerfaacButton4Trama4;

  /**
   * The only Button in this layout, found right after the sixteen EditTexts.
   */
  @NonNull
  public final Button leerfaacSendrequestButton;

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
   * Parameter order must match the call at the end of bind; a swap between two EditText arguments
   * would still compile yet bind the wrong fields.
   */
  private ActivityLeerFaacBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull EditText leerfaacButton1Trama1,
      @NonNull EditText leerfaacButton1Trama2, @NonNull EditText leerfaacButton1Trama3,
      @NonNull EditText leerfaacButton1Trama4, @NonNull EditText leerfaacButton2Trama1,
      @NonNull EditText leerfaacButton2Trama2, @NonNull EditText leerfaacButton2Trama3,
      @NonNull EditText leerfaacButton2Trama4, @NonNull EditText leerfaacButton3Trama1,
      @NonNull EditText leerfaacButton3Trama2, @NonNull EditText leerfaacButton3Trama3,
      @NonNull EditText leerfaacButton3Trama4, @NonNull EditText leerfaacButton4Trama1,
      @NonNull EditText leerfaacButton4Trama2, @NonNull EditText leerfaacButton4Trama3,
      @NonNull EditText leerfaacButton4Trama4, @NonNull Button leerfaacSendrequestButton,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarGeneratefromreadImageview,
      @NonNull ImageView toolbarMenuButton, @NonNull ImageView toolbarReadpdfImageview,
      @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.leerfaacButton1Trama1 = leerfaacButton1Trama1;
    this.leerfaacButton1Trama2 = leerfaacButton1Trama2;
    this.leerfaacButton1Trama3 = leerfaacButton1Trama3;
    this.leerfaacButton1Trama4 = leerfaacButton1Trama4;
    this.leerfaacButton2Trama1 = leerfaacButton2Trama1;
    this.leerfaacButton2Trama2 = leerfaacButton2Trama2;
    this.leerfaacButton2Trama3 = leerfaacButton2Trama3;
    this.leerfaacButton2Trama4 = leerfaacButton2Trama4;
    this.leerfaacButton3Trama1 = leerfaacButton3Trama1;
    this.leerfaacButton3Trama2 = leerfaacButton3Trama2;
    this.leerfaacButton3Trama3 = leerfaacButton3Trama3;
    this.leerfaacButton3Trama4 = leerfaacButton3Trama4;
    this.leerfaacButton4Trama1 = leerfaacButton4Trama1;
    this.leerfaacButton4Trama2 = leerfaacButton4Trama2;
    this.leerfaacButton4Trama3 = leerfaacButton4Trama3;
    this.leerfaacButton4Trama4 = leerfaacButton4Trama4;
    this.leerfaacSendrequestButton = leerfaacSendrequestButton;
    this.toolbar = toolbar;
    this.toolbarGeneratefromreadImageview = toolbarGeneratefromreadImageview;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarReadpdfImageview = toolbarReadpdfImageview;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  /**
   * Returns the same object bind received, so it is the view to pass to setContentView or to add
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment.
   */
  @NonNull
  public static ActivityLeerFaacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeerFaacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only informs layout params, and
    // attaching happens below so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_leer_faac, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one inflated here, but it must be rooted at a LinearLayout
   * that contains every required id.
   */
  @NonNull
  public static ActivityLeerFaacBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and read only after the labeled block, so after a break it holds
    // the id of the first view that was not found.
    int id;
    // Each failed check breaks out to the error path below, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.activity_main;
      LinearLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      // Example: if leerfaac_button1_trama1 through leerfaac_button2_trama4 are present but
      // leerfaac_button3_trama1 is not, bind performs ten lookups and stops with id set to
      // R.id.leerfaac_button3_trama1.
      id = R.id.leerfaac_button1_trama1;
      EditText leerfaacButton1Trama1 = rootView.findViewById(id);
      if (leerfaacButton1Trama1 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button1_trama2;
      EditText leerfaacButton1Trama2 = rootView.findViewById(id);
      if (leerfaacButton1Trama2 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button1_trama3;
      EditText leerfaacButton1Trama3 = rootView.findViewById(id);
      if (leerfaacButton1Trama3 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button1_trama4;
      EditText leerfaacButton1Trama4 = rootView.findViewById(id);
      if (leerfaacButton1Trama4 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button2_trama1;
      EditText leerfaacButton2Trama1 = rootView.findViewById(id);
      if (leerfaacButton2Trama1 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button2_trama2;
      EditText leerfaacButton2Trama2 = rootView.findViewById(id);
      if (leerfaacButton2Trama2 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button2_trama3;
      EditText leerfaacButton2Trama3 = rootView.findViewById(id);
      if (leerfaacButton2Trama3 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button2_trama4;
      EditText leerfaacButton2Trama4 = rootView.findViewById(id);
      if (leerfaacButton2Trama4 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button3_trama1;
      EditText leerfaacButton3Trama1 = rootView.findViewById(id);
      if (leerfaacButton3Trama1 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button3_trama2;
      EditText leerfaacButton3Trama2 = rootView.findViewById(id);
      if (leerfaacButton3Trama2 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button3_trama3;
      EditText leerfaacButton3Trama3 = rootView.findViewById(id);
      if (leerfaacButton3Trama3 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button3_trama4;
      EditText leerfaacButton3Trama4 = rootView.findViewById(id);
      if (leerfaacButton3Trama4 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button4_trama1;
      EditText leerfaacButton4Trama1 = rootView.findViewById(id);
      if (leerfaacButton4Trama1 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button4_trama2;
      EditText leerfaacButton4Trama2 = rootView.findViewById(id);
      if (leerfaacButton4Trama2 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button4_trama3;
      EditText leerfaacButton4Trama3 = rootView.findViewById(id);
      if (leerfaacButton4Trama3 == null) {
        break missingId;
      }

      id = R.id.leerfaac_button4_trama4;
      EditText leerfaacButton4Trama4 = rootView.findViewById(id);
      if (leerfaacButton4Trama4 == null) {
        break missingId;
      }

      // Only after all sixteen EditTexts succeed is the send button searched for, so a layout
      // missing both reports the EditText.
      id = R.id.leerfaac_sendrequest_button;
      Button leerfaacSendrequestButton = rootView.findViewById(id);
      if (leerfaacSendrequestButton == null) {
        break missingId;
      }

      // The toolbar's children below are searched from rootView, not from this RelativeLayout, so
      // they are found anywhere beneath the root.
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

      // The cast of rootView happens only here, after every lookup has passed, so a
      // non-LinearLayout root with all ids present fails with ClassCastException rather than the
      // missing-view error.
      return new ActivityLeerFaacBinding((LinearLayout) rootView, activityMain,
          leerfaacButton1Trama1, leerfaacButton1Trama2, leerfaacButton1Trama3, leerfaacButton1Trama4,
          leerfaacButton2Trama1, leerfaacButton2Trama2, leerfaacButton2Trama3, leerfaacButton2Trama4,
          leerfaacButton3Trama1, leerfaacButton3Trama2, leerfaacButton3Trama3, leerfaacButton3Trama4,
          leerfaacButton4Trama1, leerfaacButton4Trama2, leerfaacButton4Trama3, leerfaacButton4Trama4,
          leerfaacSendrequestButton, toolbar, toolbarGeneratefromreadImageview, toolbarMenuButton,
          toolbarReadpdfImageview, toolbarTitleTextview);
    }
    // Converts the failing int id into its package:type/entry resource name, for example one
    // ending in id/leerfaac_button3_trama1.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat on a literal prefix; callers see a NullPointerException,
    // not a resource exception, for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
