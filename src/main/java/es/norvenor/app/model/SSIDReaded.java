package es.norvenor.app.model;

/**
 * A network from the receiver's Wi-Fi scan: name, signal and MAC address fields of one row.
 * Rows with the same name are equal, so each network name is listed once.
 */
public class SSIDReaded {
    private String name;
    private String rssi;
    private String mac;

    public SSIDReaded(String name, String rssi, String mac) {
        this.name = name;
        this.rssi = rssi;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SSIDReaded && name.equals(((SSIDReaded) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
