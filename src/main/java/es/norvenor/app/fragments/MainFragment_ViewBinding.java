/*
 * Connects MainFragment's views to its fields and click handlers, and undoes that in unbind. The
 * constructor looks up two layouts and assigns them to target fields. It then finds nine clickable
 * views, keeps each in a field, and attaches a debounced listener that calls the matching target
 * method. Every lookup is required, so a layout missing any of these ids fails during binding.
 * unbind must run once: it nulls target first, clears the fields and listeners, and a second call
 * throws.
 */
package es.norvenor.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private MainFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View view7f0901c1;

  private View view7f0901c5;

  private View view7f0901cc;

  private View view7f0901d3;

  private View view7f0901da;

  private View view7f0901c7;

  private View view7f0901ce;

  private View view7f0901d5;

  private View view7f0901dc;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is absent; the quoted text names the field
    // or method in that error.
    target.userLayout = Utils.findRequiredView(source, R.id.mainfragment_userlayout, "field 'userLayout'");
    target.professionalLayout = Utils.findRequiredView(source, R.id.mainfragment_prolayout, "field 'professionalLayout'");
    view = Utils.findRequiredView(source, R.id.main_button_editbuttons, "method 'onEditarClicked'");
    view7f0901c1 = view;
    // DebouncingOnClickListener ignores further clicks, across all such listeners, until the main
    // thread has processed the first, so a quick double tap calls onEditarClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditarClicked();
      }
    });
    // The four quadrant containers map one to one onto onButton1Clicked to onButton4Clicked.
    view = Utils.findRequiredView(source, R.id.main_cuadrante1_container, "method 'onButton1Clicked'");
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_cuadrante2_container, "method 'onButton2Clicked'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_cuadrante3_container, "method 'onButton3Clicked'");
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_cuadrante4_container, "method 'onButton4Clicked'");
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton4Clicked();
      }
    });
    // Each quadrant's edit-mode image view gets its own listener, separate from the listener on
    // that quadrant's container.
    view = Utils.findRequiredView(source, R.id.main_cuadrante1_imageview_editmode, "method 'onButton1EditModeClicked'");
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton1EditModeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_cuadrante2_imageview_editmode, "method 'onButton2EditModeClicked'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton2EditModeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_cuadrante3_imageview_editmode, "method 'onButton3EditModeClicked'");
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton3EditModeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_cuadrante4_imageview_editmode, "method 'onButton4EditModeClicked'");
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton4EditModeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Guards the one-time rule: after the first unbind, target is null and later calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLayout = null;
    target.professionalLayout = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target, before the field itself is cleared.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
  }
}
