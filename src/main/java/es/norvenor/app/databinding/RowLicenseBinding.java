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
 * R.layout.row_license
 */
public final class RowLicenseBinding implements ViewBinding {
    /**
     * The root is typed as LinearLayout because bind casts the given view to it. getRoot returns
     * this same instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rowLicenseDates;

    @NonNull
    public final TextView rowLicenseName;

    @NonNull
    public final TextView rowLicenseOwner;

    @NonNull
    public final TextView rowLicenseTimes;

    @NonNull
    public final TextView rowLicenseWeekdays;

    private RowLicenseBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView rowLicenseDates,
            @NonNull TextView rowLicenseName,
            @NonNull TextView rowLicenseOwner,
            @NonNull TextView rowLicenseTimes,
            @NonNull TextView rowLicenseWeekdays
    ) {
        this.rootView = rootView;
        this.rowLicenseDates = rowLicenseDates;
        this.rowLicenseName = rowLicenseName;
        this.rowLicenseOwner = rowLicenseOwner;
        this.rowLicenseTimes = rowLicenseTimes;
        this.rowLicenseWeekdays = rowLicenseWeekdays;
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
     * @return {@link RowLicenseBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowLicenseBinding inflate(@NonNull LayoutInflater inflater) {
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
     * @return {@link RowLicenseBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowLicenseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false makes inflate return the layout's own root instead
        // of parent, while parent still supplies its layout params. The view is added by hand
        // afterwards, so passing true with a null parent throws NullPointerException here.
        View root = inflater.inflate(R.layout.row_license, parent, false);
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
     * @return {@link RowLicenseBinding} con la vista asociada a esta clase.
     * @throws NullPointerException Si no es encotrada.
     */
    @NonNull
    public static RowLicenseBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id before searching, so a break leaves id naming the
        // first missing view. The order is dates, name, owner, times, weekdays, and reordering the
        // lookups changes which missing view gets reported.
        missingId: {
            id = R.id.row_license_dates;
            TextView rowLicenseDates = rootView.findViewById(id);
            if (rowLicenseDates == null) {
                break missingId;
            }

            id = R.id.row_license_name;
            TextView rowLicenseName = rootView.findViewById(id);
            if (rowLicenseName == null) {
                break missingId;
            }

            id = R.id.row_license_owner;
            TextView rowLicenseOwner = rootView.findViewById(id);
            if (rowLicenseOwner == null) {
                break missingId;
            }

            id = R.id.row_license_times;
            TextView rowLicenseTimes = rootView.findViewById(id);
            if (rowLicenseTimes == null) {
                break missingId;
            }

            id = R.id.row_license_weekdays;
            TextView rowLicenseWeekdays = rootView.findViewById(id);
            if (rowLicenseWeekdays == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a LinearLayout, even when all
            // five children were found.
            return new RowLicenseBinding(
                    (LinearLayout) rootView,
                    rowLicenseDates,
                    rowLicenseName,
                    rowLicenseOwner,
                    rowLicenseTimes,
                    rowLicenseWeekdays
            );
        }
        // This is reached only through a break. The message carries the resource name of the ID
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
