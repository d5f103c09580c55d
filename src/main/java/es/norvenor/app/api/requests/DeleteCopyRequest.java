package es.norvenor.app.api.requests;

public class DeleteCopyRequest {
    int id;

    public DeleteCopyRequest(int id) {
        this.id = id;
    }
}
