/*
 * Holds typed references to five views of the activity_seleccionar_copia_guardada layout: a filter
 * EditText, a ListView, and a toolbar with its menu button and title. Both inflate overloads
 * create the layout and hand its root to bind. bind looks up each view by id and builds the object
 * only once all five are found. Callers then read the public fields and use getRoot as the content
 * view.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivitySeleccionarCopiaGuardadaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText seleccionarCopiaGuardadaFilterEdittext;

  @NonNull
  public final ListView seleccionarCopiaGuardadaListview;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  private ActivitySeleccionarCopiaGuardadaBinding(@NonNull LinearLayout rootView,
      @NonNull EditText seleccionarCopiaGuardadaFilterEdittext,
      @NonNull ListView seleccionarCopiaGuardadaListview, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.seleccionarCopiaGuardadaFilterEdittext = seleccionarCopiaGuardadaFilterEdittext;
    this.seleccionarCopiaGuardadaListview = seleccionarCopiaGuardadaListview;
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
  public static ActivitySeleccionarCopiaGuardadaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container, so no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeleccionarCopiaGuardadaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. The false flag
    // keeps it from attaching, so root is always the layout's own top view; attaching happens on
    // the next lines only when asked.
    View root = inflater.inflate(R.layout.activity_seleccionar_copia_guardada, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeleccionarCopiaGuardadaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Views are checked in field order, so the reported id is the first absent one. For example,
      // if the filter EditText exists but the ListView does not, id still holds the ListView's id
      // when the break runs.
      id = R.id.seleccionar_copia_guardada_filter_edittext;
      EditText seleccionarCopiaGuardadaFilterEdittext = rootView.findViewById(id);
      if (seleccionarCopiaGuardadaFilterEdittext == null) {
        break missingId;
      }

      id = R.id.seleccionar_copia_guardada_listview;
      ListView seleccionarCopiaGuardadaListview = rootView.findViewById(id);
      if (seleccionarCopiaGuardadaListview == null) {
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

      // Reached only after all five lookups returned non-null, so every @NonNull field is really
      // filled.
      return new ActivitySeleccionarCopiaGuardadaBinding((LinearLayout) rootView,
          seleccionarCopiaGuardadaFilterEdittext, seleccionarCopiaGuardadaListview, toolbar,
          toolbarMenuButton, toolbarTitleTextview);
    }
    // getResourceName returns the id as package:type/entry, and that text ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
