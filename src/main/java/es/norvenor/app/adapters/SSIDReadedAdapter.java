/*
 * Shows each read SSID as a row of row_ssid, putting the object's name into the row_ssid_name
 * TextView and reusing a recycled row when one is passed in.
 */
package es.norvenor.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import es.norvenor.app.R;
import es.norvenor.app.model.SSIDReaded;

import java.util.List;

public class SSIDReadedAdapter extends ArrayAdapter<SSIDReaded> {

    private List<SSIDReaded> items;
    private Activity activity;

    public SSIDReadedAdapter(Activity context, int resource, List<SSIDReaded> items) {
        super(context, resource, items);
        this.activity = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        View myView = row;
        if (myView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            myView = inflater.inflate(R.layout.row_ssid, null);
        }

        // There is no null check here, unlike the phone number adapters, so every entry in the
        // list must be non-null before getName is called.
        SSIDReaded ssidread = this.items.get(position);
        TextView tt = (TextView) myView.findViewById(R.id.row_ssid_name);
        tt.setText(ssidread.getName());

        return myView;
    }
}
