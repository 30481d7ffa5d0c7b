package viewtools;

/** Number helpers of the gold-loan quick pay. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** Rounds half up to a whole number, as kotlin's roundToLong does; a NaN throws IllegalArgumentException. */
    public static long roundToLong(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
