package es.norvenor.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import es.norvenor.app.R;
import es.norvenor.app.model.JMASavedDevice;

/**
 * Names a remote and picks its icon. A new association (edit false) must be named, so the dialog
 * then has no cancel; when editing, cancel closes without calling the listener.
 */
public class DialogAssociateDevice extends Dialog {

    private static final int[] ICON_VIEWS = { R.id.dialog_associatedevice_icon1, R.id.dialog_associatedevice_icon2, R.id.dialog_associatedevice_icon3, R.id.dialog_associatedevice_icon4 };

    private EditText input;
    private int icon;

    public DialogAssociateDevice(Context ctx, final JMASavedDevice device, boolean edit, final SetIdOnClickListener ocl) {
        super(ctx);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_associate_device);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(edit);

        input = findViewById(R.id.dialog_associatedevice_name_edittext);
        input.setText(device.getName());

        for (int i = 0; i < ICON_VIEWS.length; i++) {
            final int iconNumber = i + 1;
            ImageView iconView = findViewById(ICON_VIEWS[i]);
            iconView.setImageResource(JMASavedDevice.ICONS[i]);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectIcon(iconNumber);
                }
            });
        }
        selectIcon(device.getIcon() >= 1 && device.getIcon() <= ICON_VIEWS.length ? device.getIcon() : 1);

        findViewById(R.id.dialog_associatedevice_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                device.setName(input.getText().toString());
                device.setIcon(icon);
                ocl.setDevice(device);
                ocl.onClick(view);
                dismiss();
            }
        });
        View cancel = findViewById(R.id.dialog_associatedevice_cancel);
        cancel.setVisibility(edit ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void selectIcon(int iconNumber) {
        icon = iconNumber;
        for (int i = 0; i < ICON_VIEWS.length; i++) {
            findViewById(ICON_VIEWS[i]).setAlpha(i + 1 == iconNumber ? 1f : 0.3f);
        }
    }

    /**
     * The dialog sets the named device before it calls onClick.
     */
    public static abstract class SetIdOnClickListener implements View.OnClickListener {
        private JMASavedDevice device;

        public JMASavedDevice getDevice() {
            return device;
        }

        public void setDevice(JMASavedDevice device) {
            this.device = device;
        }
    }
}
