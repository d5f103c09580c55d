package es.norvenor.app.api.requests;

public class DeleteMemoryRequest {
    int id;
}
