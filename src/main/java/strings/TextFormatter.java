package strings;

/** Text helpers of the receipt. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** The builder's text, the separator, then the tail. */
    public static String join(StringBuilder head, String separator, String tail) {
        return head.append(separator).append(tail).toString();
    }
}
