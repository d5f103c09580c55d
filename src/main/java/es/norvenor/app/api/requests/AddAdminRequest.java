/*
 * Carries six admin values, set once by the constructor with no checks, so null strings and
 * negative counts are stored exactly as passed; the class has no accessors.
 */
package es.norvenor.app.api.requests;

public class AddAdminRequest {
    String mac;
    String ID;
    String name;
    int numLicenses;
    int numInvitations;
    int type;

    public AddAdminRequest(String mac, String ID, String name, int numLicenses, int numInvitations, int type) {
        this.mac = mac;
        this.ID = ID;
        this.name = name;
        this.numLicenses = numLicenses;
        this.numInvitations = numInvitations;
        this.type = type;
    }
}
