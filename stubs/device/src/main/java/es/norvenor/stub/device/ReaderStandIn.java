// Stand-in for the maker's memory reader (BLE name READER), which can't be had here: it holds the
// memory of one receiver (its kind, header and the serial/counter of each programmed slot) and,
// asked with 0x44 (or 0x20: unlock a Nice Flor memory first), sends the memory dump built from that
// state in the layout of the app's decoders, in 20-byte notifications ended by one 1-byte
// notification. Not part of the app.
package es.norvenor.stub.device;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class ReaderStandIn extends DeviceStandIn {

    public enum Kind { JCM, MUTANCODE, ERREKA, NICE }

    public Kind kind = Kind.JCM;
    public int header = 0xbd;
    /** A locked Nice Flor memory reads as blank until the reader unlocks it. */
    public boolean niceLocked;
    /** slot -> {serial, counter}; every other slot is blank. */
    public final Map<Integer, long[]> slots = new TreeMap<>();

    public ReaderStandIn(String address) {
        super("READER", address);
    }

    @Override
    protected int handle(String written) {
        if (written.length() < 2) return 0;
        String command = written.substring(0, 2);
        if (command.equals("20")) niceLocked = false;
        if (command.equals("44") || command.equals("20")) {
            char[] dump = kind == Kind.NICE && niceLocked ? blank(1024) : dump();
            byte[] bytes = new byte[dump.length / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(new String(dump, i * 2, 2), 16);
            for (int i = 0; i < bytes.length; i += 20) reply(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20)));
            reply(new byte[]{0x61});
        }
        return 2;
    }

    private char[] dump() {
        char[] d;
        switch (kind) {
            case JCM:
                d = blank(2048);
                put(d, 1024, hex(header, 2));
                for (int j = 0; j < 126; j++) {
                    int base = (j / 63) * 1024 + (j % 63) * 4;
                    long[] s = slot(j, 0xffffff, 0xffff);
                    String code = hex(s[0], 6);
                    put(d, base + 4, code.substring(0, 4));
                    put(d, base + 260, code.substring(4));
                    put(d, base + 772, hex(s[1], 4));
                }
                return d;
            case MUTANCODE:
                d = blank(4096);
                String h = hex(header, 3);
                put(d, 5, h.substring(0, 1));
                put(d, 2, h.substring(1));
                for (int r = 0; r < 407; r++) {
                    long[] s = slot(r, 0xffffff, 0xffff);
                    put(d, r * 10 + 20, littleEndian(s[0], 3) + littleEndian(s[1], 2));
                }
                return d;
            case ERREKA:
                d = blank(4096);
                put(d, 1008, hex(header, 4) + hex(slots.size(), 4));
                for (int r = 0; r < 250; r++) {
                    long[] s = slot(r, 0, 0);
                    String code = hex(s[0], 6);
                    put(d, r * 4 + 6, code.substring(0, 2));
                    put(d, r * 4 + 1028, code.substring(2));
                    put(d, r * 4 + 2052, hex(s[1], 4));
                }
                return d;
            default:
                d = blank(1024);
                put(d, 12, hex(header, 4));
                for (int i = 0; i < 63; i++) {
                    long[] s = slot(i, 0xffffffffL, 0xffff);
                    put(d, 16 + i * 16, hex(s[0], 8) + hex(s[1], 4));
                }
                return d;
        }
    }

    private long[] slot(int index, long blankSerial, long blankCounter) {
        return slots.containsKey(index) ? slots.get(index) : new long[]{blankSerial, blankCounter};
    }

    private static char[] blank(int length) {
        char[] d = new char[length];
        Arrays.fill(d, 'f');
        return d;
    }

    private static void put(char[] d, int at, String hex) {
        hex.getChars(0, hex.length(), d, at);
    }

    private static String hex(long value, int digits) {
        return String.format("%0" + digits + "x", value);
    }

    private static String littleEndian(long value, int bytes) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes; i++) out.append(hex((value >> (8 * i)) & 0xff, 2));
        return out.toString();
    }
}
