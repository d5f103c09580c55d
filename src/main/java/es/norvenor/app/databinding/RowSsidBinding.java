package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

/**
 * Un clase que representa la vista
 * R.layout.row_ssid
 */
public final class RowSsidBinding implements ViewBinding {
    /**
     * The root is typed as LinearLayout because bind casts the given view to it. getRoot returns
     * this same instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rowSsidName;

    private RowSsidBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView rowSsidName
    ) {
        this.rootView = rootView;
        this.rowSsidName = rowSsidName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     *
     * Método estático para instanciar una versión la vista asociada al layout.
     *
     * @param inflater {@link LayoutInflater} para inflar la vista.
     * @return {@link RowSsidBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowSsidBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not turned into layout params. The
        // caller must set them when adding the view.
        return inflate(inflater, null, false);
    }

    /**
     *
     * Método estático para instanciar una versión la vista asociada al layout.
     *
     * @param inflater {@link LayoutInflater} para inflar la vista.
     * @param parent {@link ViewGroup} que contendrá la vista inflada.
     * @param attachToParent (False) para no añadir la vista inflada al ViewGroup inicial.
     *                       (True) paar añadir la vista inflada al ViewGroup inicial.
     * @return {@link RowSsidBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowSsidBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false makes inflate return the layout's own root instead
        // of parent. Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.row_ssid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     *
     * Método estático para enlazar las vistas del layout a partir de su vista raíz.
     *
     * @param rootView {@link View} raíz del layout.
     * @return {@link RowSsidBinding} con la vista asociada a esta clase.
     * @throws NullPointerException Si no es encotrada.
     */
    @NonNull
    public static RowSsidBinding bind(@NonNull View rootView) {
        // There is only one child to find, so the ID is used directly and no labelled block is
        // needed to remember which lookup failed.
        TextView rowSsidName = rootView.findViewById(R.id.row_ssid_name);
        if (rowSsidName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.row_ssid_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This cast throws ClassCastException if rootView is not a LinearLayout, even though the
        // child was found.
        return new RowSsidBinding((LinearLayout) rootView, rowSsidName);
    }
}
