/*
 * Talks to a Bluetooth LE device over one GATT service, with one characteristic for writes and one
 * for notifications. Command helpers build a payload, which is either fixed text or bytes made by
 * AES-ECB encryption and XOR of hex taken from the device's advertising data. toJMAAscii turns
 * that payload into ASCII bytes, and writeCharacteristic sends it. writeCharacteristic sends at
 * most 20 bytes per call and keeps the rest in one static buffer shared by every caller and
 * connection. The caller must read that buffer with getWritePendingBytes and pass it back to
 * writeCharacteristic until areWritePendingBytes is false.
 */
package es.norvenor.app.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMASavedDevice;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BTUtils {

    /**
     * Every write and notification helper looks these up on the connected GATT, so services must
     * already have been discovered.
     */
    private static final String BTService_UUID = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    private static final String BTWriteCharacteristic_UUID = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    private static final String BTReadCharacteristic_UUID = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";

    /**
     * Returns false when the device has no Bluetooth adapter as well as when it is switched off.
     */
    public static boolean isBTEnabled(Context context){
        BluetoothManager bm = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter ba = bm.getAdapter();
        if (ba != null && ba.isEnabled()){
            return true;
        }
        return false;
    }

    /**
     * Builds digits most significant first by prepending each remainder, then pads to an even
     * length so the text splits into whole bytes. For example, 300 gives C, then 2, then 1, so
     * "12C", padded to "012C"; zero or negative input gives "0".
     */
    public static String decimal2hex(int d) {
        String digits = "0123456789ABCDEF";
        if (d <= 0) return "0";
        int base = 16;

        int     tmp = d;
        String  hex = "";
        while (tmp > 0) {
            int digit = tmp % base;
            hex = digits.charAt(digit) + hex;
            tmp = tmp / base;
        }

        if ((hex.length() % 2) == 1){
            hex = "0".concat(hex);
        }
        return hex;
    }

    /**
     * Two lowercase digits per byte, unsigned, so (byte) 0xFF gives "ff" and not a sign-extended
     * value.
     */
    public static String bytesToHex(byte[] in) {
        final StringBuilder builder = new StringBuilder();
        for(byte b : in) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    /**
     * Expects an even-length string, since an odd length throws at charAt(i+1); a non-hex
     * character yields digit -1 and a wrong byte without error. "0A1f" gives {0x0A, 0x1F}.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    /**
     * Parses two hex characters per byte into a 16-byte block; shorter input leaves trailing zero
     * bytes, an odd last character is ignored, and more than 32 characters overflows data. If
     * encryption throws, the all-zero output array is returned.
     */
    public static byte[] encriptacion_aes(String stringInicial) {

        byte[] llave = new byte[] {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        byte[] salida = new byte[16];
        byte[] data = new byte[16];

        for (int i = 0; i < (stringInicial.length()/2); i++){
            data[i] = (byte) Integer.parseInt(stringInicial.substring(2 * i, 2 * i + 2), 16);
        }

        try {
            final SecretKeySpec key = new SecretKeySpec(llave, "AES");
            final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS5 padding on a full 16-byte block adds a second block, so the ciphertext is 32
            // bytes and only the first block, which encrypts data, is copied out.
            byte[] encrypted = cipher.doFinal(data);
            System.arraycopy(encrypted, 0, salida, 0, 16);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return salida;
    }

    /**
     * XORs each element of a with the same byte b, so the result has a's length.
     */
    public static byte[] xor(byte[] a, byte b){
        byte[] salida;
        byte[] B = new byte[a.length];
        salida = new byte[a.length];
        for (int i = 0; i < a.length; i++){
            B[i] = b;
        }
        int i = 0;
        for (byte a_a : a) {
            salida[i] = (byte) (a_a ^ B[i]);
            i++;
        }

        return salida;
    }

    /**
     * Result length follows a; B must be at least as long, or the loop throws, and any extra bytes
     * of B are ignored.
     */
    public static byte[] xor(byte[] a, byte[] B){
        byte[] salida;
        salida = new byte[a.length];

        int i = 0;
        for (byte a_a : a) {
            salida[i] = (byte) (a_a ^ B[i]);
            i++;
        }

        return salida;
    }

    /**
     * Remainder of the last oversized write, or null once a write fit in 20 bytes; every
     * writeCharacteristic call overwrites it.
     */
    private static byte[] pendingBytes;

    // Writes at most 20 bytes; the remainder is kept in pendingBytes.
    public static void writeCharacteristic(BluetoothGatt gatt, byte[] bytes) {

        // Returns before touching pendingBytes, so an earlier remainder is kept when there is no
        // connection.
        if (gatt == null){
            return;
        }
        // For 45 bytes, 20 are sent now and 25 are kept; passing those 25 back splits them again
        // into 20 and 5.
        if (bytes.length > 20) {
            pendingBytes = new byte[bytes.length - 20];
            System.arraycopy(bytes, 20, pendingBytes, 0, (bytes.length -20));
            byte[] auxBytes = new byte[20];
            System.arraycopy(bytes, 0, auxBytes, 0, 20);
            bytes = auxBytes;
        } else {
            pendingBytes = null;
        }

        // getService returns null when the service is absent, so this chain throws if services
        // were not discovered.
        BluetoothGattCharacteristic characteristic = gatt.getService(UUID.fromString(BTUtils.BTService_UUID)).getCharacteristic(UUID.fromString(BTUtils.BTWriteCharacteristic_UUID));
        characteristic.setValue(bytes);
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * Sends each byte as two ASCII hex characters, so n bytes become 2n on the wire; {0x70}
     * becomes the text "70", two bytes.
     */
    public static byte[] toJMAAscii(byte[] data){
        String hexString = bytesToHex(data);
        byte[] result = null;
        try {
            result = hexString.getBytes("US-ASCII");
        } catch (UnsupportedEncodingException e) {

        }
        return result;
    }

    /**
     * Sends the string's characters as they are; characters outside US-ASCII are replaced by '?'.
     */
    public static byte[] toJMAAscii(String data){
        byte[] result = null;
        try {
            result = data.getBytes("US-ASCII");
        } catch (UnsupportedEncodingException e) {

        }
        return result;
    }

    /**
     * Searches the hex text of the advertising data, so a match may start at any character, not
     * only on a byte boundary.
     */
    public static boolean isDeviceInAssociateMode(JMABTDevice device){
        String advertismentHex = device.getAdvertisingData();
        if(advertismentHex.contains("590012345678")){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Excludes exactly the associate-mode pattern, so the two mode checks can never both be true.
     */
    public static boolean isDeviceInCopyMode(JMABTDevice device){
        String advertismentHex = device.getAdvertisingData();
        if(advertismentHex.contains("5900") && !advertismentHex.contains("590012345678")){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Routes notifications locally, then writes the enable value to every descriptor of the read
     * characteristic.
     */
    public static void enableNotifications(BluetoothGatt gatt){
        if (gatt == null){
            return;
        }
        BluetoothGattCharacteristic characteristic = gatt.getService(UUID.fromString(BTUtils.BTService_UUID)).getCharacteristic(UUID.fromString(BTUtils.BTReadCharacteristic_UUID));
        gatt.setCharacteristicNotification(characteristic, true);
        List<BluetoothGattDescriptor> lstDesc = characteristic.getDescriptors();
        for (BluetoothGattDescriptor desc : lstDesc){
            desc.setValue( BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE );
            gatt.writeDescriptor( desc );
        }
    }

    public static boolean areWritePendingBytes(){
        return pendingBytes != null;
    }

    public static byte[] getWritePendingBytes(){
        return pendingBytes;
    }

    /**
     * key must be at least as long as data, as required by xor.
     */
    public static byte[] getIDFromBytes(byte[] data, byte[] key){
        return BTUtils.xor(data, key);
    }

    /**
     * The fixed commands send the characters of their string as they are, so a 32-character
     * command is 32 bytes: 20 go now and 12 wait in pendingBytes.
     */
    public static void activarMando(BluetoothGatt gatt){
        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii("36363636363636363636363636363636"));
    }

    public static void activarMemoria(BluetoothGatt gatt){
        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii("44"));
    }

    public static void unlockNiceFlor(BluetoothGatt gatt){
        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii("20"));
    }

    public static void resetMando(BluetoothGatt gatt){
        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii("35353535353535353535353535353535"));
    }

    public static void borrarAsociaciones(BluetoothGatt gatt){

        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii("38383838383838383838383838383838"));
    }

    public static void comprobarAsociaciones(BluetoothGatt gatt){
        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii("39393939393939393939393939393939"));
    }

    public static void addAdmin(BluetoothGatt gatt){
        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii("3A3A3A3A3A3A3A3A3A3A3A3A3A3A3A3A"));
    }

    public static void enableButtons(BluetoothGatt gatt){
        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii("3B3B3B3B3B3B3B3B3B3B3B3B3B3B3B3B"));
    }

    /**
     * A single byte goes through the byte overload and becomes two ASCII hex characters.
     */
    public static void iniciarProcesoCopia(BluetoothGatt gatt){
        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii(new byte[]{(byte) 0x70}));
    }

    /**
     * The ID is appended as text, so the payload length depends on the length of getID().
     */
    public static void iniciarCambioMando(BluetoothGatt gatt, JMASavedDevice device){
        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii("43"+device.getID()));
    }

    /**
     * Indexes 1 to 3 select their own code; any other index, including 0 or a negative one,
     * selects the last code.
     */
    public static void leerButton(BluetoothGatt gatt, int index){
        byte boton;
        if (index == 1){
            boton = 0x10;
        }else if (index == 2){
            boton = 0x11;
        }else if (index == 3){
            boton = 0x12;
        }else {
            boton = 0x13;
        }

        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii(new byte[]{(byte) boton}));
    }
    /**
     * Any byte array is hex-encoded before sending, so n bytes become 2n on the wire.
     */
    public static void enviarComando(BluetoothGatt gatt, byte[] comando){
        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii(comando));
    }

    /**
     * Takes the 8 hex characters that follow the first "5900" in the advertising data. If it is
     * absent, indexOf gives -1 and characters 3 to 10 are used instead. The encrypted node id and
     * idMando are XORed, then XORed with a hex frame; only its first 16 bytes count, because xor
     * follows tramaA's length.
     */
    public static void activarReceptor(BluetoothGatt gatt, JMABTDevice device, String idMando, String homeCode, int counter){
        String advertismentHex = device.getAdvertisingData();
        int index = advertismentHex.indexOf("5900");
        String nodeId = advertismentHex.substring(index + 4, index + 12);

        byte[] destino = BTUtils.encriptacion_aes(nodeId);
        byte[] nucleo  = BTUtils.encriptacion_aes(idMando);
        byte[] tramaA = BTUtils.xor(destino, nucleo);
        String h1 = homeCode;
        // Counter as four big-endian bytes, for example 258 gives "00000102".
        String h2 = bytesToHex(intToByteArray4(counter));
        String h3 = homeCode;
        String h4 = homeCode;
        String h5 = homeCode;
        String h6 = homeCode;
        String h7 = homeCode;
        String h8 = homeCode;
        String h9 = homeCode;
        String h10 = homeCode;
        String h11 = homeCode;
        String h12 = homeCode;
        String h13 = homeCode;
        // With an 8-character homeCode this is 4 + 4 + 11 × 4 = 52 bytes, and only homeCode,
        // counter, homeCode, homeCode reach the XOR.
        String staticValue = h1 + h2 + h3 + h4 + h5 + h6 + h7 + h8 + h9 + h10 + h11 + h12 + h13;
        byte[] tramaB = BTUtils.hexStringToByteArray(staticValue);
        byte[] tramaToCrypt = BTUtils.xor(tramaA, tramaB);

        // 16 bytes become 32 ASCII bytes, so 12 are left in pendingBytes.
        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii(tramaToCrypt));
    }

    /**
     * Builds and sends the same frame as activarReceptor from the same inputs.
     */
    public static void enviarButtonClicked(BluetoothGatt gatt, JMABTDevice device, String idMando, String homeCode, int counter){
        String advertismentHex = device.getAdvertisingData();
        int index = advertismentHex.indexOf("5900");
        String nodeId = advertismentHex.substring(index + 4, index + 12);

        byte[] destino = BTUtils.encriptacion_aes(nodeId);
        byte[] nucleo  = BTUtils.encriptacion_aes(idMando);
        byte[] tramaA = BTUtils.xor(destino, nucleo);
        String h1 = homeCode;
        String h2 = bytesToHex(intToByteArray4(counter));
        String h3 = homeCode;
        String h4 = homeCode;
        String h5 = homeCode;
        String h6 = homeCode;
        String h7 = homeCode;
        String h8 = homeCode;
        String h9 = homeCode;
        String h10 = homeCode;
        String h11 = homeCode;
        String h12 = homeCode;
        String h13 = homeCode;
        String staticValue = h1 + h2 + h3 + h4 + h5 + h6 + h7 + h8 + h9 + h10 + h11 + h12 + h13;
        byte[] tramaB = BTUtils.hexStringToByteArray(staticValue);
        byte[] tramaToCrypt = BTUtils.xor(tramaA, tramaB);

        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii(tramaToCrypt));
    }

    /**
     * Reads 4 or 2 bytes big-endian and returns 0 for any other length; {0x01, 0x02} gives 258.
     * The long cast on the top byte keeps values from 0x80000000 upward positive.
     */
    public static long byteArrayToInt(byte[] arr) {
        if (arr.length == 4) {
            return (arr[3] & 0xFF) | ((arr[2] & 0xFF) << 8) |
                    ((arr[1] & 0xFF) << 16) | ((long) (arr[0] & 0xFF) << 24);
        } else if (arr.length == 2){
            return (long) (arr[1] & 0xFF) | ((long) (arr[0] & 0xFF) << 8);
        } else {
            return 0;
        }

    }

    public static void sendLicenseCode(BluetoothGatt gatt, JMABTDevice device, String homeCode, String licenseCode){
        String advertismentHex = device.getAdvertisingData();
        int index = advertismentHex.indexOf("5900");
        String nodeId = advertismentHex.substring(index + 4, index + 12);
        // Padding then truncating gives exactly 32 hex characters, so the 8-character node id
        // fills a whole block followed by zeros.
        nodeId = nodeId + "00000000000000000000000000000000";
        nodeId = nodeId.substring(0, 32);

        // homeCode is likewise padded with zeros or cut to 32 characters.
        String strTemp = (homeCode + "00000000000000000000000000000000").substring(0, 32);

        byte[] datoxEnc = BTUtils.encriptacion_aes(nodeId);
        byte[] idNodoEnc = BTUtils.encriptacion_aes(strTemp);
        byte[] intercambio = BTUtils.xor(datoxEnc, idNodoEnc);
        byte[] codigoLicenciaByteArray = codigoLicenciaStringToByteArray(licenseCode);
        byte[] finalCode = BTUtils.xor(intercambio, codigoLicenciaByteArray);

        // One leading marker byte plus the 16-byte code; once hex-encoded that is 34 bytes, so 14
        // wait in pendingBytes.
        byte[] bytesToSend = new byte[17];
        bytesToSend[0] = (byte) 0xc0;
        System.arraycopy(finalCode, 0, bytesToSend, 1, finalCode.length);
        BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii(bytesToSend));
    }

    /**
     * Parses two hex characters per byte into a 16-byte block of zeros; more than 32 characters
     * overflows it, and non-hex text throws NumberFormatException.
     */
    private static byte[] codigoLicenciaStringToByteArray(String licenseCode){

        byte[] destino = new byte[]{0, 0, 0, 0, 0,0, 0, 0, 0, 0, 0,0, 0, 0, 0, 0};

        for (int i = 0; i < (licenseCode.length() / 2); i++) {
            // Index 1 is the low byte of the parsed value.
            destino[i] = intToByteArray(Integer.valueOf(licenseCode.substring(2 * i, 2 * i + 2), 16))[1];
        }
        return destino;
    }

    /**
     * Low 16 bits, big-endian: 0x1234 gives {0x12, 0x34}, and higher bits are dropped.
     */
    public static byte[] intToByteArray(long value) {
        return new byte[] {
                (byte)(value >>> 8),
                (byte)value};
    }

    /**
     * Keeps only the low 8 bits.
     */
    public static byte[] intToByteArray1(long value) {
        return new byte[] {
                (byte)value};
    }
    /**
     * Low 32 bits, big-endian, most significant byte first.
     */
    public static byte[] intToByteArray4(long value) {
        return new byte[] {
                (byte)(value >>> 24),
                (byte)(value >>> 16),
                (byte)(value >>> 8),
                (byte)value};
    }
}
