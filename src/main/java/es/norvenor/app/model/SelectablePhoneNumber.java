package es.norvenor.app.model;

/**
 * A phone number registered in a receiver, with its selection state in the list.
 */
public class SelectablePhoneNumber {
    private String phoneNumber;
    private boolean selected;

    public SelectablePhoneNumber(String phoneNumber, boolean selected) {
        this.phoneNumber = phoneNumber;
        this.selected = selected;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
