/*
 * Holds a license's contact details, mac and validity window as eight private strings set only by
 * the constructor; dates, times and weekdays stay unparsed text, so their format is whatever the
 * caller supplies.
 */
package es.norvenor.app.api.requests;

public class AddLicenseRequest {
    private String phoneNumber;
    private String email;
    private String mac;
    private String dateInit;
    private String dateEnd;
    private String timeInit;
    private String timeEnd;
    private String weekdays;

    public AddLicenseRequest(String phoneNumber, String email, String mac, String dateInit, String dateEnd, String timeInit, String timeEnd, String weekdays) {
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.mac = mac;
        this.dateInit = dateInit;
        this.dateEnd = dateEnd;
        this.timeInit = timeInit;
        this.timeEnd = timeEnd;
        this.weekdays = weekdays;
    }
}
