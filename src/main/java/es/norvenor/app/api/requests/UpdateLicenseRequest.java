/*
 * Pairs a mac with a license count held as a String, unlike the int count in AddAdminRequest.
 */
package es.norvenor.app.api.requests;

public class UpdateLicenseRequest {

    String mac;
    String numLicenses;

    public UpdateLicenseRequest(String mac, String numLicenses){
        this.mac= mac;
        this.numLicenses = numLicenses;
    }
}
