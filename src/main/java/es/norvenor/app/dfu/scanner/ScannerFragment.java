/*
 * Shows a dialog that lists Bluetooth devices, bonded ones and those found by a timed low-latency
 * BLE scan, and hands the tapped device to the host activity. The optional service UUID travels
 * through the fragment arguments from getInstance to onCreate, where it is kept for the scan
 * filter. mIsScanning is the shared state: startScan sets it, stopScan clears it, and the single
 * button reads it to either cancel the dialog or start a new scan. The host must implement
 * OnDeviceSelectedListener, which receives either the chosen device or the cancel event.
 */
package es.norvenor.app.dfu.scanner;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import es.norvenor.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class ScannerFragment extends DialogFragment {
	private static final String PARAM_UUID = "param_uuid";

	/**
	 * Scan for 5 seconds
	 */
	private static final long SCAN_DURATION = 5000;
	/**
	 * Created on the thread that builds the fragment, it runs the delayed stop that ends each
	 * scan.
	 */
	private final Handler mHandler = new Handler();
	private BluetoothAdapter mBluetoothAdapter;

	private DeviceListAdapter mAdapter;
	private Button mScanButton;
	/**
	 * True from a started scan until stopScan runs. It guards stopScan so the scanner is stopped
	 * and the button relabelled at most once per scan.
	 */
	private boolean mIsScanning = false;

	private ParcelUuid mUuid;

	private OnDeviceSelectedListener mListener;

	/**
	 * Opens the scanner dialog.
	 *
	 * @param uuid the uuid to scan for. <code>null</code> will scan for any device.
	 * @return a new instance of scanner dialog
	 */
	public static ScannerFragment getInstance(final UUID uuid) {
		final ScannerFragment fragment = new ScannerFragment();

		final Bundle args = new Bundle();
		// Without a UUID no key is stored, so onCreate leaves mUuid null.
		if (uuid != null)
			args.putParcelable(PARAM_UUID, new ParcelUuid(uuid));
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		try {
			// The cast fails here, with the activity named in the message, rather than at the
			// first selection or cancel.
			mListener = (OnDeviceSelectedListener) activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnDeviceSelectedListener");
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle args = getArguments();
		if (args.containsKey(PARAM_UUID)) {
			mUuid = args.getParcelable(PARAM_UUID);
		}

		final BluetoothManager manager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = manager.getAdapter();
	}

	@Override
	public void onDestroyView() {
		// Stops any running scan before the views go away, since the scan callback updates
		// mAdapter and stopScan relabels mScanButton.
		stopScan();
		super.onDestroyView();
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		final LayoutInflater dialogInflater = LayoutInflater.from(getActivity());
		final View dialogView = dialogInflater.inflate(R.layout.fragment_device_selection, null);
		final ListView listView = (ListView) dialogView.findViewById(android.R.id.list);
		final View emptyView = dialogView.findViewById(android.R.id.empty);
		listView.setEmptyView(emptyView);
		mAdapter = new DeviceListAdapter(getActivity());
		listView.setAdapter(mAdapter);

		builder.setTitle(R.string.scanner_title);
		final AlertDialog dialog = builder.setView(dialogView).create();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				stopScan();
				dialog.dismiss();
				final ExtendedBluetoothDevice d = (ExtendedBluetoothDevice) mAdapter.getItem(position);
				mListener.onDeviceSelected(d.device, d.name);
			}
		});

		mScanButton = (Button) dialogView.findViewById(R.id.action_cancel);
		mScanButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// The same button reads Cancel while scanning and Scan otherwise; startScan and
				// stopScan switch its label to match.
				if (view.getId() == R.id.action_cancel) {
					if (mIsScanning) {
						// Uses cancel() rather than dismiss() so that onCancel runs and the
						// listener learns that nothing was chosen.
						dialog.cancel();
					} else {
						startScan();
					}
				}
			}

		});

		addBondedDevices();

		// When the dialog is recreated from saved state no new scan is started, so only the bonded
		// devices are listed.
		if (savedInstanceState == null) {
			startScan();
		}

		return dialog;
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		super.onCancel(dialog);
		mListener.onDialogCanceled();
	}

	private void startScan() {
		// Each scan starts from an empty list, and while it runs the button cancels the dialog.
		mAdapter.clearDevices();
		mScanButton.setText(R.string.cancel);

		final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
		// With a report delay of 1000 ms, results arrive in batches through onBatchScanResults
		// about once a second instead of one by one.
		final ScanSettings settings = new ScanSettings.Builder()
				.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
				.setReportDelay(1000)
				.setUseHardwareBatchingIfSupported(false)
				.build();
		final List<ScanFilter> filters = new ArrayList<>();
		filters.add(new ScanFilter.Builder()
				.setServiceUuid(mUuid).build());
		scanner.startScan(filters, settings, scanCallback);
		mIsScanning = true;

		// Ends the scan after SCAN_DURATION, 5000 ms, if it is still marked as running.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mIsScanning) {
					stopScan();
				}
			}
		}, SCAN_DURATION);
	}

	private void stopScan() {
		if (mIsScanning) {
			mScanButton.setText(R.string.scanner_action_scan);

			final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
			scanner.stopScan(scanCallback);

			mIsScanning = false;
		}
	}

	private void addBondedDevices() {
		final Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
		mAdapter.addBondedDevices(devices);
	}

	/**
	 * Only batched results are used, matching the report delay set in startScan. A scan failure
	 * just resets the scan state and the button label.
	 */
	private ScanCallback scanCallback = new ScanCallback() {
		@Override
		public void onScanResult(final int callbackType, final ScanResult result) {
		}

		@Override
		public void onBatchScanResults(final List<ScanResult> results) {
			mAdapter.update(results);
		}

		@Override
		public void onScanFailed(final int errorCode) {
			stopScan();
		}
	};

	public interface OnDeviceSelectedListener {
		void onDeviceSelected(BluetoothDevice device, String name);

		void onDialogCanceled();
	}
}
