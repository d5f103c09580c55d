/*
 * Shows a list of phone number strings as rows of row_phone_number, reusing a recycled row when
 * the list view passes one in and writing each position's string into its number TextView.
 */
package es.norvenor.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import es.norvenor.app.R;

import java.util.List;

public class PhoneNumberAdapter extends ArrayAdapter<String> {

	private List<String> items;

	public PhoneNumberAdapter(Context context, int resource, List<String> items) {
		super(context, resource, items);
		this.items = items;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		View myView = row;
		if (myView == null) {
			LayoutInflater inflater = LayoutInflater.from(this.getContext());
			myView = inflater.inflate(R.layout.row_phone_number, null);
		}

		String phoneNumber = this.items.get(position);
		// A null entry leaves the row's text untouched, so a recycled row keeps the number it
		// showed before.
		if (phoneNumber != null) {
			TextView tt = (TextView) myView.findViewById(R.id.row_phone_number_number);
			tt.setText(phoneNumber);
		}

		return myView;
	}
}
