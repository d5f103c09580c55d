/*
 * Renders the licenses a user holds, each row naming the granting admin's email and describing its
 * schedule. A license with all five schedule fields empty is shown as permanent. Otherwise the
 * date, hour and weekday lines are each shown or hidden depending on whether their fields are set.
 * Weekday codes are turned into localized day names.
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

public class JMAUserLicenseAdapter extends ArrayAdapter<License> {

    private List<License> items;
    private Activity activity;

    public JMAUserLicenseAdapter(Activity activity, int textViewResourceId, List<License> items) {
        super(activity, textViewResourceId, items);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        View view = v;
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            view = vi.inflate(R.layout.row_license, null);
        }
        // Reads items directly rather than through getItem; both refer to the list passed in.
        License license = items.get(position);
        if (license != null) {
            TextView licenseNameTextView = view.findViewById(R.id.row_license_name);
            TextView licenseDateTextView = view.findViewById(R.id.row_license_dates);
            TextView licenseHourTextView = view.findViewById(R.id.row_license_times);
            TextView licenseWeekdaysTextView = view.findViewById(R.id.row_license_weekdays);

            licenseNameTextView.setText(activity.getString(R.string.invitation_number, license.getAdminEmail()));

            // All five fields empty means a permanent license, shown on the date line;
            // TextUtils.isEmpty treats null and "" alike.
            if (TextUtils.isEmpty(license.getDateInit()) && TextUtils.isEmpty(license.getDateEnd()) &&
                    TextUtils.isEmpty(license.getTimeInit()) && TextUtils.isEmpty(license.getTimeEnd())
                    && TextUtils.isEmpty(license.getWeekdays())) {
                licenseDateTextView.setVisibility(View.VISIBLE);
                licenseDateTextView.setText(activity.getString(R.string.darpermisos_permissiontypetitle)
                        + " " + activity.getString(R.string.darpermisos_permissiontype_permanente));
            } else if (TextUtils.isEmpty(license.getDateInit()) || TextUtils.isEmpty(license.getDateEnd())) {
                licenseDateTextView.setVisibility(View.GONE);
            } else {
                licenseDateTextView.setVisibility(View.VISIBLE);
                licenseDateTextView.setText(activity.getString(R.string.invitacion_fechas,
                        license.getDateInit(), license.getDateEnd()));
            }

            // The hour line hides only when both times are empty; one set time is enough to show
            // it.
            if (TextUtils.isEmpty(license.getTimeInit()) && TextUtils.isEmpty(license.getTimeEnd())) {
                licenseHourTextView.setVisibility(View.GONE);
            } else {
                licenseHourTextView.setVisibility(View.VISIBLE);
                licenseHourTextView.setText(activity.getString(R.string.invitacion_horas, license.getTimeInit(), license.getTimeEnd()));
            }

            if (TextUtils.isEmpty(license.getWeekdays())) {
                licenseWeekdaysTextView.setVisibility(View.GONE);
            } else {
                licenseWeekdaysTextView.setVisibility(View.VISIBLE);
                DateFormatSymbols symbols = DateFormatSymbols.getInstance();
                String weekdays = license.getWeekdays();
                // Dashes only separate codes, so "1-3-5" becomes "135" before each digit is
                // expanded.
                weekdays = weekdays.replaceAll("-", "");
                // Digits 1 to 7 map to Monday through Sunday, unlike Calendar's own numbering
                // where Sunday is 1. getWeekdays is indexed by Calendar constants and returns
                // localized names. The replacements do not disturb each other as long as those
                // names contain no digits.
                weekdays = weekdays.replaceAll("1", symbols.getWeekdays()[Calendar.MONDAY] + ", ");
                weekdays = weekdays.replaceAll("2", symbols.getWeekdays()[Calendar.TUESDAY] + ", ");
                weekdays = weekdays.replaceAll("3", symbols.getWeekdays()[Calendar.WEDNESDAY] + ", ");
                weekdays = weekdays.replaceAll("4", symbols.getWeekdays()[Calendar.THURSDAY] + ", ");
                weekdays = weekdays.replaceAll("5", symbols.getWeekdays()[Calendar.FRIDAY] + ", ");
                weekdays = weekdays.replaceAll("6", symbols.getWeekdays()[Calendar.SATURDAY] + ", ");
                weekdays = weekdays.replaceAll("7", symbols.getWeekdays()[Calendar.SUNDAY] + ", ");
                // Drops the trailing ", " left by the last day; "135" ends as "Monday, Wednesday,
                // Friday" in an English locale.
                weekdays = weekdays.substring(0, weekdays.length() - 2);
                licenseWeekdaysTextView.setText(activity.getString(R.string.invitacion_dias, weekdays));
            }
        }
        return view;
    }
}
