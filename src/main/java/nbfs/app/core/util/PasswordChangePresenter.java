package nbfs.app.core.util;

/** Checks what is typed into an amount field: whole rupees, no leading zero ("25000"). */
public class PasswordChangePresenter {
    public boolean isValid(String amount) {
        return amount != null && amount.trim().matches("[1-9][0-9]*");
    }
}
