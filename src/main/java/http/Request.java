package http;

/** A set of request headers ready to hand on (the watch link sends them to the watch), with its timeout. */
public final class Request {
    public final RequestHeaders headers;
    public long timeout;

    public Request(RequestHeaders headers) {
        this.headers = headers;
    }
}
