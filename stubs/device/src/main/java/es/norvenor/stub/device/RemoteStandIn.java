// Stand-in for the maker's Bluetooth remote (M-BT or SLIM) as its owners' app drives it, which can't be had here:
// paired in pairing mode it hands out its device id and counters; it keeps its associations, licences,
// administrators and buttons-enabled flag, resets, replaces another remote (adopts its id), and tells from a
// click frame F = E(nodeId) ^ E(id) ^ S which button and which user opened. Not part of the app.
package es.norvenor.stub.device;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RemoteStandIn extends DeviceStandIn {

    private static final String ACTIVAR = rep("36"), RESET = rep("35"), BORRAR = rep("38"), CONSULTAR = rep("39"),
            ADMIN = rep("3A"), HABILITAR = rep("3B");
    private static final byte OK = 0x61, WALL = 0x55;

    /** Id handed out to every phone paired with this remote (16 bytes). */
    public byte[] id = newId();
    public int licences = 10;
    public int associations;
    public int admins;
    /** Administrators this remote can hold (what it reports when it replaces another remote). */
    public int adminSlots = 4;
    public boolean wallRemote;
    public boolean buttonsEnabled;
    /** Each opening heard: {button 1..4, user id}. */
    public final List<int[]> opened = new ArrayList<>();
    private boolean active;

    public RemoteStandIn(String name, String address) {
        super(name, address);
    }

    @Override
    protected int handle(String w) {
        if (active && w.startsWith("43")) {
            if (w.length() < 34) return 0;
            id = hex(w.substring(2, 34));
            reply(new byte[]{0x43, (byte) adminSlots, OK});
            return 34;
        }
        if (w.length() < 32) {
            if (!w.startsWith("50")) return 0;
            exit();
            return 2;
        }
        String c = w.substring(0, 32);
        if (c.equals(ACTIVAR)) {
            active = true;
            reply(new byte[]{OK});
        } else if (c.equals(RESET)) {
            clear();
            buttonsEnabled = false;
            reply(new byte[]{OK});
            drop();
        } else if (c.equals(BORRAR)) {
            clear();
            reply(new byte[]{OK});
            drop();
        } else if (c.equals(CONSULTAR)) {
            reply(ByteBuffer.allocate(4).putShort((short) licences).putShort((short) associations).array());
        } else if (c.equalsIgnoreCase(ADMIN)) {
            pairingMode = true;
            reply(new byte[]{OK});
        } else if (c.equalsIgnoreCase(HABILITAR)) {
            buttonsEnabled = !wallRemote;
            reply(new byte[]{wallRemote ? WALL : OK});
        } else if (pairingMode && Arrays.equals(hex(c), xor(mac(), 0x37))) {
            pairingMode = false;
            associations++;
            admins++;
            reply(xor(mac(), id));
            if (firmware > 24) reply(ByteBuffer.allocate(4).putShort((short) associations).putShort((short) licences).array());
        } else if (!click(hex(c))) {
            if (!c.startsWith("50")) return 32;
            exit();
            return 2;
        }
        return 32;
    }

    /** Opens when S = F ^ E(nodeId) ^ E(id) reads [hc, user id (4 bytes), hc x 11] with hc one of "1".."4". */
    private boolean click(byte[] frame) {
        byte[] s = xor(xor(frame, e(nodeId)), e(id));
        for (int i = 5; i < 16; i++) if (s[i] != s[0]) return false;
        if (s[0] < 0x31 || s[0] > 0x34) return false;
        opened.add(new int[]{s[0] - 0x30, ByteBuffer.wrap(s, 1, 4).getInt()});
        return true;
    }

    private void exit() {
        active = false;
        drop();
    }

    private void clear() {
        associations = 0;
        admins = 0;
        id = newId();
    }

    private byte[] mac() {
        return e(hex(device.getAddress().replace(":", "")));
    }

    /** AES-128-ECB with a zero key of the value zero-padded to one block. */
    static byte[] e(byte[] value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"));
            return cipher.doFinal(Arrays.copyOf(value, 16));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    static byte[] xor(byte[] a, byte[] b) {
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) out[i] = (byte) (a[i] ^ b[i]);
        return out;
    }

    static byte[] xor(byte[] a, int b) {
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) out[i] = (byte) (a[i] ^ b);
        return out;
    }

    static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    private static byte[] newId() {
        byte[] b = new byte[16];
        new SecureRandom().nextBytes(b);
        return b;
    }

    private static String rep(String two) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 16; i++) s.append(two);
        return s.toString();
    }
}
