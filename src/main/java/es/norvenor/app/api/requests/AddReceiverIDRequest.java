/*
 * Wraps a single id string, stored unchecked by the constructor, with no accessors.
 */
package es.norvenor.app.api.requests;

public class AddReceiverIDRequest {
    String id;

    public AddReceiverIDRequest(String id) {
        this.id = id;
    }
}
