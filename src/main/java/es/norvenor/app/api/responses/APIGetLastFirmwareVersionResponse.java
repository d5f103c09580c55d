package es.norvenor.app.api.responses;

import java.util.List;

/**
 * The firmware versions the server offers. The content is also kept in the preferences as JSON.
 */
public class APIGetLastFirmwareVersionResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private List<FirmwareVersion> versions;

        /**
         * The newest version above currentVersion, or null when the device is up to date.
         */
        public FirmwareVersion getUpdateVersion(int currentVersion) {
            FirmwareVersion update = null;
            if (versions != null) {
                for (FirmwareVersion version : versions) {
                    if (version.version > currentVersion && (update == null || version.version > update.version))
                        update = version;
                }
            }
            return update;
        }
    }

    public static class FirmwareVersion {
        private int version;
        private String description;
        private String filename;

        public int getVersion() {
            return version;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Path of the firmware file relative to the base URL.
         */
        public String getFilename() {
            return filename;
        }
    }
}
