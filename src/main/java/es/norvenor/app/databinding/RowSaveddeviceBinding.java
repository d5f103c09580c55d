package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

/**
 * View Binding que representa la vista
 * R.layout.row_saveddevice
 */
public final class RowSaveddeviceBinding implements ViewBinding {
    /**
     * The root is typed as LinearLayout because bind casts the given view to it. The children are
     * of mixed types: ImageView, TextView and one RelativeLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView rowSaveddeviceDeviceicon;

    @NonNull
    public final ImageView rowSaveddeviceEdit;

    @NonNull
    public final ImageView rowSaveddeviceInfo;

    @NonNull
    public final TextView rowSaveddeviceName;

    @NonNull
    public final RelativeLayout rowSaveddeviceNamecontainer;

    @NonNull
    public final TextView rowSaveddeviceNumFreeLicenses;

    @NonNull
    public final ImageView rowSaveddeviceShare;

    @NonNull
    public final ImageView rowSaveddeviceUsers;

    private RowSaveddeviceBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView rowSaveddeviceDeviceicon,
            @NonNull ImageView rowSaveddeviceEdit,
            @NonNull ImageView rowSaveddeviceInfo,
            @NonNull TextView rowSaveddeviceName,
            @NonNull RelativeLayout rowSaveddeviceNamecontainer,
            @NonNull TextView rowSaveddeviceNumFreeLicenses,
            @NonNull ImageView rowSaveddeviceShare,
            @NonNull ImageView rowSaveddeviceUsers
    ) {
        this.rootView = rootView;
        this.rowSaveddeviceDeviceicon = rowSaveddeviceDeviceicon;
        this.rowSaveddeviceEdit = rowSaveddeviceEdit;
        this.rowSaveddeviceInfo = rowSaveddeviceInfo;
        this.rowSaveddeviceName = rowSaveddeviceName;
        this.rowSaveddeviceNamecontainer = rowSaveddeviceNamecontainer;
        this.rowSaveddeviceNumFreeLicenses = rowSaveddeviceNumFreeLicenses;
        this.rowSaveddeviceShare = rowSaveddeviceShare;
        this.rowSaveddeviceUsers = rowSaveddeviceUsers;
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
     * @return {@link RowSaveddeviceBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowSaveddeviceBinding inflate(@NonNull LayoutInflater inflater) {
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
     * @return {@link RowSaveddeviceBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowSaveddeviceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false makes inflate return the layout's own root instead
        // of parent, while parent still supplies its layout params. Passing true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.row_saveddevice, parent, false);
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
     * @return {@link RowSaveddeviceBinding} con la vista asociada a esta clase.
     * @throws NullPointerException Si no es encotrada.
     */
    @NonNull
    public static RowSaveddeviceBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id before searching, so a break leaves id naming the
        // first missing view. The order is deviceicon, edit, info, name, namecontainer,
        // num_free_licenses, share, users.
        missingId: {
            id = R.id.row_saveddevice_deviceicon;
            // findViewById infers its return type from the variable. If the ID belongs to a view
            // of another type, the assignment throws ClassCastException instead of taking the null
            // branch.
            ImageView rowSaveddeviceDeviceicon = rootView.findViewById(id);
            if (rowSaveddeviceDeviceicon == null) {
                break missingId;
            }

            id = R.id.row_saveddevice_edit;
            ImageView rowSaveddeviceEdit = rootView.findViewById(id);
            if (rowSaveddeviceEdit == null) {
                break missingId;
            }

            id = R.id.row_saveddevice_info;
            ImageView rowSaveddeviceInfo = rootView.findViewById(id);
            if (rowSaveddeviceInfo == null) {
                break missingId;
            }

            id = R.id.row_saveddevice_name;
            TextView rowSaveddeviceName = rootView.findViewById(id);
            if (rowSaveddeviceName == null) {
                break missingId;
            }

            id = R.id.row_saveddevice_namecontainer;
            // This is the only child bound as a RelativeLayout. Changing that view's type in the
            // layout requires changing the field, the constructor and this lookup together.
            RelativeLayout rowSaveddeviceNamecontainer = rootView.findViewById(id);
            if (rowSaveddeviceNamecontainer == null) {
                break missingId;
            }

            id = R.id.row_saveddevice_num_free_licenses;
            TextView rowSaveddeviceNumFreeLicenses = rootView.findViewById(id);
            if (rowSaveddeviceNumFreeLicenses == null) {
                break missingId;
            }

            id = R.id.row_saveddevice_share;
            ImageView rowSaveddeviceShare = rootView.findViewById(id);
            if (rowSaveddeviceShare == null) {
                break missingId;
            }

            id = R.id.row_saveddevice_users;
            ImageView rowSaveddeviceUsers = rootView.findViewById(id);
            if (rowSaveddeviceUsers == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a LinearLayout, even when all
            // eight children were found.
            return new RowSaveddeviceBinding(
                    (LinearLayout) rootView,
                    rowSaveddeviceDeviceicon,
                    rowSaveddeviceEdit,
                    rowSaveddeviceInfo,
                    rowSaveddeviceName,
                    rowSaveddeviceNamecontainer,
                    rowSaveddeviceNumFreeLicenses,
                    rowSaveddeviceShare,
                    rowSaveddeviceUsers
            );
        }
        // This is reached only through a break. The message carries the resource name of the ID
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
