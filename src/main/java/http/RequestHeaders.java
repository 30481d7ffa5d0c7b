package http;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named request headers in the order they were added. */
public final class RequestHeaders {
    public final Map<String, String> values = new LinkedHashMap<>();

    public RequestHeaders add(String name, String value) {
        values.put(name, value);
        return this;
    }
}
