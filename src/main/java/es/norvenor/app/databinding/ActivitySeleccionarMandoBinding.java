/*
 * Binds six views of the activity_seleccionar_mando layout: a header TextView, a Button, the
 * listviewMandos ListView, and the toolbar with its menu button and title. The root is a
 * RelativeLayout. inflate creates the view tree and passes its root to bind. bind resolves each id
 * in turn, then builds the instance only when none is missing; otherwise it throws, naming the
 * absent id.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivitySeleccionarMandoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listamandosHeaderTextview;

  /**
   * The field type is Button, so the view with this id must be a Button or subclass. The generic
   * findViewById result is cast on assignment in bind.
   */
  @NonNull
  public final Button listamandosNewmandoButton;

  @NonNull
  public final ListView listviewMandos;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  private ActivitySeleccionarMandoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listamandosHeaderTextview, @NonNull Button listamandosNewmandoButton,
      @NonNull ListView listviewMandos, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.listamandosHeaderTextview = listamandosHeaderTextview;
    this.listamandosNewmandoButton = listamandosNewmandoButton;
    this.listviewMandos = listviewMandos;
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
  public static ActivitySeleccionarMandoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeleccionarMandoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater set the root's layout params. Passing false for attach
    // means the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_seleccionar_mando, parent, false);
    // The caller must pass a non-null parent whenever this flag is true, because addView is called
    // on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeleccionarMandoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Six lookups in field order. If, say, the header and button exist but listview_mandos does
      // not, the break leaves id at R.id.listview_mandos and that name is reported.
      id = R.id.listamandos_header_textview;
      TextView listamandosHeaderTextview = rootView.findViewById(id);
      if (listamandosHeaderTextview == null) {
        break missingId;
      }

      id = R.id.listamandos_newmando_button;
      Button listamandosNewmandoButton = rootView.findViewById(id);
      if (listamandosNewmandoButton == null) {
        break missingId;
      }

      id = R.id.listview_mandos;
      ListView listviewMandos = rootView.findViewById(id);
      if (listviewMandos == null) {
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

      // The constructor receives views in declaration order, which the argument list here must
      // keep; a swapped pair of same-typed views, such as two TextViews, would still compile.
      return new ActivitySeleccionarMandoBinding((RelativeLayout) rootView,
          listamandosHeaderTextview, listamandosNewmandoButton, listviewMandos, toolbar,
          toolbarMenuButton, toolbarTitleTextview);
    }
    // Turns the numeric id into its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
