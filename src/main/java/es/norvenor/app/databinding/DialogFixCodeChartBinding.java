/*
 * Ties the dialog_fix_code_chart layout to a typed holder: inflate builds the view tree and passes
 * its root to bind, which finds the one XYPlot by id and keeps it with the LinearLayout root.
 * Callers reach the chart through the public plot field and the whole tree through getRoot.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.androidplot.xy.XYPlot;

import es.norvenor.app.R;

public final class DialogFixCodeChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XYPlot plot;

  private DialogFixCodeChartBinding(@NonNull LinearLayout rootView, @NonNull XYPlot plot) {
    this.rootView = rootView;
    this.plot = plot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFixCodeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFixCodeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // parameters and inflate returns the layout's own root, which bind needs; attaching happens
    // afterwards through addView. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fix_code_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFixCodeChartBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.plot;
      XYPlot plot = rootView.findViewById(id);
      if (plot == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogFixCodeChartBinding((LinearLayout) rootView, plot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
