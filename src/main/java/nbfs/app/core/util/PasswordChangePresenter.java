package nbfs.app.core.util;

/** Checks what is typed into an amount field: whole rupees, no leading zero ("25000"). */
public class PasswordChangePresenter {
    public boolean isValid(String amount) {
        return amount != null && amount.trim().matches("[1-9][0-9]*");
    }

    /** A gold weight in grams (or an amount) for the eligibility calculator: a number above zero, "12.5". */
    public boolean isValidWeight(String weight) {
        return weight != null && weight.trim().matches("[0-9]*\\.?[0-9]+") && Double.parseDouble(weight.trim()) > 0;
    }
}
