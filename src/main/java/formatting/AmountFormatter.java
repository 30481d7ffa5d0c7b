package formatting;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the amounts and dates that the screens show. Amounts get Indian digit grouping and two decimals
 * ("12,34,567.50"); {@code formatAmount} puts the rupee sign in front. Dates from the server are shown as
 * "05 Jan 2024". A value that cannot be read is shown as it came.
 *
 * <p>The Java screens call the static methods on the class; the Kotlin screens call the same operations on an
 * injected instance, which takes any value (text or number).
 */
public final class AmountFormatter {
    private static final String RUPEE = "\u20B9 ";
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy",
            "dd/MM/yyyy", "dd-MMM-yyyy", "dd MMM yyyy"};

    public static String format(String value) {
        BigDecimal amount = parseAmount(value);
        if (amount == null) {
            return value == null ? "" : value;
        }
        return group(amount);
    }

    public static String formatAmount(String value) {
        BigDecimal amount = parseAmount(value);
        if (amount == null) {
            return value == null ? "" : value;
        }
        return RUPEE + group(amount);
    }

    public static String formatDate(String value) {
        return reformatDate(value, "dd MMM yyyy");
    }

    /** The PAN details screen's texts (kind 4): a date is shown as "05 Jan 2024", other text as it came. */
    public static String format(int kind, String value) {
        return formatDate(value);
    }

    public String format(Object value) {
        return format(text(value));
    }

    public String formatAmount(Object value) {
        return formatAmount(text(value));
    }

    public String formatTwo(Object value) {
        return format(text(value));
    }

    public String formatDate(Object value) {
        return formatDate(text(value));
    }

    public String formatLastDate(Object value) {
        return formatDate(text(value));
    }

    public String formatDateShort(Object value) {
        return reformatDate(text(value), "dd MMM");
    }

    private static String text(Object value) {
        if (value instanceof Double || value instanceof Float) {
            return BigDecimal.valueOf(((Number) value).doubleValue()).toPlainString();
        }
        return value == null ? null : value.toString();
    }

    private static BigDecimal parseAmount(String value) {
        if (value == null) {
            return null;
        }
        String cleaned = value.replace(",", "").replace("\u20B9", "").trim();
        if (cleaned.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(cleaned);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Indian grouping: the last three digits, then groups of two ("1,23,45,678.00"). */
    private static String group(BigDecimal amount) {
        String plain = amount.setScale(2, RoundingMode.HALF_UP).abs().toPlainString();
        int dot = plain.indexOf('.');
        String whole = plain.substring(0, dot);
        StringBuilder out = new StringBuilder();
        int length = whole.length();
        for (int i = 0; i < length; i++) {
            out.append(whole.charAt(i));
            int left = length - 1 - i;
            if (left > 0 && (left == 3 || (left > 3 && (left - 3) % 2 == 0))) {
                out.append(',');
            }
        }
        return (amount.signum() < 0 ? "-" : "") + out + plain.substring(dot);
    }

    private static String reformatDate(String value, String pattern) {
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        for (String input : DATE_PATTERNS) {
            SimpleDateFormat parser = new SimpleDateFormat(input, Locale.ENGLISH);
            parser.setLenient(false);
            try {
                Date date = parser.parse(value.trim());
                return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return value;
    }

    /** A date the vehicle loan's personal step reads back (kind 2, its date of birth): as "yyyy-MM-dd'T'HH:mm:ss". */
    public String formatDate(int kind, String value) {
        return reformatDate(value, "yyyy-MM-dd'T'HH:mm:ss");
    }

    /** The whole years, months and days from the date to today. */
    public com.telmefen.imuthoot.data.model.Age getAge(java.util.Date date) {
        java.time.LocalDate from = date.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        java.time.Period period = java.time.Period.between(from, java.time.LocalDate.now());
        return new com.telmefen.imuthoot.data.model.Age(period.getYears(), period.getMonths(), period.getDays());
    }
}
