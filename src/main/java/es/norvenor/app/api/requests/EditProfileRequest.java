/*
 * Gathers old and new password, country, customization and phone number as strings; the
 * constructor stores them unchanged, so nothing here compares or validates the two passwords.
 */
package es.norvenor.app.api.requests;

public class EditProfileRequest {
    String oldpsswd;
    String newpsswd;
    String country;
    String customization;
    String phoneNumber;

    public EditProfileRequest(String oldpsswd, String newpsswd, String country, String customization, String phoneNumber) {
        this.oldpsswd=oldpsswd;
        this.newpsswd= newpsswd;
        this.country=country;
        this.customization=customization;
        this.phoneNumber=phoneNumber;
    }
}
