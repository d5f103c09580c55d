/*
 * Bundles five strings that describe the device and the app, with versions kept as text; the
 * constructor stores them unchanged and no accessors read them back.
 */
package es.norvenor.app.api.requests;

public class SendUserDeviceInfoRequest {
    String so;
    String model;
    String soVersion;
    String appVersion;
    String appType;

    public SendUserDeviceInfoRequest(String so, String model, String soVersion, String appVersion, String appType) {
        this.so=so;
        this.model=model;
        this.soVersion=soVersion;
        this.appVersion=appVersion;
        this.appType=appType;
    }
}
