// Stand-in for the maker's programmable remote (M-BT), which can't be had here: its four buttons can be
// read (26-byte header, layout of the app's BTReadDeviceUtils, and a fixed-code stream), written with the
// frame of the app's BTGenerateDeviceUtils, and in copy mode it hears another remote's button.
// Not part of the app.
package es.norvenor.stub.device;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ProgrammerStandIn extends DeviceStandIn {

    private static final String ACTIVAR = "36363636363636363636363636363636";
    private static final byte OK = 0x61;

    /** Header of each button (26 bytes; all zero while blank). */
    public final byte[][] buttons = new byte[4][26];
    /** Fixed code of each button (null for a rolling-code button). */
    public final byte[][] fixCodes = new byte[4][];
    /** Header of the remote's button this one hears on air while copying (command 0x70). */
    public byte[] heard;
    private boolean active;
    private int lastRead;

    public ProgrammerStandIn(String address) {
        super("M-BT", address);
    }

    /** A button header laid out as BTReadDeviceUtils reads it. */
    public static byte[] header(int kind, int fabricante, int tipo, int serieFix, int serie, int contador, int semilla,
                                int personalizacion, int canal, int kHz, int remoteId, int instalador, int instalacion) {
        return ByteBuffer.allocate(26).put((byte) kind).put((byte) fabricante).put((byte) tipo).put((byte) serieFix)
                .putInt(serie).putInt(contador).putInt(semilla).putShort((short) personalizacion).put((byte) canal)
                .put((byte) (kHz >> 16)).putShort((short) kHz).put((byte) remoteId).put((byte) instalador)
                .putShort((short) instalacion).array();
    }

    @Override
    protected int handle(String w) {
        if (w.startsWith(ACTIVAR)) {
            active = true;
            reply(new byte[]{OK});
            return ACTIVAR.length();
        }
        if (ACTIVAR.startsWith(w) || w.length() < 2) return 0;
        int cmd = Integer.parseInt(w.substring(0, 2), 16);
        if (cmd == 0x50) {
            active = false;
            drop();
        } else if (!active) {
            return 2;
        } else if (cmd >= 0x10 && cmd <= 0x13) {
            sendHeader(buttons[cmd - 0x10]);
            lastRead = cmd - 0x10;
        } else if (cmd == 0x88 && fixCodes[lastRead] != null) {
            byte[] code = fixCodes[lastRead];
            for (int i = 0; i < code.length; i += 20) reply(Arrays.copyOfRange(code, i, Math.min(code.length, i + 20)));
            reply(new byte[]{0x11});
        } else if (cmd == 0x70 && heard != null) {
            sendHeader(heard);
        } else if (cmd == 0x60) {
            if (w.length() < 56) return 0;
            byte[] frame = hex(w.substring(2, 56));
            int length = 56;
            byte[] code = null;
            if (frame[1] == 0x02) {
                if (w.length() < 60) return 0;
                length = 60 + 2 * Integer.parseInt(w.substring(56, 60), 16);
                if (w.length() < length) return 0;
                code = hex(w.substring(60, length));
            }
            buttons[frame[0] - 1] = Arrays.copyOfRange(frame, 1, 27);
            fixCodes[frame[0] - 1] = code;
            reply(new byte[]{OK});
            return length;
        }
        return 2;
    }

    private void sendHeader(byte[] h) {
        reply(Arrays.copyOfRange(h, 0, 20));
        reply(Arrays.copyOfRange(h, 20, 26));
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
