package es.norvenor.app.dfu.dfu;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.databinding.ActivityFeatureDfuBinding;
import es.norvenor.app.dfu.scanner.ScannerFragment;
import es.norvenor.app.utils.Utils;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * Firmware update of a device over Bluetooth (DFU): pick the device and the firmware zip, then
 * Nordic's DFU service uploads it and reports its progress here.
 */
public class DfuActivity extends JMABaseActivity implements ScannerFragment.OnDeviceSelectedListener {

    private static final int SELECT_FILE_REQ = 1;

    private ActivityFeatureDfuBinding binding;
    private BluetoothDevice selectedDevice;
    private Uri fileUri;

    private final DfuProgressListener progressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            binding.textviewProgress.setText(R.string.dfu_status_connecting);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            binding.progressbarFile.setProgress(percent);
            binding.textviewProgress.setText(getString(R.string.dfu_uploading_percentage, percent));
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            onUploadFinished(getString(R.string.dfu_status_completed));
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            onUploadFinished(getString(R.string.dfu_status_aborted));
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            onUploadFinished(getString(R.string.dfu_status_error, message));
            Utils.showErrorDialog(DfuActivity.this, getString(R.string.dfu_status_error, message), null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeatureDfuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        binding.actionConnect.setOnClickListener(v -> ScannerFragment.getInstance(null).show(getSupportFragmentManager(), "scan_fragment"));
        binding.actionSelectFile.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("application/zip").addCategory(Intent.CATEGORY_OPENABLE), SELECT_FILE_REQ));
        binding.actionUpload.setOnClickListener(v -> onUploadClicked());
        onUploadFinished(null);
        DfuServiceListenerHelper.registerProgressListener(this, progressListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DfuServiceListenerHelper.unregisterProgressListener(this, progressListener);
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }

    @Override
    public void onDeviceSelected(BluetoothDevice device, String name) {
        selectedDevice = device;
        binding.deviceName.setText(name != null ? name : device.getAddress());
        binding.actionUpload.setEnabled(fileUri != null);
    }

    @Override
    public void onDialogCanceled() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SELECT_FILE_REQ || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        fileUri = data.getData();
        String name = fileUri.getLastPathSegment();
        long size = "file".equals(fileUri.getScheme()) ? new File(fileUri.getPath()).length() : 0;
        try (Cursor cursor = getContentResolver().query(fileUri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
            }
        }
        binding.fileName.setText(name);
        binding.fileType.setText("ZIP");
        binding.fileSize.setText(size + " B");
        binding.fileStatus.setText(R.string.dfu_file_status_ok);
        binding.actionUpload.setEnabled(selectedDevice != null);
    }

    private void onUploadClicked() {
        binding.actionConnect.setEnabled(false);
        binding.actionSelectFile.setEnabled(false);
        binding.actionUpload.setEnabled(false);
        binding.textviewUploading.setText(R.string.dfu_status_uploading);
        binding.textviewUploading.setVisibility(View.VISIBLE);
        binding.progressbarFile.setVisibility(View.VISIBLE);
        binding.textviewProgress.setVisibility(View.VISIBLE);
        binding.textviewProgress.setText(R.string.dfu_status_connecting);
        new DfuServiceInitiator(selectedDevice.getAddress())
                .setDeviceName(selectedDevice.getName())
                .setKeepBond(false)
                .setZip(fileUri)
                .start(this, DfuService.class);
    }

    private void onUploadFinished(String status) {
        binding.actionConnect.setEnabled(true);
        binding.actionSelectFile.setEnabled(true);
        binding.actionUpload.setEnabled(selectedDevice != null && fileUri != null);
        binding.textviewUploading.setText(status);
        binding.textviewUploading.setVisibility(status == null ? View.INVISIBLE : View.VISIBLE);
        binding.progressbarFile.setVisibility(View.INVISIBLE);
        binding.textviewProgress.setVisibility(View.INVISIBLE);
    }
}
