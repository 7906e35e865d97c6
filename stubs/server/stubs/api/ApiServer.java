// Stand-in for the MangaJap API server, which can't be had here: a small working JSON:API server
// on the JDK's HTTP server, listening on a loopback port that its caller picks (0: any free one).
// It keeps its data in memory (a seed catalogue from catalogue.json, plus what the app creates),
// assigns ids, checks logins and passwords, filters, sorts and pages lists with next links, and
// answers in the JSON that the app's converters read (app.net.json, app.net.call, app.net.oauth).
package stubs.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ApiServer {

    /** An answer with its HTTP status. */
    record Reply(int status, String body) {
    }

    /** An error the handlers throw; it becomes a JSON:API error document. */
    static final class ApiException extends RuntimeException {
        final int status;

        ApiException(int status, String detail) {
            super(detail);
            this.status = status;
        }
    }

    private final HttpServer server;
    /** Resources by type, then id, in the JSON:API shape {type, id, attributes, relationships}. */
    final Map<String, Map<String, JSONObject>> db = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new LinkedHashMap<>();
    private final Routes routes = new Routes(this);

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        reset();
        server.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets everything the app created and loads the seed catalogue again. */
    public synchronized void reset() {
        db.clear();
        tokens.clear();
        lastIds.clear();
        try (InputStream in = ApiServer.class.getResourceAsStream("catalogue.json")) {
            JSONArray seed = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < seed.length(); i++) {
                JSONObject resource = seed.getJSONObject(i);
                if (!resource.has("attributes")) resource.put("attributes", new JSONObject());
                if (!resource.has("relationships")) resource.put("relationships", new JSONObject());
                store(resource);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored resources of a type, in creation order. */
    public synchronized List<JSONObject> all(String type) {
        return new ArrayList<>(db.getOrDefault(type, Map.of()).values());
    }

    JSONObject find(String type, String id) {
        JSONObject resource = db.getOrDefault(type, Map.of()).get(id);
        if (resource == null) throw new ApiException(404, type + " " + id + " not found");
        return resource;
    }

    /** Stores a resource, giving it the next id of its type when it has none. */
    JSONObject store(JSONObject resource) throws JSONException {
        String type = resource.getString("type");
        String id = resource.optString("id", "");
        if (id.isEmpty()) {
            id = String.valueOf(lastIds.getOrDefault(type, 0) + 1);
            resource.put("id", id);
        }
        lastIds.merge(type, Integer.parseInt(id), Math::max);
        db.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(id, resource);
        return resource;
    }

    String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (method == null) method = exchange.getRequestMethod();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String userId = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            if (auth != null && userId == null) throw new ApiException(401, "Unknown or expired access token");
            Request request = new Request(method, exchange.getRequestURI().getRawPath(),
                    query(exchange.getRequestURI().getRawQuery()), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    userId, url());
            if (request.path.startsWith("/images/")) {
                image(exchange, request.path);
                return;
            }
            synchronized (this) {
                reply = routes.route(request);
            }
        } catch (ApiException e) {
            reply = error(e.status, e.getMessage());
        } catch (RuntimeException | JSONException e) {
            reply = error(500, String.valueOf(e));
        }
        byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.body().startsWith("{\"access_token") || reply.body().startsWith("{\"error\"")
                ? "application/json" : "application/vnd.api+json");
        exchange.sendResponseHeaders(reply.status(), reply.status() == 204 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (reply.status() != 204) out.write(bytes);
        }
    }

    static Reply error(int status, String detail) {
        try {
            return new Reply(status, new JSONObject().put("errors", new JSONArray().put(
                    new JSONObject().put("status", String.valueOf(status)).put("title", "Error").put("detail", detail))).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /** A cover or avatar: a plain PNG in one colour taken from its path. */
    private static void image(HttpExchange exchange, String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 12, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 12; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
