package es.norvenor.app.model;

/** The device chosen in a list, handed to the screen that works with it. */
public class JMABTDeviceInstance {

    private static JMABTDevice instance;

    public static JMABTDevice getInstance() {
        return instance;
    }

    public static void setInstance(JMABTDevice device) {
        instance = device;
    }
}
