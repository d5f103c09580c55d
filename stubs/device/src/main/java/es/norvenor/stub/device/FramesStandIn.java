// Stand-in for the maker's Bluetooth remote (BLE name M-BT) holding frames it captured from another
// remote, which can't be had here: after activation ("36" x 16) it sends its SMINN code on 0x32
// (32 bytes) and its FAAC frames on 0x33 (4 buttons x 4 frames of 8 bytes), in 16-byte
// notifications; 0x50 ends the session. Not part of the app.
package es.norvenor.stub.device;

import java.util.Arrays;

public class FramesStandIn extends DeviceStandIn {

    /** 64 hex digits: four frames. */
    public String sminnCode = "";
    /** 256 hex digits: frames 1-4 of button 1, then of buttons 2-4; zeros = not captured. */
    public String faacFrames = "";
    public boolean multiUser;

    public FramesStandIn(String address) {
        super("M-BT", address);
    }

    @Override
    protected int handle(String written) {
        if (written.startsWith("36")) {
            if (written.length() < 32) return 0;
            reply(new byte[]{(byte) (multiUser ? 0x77 : 0x61)});
            return 32;
        }
        if (written.length() < 2) return 0;
        String command = written.substring(0, 2);
        if (command.equals("32")) send(sminnCode);
        else if (command.equals("33")) send(faacFrames);
        else if (command.equals("50")) drop();
        return 2;
    }

    private void send(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        for (int i = 0; i < bytes.length; i += 16) reply(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 16)));
    }
}
