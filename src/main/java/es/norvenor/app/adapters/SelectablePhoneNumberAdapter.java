/*
 * Works like the plain phone number list, but each entry also carries a selected flag that sets
 * the row background: dark_white when selected, white otherwise.
 */
package es.norvenor.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import es.norvenor.app.R;
import es.norvenor.app.model.SelectablePhoneNumber;

import java.util.List;

public class SelectablePhoneNumberAdapter extends ArrayAdapter<SelectablePhoneNumber> {

	private final List<SelectablePhoneNumber> items;

	public SelectablePhoneNumberAdapter(Context context, int resource, List<SelectablePhoneNumber> items) {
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

		SelectablePhoneNumber phoneNumber = this.items.get(position);
		if (phoneNumber != null) {
			TextView tt = (TextView) myView.findViewById(R.id.row_phone_number_number);
			tt.setText(phoneNumber.getPhoneNumber());
			// Both branches set a color because recycled rows keep their old background. Setting
			// it only for selected rows would leave stale highlights on reused rows. A null entry
			// leaves both the text and the background as they were.
			if (phoneNumber.isSelected())
				myView.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.dark_white));
			else
				myView.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
		}

		return myView;
	}
}
