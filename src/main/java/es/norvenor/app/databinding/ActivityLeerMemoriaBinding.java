/*
 * Holds direct references to the views of the activity_leer_memoria layout that carry these IDs,
 * so callers need no repeated findViewById lookups. Instances come only from bind. bind is either
 * called on a view tree that already exists, or reached through inflate, which first builds the
 * tree from the layout. bind checks each required view in a fixed order and stops at the first
 * absent one, throwing an exception that names its resource. On success the private constructor
 * stores the root and twenty-five child references in final fields that never change afterwards.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot
 * without knowing this layout's views.
 */
public final class ActivityLeerMemoriaBinding implements ViewBinding {
  /**
   * The outermost LinearLayout of the layout. It is kept private and exposed only through getRoot,
   * which gives the view to attach to a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Button readMemoryButtonErreka;

  @NonNull
  public final Button readMemoryButtonJcm;

  @NonNull
  public final Button readMemoryButtonMutancode;

  @NonNull
  public final Button readMemoryButtonNice;

  @NonNull
  public final TextView readMemoryInstalacion;

  @NonNull
  public final TextView readMemoryInstalador;

  @NonNull
  public final LinearLayout readMemoryLectorContainer;

  @NonNull
  public final TextView readMemoryLibres;

  /**
   * Only located here; no adapter is set by this class, so the list shows nothing until other code
   * supplies one.
   */
  @NonNull
  public final ListView readMemoryListview;

  @NonNull
  public final TextView readMemoryLoadingTextview;

  @NonNull
  public final TextView readMemoryPersonalizacion;

  @NonNull
  public final TextView readMemoryPosibles;

  @NonNull
  public final TextView readMemoryProbables;

  @NonNull
  public final TextView readMemoryReceptor;

  @NonNull
  public final ScrollView readMemoryScrollview;

  @NonNull
  public final TextView readMemoryTotales;

  /**
   * These four row_memory_reader views are found from the activity root like the rest.
   * findViewById returns the first match it meets in the tree, so each field holds a single view
   * even if an ID repeats.
   */
  @NonNull
  public final TextView rowMemoryReaderContador;

  @NonNull
  public final TextView rowMemoryReaderPosition;

  @NonNull
  public final TextView rowMemoryReaderSerial;

  @NonNull
  public final TextView rowMemoryReaderStatus;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  @NonNull
  public final ImageView toolbarUnlockNice;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already passed
   * a null check before it is stored here.
   */
  private ActivityLeerMemoriaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull Button readMemoryButtonErreka,
      @NonNull Button readMemoryButtonJcm, @NonNull Button readMemoryButtonMutancode,
      @NonNull Button readMemoryButtonNice, @NonNull TextView readMemoryInstalacion,
      @NonNull TextView readMemoryInstalador, @NonNull LinearLayout readMemoryLectorContainer,
      @NonNull TextView readMemoryLibres, @NonNull ListView readMemoryListview,
      @NonNull TextView readMemoryLoadingTextview, @NonNull TextView readMemoryPersonalizacion,
      @NonNull TextView readMemoryPosibles, @NonNull TextView readMemoryProbables,
      @NonNull TextView readMemoryReceptor, @NonNull ScrollView readMemoryScrollview,
      @NonNull TextView readMemoryTotales, @NonNull TextView rowMemoryReaderContador,
      @NonNull TextView rowMemoryReaderPosition, @NonNull TextView rowMemoryReaderSerial,
      @NonNull TextView rowMemoryReaderStatus, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarMenuButton, @NonNull TextView toolbarTitleTextview,
      @NonNull ImageView toolbarUnlockNice) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.readMemoryButtonErreka = readMemoryButtonErreka;
    this.readMemoryButtonJcm = readMemoryButtonJcm;
    this.readMemoryButtonMutancode = readMemoryButtonMutancode;
    this.readMemoryButtonNice = readMemoryButtonNice;
    this.readMemoryInstalacion = readMemoryInstalacion;
    this.readMemoryInstalador = readMemoryInstalador;
    this.readMemoryLectorContainer = readMemoryLectorContainer;
    this.readMemoryLibres = readMemoryLibres;
    this.readMemoryListview = readMemoryListview;
    this.readMemoryLoadingTextview = readMemoryLoadingTextview;
    this.readMemoryPersonalizacion = readMemoryPersonalizacion;
    this.readMemoryPosibles = readMemoryPosibles;
    this.readMemoryProbables = readMemoryProbables;
    this.readMemoryReceptor = readMemoryReceptor;
    this.readMemoryScrollview = readMemoryScrollview;
    this.readMemoryTotales = readMemoryTotales;
    this.rowMemoryReaderContador = rowMemoryReaderContador;
    this.rowMemoryReaderPosition = rowMemoryReaderPosition;
    this.rowMemoryReaderSerial = rowMemoryReaderSerial;
    this.rowMemoryReaderStatus = rowMemoryReaderStatus;
    this.toolbar = toolbar;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarTitleTextview = toolbarTitleTextview;
    this.toolbarUnlockNice = toolbarUnlockNice;
  }

  /**
   * Returns LinearLayout rather than View, narrowing the interface's return type so callers can
   * use layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent the inflater cannot build layout params
   * for the root from its XML attributes, so the root's size attributes take effect only once it
   * is added with params somewhere.
   */
  @NonNull
  public static ActivityLeerMemoriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeerMemoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. With true, the inflater would return parent
    // instead of the layout root, and bind would search the wrong view. parent is still passed so
    // the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_leer_memoria, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView. The view is
    // added before binding, so if an ID is then missing it stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeerMemoriaBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Any break skips the return and lands on the exception below. The return is reached only when
    // every lookup has succeeded.
    missingId: {
      id = R.id.buttons_container;
      // Lookups run in this order, so if several views are absent the exception reports only the
      // earliest one; buttons_container is reported ahead of all others.
      LinearLayout buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.read_memory_button_erreka;
      Button readMemoryButtonErreka = rootView.findViewById(id);
      if (readMemoryButtonErreka == null) {
        break missingId;
      }

      id = R.id.read_memory_button_jcm;
      Button readMemoryButtonJcm = rootView.findViewById(id);
      if (readMemoryButtonJcm == null) {
        break missingId;
      }

      id = R.id.read_memory_button_mutancode;
      Button readMemoryButtonMutancode = rootView.findViewById(id);
      if (readMemoryButtonMutancode == null) {
        break missingId;
      }

      id = R.id.read_memory_button_nice;
      Button readMemoryButtonNice = rootView.findViewById(id);
      if (readMemoryButtonNice == null) {
        break missingId;
      }

      id = R.id.read_memory_instalacion;
      TextView readMemoryInstalacion = rootView.findViewById(id);
      if (readMemoryInstalacion == null) {
        break missingId;
      }

      id = R.id.read_memory_instalador;
      TextView readMemoryInstalador = rootView.findViewById(id);
      if (readMemoryInstalador == null) {
        break missingId;
      }

      id = R.id.read_memory_lector_container;
      LinearLayout readMemoryLectorContainer = rootView.findViewById(id);
      if (readMemoryLectorContainer == null) {
        break missingId;
      }

      id = R.id.read_memory_libres;
      TextView readMemoryLibres = rootView.findViewById(id);
      if (readMemoryLibres == null) {
        break missingId;
      }

      id = R.id.read_memory_listview;
      ListView readMemoryListview = rootView.findViewById(id);
      if (readMemoryListview == null) {
        break missingId;
      }

      id = R.id.read_memory_loading_textview;
      TextView readMemoryLoadingTextview = rootView.findViewById(id);
      if (readMemoryLoadingTextview == null) {
        break missingId;
      }

      id = R.id.read_memory_personalizacion;
      TextView readMemoryPersonalizacion = rootView.findViewById(id);
      if (readMemoryPersonalizacion == null) {
        break missingId;
      }

      id = R.id.read_memory_posibles;
      TextView readMemoryPosibles = rootView.findViewById(id);
      if (readMemoryPosibles == null) {
        break missingId;
      }

      id = R.id.read_memory_probables;
      TextView readMemoryProbables = rootView.findViewById(id);
      if (readMemoryProbables == null) {
        break missingId;
      }

      id = R.id.read_memory_receptor;
      TextView readMemoryReceptor = rootView.findViewById(id);
      if (readMemoryReceptor == null) {
        break missingId;
      }

      id = R.id.read_memory_scrollview;
      ScrollView readMemoryScrollview = rootView.findViewById(id);
      if (readMemoryScrollview == null) {
        break missingId;
      }

      id = R.id.read_memory_totales;
      TextView readMemoryTotales = rootView.findViewById(id);
      if (readMemoryTotales == null) {
        break missingId;
      }

      id = R.id.row_memory_reader_contador;
      TextView rowMemoryReaderContador = rootView.findViewById(id);
      if (rowMemoryReaderContador == null) {
        break missingId;
      }

      id = R.id.row_memory_reader_position;
      TextView rowMemoryReaderPosition = rootView.findViewById(id);
      if (rowMemoryReaderPosition == null) {
        break missingId;
      }

      id = R.id.row_memory_reader_serial;
      TextView rowMemoryReaderSerial = rootView.findViewById(id);
      if (rowMemoryReaderSerial == null) {
        break missingId;
      }

      id = R.id.row_memory_reader_status;
      TextView rowMemoryReaderStatus = rootView.findViewById(id);
      if (rowMemoryReaderStatus == null) {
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

      id = R.id.toolbar_unlock_nice;
      ImageView toolbarUnlockNice = rootView.findViewById(id);
      if (toolbarUnlockNice == null) {
        break missingId;
      }

      // Reached only with all twenty-five views present. The cast requires the view given to bind
      // to be a LinearLayout; any other type throws ClassCastException here.
      return new ActivityLeerMemoriaBinding((LinearLayout) rootView, buttonsContainer,
          readMemoryButtonErreka, readMemoryButtonJcm, readMemoryButtonMutancode,
          readMemoryButtonNice, readMemoryInstalacion, readMemoryInstalador,
          readMemoryLectorContainer, readMemoryLibres, readMemoryListview, readMemoryLoadingTextview,
          readMemoryPersonalizacion, readMemoryPosibles, readMemoryProbables, readMemoryReceptor,
          readMemoryScrollview, readMemoryTotales, rowMemoryReaderContador, rowMemoryReaderPosition,
          rowMemoryReaderSerial, rowMemoryReaderStatus, toolbar, toolbarMenuButton,
          toolbarTitleTextview, toolbarUnlockNice);
    }
    // getResourceName turns the int ID into its full package:type/entry name. For example, a
    // missing toolbar gives a name ending in id/toolbar. It throws Resources.NotFoundException if
    // the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
