package errors;

import java.io.IOException;

/**
 * A response that the watch app cannot read (its body does not decrypt with the request's key).
 */
public final class ApiException extends IOException {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
