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
 * View Binding que representa la vista
 * R.layout.row_phone_number
 */
public final class RowPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rowPhoneNumberNumber;

    private RowPhoneNumberBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView rowPhoneNumberNumber
    ) {
        this.rootView = rootView;
        this.rowPhoneNumberNumber = rowPhoneNumberNumber;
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
     * @return {@link RowPhoneNumberBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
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
     * @return {@link RowPhoneNumberBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowPhoneNumberBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false makes inflate return the layout's own root instead
        // of parent. Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.row_phone_number, parent, false);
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
     * @return {@link RowPhoneNumberBinding} con la vista asociada a esta clase.
     * @throws NullPointerException Si no es encotrada.
     */
    @NonNull
    public static RowPhoneNumberBinding bind(@NonNull View rootView) {
        // There is only one child to find, so the ID is used directly and no labelled block is
        // needed to remember which lookup failed.
        TextView rowPhoneNumberNumber = rootView.findViewById(R.id.row_phone_number_number);
        if (rowPhoneNumberNumber == null) {
            String missingId = rootView.getResources().getResourceName(R.id.row_phone_number_number);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This cast throws ClassCastException if rootView is not a LinearLayout, even though the
        // child was found.
        return new RowPhoneNumberBinding((LinearLayout) rootView, rowPhoneNumberNumber);
    }
}
