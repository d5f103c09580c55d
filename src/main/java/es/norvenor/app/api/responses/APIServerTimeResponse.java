/*
 * Holds one unixtime int with a getter and a setter; being an int, it cannot exceed 2147483647.
 */
package es.norvenor.app.api.responses;

public class APIServerTimeResponse {
    private int unixtime;

    public int getUnixtime() {
        return unixtime;
    }

    public void setUnixtime(int unixtime) {
        this.unixtime = unixtime;
    }
}
