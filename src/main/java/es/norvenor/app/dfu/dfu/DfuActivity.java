package es.norvenor.app.dfu.dfu;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;

/**
 * Firmware update of a device over Bluetooth (DFU).
 */
public class DfuActivity extends JMABaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_dfu);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }
}
