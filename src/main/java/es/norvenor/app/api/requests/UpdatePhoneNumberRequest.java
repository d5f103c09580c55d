/*
 * Wraps one phone number string, stored unchanged by the constructor, with no accessors.
 */
package es.norvenor.app.api.requests;

public class UpdatePhoneNumberRequest {
    String phoneNumber;

    public UpdatePhoneNumberRequest(String phoneNumber) {
        this.phoneNumber=phoneNumber;
    }
}
