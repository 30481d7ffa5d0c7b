package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * Stand-in server routes of the older generation's application, account and information screens
 * (issue 14): POST api/nbfs/..., the app's envelope {meta, data} in, {meta, data, message,
 * response_code, errors} out, on the shared stand-in server (StubServer). State is the
 * "nbfs_accounts" section of stubs/server/data.json plus the older generation's users ("nbfs"),
 * kept in memory; callers are known by the access token that NbfsRoutes issued at sign-in. Every
 * call is recorded.
 */
public final class NbfsAccountsRoutes implements Routes {
    private static final Map<StubServer, NbfsAccountsRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private StubServer server;
    private JsonObject state;
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /** The routes of a running server (tests read their state). */
    public static NbfsAccountsRoutes of(StubServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        state = server.state.file.getAsJsonObject("nbfs_accounts");
        BY_SERVER.put(server, this);
        route("faq", this::faqs);
    }

    private void route(String name, Function<JsonObject, StubServer.Reply> handler) {
        server.route("api/nbfs/" + name, call -> {
            JsonObject request = new JsonObject();
            request.add("meta", call.meta);
            request.add("data", call.data);
            calls.add(name + " " + request);
            return handler.apply(request);
        });
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The signed-in user whose access token the request carries, or null. */
    JsonObject caller(JsonObject request) {
        String owner = NbfsRoutes.of(server).tokenOwner(text(request.getAsJsonObject("meta"), "app_token"));
        if (owner != null) {
            for (JsonElement user : server.state.file.getAsJsonObject("nbfs").getAsJsonArray("users")) {
                if (owner.equals(text(user.getAsJsonObject(), "uuid"))) {
                    return user.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private StubServer.Reply faqs(JsonObject request) {
        JsonArray faqs = state.getAsJsonArray("faqs");
        return faqs.size() == 0 ? StubServer.Reply.fail("No FAQs yet") : StubServer.Reply.ok(faqs.deepCopy());
    }
}
