/*
 * Stand-in for the backend server of the phone app, its older generation and the watch app (the
 * real one can't be had). It runs on this machine's loopback address only, keeps its state in
 * memory (loaded from stubs/server/data.json) and computes each answer from the request and that
 * state. Tests start it on port 0; the README's start command runs it too.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One routes class per part of the program; each adds its endpoints. A line per part. */
    static List<Routes> parts() {
        List<Routes> parts = new ArrayList<>();
        parts.add(new SignInRoutes());        // sign-in, registration, session
        parts.add(new SettingsRoutes());      // settings, app lock
        parts.add(new HomeRoutes());          // home, pre-login
        parts.add(new PostLoginRoutes());     // post-login home
        parts.add(new MyLoansRoutes());       // my loans
        parts.add(new PaymentRoutes());       // payments
        parts.add(new ApplyRoutes());         // applications
        parts.add(new LinkRoutes());          // accounts, KYC, appointments
        parts.add(new InfoRoutes());          // rewards, information
        parts.add(new NbfsRoutes());          // older generation
        parts.add(new NbfsAccountsRoutes());  // older generation: applications, accounts, information
        parts.add(new NbfsProfileRoutes());   // older generation: user profile
        parts.add(new NbfsApplicationsRoutes()); // older generation: leads, history, offers, bank accounts
        parts.add(new WearRoutes());          // watch app
        return parts;
    }

    /** Answers a request: its body's meta and data, the state, and the recorded call. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One received request: path, the envelope's meta and data, and helpers for the session. */
    public static final class Call {
        public final String path;
        public final JsonObject meta;
        public final JsonElement data;
        public final State state;

        Call(String path, JsonObject meta, JsonElement data, State state) {
            this.path = path;
            this.meta = meta;
            this.data = data;
            this.state = state;
        }

        /** A text field of data ("" when absent or null). */
        public String str(String name) {
            if (data == null || !data.isJsonObject()) {
                return "";
            }
            JsonElement e = data.getAsJsonObject().get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public String metaStr(String name) {
            JsonElement e = meta == null ? null : meta.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        /** The customer whose sign-in issued the request's app token, or null. */
        public State.Customer session() {
            return state.customerByAppToken(metaStr("app_token"));
        }
    }

    /** An answer in the backend's envelope: response_code 0 with data, or a code and a message. */
    public static final class Reply {
        final int code;
        final Object data;
        final String message;

        private Reply(int code, Object data, String message) {
            this.code = code;
            this.data = data;
            this.message = message;
        }

        public static Reply ok(Object data) {
            return new Reply(0, data, "Success");
        }

        public static Reply ok(Object data, String message) {
            return new Reply(0, data, message);
        }

        public static Reply fail(String message) {
            return new Reply(1, null, message);
        }

        /** A refusal under a code of its own (e.g. 1001: nothing found), which the app tells apart. */
        public static Reply fail(int code, String message) {
            return new Reply(code, null, message);
        }

        /** The app token is missing or not one this server issued. */
        public static Reply sessionExpired() {
            return new Reply(1110, null, "Session expired. Please sign in again");
        }
    }

    /** A request the server received, as tests read them back. */
    public static final class Recorded {
        public final String path;
        public final JsonObject meta;
        public final JsonElement data;
        public final int responseCode;

        Recorded(String path, JsonObject meta, JsonElement data, int responseCode) {
            this.path = path;
            this.meta = meta;
            this.data = data;
            this.responseCode = responseCode;
        }
    }

    private static final Gson GSON = new Gson();

    public final State state;
    private final HttpServer server;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final List<Recorded> recorded = Collections.synchronizedList(new ArrayList<>());

    private StubServer(State state, int port) throws IOException {
        this.state = state;
        for (Routes part : parts()) {
            part.register(this);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) with the state of the data file. */
    public static StubServer start(String dataFile, int port) throws IOException {
        return new StubServer(State.load(dataFile), port);
    }

    /** Starts it with the data file that -Dstub.data names. */
    public static StubServer start(int port) throws IOException {
        return start(System.getProperty("stub.data", "stubs/server/data.json"), port);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The handler registered for a path so far (null if none): a part that answers more callers of one path hands the others on to it. */
    public Handler handler(String path) {
        return routes.get(path);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's API client takes (di.AppComponent.baseUrl()). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests received so far, in order. */
    public List<Recorded> recorded() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }

    /** The last request received on that path, or null. */
    public Recorded last(String path) {
        List<Recorded> all = recorded();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        // The watch app sends its bodies encrypted with the key in this header and reads the answer the same way.
        String key = exchange.getRequestHeaders().getFirst(WearRoutes.KEY_HEADER);
        int status = 200;
        JsonObject envelope = new JsonObject();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (key != null) {
                body = WearRoutes.decrypt(body, key);
            }
            JsonElement parsed = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            JsonObject request = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            JsonObject meta = request.has("meta") && request.get("meta").isJsonObject() ? request.getAsJsonObject("meta") : new JsonObject();
            JsonElement data = request.has("data") ? request.get("data") : JsonNull.INSTANCE;
            Handler handler = routes.get(path);
            Reply reply;
            if (handler == null) {
                status = 404;
                reply = Reply.fail("No such endpoint: " + path);
            } else {
                synchronized (state) {
                    reply = handler.handle(new Call(path, meta, data, state));
                }
            }
            recorded.add(new Recorded(path, meta, data, reply.code));
            envelope.addProperty("response_code", reply.code);
            envelope.add("data", reply.data == null ? JsonNull.INSTANCE : GSON.toJsonTree(reply.data));
            envelope.add("errors", GSON.toJsonTree(reply.code == 0 ? Collections.emptyList() : Collections.singletonList(reply.message)));
            envelope.addProperty("message", reply.message);
            JsonObject responseMeta = new JsonObject();
            responseMeta.addProperty("api_version", "1");
            envelope.add("meta", responseMeta);
        } catch (Exception e) {
            status = 500;
            envelope.addProperty("response_code", 500);
            envelope.addProperty("message", String.valueOf(e));
        }
        String json = GSON.toJson(envelope);
        byte[] out = (key != null && status == 200 ? WearRoutes.encrypt(json, key) : json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs the server until the process ends: {@code StubServer [port] [data.json]}. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = args.length > 1 ? start(args[1], port) : start(port);
        System.out.println("stub server on " + server.baseUrl());
    }
}
