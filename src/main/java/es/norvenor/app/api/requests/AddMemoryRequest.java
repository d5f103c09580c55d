package es.norvenor.app.api.requests;

import es.norvenor.app.model.JMAMemoryReader;

import java.util.ArrayList;

/**
 * A memory read from a reader, in the form getMemories returns it.
 */
public class AddMemoryRequest {
    int type;
    int subtype;
    String name;
    String client;
    long date;
    String installation;
    ArrayList<JMAMemoryReader.JMAMemoryReaderPosition> remotes;

    public AddMemoryRequest(JMAMemoryReader memory) {
        type = memory.getType();
        subtype = memory.getSubtype();
        name = memory.getName();
        client = memory.getClient();
        date = memory.getDate();
        installation = memory.getInstallation();
        remotes = memory.getRemotes();
    }
}
