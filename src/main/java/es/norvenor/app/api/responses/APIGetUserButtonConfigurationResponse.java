package es.norvenor.app.api.responses;

import java.util.List;

/**
 * The quadrants in use: remote button remoteButton of the remote mac is on quadrant position.
 */
public class APIGetUserButtonConfigurationResponse {
    private List<Button> content;

    public List<Button> getContent() {
        return content;
    }

    public static class Button {
        private String mac;
        private int position;
        private int remoteButton;

        public String getMac() {
            return mac;
        }

        public int getPosition() {
            return position;
        }

        public int getRemoteButton() {
            return remoteButton;
        }
    }
}
