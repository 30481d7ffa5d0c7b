package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Stand-in server routes of the older generation (in.lantalor.genericnbfsapp): POST api/nbfs/...,
 * each taking the app's envelope {meta, data} and answering {meta, data, message, response_code,
 * errors}. State is the "nbfs" section of stubs/server/data.json, kept in memory: users sign in with
 * their password and get an access token that later calls must carry. Every call is recorded.
 */
public final class NbfsRoutes {
    public static final int OK = 200;
    public static final int REFUSED = 401;

    private final JsonObject state;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public NbfsRoutes(JsonObject data) {
        state = data.getAsJsonObject("nbfs").deepCopy();
    }

    /** Reads the data file named by the stub.data property (stubs/server/data.json by default). */
    public static JsonObject loadData() throws IOException {
        String path = System.getProperty("stub.data", "stubs/server/data.json");
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A server on this machine with these routes only, on a free port. */
    public static HttpServer serve(NbfsRoutes routes) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        routes.register(server);
        server.start();
        return server;
    }

    public void register(HttpServer server) {
        route(server, "login", this::login);
    }

    private void route(HttpServer server, String name, Function<JsonObject, JsonObject> handler) {
        server.createContext("/api/nbfs/" + name, exchange -> answer(exchange, name, handler));
    }

    private void answer(HttpExchange exchange, String name, Function<JsonObject, JsonObject> handler) throws IOException {
        JsonObject reply;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = JsonParser.parseReader(in).getAsJsonObject();
            calls.add(name + " " + request);
            reply = handler.apply(request);
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("api_version", "1");
        JsonObject reply = new JsonObject();
        reply.add("meta", meta);
        reply.add("data", data);
        reply.addProperty("message", message);
        reply.addProperty("response_code", code);
        reply.add("errors", new JsonArray());
        return reply;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private JsonObject findUser(String key, String value) {
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (value != null && value.equalsIgnoreCase(text(user, key))) {
                return user;
            }
        }
        return null;
    }

    /** The user's record as the app sees it: no password, with the token just issued. */
    private JsonObject publicUser(JsonObject user, String token) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.addProperty("token", token);
        return copy;
    }

    private JsonObject login(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject user = findUser("username", text(data, "username"));
        if (user == null || !text(user, "password").equals(text(data, "password"))) {
            return reply(REFUSED, "Invalid username or password", null);
        }
        String token = "nbfs-" + text(user, "uuid") + "-" + counter.incrementAndGet();
        tokens.put(token, text(user, "uuid"));
        return reply(OK, "Login successful", publicUser(user, token));
    }

    /** The uuid of the user holding this access token, or null. */
    public String tokenOwner(String token) {
        return token == null ? null : tokens.get(token);
    }
}
