/*
 * Renders one row per License, with the license name, the inviting admin's email, and a
 * description of when the license is valid. A license with no dates, times or weekdays is shown as
 * permanent. Otherwise the date range, time range and weekday list each appear only when their
 * data exists. Visibility is set on every call because rows are recycled.
 */
package es.norvenor.app.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import es.norvenor.app.R;
import es.norvenor.app.model.License;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

public class JMALicenseAdapter extends ArrayAdapter<License> {

    private Activity activity;
    private List<License> items;

    public JMALicenseAdapter(Activity activity, int resource, List<License> items) {
        super(activity, resource, items);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_license, null);
        }

        // Reads from the same list passed to the superclass, so positions match ArrayAdapter's
        // count.
        License item = items.get(position);
        if (item != null) {
            TextView name = (TextView) convertView.findViewById(R.id.row_license_name);
            TextView dates = (TextView) convertView.findViewById(R.id.row_license_dates);
            TextView times = (TextView) convertView.findViewById(R.id.row_license_times);
            TextView weekdays = (TextView) convertView.findViewById(R.id.row_license_weekdays);
            TextView owner = (TextView) convertView.findViewById(R.id.row_license_owner);

            name.setText(item.getName());
            owner.setVisibility(View.VISIBLE);
            owner.setText(activity.getString(R.string.invitation_number, item.getAdminEmail()));
            // Reset first, because on a recycled row the last branch below may have hidden it.
            dates.setVisibility(View.VISIBLE);

            // TextUtils.isEmpty treats null and "" alike, so a license with all five fields null
            // or empty counts as permanent.
            if (TextUtils.isEmpty(item.getDateInit()) &&
                    TextUtils.isEmpty(item.getDateEnd()) &&
                    TextUtils.isEmpty(item.getTimeInit()) &&
                    TextUtils.isEmpty(item.getTimeEnd()) &&
                    TextUtils.isEmpty(item.getWeekdays())) {
                dates.setText(activity.getString(R.string.darpermisos_permissiontypetitle) + " " + activity.getString(R.string.darpermisos_permissiontype_permanente));
            } else if (!TextUtils.isEmpty(item.getDateInit()) && !TextUtils.isEmpty(item.getDateEnd())) {
                dates.setText(activity.getString(R.string.invitacion_fechas, item.getDateInit(), item.getDateEnd()));
            } else {
                dates.setVisibility(View.GONE);
            }

            // The times line shows if either end is set; a missing end is passed into the format
            // unchanged.
            if (TextUtils.isEmpty(item.getTimeInit()) && TextUtils.isEmpty(item.getTimeEnd())) {
                times.setVisibility(View.GONE);
            } else {
                times.setVisibility(View.VISIBLE);
                times.setText(activity.getString(R.string.invitacion_horas, item.getTimeInit(), item.getTimeEnd()));
            }

            if (TextUtils.isEmpty(item.getWeekdays())) {
                weekdays.setVisibility(View.GONE);
            } else {
                weekdays.setVisibility(View.VISIBLE);
                DateFormatSymbols dfs = DateFormatSymbols.getInstance();
                // Hyphens are dropped, then each digit 1 to 7 becomes the locale's weekday name,
                // Monday to Sunday, followed by ", ". For example "1-3-5" becomes "135", then
                // "Monday, Wednesday, Friday, ".
                String sWeekdays = item.getWeekdays()
                        .replaceAll("-", "")
                        .replaceAll("1", dfs.getWeekdays()[Calendar.MONDAY] + ", ")
                        .replaceAll("2", dfs.getWeekdays()[Calendar.TUESDAY] + ", ")
                        .replaceAll("3", dfs.getWeekdays()[Calendar.WEDNESDAY] + ", ")
                        .replaceAll("4", dfs.getWeekdays()[Calendar.THURSDAY] + ", ")
                        .replaceAll("5", dfs.getWeekdays()[Calendar.FRIDAY] + ", ")
                        .replaceAll("6", dfs.getWeekdays()[Calendar.SATURDAY] + ", ")
                        .replaceAll("7", dfs.getWeekdays()[Calendar.SUNDAY] + ", ");

                // Cutting two characters turns "Monday, Wednesday, Friday, " into "Monday,
                // Wednesday, Friday".
                sWeekdays = sWeekdays.substring(0, sWeekdays.length() - 2); // Eliminar la última coma añadida antes
                weekdays.setText(activity.getString(R.string.invitacion_dias, sWeekdays));
            }
        }

        return convertView;
    }
}
