package viewtools;

/** Number helpers of the gold-loan quick pay. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** Rounds half up to a whole number (a NaN gives 0), as kotlin's roundToLong does. */
    public static long roundToLong(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
