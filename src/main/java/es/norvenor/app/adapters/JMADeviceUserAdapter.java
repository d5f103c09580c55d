/*
 * Renders one row per RemoteUser of a device: email, admin or non-admin label, total uses and last
 * use time. Admin rows get the disabled background and others the enabled one. Rows are recycled,
 * so each varying field is set in both branches.
 */
package es.norvenor.app.adapters;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import es.norvenor.app.R;
import es.norvenor.app.model.RemoteUser;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class JMADeviceUserAdapter extends ArrayAdapter<RemoteUser> {

    private Activity activity;
    private List<RemoteUser> items;


    public JMADeviceUserAdapter(Activity context, int resource, List<RemoteUser> datos) {
        super(context, resource, datos);
        activity = context;
        items = datos;
    }

    @Override
    public View getView(int position, View paramView, ViewGroup paramViewGroup) {

        if (paramView == null) {
            // Inflates a row only when there is no recycled view to reuse.
            paramView = LayoutInflater.from(getContext()).inflate(R.layout.row_deviceuser, null);
        }

        RemoteUser item = getItem(position);
        if (item != null) {

            // Both branches set the background, so a recycled row never keeps the previous user's
            // colour.
            if (item.isAdmin()) {
                paramView.setBackgroundResource(R.drawable.row_background_disabled);
            } else {
                paramView.setBackgroundResource(R.drawable.row_background_enabled);
            }

            TextView nombre = (TextView) paramView.findViewById(R.id.row_deviceuser_name);
            TextView admin = (TextView) paramView.findViewById(R.id.row_deviceuser_isadmin);
            TextView usos = (TextView) paramView.findViewById(R.id.row_deviceuser_numuses);
            TextView ultimoUso = (TextView) paramView.findViewById(R.id.row_deviceuser_lastuse);
            nombre.setText(item.getEmail());

            if (item.isAdmin()) {
                admin.setText(activity.getString(R.string.device_user_row_admin));
            } else {
                admin.setText(activity.getString(R.string.device_user_row_no_admin));
            }

            // The total use count is inserted into a formatted string resource.
            usos.setText(activity.getString(R.string.device_user_row_num_uses, item.getTotalUses()));

            // A last use of 0 means no use is recorded; otherwise the value is taken as seconds
            // and multiplied by 1000 to get the milliseconds Calendar expects.
            if (item.getLastUse() != 0) {
                Calendar cal = Calendar.getInstance(Locale.getDefault());
                cal.setTimeInMillis(item.getLastUse() * 1000);
                // Formatted as day, short month, year and 24-hour time in the default locale.
                ultimoUso.setText(activity.getString(R.string.device_user_row_last_use, DateFormat.format("dd MMM yyyy HH:mm", cal)));
            } else {
                // Clearing the text keeps a recycled row from showing another user's last use.
                ultimoUso.setText("");
            }

        }

        return paramView;
    }
}
