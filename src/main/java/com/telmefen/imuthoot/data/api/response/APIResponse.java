/*
 * Generic response envelope holding a numeric response code, a payload of type T, error strings, a
 * message and a nested meta with the API version. The no-arg constructors leave every field null
 * or 0, so each value is absent until something sets it.
 */
package com.telmefen.imuthoot.data.api.response;

import java.util.List;

public final class APIResponse<T> {

    private int response_code;

    private T data;

    /**
     * This stays null until set rather than starting as an empty list, so readers must check for
     * null before iterating.
     */
    private List<String> errors;

    private String message;

    private APIResponse.ResponseMeta meta;

    public final int getResponse_code() {
        return response_code;
    }

    public final void setResponse_code(int response_code) {
        this.response_code = response_code;
    }

    public final T getData() {
        return data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final List<String> getErrors() {
        return errors;
    }

    public final void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final APIResponse.ResponseMeta getMeta() {
        return meta;
    }

    public final void setMeta(APIResponse.ResponseMeta meta) {
        this.meta = meta;
    }

    public APIResponse() {
        super();
    }

    /**
     * Nested meta that holds only the API version string.
     */
    public static final class ResponseMeta {

        private String api_version;

        public final String getApi_version() {
            return api_version;
        }

        public final void setApi_version(String api_version) {
            this.api_version = api_version;
        }

        public ResponseMeta() {
            super();
        }
    }
}
