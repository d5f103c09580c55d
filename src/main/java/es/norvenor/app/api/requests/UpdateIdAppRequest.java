/*
 * Wraps one idApp string, stored as given by the constructor, with no accessors.
 */
package es.norvenor.app.api.requests;

public class UpdateIdAppRequest {
    String idApp;

    public UpdateIdAppRequest(String idApp) {
        this.idApp=idApp;
    }
}
