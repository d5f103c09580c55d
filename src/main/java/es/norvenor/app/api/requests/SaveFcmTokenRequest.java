/*
 * Wraps one fcmToken string, stored as given by the constructor, with no accessors.
 */
package es.norvenor.app.api.requests;

public class SaveFcmTokenRequest {
    String fcmToken;

    public SaveFcmTokenRequest(String fcmToken){
        this.fcmToken=fcmToken;
    }
}
