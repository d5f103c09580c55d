package es.norvenor.app.api.requests;

public class DeleteMemoryRequest {
    int id;

    public DeleteMemoryRequest(int id) {
        this.id = id;
    }
}
