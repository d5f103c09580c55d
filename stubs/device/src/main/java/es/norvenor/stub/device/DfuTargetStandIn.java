// Stand-in for a remote asked to update its firmware, which can't be had here: it answers the
// activation and, on "f0", drops the link and restarts in its bootloader, advertising as "DfuTarg".
// The bootloader's side of a transfer is not played. Not part of the app.
package es.norvenor.stub.device;

import static org.robolectric.Shadows.shadowOf;

public class DfuTargetStandIn extends DeviceStandIn {

    public DfuTargetStandIn(String name, String address) {
        super(name, address);
    }

    @Override
    protected int handle(String written) {
        if (written.length() < 2) return 0;
        if (written.substring(0, 2).equalsIgnoreCase("f0")) {
            drop();
            main.post(() -> shadowOf(device).setName("DfuTarg"));
            return 2;
        }
        if (written.length() < 32) return 0;
        reply(new byte[]{0x61});
        return 32;
    }
}
