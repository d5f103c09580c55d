// Stand-in for the maker's Bluetooth LE receiver (BLE name RECV), which can't be had here: it keeps its
// settings, checks each session's activation against the remote ID it was paired with, and answers the
// app's receiver commands from its state (GET_INFORMATION as the 248-byte block, Wi-Fi scan rows,
// missed-call phones). After "70" it drops the link and advertises again. Not part of the app.
package es.norvenor.stub.device;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReceiverStandIn extends DeviceStandIn {
    /** The remote ID (32 hex) handed out at pairing; every session's activation must be made with it. */
    public final String id;
    public String receiverId;
    public boolean radioProgramming, impulsional = true, wifi, data4g, openByCall, learning, wifiModule = true;
    public int impulseTime = 3, programmedRemotes = 12, totalRemotes = 100, admins = 1, maxAdmins = 5, totalPhones = 10,
            papChap = 1, restarts, lastUser = -1;
    public String ssid, wifiPassword, apn, apnUser, apnPassword, pin, puk, password;
    /** Registered phones, 8 characters each (a longer number keeps its last 8). */
    public final List<String> phones = new ArrayList<>();
    /** Networks in reach: name and signal. */
    public final Map<String, Integer> networks = new LinkedHashMap<>();
    private boolean activated, quiet;
    private int calls;

    public ReceiverStandIn(String address, String id) {
        super("RECV", address);
        this.id = id;
        receiverId = UUID.nameUUIDFromBytes(address.getBytes(StandardCharsets.US_ASCII)).toString();
    }

    @Override
    protected void onConnected() {
        activated = false;
    }

    @Override
    protected int handle(String w) {
        calls++;
        if (!activated) {
            if (w.length() < 32) return 0;
            byte[] s = xor(xor(hex(w.substring(0, 32)), aes(nodeId)), aes(hex(id)));
            boolean ok = s[0] == 0x36;
            for (int i = 5; i < 16; i++) ok &= s[i] == 0x36;
            if (!ok) drop();
            else {
                activated = true;
                lastUser = (s[1] & 0xff) << 24 | (s[2] & 0xff) << 16 | (s[3] & 0xff) << 8 | (s[4] & 0xff);
                reply(new byte[]{0x55});
            }
            return 32;
        }
        if (w.length() < 2) return 0;
        String op = w.substring(0, 2);
        int len;
        switch (op) {
            case "42": case "43": case "44": case "45": case "46": case "4d": len = 4; break;
            case "41": len = w.startsWith("4140") ? 4 : 36; break;
            case "48": len = 130; break;
            case "4a": len = 196; break;
            case "49": len = 6; break;
            case "52": len = 10; break;
            case "4e": case "4f":
                if (!quiet) { // a list of phones has no length: it ends when nothing more comes
                    int c = calls;
                    main.post(() -> { if (c == calls) { quiet = true; handleAgain(); quiet = false; } });
                    return 0;
                }
                len = w.length();
                break;
            default: len = 2;
        }
        if (w.length() < len) return 0;
        String arg = w.substring(2, len);
        boolean on = arg.equals("01");
        byte answer = 0x61;
        switch (op) {
            case "40": send(info()); return len;
            case "42": radioProgramming = on; break;
            case "43": impulsional = arg.equals("00"); break;
            case "44": impulseTime = Integer.parseInt(arg, 16); break;
            case "4b": learning = true; break;
            case "4c": programmedRemotes = 0; break;
            case "45":
                if (!wifiModule) answer = 0x65;
                else if (on && ssid == null) answer = 0x66;
                else wifi = on;
                break;
            case "46":
                if (on && pin == null) answer = 0x67;
                else data4g = on;
                break;
            case "47":
                if (!wifiModule) { answer = 0x65; break; }
                StringBuilder rows = new StringBuilder();
                int n = 0;
                for (Map.Entry<String, Integer> e : networks.entrySet())
                    rows.append(String.format("+CWLAP:(3,\"%s\",%d,\"c0:ff:ee:00:00:%02x\",6)\r\n", e.getKey(), e.getValue(), ++n));
                send(rows.toString().getBytes(StandardCharsets.US_ASCII));
                break;
            case "48":
                if (!wifiModule) { answer = 0x65; break; }
                ssid = text(arg.substring(0, 64));
                wifiPassword = text(arg.substring(64));
                break;
            case "4a":
                apn = text(arg.substring(0, 64));
                apnUser = text(arg.substring(64, 128));
                apnPassword = text(arg.substring(128, 192));
                papChap = hex(arg.substring(192))[0] - '0';
                break;
            case "49": pin = arg; break;
            case "52": puk = arg; break;
            case "4d": openByCall = on; break;
            case "50":
                for (String p : phones) send(slot(p));
                send(slot(null)); // end of the list
                break;
            case "4e": case "4f":
                String[] list = text(arg.substring(2)).split(";");
                if (op.equals("4f")) for (String p : list) phones.remove(last8(p));
                else if (phones.size() + list.length > totalPhones) answer = 0x65;
                else for (String p : list) phones.add(last8(p));
                break;
            case "51": phones.clear(); break;
            case "5f": restarts++; break;
            case "41": password = len == 4 ? null : text(arg.substring(2)); break;
            case "70":
                drop();
                main.post(this::advertise);
                return len;
            case "60": break;
            default: return len;
        }
        reply(new byte[]{answer});
        return len;
    }

    /** The 248-byte block that GET_INFORMATION answers. */
    private byte[] info() {
        byte[] b = new byte[248];
        Arrays.fill(b, (byte) 0xff);
        int[] v = {1, password != null ? 1 : 0, radioProgramming ? 1 : 0, impulsional ? 0 : 1, impulseTime, wifi ? 1 : 0,
                data4g ? 1 : 0, wifi && networks.containsKey(ssid) ? 1 : 0, data4g && apn != null ? 1 : 0,
                programmedRemotes >> 8, programmedRemotes, totalRemotes >> 8, totalRemotes, admins, maxAdmins,
                openByCall ? 1 : 0, phones.size() >> 8, phones.size(), totalPhones >> 8, totalPhones};
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        put(b, 20, 32, ssid);
        put(b, 52, 32, wifiPassword);
        put(b, 84, 32, apn);
        put(b, 116, 32, apnUser);
        put(b, 148, 32, apnPassword);
        b[180] = (byte) papChap;
        put(b, 181, 4, pin);
        put(b, 185, 8, puk);
        put(b, 196, 16, password == null ? "" : password); // padding only while no password is set
        put(b, 212, 36, receiverId);
        return b;
    }

    /** Notifications of at most 20 bytes. */
    private void send(byte[] all) {
        for (int i = 0; i < all.length; i += 20) reply(Arrays.copyOfRange(all, i, Math.min(all.length, i + 20)));
    }

    /** One phone of the list: 8 bytes, then the 0x11 that closes a slot. */
    private static byte[] slot(String phone) {
        byte[] b = Arrays.copyOf(field(phone, 8), 9);
        b[8] = 0x11;
        return b;
    }

    private static void put(byte[] b, int off, int n, String s) {
        System.arraycopy(field(s, n), 0, b, off, n);
    }

    /** Text as the app sends it: ASCII padded with 0x03; unset = all 0xff. */
    private static byte[] field(String s, int n) {
        byte[] f = new byte[n];
        Arrays.fill(f, s == null ? (byte) 0xff : 0x03);
        if (s != null) System.arraycopy(s.getBytes(StandardCharsets.US_ASCII), 0, f, 0, Math.min(n, s.length()));
        return f;
    }

    private static String text(String hexText) {
        return new String(hex(hexText), StandardCharsets.US_ASCII).replace("\u0003", "");
    }

    private static String last8(String phone) {
        return phone.length() > 8 ? phone.substring(phone.length() - 8) : phone;
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static byte[] xor(byte[] a, byte[] b) {
        byte[] r = new byte[a.length];
        for (int i = 0; i < a.length; i++) r[i] = (byte) (a[i] ^ b[i]);
        return r;
    }

    /** AES-128-ECB with the all-zero key of one zero-padded block, as the devices use it. */
    private static byte[] aes(byte[] in) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"));
            return c.doFinal(Arrays.copyOf(in, 16));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
