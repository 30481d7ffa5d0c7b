package app.core.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Number and date formatting for the older generation's screens. Amounts use Indian grouping
 * (1,50,000.00); the server sends dates as "yyyy-MM-dd HH:mm:ss" (or just "yyyy-MM-dd").
 */
public final class FormatUtils {
    public static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";

    private FormatUtils() {
    }

    /** "150000" or "150000.5" becomes "1,50,000.50"; throws NumberFormatException on other text. */
    public static String formatAmount(String amount) {
        return formatAmount(new BigDecimal(amount.trim()).doubleValue());
    }

    public static String formatAmount(double amount) {
        String plain = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(Math.abs(amount));
        String whole = plain.substring(0, plain.length() - 3);
        StringBuilder grouped = new StringBuilder();
        int n = whole.length();
        for (int i = 0; i < n; i++) {
            int rest = n - i - 1;
            grouped.append(whole.charAt(i));
            if (rest == 3 || (rest > 3 && (rest - 3) % 2 == 0)) {
                grouped.append(',');
            }
        }
        return (amount < 0 ? "-" : "") + grouped + plain.substring(plain.length() - 3);
    }

    /** The amount with the rupee sign in front. */
    public static String formatCurrency(String amount) {
        return "\u20B9 " + formatAmount(amount);
    }

    public static String formatCurrency(double amount) {
        return "\u20B9 " + formatAmount(amount);
    }

    private static Date parseServerDate(String value) throws ParseException {
        String pattern = value.length() > 10 ? SERVER_DATE : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.US).parse(value);
    }

    private static String reformat(String value, String outPattern) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            return new SimpleDateFormat(outPattern, Locale.US).format(parseServerDate(value));
        } catch (ParseException e) {
            return value;
        }
    }

    /** "2024-03-05 14:20:00" becomes "05 Mar 2024". Unreadable text is returned as it is. */
    public static String toDateString(String serverDate) {
        return reformat(serverDate, "dd MMM yyyy");
    }

    /** "2024-03-05 14:20:00" becomes "02:20 PM". */
    public static String toTimeString(String serverDate) {
        return reformat(serverDate, "hh:mm a");
    }

    /** A server date as "05 Mar 2024"; the payment screens call it formatDate. */
    public static String formatDate(String serverDate) {
        return toDateString(serverDate);
    }

    /** A server date with its time, "05 Mar 2024 02:20 PM". */
    public static String formatDateTime(String serverDate) {
        return reformat(serverDate, "dd MMM yyyy hh:mm a");
    }

    /** Today as the gateways take it, "05-03-2024". */
    public static String getCurrentDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new java.util.Date());
    }

    public static String getCurrentDateTime() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new java.util.Date());
    }

    /** An amount given as text, with the rupee sign; text that is no number is shown as it is. */
    public static String formatAmountText(String amount) {
        try {
            return formatCurrency(Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String formatAmountValue(int amount) {
        return formatCurrency(amount);
    }

    /** An address kept over several lines or with empty parts as one line: "12 MG Road, Kochi". */
    public static String formatAddress(String address) {
        if (address == null) {
            return "";
        }
        StringBuilder line = new StringBuilder();
        for (String part : address.split("[,\\n\\r]+")) {
            if (!part.trim().isEmpty()) {
                line.append(line.length() == 0 ? "" : ", ").append(part.trim());
            }
        }
        return line.toString();
    }

    /** Now, as the card gateway takes a transaction's date ("16-12-2026"). */
    public static String currentDateTime() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    /** A time read with the given pattern ("9:5" with "HH:mm"), as "09:05 AM"; null when unreadable. */
    public static String formatTime(String time, String pattern) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.US).format(new SimpleDateFormat(pattern, Locale.US).parse(time));
        } catch (ParseException e) {
            return null;
        }
    }

    /** An amount as text (the my-loans total): with the rupee sign. */
    public static String format(String amount) {
        return formatCurrency(amount);
    }

    /** A loan card's date. */
    public static String formatLoanDate(String serverDate) {
        return formatDate(serverDate);
    }

    /** A loan card's amount. */
    public static String formatPrice(double amount) {
        return formatCurrency(amount);
    }

    /** Whole years, then months and days past them, from a birth date to today. */
    public static com.telmefen.imuthoot.data.model.Age calculateAge(Date birthDate) {
        java.util.Calendar birth = java.util.Calendar.getInstance();
        birth.setTime(birthDate);
        java.util.Calendar today = java.util.Calendar.getInstance();
        int years = today.get(java.util.Calendar.YEAR) - birth.get(java.util.Calendar.YEAR);
        int months = today.get(java.util.Calendar.MONTH) - birth.get(java.util.Calendar.MONTH);
        int days = today.get(java.util.Calendar.DAY_OF_MONTH) - birth.get(java.util.Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            java.util.Calendar previous = (java.util.Calendar) today.clone();
            previous.add(java.util.Calendar.MONTH, -1);
            days += previous.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        return new com.telmefen.imuthoot.data.model.Age(years, months, days);
    }

    /** The age at a birth date (the home loan's name for calculateAge). */
    public static com.telmefen.imuthoot.data.model.Age getAge(Date birthDate) {
        return calculateAge(birthDate);
    }
}
