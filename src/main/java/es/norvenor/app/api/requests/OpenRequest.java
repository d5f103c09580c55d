/*
 * Carries mac, licenseId, rcvId and button as private strings. Unlike the other request holders,
 * it has a getter and a setter for each field, so any value can be replaced after construction.
 * The constructor and the setters store values unchanged, null included, and button is held as
 * text rather than as a number.
 */
package es.norvenor.app.api.requests;

public class OpenRequest {
    private String mac;
    private String licenseId;
    private String rcvId;
    private String button;

    public OpenRequest(String mac, String licenseId, String rcvId, String button) {
        this.mac = mac;
        this.licenseId = licenseId;
        this.rcvId = rcvId;
        this.button = button;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public String getRcvId() {
        return rcvId;
    }

    public void setRcvId(String rcvId) {
        this.rcvId = rcvId;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }
}
