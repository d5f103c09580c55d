/*
 * Shows a dialog where the user picks which of up to four button slots on a saved device receives
 * the value numSelectingButton and, for type-1 devices, a connection mode from a switch. Tapping a
 * slot first clears that value from every slot and then writes it into the tapped one. It then
 * fills the caller's listener with the device and a connection type of 0 or 1, calls that
 * listener, and dismisses. The device object is changed in place, so the caller also sees the new
 * slot values through its own reference.
 */
package es.norvenor.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import es.norvenor.app.R;
import es.norvenor.app.model.JMASavedDevice;

public class DialogSelectDeviceButton extends Dialog{

    /**
     * Carries the result. The dialog sets device and connectionType just before calling onClick,
     * so a subclass should read them through the getters inside onClick.
     */
    public abstract static class SelectButtonOnClickListener implements View.OnClickListener{

        JMASavedDevice device;
        /**
         * Stays 0 until a slot is tapped. It then becomes 1 if the mode switch was on, else 0.
         */
        int connectionType = 0;

        public JMASavedDevice getDevice() {
            return device;
        }

        public void setDevice(JMASavedDevice device) {
            this.device = device;
        }

        public void setConnectionType(int connectionType){
            this.connectionType = connectionType;
        }

        public int getConnectionType(){
            return connectionType;
        }
    }

    /**
     * connectionType only sets the switch's starting state. It is ignored when the device has no
     * receiver id, because the switch is then disabled and forced off.
     */
    public DialogSelectDeviceButton(Context context, final JMASavedDevice device, final int numSelectingButton, int connectionType, final SelectButtonOnClickListener ocl) {
        super(context);
        // The no-title feature must be requested before setContentView; Android throws if it is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.dialog_select_device_button);
        setCancelable(true);

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Moves the value rather than copying it: every slot already holding
                // numSelectingButton drops to 0 first. Example: numSelectingButton is 2 and b1 is
                // 2; the user taps num3, so b1 becomes 0 and b3 becomes 2.
                if(device.getPosicion_b1() == numSelectingButton){
                    device.setPosicion_b1(0);
                }
                if(device.getPosicion_b2() == numSelectingButton){
                    device.setPosicion_b2(0);
                }
                if(device.getPosicion_b3() == numSelectingButton){
                    device.setPosicion_b3(0);
                }
                if(device.getPosicion_b4() == numSelectingButton){
                    device.setPosicion_b4(0);
                }

                switch (v.getId()){
                    case R.id.dialog_seleccionarboton_num1:
                        device.setPosicion_b1(numSelectingButton);
                        break;
                    case R.id.dialog_seleccionarboton_num2:
                        device.setPosicion_b2(numSelectingButton);
                        break;
                    case R.id.dialog_seleccionarboton_num3:
                        device.setPosicion_b3(numSelectingButton);
                        break;
                    case R.id.dialog_seleccionarboton_num4:
                        device.setPosicion_b4(numSelectingButton);
                        break;
                }

                // The switch is read at tap time, not at construction, so toggling it before
                // tapping a slot still counts.
                ocl.setConnectionType(((SwitchCompat) findViewById(R.id.dialog_seleccionarboton_connectionmode_switch)).isChecked() ? 1 : 0);
                ocl.setDevice(device);
                ocl.onClick(v);
                dismiss();
            }
        };

        // One shared listener serves all four slots and tells them apart by view id.
        findViewById(R.id.dialog_seleccionarboton_num1).setOnClickListener(listener);
        findViewById(R.id.dialog_seleccionarboton_num2).setOnClickListener(listener);
        findViewById(R.id.dialog_seleccionarboton_num3).setOnClickListener(listener);
        findViewById(R.id.dialog_seleccionarboton_num4).setOnClickListener(listener);

        /*Si no es propio, disable al switch y lo poner a local*/
        if(device.getReceiverId() == null){
            ((SwitchCompat)findViewById(R.id.dialog_seleccionarboton_connectionmode_switch)).setEnabled(false);
            ((SwitchCompat)findViewById(R.id.dialog_seleccionarboton_connectionmode_switch)).setChecked(false);
            ((TextView)findViewById(R.id.dialog_seleccionarboton_connectionmode_switch_data)).setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        }else {
            ((SwitchCompat)findViewById(R.id.dialog_seleccionarboton_connectionmode_switch)).setChecked(connectionType == 1);
        }

        findViewById(R.id.dialog_seleccionarboton_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Type 1 shows the connection-mode row and offers only slots 1 and 2. Any other type hides
        // the row and offers all four slots.
        if(device.getType() == 1){
            findViewById(R.id.dialog_seleccionarboton_connectionmode_container).setVisibility(View.VISIBLE);
            findViewById(R.id.dialog_seleccionarboton_num3).setVisibility(View.GONE);
            findViewById(R.id.dialog_seleccionarboton_num4).setVisibility(View.GONE);
        }else{
            findViewById(R.id.dialog_seleccionarboton_connectionmode_container).setVisibility(View.GONE);
            findViewById(R.id.dialog_seleccionarboton_num3).setVisibility(View.VISIBLE);
            findViewById(R.id.dialog_seleccionarboton_num4).setVisibility(View.VISIBLE);
        }
    }
}
