package es.norvenor.app.api.requests;

import java.util.List;

/**
 * A decryption petition: each button carries the four frames read from it.
 */
public class SendDecryptFramesRequest {
    String type;
    String petitionName;
    String serialFix;
    String personalization;
    List<Button> buttons;

    public SendDecryptFramesRequest(String type, String petitionName, String serialFix, String personalization, List<Button> buttons) {
        this.type = type;
        this.petitionName = petitionName;
        this.serialFix = serialFix;
        this.personalization = personalization;
        this.buttons = buttons;
    }

    public static class Button {
        int id;
        String frame1;
        String frame2;
        String frame3;
        String frame4;

        public Button(int id, String frame1, String frame2, String frame3, String frame4) {
            this.id = id;
            this.frame1 = frame1;
            this.frame2 = frame2;
            this.frame3 = frame3;
            this.frame4 = frame4;
        }
    }
}
