/*
 * Generic response envelope for REST calls: a typed data payload, a numeric response code, a
 * message, a list of error messages and a meta block carrying the API version. Every field is a
 * plain mutable property with only Java defaults, so a fresh instance has a null payload, code 0
 * and null message, errors and meta.
 */
package com.telmefen.imuthootwear.data.api.response;

import java.util.List;

/**
 * Rest API response data model
 */
public final class APIResponse<T> {
    public static final int $stable = 8;

    /** Object of API response body */
    private T data;

    /** Response API code */
    private int response_code;

    /** API response message */
    private String message;

    /** Response API list error message */
    private List<String> errors;

    /** Response API meta data */
    private ResponseMeta meta;

    public final T getData() {
        return this.data;
    }

    /**
     * Returns 0 when the field was never set, which cannot be told apart from a real code of 0.
     */
    public final int getResponse_code() {
        return this.response_code;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * May be null rather than an empty list when no errors were set.
     */
    public final List<String> getErrors() {
        return this.errors;
    }

    public final ResponseMeta getMeta() {
        return this.meta;
    }

    public final void setData(T t) {
        this.data = t;
    }

    public final void setResponse_code(int i) {
        this.response_code = i;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setErrors(List<String> list) {
        this.errors = list;
    }

    public final void setMeta(ResponseMeta responseMeta) {
        this.meta = responseMeta;
    }

    /**
     * API response meta data
     */
    public static final class ResponseMeta {
        public static final int $stable = 8;

        /** api version */
        private String api_version;

        public final String getApi_version() {
            return this.api_version;
        }

        public final void setApi_version(String str) {
            this.api_version = str;
        }
    }
}
