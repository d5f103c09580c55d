package es.norvenor.app.api.requests;

import es.norvenor.app.model.JMAMemoryReader;

import java.util.ArrayList;

/**
 * Replaces the positions of the stored memory id.
 */
public class UpdateMemoryRequest {
    int id;
    ArrayList<JMAMemoryReader.JMAMemoryReaderPosition> remotes;

    public UpdateMemoryRequest(int id, ArrayList<JMAMemoryReader.JMAMemoryReaderPosition> remotes) {
        this.id = id;
        this.remotes = remotes;
    }
}
