/*
 * Wraps one mac string, stored unchecked by the constructor, with no accessors.
 */
package es.norvenor.app.api.requests;

public class DeleteInviteUserRequest {
    String mac;

    public DeleteInviteUserRequest(String mac) {
        this.mac = mac;
    }
}
