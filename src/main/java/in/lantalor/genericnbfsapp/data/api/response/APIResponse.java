package in.lantalor.genericnbfsapp.data.api.response;

import java.util.List;

/**
 * Holds common part of server response payload
 */

public class APIResponse<T> {
    /**
     * data carries the payload of type T for each endpoint; meta, message, response_code and
     * errors are the common wrapper around it.
     */
    public ResponseMeta meta;
    public T data;

    public String message;
    public int response_code;
    public List<String> errors;
}
