/*
 * Pairs a phone number and an email, both stored as given, null included, with no accessors.
 */
package es.norvenor.app.api.requests;

public class CheckUserRegisteredRequest {

    String phoneNumber;
    String email;

    public CheckUserRegisteredRequest(String phoneNumber, String email) {
        this.phoneNumber=phoneNumber;
        this.email=email;
    }
}
