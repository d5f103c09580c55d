/*
 * Binds the activity_verify_copy layout under a LinearLayout root with eleven required views.
 * These are an inner activity_main LinearLayout; a toolbar with a ProgressBar, menu button and
 * title; a result ImageView and TextView; two log TextViews; and two androidplot XYPlot charts.
 * inflate creates the tree and passes it to bind. bind resolves each id in order and constructs
 * the binding only when all succeed. Otherwise it throws, naming the first absent id.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.androidplot.xy.XYPlot;

import es.norvenor.app.R;

public final class ActivityVerifyCopyBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById also matches the view it is called on. If the root itself carries the
   * activity_main id, this field and rootView refer to one view.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * A ProgressBar inside the toolbar; its type is fixed by this field, so a view of another class
   * under this id fails the cast in bind.
   */
  @NonNull
  public final ProgressBar toolbarLoading;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarTitleTextview;

  /**
   * The result image and the result TextView further down are separate fields with separate ids.
   */
  @NonNull
  public final ImageView verificarmandoImageviewResultado;

  /**
   * One of two log TextViews, for the copy; the original has its own field next.
   */
  @NonNull
  public final TextView verificarmandoLogTextviewCopia;

  @NonNull
  public final TextView verificarmandoLogTextviewOriginal;

  /**
   * XYPlot comes from the androidplot library, so the layout must declare that class, or a
   * subclass, under this id.
   */
  @NonNull
  public final XYPlot verificarmandoPlotCopy;

  @NonNull
  public final XYPlot verificarmandoPlotOriginal;

  @NonNull
  public final TextView verificarmandoTextviewResultado;

  /**
   * Private, so instances come only from bind. Parameters follow field order, the root first and
   * then eleven views.
   */
  private ActivityVerifyCopyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull RelativeLayout toolbar,
      @NonNull ProgressBar toolbarLoading, @NonNull ImageView toolbarMenuButton,
      @NonNull TextView toolbarTitleTextview, @NonNull ImageView verificarmandoImageviewResultado,
      @NonNull TextView verificarmandoLogTextviewCopia,
      @NonNull TextView verificarmandoLogTextviewOriginal,
      @NonNull XYPlot verificarmandoPlotCopy, @NonNull XYPlot verificarmandoPlotOriginal,
      @NonNull TextView verificarmandoTextviewResultado) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.toolbar = toolbar;
    this.toolbarLoading = toolbarLoading;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarTitleTextview = toolbarTitleTextview;
    this.verificarmandoImageviewResultado = verificarmandoImageviewResultado;
    this.verificarmandoLogTextviewCopia = verificarmandoLogTextviewCopia;
    this.verificarmandoLogTextviewOriginal = verificarmandoLogTextviewOriginal;
    this.verificarmandoPlotCopy = verificarmandoPlotCopy;
    this.verificarmandoPlotOriginal = verificarmandoPlotOriginal;
    this.verificarmandoTextviewResultado = verificarmandoTextviewResultado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params; false keeps the returned view as the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_verify_copy, parent, false);
    // A true flag needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCopyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Eleven lookups in fixed order. For example, if everything up to the result image is
      // present but the copy log TextView is not, id holds R.id.verificarmando_log_textview_copia
      // at the break.
      id = R.id.activity_main;
      LinearLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_loading;
      ProgressBar toolbarLoading = rootView.findViewById(id);
      if (toolbarLoading == null) {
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

      id = R.id.verificarmando_imageview_resultado;
      ImageView verificarmandoImageviewResultado = rootView.findViewById(id);
      if (verificarmandoImageviewResultado == null) {
        break missingId;
      }

      id = R.id.verificarmando_log_textview_copia;
      TextView verificarmandoLogTextviewCopia = rootView.findViewById(id);
      if (verificarmandoLogTextviewCopia == null) {
        break missingId;
      }

      id = R.id.verificarmando_log_textview_original;
      TextView verificarmandoLogTextviewOriginal = rootView.findViewById(id);
      if (verificarmandoLogTextviewOriginal == null) {
        break missingId;
      }

      id = R.id.verificarmando_plot_copy;
      // The generic findViewById result is cast to XYPlot on assignment, so a mismatched view type
      // throws ClassCastException here rather than the missing-view error.
      XYPlot verificarmandoPlotCopy = rootView.findViewById(id);
      if (verificarmandoPlotCopy == null) {
        break missingId;
      }

      id = R.id.verificarmando_plot_original;
      XYPlot verificarmandoPlotOriginal = rootView.findViewById(id);
      if (verificarmandoPlotOriginal == null) {
        break missingId;
      }

      id = R.id.verificarmando_textview_resultado;
      TextView verificarmandoTextviewResultado = rootView.findViewById(id);
      if (verificarmandoTextviewResultado == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null. Several neighbouring arguments share a
      // type (TextViews, XYPlots), so their order must match the constructor by hand.
      return new ActivityVerifyCopyBinding((LinearLayout) rootView, activityMain, toolbar,
          toolbarLoading, toolbarMenuButton, toolbarTitleTextview, verificarmandoImageviewResultado,
          verificarmandoLogTextviewCopia, verificarmandoLogTextviewOriginal,
          verificarmandoPlotCopy, verificarmandoPlotOriginal, verificarmandoTextviewResultado);
    }
    // The numeric id is turned into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
