/*
 * Parses a receiver's status and configuration from a string of hex characters into typed fields,
 * and lets the object pass between Android components as a Parcelable. The String constructor cuts
 * fixed character ranges out of the input. Counters and flags are read as two or four hex
 * characters, while text blocks are kept as raw substrings. The Parcel constructor and
 * writeToParcel mirror each other field by field, so their orders must stay aligned. Setters let
 * callers change any field after parsing.
 */
package es.norvenor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Offsets used below count characters of the input string, with two characters per byte, so a
 * one-byte flag spans two characters.
 */
public class JMAReceiverInfo implements Parcelable {
    private String receiverID;
    private String wifiSSID;
    private String wifiPassword;
    private String data4GApnName;
    private String data4GApnUsername;
    private String data4GApnPassword;
    private String simPin;
    private String simPuk;
    private String devicePassword;
    private int version;
    private boolean isDevicePasswordSet;
    private boolean isRadioProgrammingEnabled;
    private boolean isWifiModeEnabled;
    private boolean is4GModeEnabled;
    private boolean isMQTTServiceConnectedInWifi;
    private boolean isMQTTServiceConnectedIn4G;
    private boolean isOpeningByPhoneCallEnabled;
    /**
     * Holds 1 when the characters at offset 6 are "00" and 0 otherwise; the parcel carries it as a
     * plain int.
     */
    private int biestableOrImpulsional;
    private int impulsionalTime;
    private int numProgrammedRemotes;
    private int numTotalRemotes;
    private int numAdmins;
    private int maxAdmins;
    private int numProgrammedPhones;
    private int numTotalPhones;
    private int data4GApnPapChap;

    /**
     * Nothing is parsed unless the string holds at least 496 characters, the end of the last range
     * read. Shorter input returns early, leaving strings null, ints 0 and booleans false. A null
     * argument throws NullPointerException at length().
     */
    public JMAReceiverInfo(String receiverInfo) {

        if(receiverInfo.length() < 496)
            return;

        // Each numeric field comes from Integer.valueOf(..., 16) over a two- or four-character
        // slice; for example "1A" gives 26 and "0102" gives 258. Non-hex characters throw
        // NumberFormatException out of the constructor, so no object is returned.
        version = Integer.valueOf(receiverInfo.substring(0, 2), 16);
        // Flags test for exactly "01" at the given offset; any other pair, such as "02" or "FF",
        // reads as false.
        isDevicePasswordSet = receiverInfo.startsWith("01", 2);
        isRadioProgrammingEnabled = receiverInfo.startsWith("01", 4);
        // Unlike the flags, this tests for "00": "00" at offset 6 yields 1 and any other pair
        // yields 0.
        biestableOrImpulsional = receiverInfo.startsWith("00", 6) ? 1 : 0;
        impulsionalTime = Integer.valueOf(receiverInfo.substring(8, 10), 16);
        isWifiModeEnabled = receiverInfo.startsWith("01", 10);
        is4GModeEnabled = receiverInfo.startsWith("01", 12);
        isMQTTServiceConnectedInWifi = receiverInfo.startsWith("01", 14);
        isMQTTServiceConnectedIn4G = receiverInfo.startsWith("01", 16);
        // Remote and phone counts use four hex characters each, so at most 65535, while the admin
        // counts use two, so at most 255.
        numProgrammedRemotes = Integer.valueOf(receiverInfo.substring(18, 22), 16);
        numTotalRemotes = Integer.valueOf(receiverInfo.substring(22, 26), 16);
        numAdmins = Integer.valueOf(receiverInfo.substring(26, 28), 16);
        maxAdmins = Integer.valueOf(receiverInfo.substring(28, 30), 16);
        isOpeningByPhoneCallEnabled = receiverInfo.startsWith("01", 30);
        numProgrammedPhones = Integer.valueOf(receiverInfo.substring(32, 36), 16);
        numTotalPhones = Integer.valueOf(receiverInfo.substring(36, 40), 16);
        // Text fields keep the raw hex-character slices and do not decode them into characters.
        // Each network credential block spans 64 characters; for example, the SSID covers indices
        // 40 to 103.
        wifiSSID = receiverInfo.substring(40, 104);
        wifiPassword = receiverInfo.substring(104, 168);
        data4GApnName = receiverInfo.substring(168, 232);
        data4GApnUsername = receiverInfo.substring(232, 296);
        data4GApnPassword = receiverInfo.substring(296, 360);
        // PAP/CHAP is a single two-character hex value placed right after the APN password block.
        data4GApnPapChap = Integer.valueOf(receiverInfo.substring(360, 362), 16);
        // The SIM PIN takes 8 characters (362 to 369) and the PUK 16 (370 to 385).
        simPin = receiverInfo.substring(362, 370);
        simPuk = receiverInfo.substring(370, 386);
        // The device password spans 32 characters and the receiver ID the final 72, ending at
        // index 495.
        devicePassword = receiverInfo.substring(392, 424);
        receiverID = receiverInfo.substring(424, 496);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or moving a field on one side only shifts every later read.
     * Booleans travel as one byte, and any nonzero byte means true.
     */
    protected JMAReceiverInfo(Parcel in) {
        version = in.readInt();
        isDevicePasswordSet = in.readByte() != 0;
        isRadioProgrammingEnabled = in.readByte() != 0;
        biestableOrImpulsional = in.readInt();
        impulsionalTime = in.readInt();
        isWifiModeEnabled = in.readByte() != 0;
        is4GModeEnabled = in.readByte() != 0;
        isMQTTServiceConnectedInWifi = in.readByte() != 0;
        isMQTTServiceConnectedIn4G = in.readByte() != 0;
        numProgrammedRemotes = in.readInt();
        numTotalRemotes = in.readInt();
        numAdmins = in.readInt();
        maxAdmins = in.readInt();
        isOpeningByPhoneCallEnabled = in.readByte() != 0;
        numProgrammedPhones = in.readInt();
        numTotalPhones = in.readInt();
        // receiverID is parsed last from the hex string but comes first among the parcelled
        // strings, matching writeToParcel.
        receiverID = in.readString();
        wifiSSID = in.readString();
        wifiPassword = in.readString();
        data4GApnName = in.readString();
        data4GApnUsername = in.readString();
        data4GApnPassword = in.readString();
        data4GApnPapChap = in.readInt();
        simPin = in.readString();
        simPuk = in.readString();
        devicePassword = in.readString();
    }

    /**
     * Android uses this Creator to rebuild instances from a Parcel and to allocate typed arrays;
     * it must stay public static final and named CREATOR.
     */
    public static final Creator<JMAReceiverInfo> CREATOR = new Creator<JMAReceiverInfo>() {
        @Override
        public JMAReceiverInfo createFromParcel(Parcel in) {
            return new JMAReceiverInfo(in);
        }

        @Override
        public JMAReceiverInfo[] newArray(int size) {
            return new JMAReceiverInfo[size];
        }
    };

    public int getVersion() {
        return version;
    }

    public boolean isDevicePasswordSet() {
        return isDevicePasswordSet;
    }

    public boolean isRadioProgrammingEnabled() {
        return isRadioProgrammingEnabled;
    }

    public int getBiestableOrImpulsional() { return biestableOrImpulsional;}

    public int getImpulsionalTime() {
        return impulsionalTime;
    }

    public boolean isWifiModeEnabled() {
        return isWifiModeEnabled;
    }

    public boolean isIs4GModeEnabled() {
        return is4GModeEnabled;
    }

    public boolean isMQTTServiceConnectedInWifi() {
        return isMQTTServiceConnectedInWifi;
    }

    public boolean isMQTTServiceConnectedIn4G() {
        return isMQTTServiceConnectedIn4G;
    }

    public int getNumProgrammedRemotes() {
        return numProgrammedRemotes;
    }

    public int getNumTotalRemotes() {
        return numTotalRemotes;
    }

    public int getNumAdmins() {
        return numAdmins;
    }

    public int getMaxAdmins() {
        return maxAdmins;
    }

    public boolean isOpeningByPhoneCallEnabled() {
        return isOpeningByPhoneCallEnabled;
    }

    public int getNumProgrammedPhones() {
        return numProgrammedPhones;
    }

    public int getNumTotalPhones() {
        return numTotalPhones;
    }

    public String getReceiverID() {
        return receiverID;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public String getData4GApnName() {
        return data4GApnName;
    }

    public String getData4GApnUsername() {
        return data4GApnUsername;
    }

    public String getData4GApnPassword() {
        return data4GApnPassword;
    }

    public int getData4GApnPapChap() {
        return data4GApnPapChap;
    }

    public String getSimPin() {
        return simPin;
    }

    public String getSimPuk() {
        return simPuk;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setDevicePasswordSet(boolean devicePasswordSet) {
        isDevicePasswordSet = devicePasswordSet;
    }

    public void setRadioProgrammingEnabled(boolean radioProgrammingEnabled) {
        isRadioProgrammingEnabled = radioProgrammingEnabled;
    }

    public void setBiestableOrImpulsional(int biestableOrImpulsional) {
        this.biestableOrImpulsional = biestableOrImpulsional;
    }

    public void setImpulsionalTime(int impulsionalTime) {
        this.impulsionalTime = impulsionalTime;
    }

    public void setWifiModeEnabled(boolean wifiModeEnabled) {
        isWifiModeEnabled = wifiModeEnabled;
    }

    public void setIs4GModeEnabled(boolean is4GModeEnabled) {
        this.is4GModeEnabled = is4GModeEnabled;
    }

    public void setMQTTServiceConnectedInWifi(boolean MQTTServiceConnectedInWifi) {
        isMQTTServiceConnectedInWifi = MQTTServiceConnectedInWifi;
    }

    public void setMQTTServiceConnectedIn4G(boolean MQTTServiceConnectedIn4G) {
        isMQTTServiceConnectedIn4G = MQTTServiceConnectedIn4G;
    }

    public void setNumProgrammedRemotes(int numProgrammedRemotes) {
        this.numProgrammedRemotes = numProgrammedRemotes;
    }

    public void setNumTotalRemotes(int numTotalRemotes) {
        this.numTotalRemotes = numTotalRemotes;
    }

    public void setNumAdmins(int numAdmins) {
        this.numAdmins = numAdmins;
    }

    public void setMaxAdmins(int maxAdmins) {
        this.maxAdmins = maxAdmins;
    }

    public void setOpeningByPhoneCallEnabled(boolean openingByPhoneCallEnabled) {
        isOpeningByPhoneCallEnabled = openingByPhoneCallEnabled;
    }

    public void setNumProgrammedPhones(int numProgrammedPhones) {
        this.numProgrammedPhones = numProgrammedPhones;
    }

    public void setNumTotalPhones(int numTotalPhones) {
        this.numTotalPhones = numTotalPhones;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public void setData4GApnName(String data4GApnName) {
        this.data4GApnName = data4GApnName;
    }

    public void setData4GApnUsername(String data4GApnUsername) {
        this.data4GApnUsername = data4GApnUsername;
    }

    public void setData4GApnPassword(String data4GApnPassword) {
        this.data4GApnPassword = data4GApnPassword;
    }

    public void setData4GApnPapChap(int data4GApnPapChap) {
        this.data4GApnPapChap = data4GApnPapChap;
    }

    public void setSimPin(String simPin) {
        this.simPin = simPin;
    }

    public void setSimPuk(String simPuk) {
        this.simPuk = simPuk;
    }

    public String getDevicePassword() {
        return devicePassword;
    }

    public void setDevicePassword(String devicePassword) {
        this.devicePassword = devicePassword;
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a String, int or boolean, so none is a file descriptor
        // needing special flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format that the Parcel constructor reads back, with
        // booleans stored as bytes 1 or 0.
        dest.writeInt(version);
        dest.writeByte((byte) (isDevicePasswordSet ? 1 : 0));
        dest.writeByte((byte) (isRadioProgrammingEnabled ? 1 : 0));
        dest.writeInt(biestableOrImpulsional);
        dest.writeInt(impulsionalTime);
        dest.writeByte((byte) (isWifiModeEnabled ? 1 : 0));
        dest.writeByte((byte) (is4GModeEnabled ? 1 : 0));
        dest.writeByte((byte) (isMQTTServiceConnectedInWifi ? 1 : 0));
        dest.writeByte((byte) (isMQTTServiceConnectedIn4G ? 1 : 0));
        dest.writeInt(numProgrammedRemotes);
        dest.writeInt(numTotalRemotes);
        dest.writeInt(numAdmins);
        dest.writeInt(maxAdmins);
        dest.writeByte((byte) (isOpeningByPhoneCallEnabled ? 1 : 0));
        dest.writeInt(numProgrammedPhones);
        dest.writeInt(numTotalPhones);
        dest.writeString(receiverID);
        dest.writeString(wifiSSID);
        dest.writeString(wifiPassword);
        dest.writeString(data4GApnName);
        dest.writeString(data4GApnUsername);
        dest.writeString(data4GApnPassword);
        // The PAP/CHAP int sits between the APN password and the SIM PIN strings here, as it does
        // in the Parcel constructor.
        dest.writeInt(data4GApnPapChap);
        dest.writeString(simPin);
        dest.writeString(simPuk);
        dest.writeString(devicePassword);
    }
}
