package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

import java.util.Objects;

/**
 * View Binding que representa la vista
 * R.layout.spinner_item_prefix
 */
public final class SpinnerItemPrefixBinding implements ViewBinding {
    /**
     * The root is a single TextView, and bind passes that same instance for the exposed field too.
     */
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView spinnerItemPrefixTextview;

    private SpinnerItemPrefixBinding(
            @NonNull TextView rootView,
            @NonNull TextView spinnerItemPrefixTextview
    ) {
        this.rootView = rootView;
        this.spinnerItemPrefixTextview = spinnerItemPrefixTextview;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     *
     * Método estático para instanciar una versión la vista asociada al layout.
     *
     * @param inflater {@link LayoutInflater} para inflar la vista.
     * @return {@link SpinnerItemPrefixBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static SpinnerItemPrefixBinding inflate(@NonNull LayoutInflater inflater) {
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
     * @return {@link SpinnerItemPrefixBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static SpinnerItemPrefixBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false makes inflate return the TextView itself instead of
        // parent. Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.spinner_item_prefix, parent, false);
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
     * @return {@link SpinnerItemPrefixBinding} con la vista asociada a esta clase.
     * @throws NullPointerException Si rootView es nulo.
     */
    @NonNull
    public static SpinnerItemPrefixBinding bind(@NonNull View rootView) {
        // This explicit check throws with the message "rootView" before the cast, because the
        // layout has no child lookup that would fail first.
        Objects.requireNonNull(rootView, "rootView");
        // There is no ID lookup here. Any View that is not a TextView throws ClassCastException.
        TextView spinnerItemPrefixTextview = (TextView) rootView;
        // The same instance is passed twice, so getRoot() and spinnerItemPrefixTextview refer to
        // one view.
        return new SpinnerItemPrefixBinding(spinnerItemPrefixTextview, spinnerItemPrefixTextview);
    }
}
