// Part of the stand-in API server (see ApiServer): the endpoints, and the JSON:API documents they
// answer with (includes, computed members, paging with next links).
package stubs.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Routes {

    interface Handler {
        ApiServer.Reply handle(Request request, Matcher path) throws JSONException;
    }

    private record Route(String method, Pattern path, Handler handler) {
    }

    private final ApiServer server;
    private final List<Route> routes = new ArrayList<>();
    /** Relationships worked out from the data, by "type.name". */
    private final Map<String, BiFunction<JSONObject, Request, Object>> relations = new LinkedHashMap<>();
    /** Attributes worked out from the data, by type. */
    private final Map<String, BiFunction<JSONObject, Request, JSONObject>> computed = new LinkedHashMap<>();

    Routes(ApiServer server) {
        this.server = server;
        add("POST", "/oauth/token", (r, m) -> token(r, false));
        add("POST", "/oauth/reset-password", (r, m) -> token(r, true));
        add("PATCH", "/oauth/password", (r, m) -> {
            JSONObject user = server.find("users", r.user());
            JSONObject body = new JSONObject(r.body);
            if (!user.getJSONObject("attributes").getString("password").equals(body.getString("oldPassword"))) {
                throw new ApiServer.ApiException(403, "The current password is wrong");
            }
            checkPassword(body.getString("newPassword"));
            user.getJSONObject("attributes").put("password", body.getString("newPassword"));
            return ok(document(user, r));
        });
        add("POST", "/users", (r, m) -> {
            JSONObject user = resource(r, "users");
            JSONObject attributes = user.getJSONObject("attributes");
            String pseudo = attributes.optString("pseudo"), email = attributes.optString("email");
            if (!pseudo.matches("[A-Za-z0-9_.-]{3,20}")) throw new ApiServer.ApiException(422, "Invalid pseudo");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiServer.ApiException(422, "Invalid email");
            checkPassword(attributes.optString("password"));
            for (JSONObject other : server.all("users")) {
                JSONObject o = other.getJSONObject("attributes");
                if (o.optString("pseudo").equalsIgnoreCase(pseudo)) throw new ApiServer.ApiException(409, "Pseudo already used");
                if (o.optString("email").equalsIgnoreCase(email)) throw new ApiServer.ApiException(409, "Email already used");
            }
            return new ApiServer.Reply(201, document(server.store(user), r).toString());
        });
        // Generic resource endpoints
        add("GET", "/([a-z-]+)/(\\w+)", (r, m) -> ok(document(server.find(m.group(1), m.group(2)), r)));
        add("GET", "/([a-z-]+)", (r, m) -> ok(list(server.all(m.group(1)), r, null)));
    }

    void add(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    void relation(String key, BiFunction<JSONObject, Request, Object> relation) {
        relations.put(key, relation);
    }

    void computed(String type, BiFunction<JSONObject, Request, JSONObject> attributes) {
        computed.put(type, attributes);
    }

    ApiServer.Reply route(Request request) throws JSONException {
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(request.path);
            if (route.method.equals(request.method) && matcher.matches()) return route.handler.handle(request, matcher);
        }
        throw new ApiServer.ApiException(404, request.method + " " + request.path + " not found");
    }

    /** The resource a request body holds, of the expected type, with ids of related resources checked. */
    JSONObject resource(Request request, String type) throws JSONException {
        JSONObject data = new JSONObject(request.body).getJSONObject("data");
        if (!type.equals(data.optString("type"))) throw new ApiServer.ApiException(409, "Expected a resource of type " + type);
        JSONObject resource = new JSONObject().put("type", type)
                .put("attributes", data.optJSONObject("attributes") != null ? data.getJSONObject("attributes") : new JSONObject())
                .put("relationships", data.optJSONObject("relationships") != null ? data.getJSONObject("relationships") : new JSONObject());
        for (String name : keys(resource.getJSONObject("relationships"))) {
            Object linkage = resource.getJSONObject("relationships").getJSONObject(name).opt("data");
            if (linkage instanceof JSONObject identifier) server.find(identifier.getString("type"), identifier.getString("id"));
        }
        return resource;
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) throw new ApiServer.ApiException(422, "The password needs at least 6 characters");
    }

    private ApiServer.Reply token(Request request, boolean reset) throws JSONException {
        Map<String, String> form = ApiServer.query(request.body);
        String email = reset ? form.get("email") : form.get("username");
        JSONObject user = server.all("users").stream()
                .filter(u -> u.optJSONObject("attributes").optString("email").equalsIgnoreCase(String.valueOf(email)))
                .findFirst().orElse(null);
        if (!reset && !"password".equals(form.get("grant_type"))) return oauthError("unsupported_grant_type", "Only the password grant is supported");
        if (user == null) return oauthError("invalid_grant", "No account uses this email");
        JSONObject attributes = user.getJSONObject("attributes");
        if (reset) {
            checkPassword(String.valueOf(form.get("password")));
            attributes.put("password", form.get("password"));
        } else if (!attributes.getString("password").equals(form.get("password"))) {
            return oauthError("invalid_grant", "Wrong password");
        }
        return ok(new JSONObject().put("access_token", server.issueToken(user.getString("id"))).put("token_type", "Bearer")
                .put("scope", "all").put("user_id", user.getString("id")));
    }

    private static ApiServer.Reply oauthError(String error, String description) throws JSONException {
        return new ApiServer.Reply(400, new JSONObject().put("error", error).put("error_description", description).toString());
    }

    static ApiServer.Reply ok(JSONObject document) {
        return new ApiServer.Reply(200, document.toString());
    }

    static Iterable<String> keys(JSONObject object) {
        List<String> keys = new ArrayList<>();
        object.keys().forEachRemaining(keys::add);
        return keys;
    }

    // Documents

    JSONObject document(JSONObject resource, Request request) throws JSONException {
        Map<String, JSONObject> included = new LinkedHashMap<>();
        JSONObject data = output(resource, request, included);
        return new JSONObject().put("data", data).put("included", new JSONArray(included.values()));
    }

    /**
     * A page of resources, filtered and sorted, with a next link while more remain: page[limit]
     * (10 by default) resources from page[offset].
     */
    JSONObject list(List<JSONObject> resources, Request request, Comparator<JSONObject> order) throws JSONException {
        List<JSONObject> selected = new ArrayList<>(resources);
        if (order != null) selected.sort(order);
        int limit = Integer.parseInt(request.query.getOrDefault("page[limit]", "10"));
        int offset = Integer.parseInt(request.query.getOrDefault("page[offset]", "0"));
        Map<String, JSONObject> included = new LinkedHashMap<>();
        JSONArray data = new JSONArray();
        for (JSONObject resource : selected.subList(Math.min(offset, selected.size()), Math.min(offset + limit, selected.size()))) {
            data.put(output(resource, request, included));
        }
        JSONObject links = new JSONObject();
        if (offset + limit < selected.size()) {
            Map<String, String> next = new LinkedHashMap<>(request.query);
            next.put("page[offset]", String.valueOf(offset + limit));
            next.put("page[limit]", String.valueOf(limit));
            StringBuilder url = new StringBuilder(request.baseUrl).append(request.path.substring(1)).append('?');
            next.forEach((k, v) -> url.append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'));
            links.put("next", url.substring(0, url.length() - 1));
        }
        return new JSONObject().put("data", data).put("included", new JSONArray(included.values())).put("links", links);
    }

    static Predicate<JSONObject> matches(String attribute, String query) {
        String q = query.trim().toLowerCase();
        return r -> r.optJSONObject("attributes").optString(attribute).toLowerCase().contains(q);
    }

    /** A resource as sent: stored members without secrets, computed ones, and the included relationships. */
    private JSONObject output(JSONObject resource, Request request, Map<String, JSONObject> included) throws JSONException {
        JSONObject data = copy(resource, request);
        String include = request.query.getOrDefault("include", "");
        for (String path : include.isEmpty() ? new String[0] : include.split(",")) {
            include(resource, data, path.split("\\."), 0, request, included);
        }
        return data;
    }

    private void include(JSONObject resource, JSONObject data, String[] path, int depth, Request request, Map<String, JSONObject> included)
            throws JSONException {
        Object related = related(resource, path[depth], request);
        List<JSONObject> targets = new ArrayList<>();
        Object linkage;
        if (related instanceof List<?> list) {
            JSONArray array = new JSONArray();
            for (Object o : list) {
                targets.add((JSONObject) o);
                array.put(identifier((JSONObject) o));
            }
            linkage = array;
        } else if (related instanceof JSONObject single) {
            targets.add(single);
            linkage = identifier(single);
        } else {
            linkage = JSONObject.NULL;
        }
        if (data != null) data.getJSONObject("relationships").put(path[depth], new JSONObject().put("data", linkage));
        for (JSONObject target : targets) {
            String key = target.getString("type") + ":" + target.getString("id");
            JSONObject out = included.get(key);
            if (out == null) {
                out = copy(target, request);
                included.put(key, out);
            }
            if (depth + 1 < path.length) include(target, out, path, depth + 1, request, included);
        }
    }

    /** A relationship: worked out from the data, or as stored. */
    Object related(JSONObject resource, String name, Request request) throws JSONException {
        BiFunction<JSONObject, Request, Object> relation = relations.get(resource.getString("type") + "." + name);
        if (relation != null) return relation.apply(resource, request);
        JSONObject relationship = resource.getJSONObject("relationships").optJSONObject(name);
        Object linkage = relationship == null ? null : relationship.opt("data");
        if (linkage instanceof JSONObject identifier) return server.find(identifier.getString("type"), identifier.getString("id"));
        if (linkage instanceof JSONArray array) {
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(server.find(array.getJSONObject(i).getString("type"), array.getJSONObject(i).getString("id")));
            }
            return list;
        }
        return null;
    }

    /** The id a stored relationship points to, or null. */
    static String linked(JSONObject resource, String name) {
        JSONObject relationship = resource.optJSONObject("relationships").optJSONObject(name);
        JSONObject identifier = relationship == null ? null : relationship.optJSONObject("data");
        return identifier == null ? null : identifier.optString("id");
    }

    private JSONObject copy(JSONObject resource, Request request) throws JSONException {
        JSONObject attributes = new JSONObject(resource.getJSONObject("attributes").toString());
        attributes.remove("password");
        if ("users".equals(resource.getString("type")) && !resource.getString("id").equals(request.userId)) attributes.remove("email");
        BiFunction<JSONObject, Request, JSONObject> extra = computed.get(resource.getString("type"));
        if (extra != null) {
            JSONObject values = extra.apply(resource, request);
            for (String key : keys(values)) attributes.put(key, values.get(key));
        }
        return identifier(resource).put("attributes", attributes).put("relationships", new JSONObject());
    }

    static JSONObject identifier(JSONObject resource) throws JSONException {
        return new JSONObject().put("type", resource.getString("type")).put("id", resource.getString("id"));
    }
}
