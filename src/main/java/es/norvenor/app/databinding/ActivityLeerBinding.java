/*
 * Holds typed references to the views of the activity_leer layout: a LinearLayout root, four
 * Buttons, eight EditTexts, and a RelativeLayout toolbar holding three ImageViews and a TextView.
 * The static inflate overloads build the view tree from that layout and pass it to bind. bind
 * looks up each required view by id beneath the root, then either builds the binding through the
 * private constructor or throws when one is absent. A built instance only hands out these views
 * and keeps no other state.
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
 * The constructor is private, so instances come only from bind. Each public field therefore points
 * at a view that bind actually found, and the references stay fixed for the life of the binding.
 */
public final class ActivityLeerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById also tests the view it is called on, so this may be the same object as rootView
   * if the root itself carries the activity_main id.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final Button readButton1;

  @NonNull
  public final Button readButton2;

  @NonNull
  public final Button readButton3;

  @NonNull
  public final Button readButton4;

  @NonNull
  public final EditText readEdittextCanal;

  @NonNull
  public final EditText readEdittextContador;

  @NonNull
  public final EditText readEdittextFabricante;

  @NonNull
  public final EditText readEdittextFrecuencia;

  @NonNull
  public final EditText readEdittextNumserie;

  @NonNull
  public final EditText readEdittextPersonalizacion;

  @NonNull
  public final EditText readEdittextSemilla;

  @NonNull
  public final EditText readEdittextTipomando;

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
   * Argument order must match the call at the end of bind. Adding a view takes a field, a
   * parameter, an assignment and a lookup there.
   */
  private ActivityLeerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
      @NonNull Button readButton1, @NonNull Button readButton2, @NonNull Button readButton3,
      @NonNull Button readButton4, @NonNull EditText readEdittextCanal,
      @NonNull EditText readEdittextContador, @NonNull EditText readEdittextFabricante,
      @NonNull EditText readEdittextFrecuencia, @NonNull EditText readEdittextNumserie,
      @NonNull EditText readEdittextPersonalizacion, @NonNull EditText readEdittextSemilla,
      @NonNull EditText readEdittextTipomando, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarGeneratefromreadImageview, @NonNull ImageView toolbarMenuButton,
      @NonNull ImageView toolbarReadpdfImageview, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.readButton1 = readButton1;
    this.readButton2 = readButton2;
    this.readButton3 = readButton3;
    this.readButton4 = readButton4;
    this.readEdittextCanal = readEdittextCanal;
    this.readEdittextContador = readEdittextContador;
    this.readEdittextFabricante = readEdittextFabricante;
    this.readEdittextFrecuencia = readEdittextFrecuencia;
    this.readEdittextNumserie = readEdittextNumserie;
    this.readEdittextPersonalizacion = readEdittextPersonalizacion;
    this.readEdittextSemilla = readEdittextSemilla;
    this.readEdittextTipomando = readEdittextTipomando;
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

  /**
   * With no parent, the layout's root attributes are not resolved against any container, and the
   * returned root is left unattached.
   */
  @NonNull
  public static ActivityLeerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always refused here and done separately below, so one inflate path serves both cases.
    View root = inflater.inflate(R.layout.activity_leer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout, since the final cast throws ClassCastException
   * otherwise, and to contain all eighteen ids.
   */
  @NonNull
  public static ActivityLeerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break. It is set just before each
    // lookup, so it always names the view being searched for.
    int id;
    // Each break jumps past the return to the error path. Example: if activity_main and
    // read_button1 and read_button2 are found but read_button3 is not, the break at that check
    // leaves id equal to R.id.read_button3, and the later lookups never run.
    missingId: {
      id = R.id.activity_main;
      LinearLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.read_button1;
      Button readButton1 = rootView.findViewById(id);
      if (readButton1 == null) {
        break missingId;
      }

      id = R.id.read_button2;
      Button readButton2 = rootView.findViewById(id);
      if (readButton2 == null) {
        break missingId;
      }

      id = R.id.read_button3;
      Button readButton3 = rootView.findViewById(id);
      if (readButton3 == null) {
        break missingId;
      }

      id = R.id.read_button4;
      Button readButton4 = rootView.findViewById(id);
      if (readButton4 == null) {
        break missingId;
      }

      id = R.id.read_edittext_canal;
      EditText readEdittextCanal = rootView.findViewById(id);
      if (readEdittextCanal == null) {
        break missingId;
      }

      id = R.id.read_edittext_contador;
      EditText readEdittextContador = rootView.findViewById(id);
      if (readEdittextContador == null) {
        break missingId;
      }

      id = R.id.read_edittext_fabricante;
      EditText readEdittextFabricante = rootView.findViewById(id);
      if (readEdittextFabricante == null) {
        break missingId;
      }

      id = R.id.read_edittext_frecuencia;
      EditText readEdittextFrecuencia = rootView.findViewById(id);
      if (readEdittextFrecuencia == null) {
        break missingId;
      }

      id = R.id.read_edittext_numserie;
      EditText readEdittextNumserie = rootView.findViewById(id);
      if (readEdittextNumserie == null) {
        break missingId;
      }

      id = R.id.read_edittext_personalizacion;
      EditText readEdittextPersonalizacion = rootView.findViewById(id);
      if (readEdittextPersonalizacion == null) {
        break missingId;
      }

      id = R.id.read_edittext_semilla;
      EditText readEdittextSemilla = rootView.findViewById(id);
      if (readEdittextSemilla == null) {
        break missingId;
      }

      id = R.id.read_edittext_tipomando;
      EditText readEdittextTipomando = rootView.findViewById(id);
      if (readEdittextTipomando == null) {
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

      // Reached only after all eighteen lookups succeed; the root is cast rather than looked up.
      return new ActivityLeerBinding((LinearLayout) rootView, activityMain, readButton1, readButton2,
          readButton3, readButton4, readEdittextCanal, readEdittextContador, readEdittextFabricante,
          readEdittextFrecuencia, readEdittextNumserie, readEdittextPersonalizacion,
          readEdittextSemilla, readEdittextTipomando, toolbar, toolbarGeneratefromreadImageview,
          toolbarMenuButton, toolbarReadpdfImageview, toolbarTitleTextview);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in id/read_button3 in the example above, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
