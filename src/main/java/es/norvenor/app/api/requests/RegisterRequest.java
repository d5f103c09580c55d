/*
 * Gathers six sign-up strings, with type kept as text, and stores them unchanged in the
 * constructor; nothing here checks the email or the password.
 */
package es.norvenor.app.api.requests;

public class RegisterRequest {
    String email;
    String psswd;
    String country;
    String type;
    String customization;
    String phoneNumber;

    public RegisterRequest(String email, String psswd, String country, String type, String customization, String phoneNumber) {
        this.email = email;
        this.psswd=psswd;
        this.country=country;
        this.type=type;
        this.customization=customization;
        this.phoneNumber=phoneNumber;
    }
}
