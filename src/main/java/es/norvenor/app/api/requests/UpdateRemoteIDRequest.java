/*
 * Pairs an old and a new remote value, stored in that order exactly as the constructor receives
 * them.
 */
package es.norvenor.app.api.requests;

public class UpdateRemoteIDRequest {
    String oldRemote;
    String newRemote;

    public UpdateRemoteIDRequest(String oldRemote, String newRemote) {
        this.oldRemote=oldRemote;
        this.newRemote=newRemote;
    }
}
