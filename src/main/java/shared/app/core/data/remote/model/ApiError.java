package shared.app.core.data.remote.model;

/**
 * A failed call as the screens see it: the server's response_code and message, or code 0 and the
 * exception's message when no answer came.
 */
public class ApiError {
    public final int code;
    public final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ApiError from(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return ((ApiException) throwable).error;
        }
        return new ApiError(0, throwable.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** Carries an ApiError through an Rx stream. */
    public static class ApiException extends RuntimeException {
        public final ApiError error;

        public ApiException(ApiError error) {
            super(error.message);
            this.error = error;
        }
    }
}
