package es.norvenor.app.dfu.scanner;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import es.norvenor.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/** The devices the DFU scanner found: bonded ones first, then those seen in the scan. */
public class DeviceListAdapter extends BaseAdapter {

	private final FragmentActivity context;
	private final List<ExtendedBluetoothDevice> devices = new ArrayList<>();

	public DeviceListAdapter(final FragmentActivity context) {
		this.context = context;
	}

	public void addBondedDevices(final Set<BluetoothDevice> bonded) {
		for (BluetoothDevice device : bonded) {
			devices.add(new ExtendedBluetoothDevice(device));
		}
		notifyDataSetChanged();
	}

	public void update(final List<ScanResult> results) {
		for (ScanResult result : results) {
			ExtendedBluetoothDevice found = null;
			for (ExtendedBluetoothDevice d : devices) {
				if (d.device.getAddress().equals(result.getDevice().getAddress())) found = d;
			}
			if (found == null) {
				devices.add(new ExtendedBluetoothDevice(result));
			} else {
				found.rssi = result.getRssi();
			}
		}
		notifyDataSetChanged();
	}

	public void clearDevices() {
		devices.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(final int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.device_list_row, parent, false);
		ExtendedBluetoothDevice device = devices.get(position);
		((TextView) view.findViewById(R.id.name)).setText(device.name);
		((TextView) view.findViewById(R.id.address)).setText(device.device.getAddress());
		((ImageView) view.findViewById(R.id.rssi)).setImageLevel(device.isBonded ? 100 : 100 * (127 + device.rssi) / (127 + 20));
		return view;
	}
}
