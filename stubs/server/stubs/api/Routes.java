// Part of the stand-in API server (see ApiServer): the endpoints, and the JSON:API documents they
// answer with (includes, computed members, paging with next links).
package stubs.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sends each request to the first registered route whose method is equal and whose pattern matches
 * the whole path, or throws a 404 ApiException. The constructor registers routes in order, so the
 * specific ones come before the generic "/type/id" and "/type" routes at the end. Handlers read
 * and change the server's stored resources and reject bad input through check(), which throws an
 * ApiException carrying the status. Replies are built by document() and list(), which pass each
 * resource through output(): copy() drops the password, and also the email unless the record is
 * the signed-in user's own, then lets computed attributes overwrite stored ones. include() follows
 * each dot path of the include query through related(), which prefers a relation registered under
 * "type.name" to the stored linkage, and adds each related resource to "included" only once per
 * type and id. Library lists are ordered by the clock counter, which stamp() raises on every POST
 * or PATCH of an entry.
 */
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
    /** Orders resources by id, or newest (createdAt) first. */
    static final Comparator<JSONObject> BY_ID = Comparator.comparingInt(x -> Integer.parseInt(x.optString("id")));
    static final Comparator<JSONObject> NEWEST = Comparator.comparing((JSONObject x) -> Instant.parse(attrs(x).optString("createdAt")))
            .thenComparing(BY_ID).reversed();
    /** Counts changes, for the order of the libraries. */
    private long clock;

    Routes(ApiServer server) {
        this.server = server;
        add("POST", "/oauth/token", (r, m) -> token(r, false));
        add("POST", "/oauth/reset-password", (r, m) -> token(r, true));
        add("PATCH", "/oauth/password", (r, m) -> {
            JSONObject user = server.find("users", r.user());
            JSONObject body = new JSONObject(r.body);
            check(body.getString("password").equals(body.getString("passwordConfirmation")), 422, "The password and its confirmation differ");
            checkPassword(body.getString("password"));
            user.getJSONObject("attributes").put("password", body.getString("password"));
            return ok(document(user, r));
        });
        add("POST", "/users", (r, m) -> {
            JSONObject user = resource(r, "users", null);
            JSONObject attributes = user.getJSONObject("attributes");
            String email = attributes.optString("email");
            checkPseudo(attributes.optString("pseudo"), null);
            check(email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), 422, "Invalid email");
            checkPassword(attributes.optString("password"));
            check(server.all("users").stream().noneMatch(o -> attrs(o).optString("email").equalsIgnoreCase(email)), 409, "Email already used");
            return created(server.store(user), r);
        });
        users();
        follows();
        media();
        people();
        reviews();
        add("POST", "/requests", (r, m) -> {
            JSONObject request = resource(r, "requests", "user");
            check(!attrs(request).optString("requestType").isBlank(), 422, "The request needs a type");
            check(!attrs(request).optString("data").isBlank(), 422, "The request is empty");
            return created(server.store(request), r);
        });
        // Generic resource endpoints
        add("GET", "/([a-z-]+)/(\\w+)", (r, m) -> ok(document(server.find(m.group(1), m.group(2)), r)));
        add("GET", "/([a-z-]+)", (r, m) -> ok(list(server.all(m.group(1)), r, null)));
    }

    // Endpoints

    private void users() {
        add("GET", "/users", (r, m) -> ok(list(server.all("users").stream()
                .filter(matches("pseudo", r.query.getOrDefault("filter[query]", ""))).toList(), r, null)));
        add("PATCH", "/users/(\\w+)", (r, m) -> ok(document(update(r, "users", m.group(1), null, "pseudo", "about"), r)));
        add("GET", "/users/(\\w+)/((?:manga|anime)-(?:library|favorites))", (r, m) -> {
            server.find("users", m.group(1));
            String status = r.query.getOrDefault("filter[status]", "");
            return ok(list(library(m.group(1), m.group(2)).stream()
                    .filter(e -> status.isEmpty() || status.equals(attrs(e).optString("status"))).toList(), r, null));
        });
        add("GET", "/users/(\\w+)/(followers|following)", (r, m) -> {
            server.find("users", m.group(1));
            return ok(list(where("follows", m.group(2).equals("followers") ? "followed" : "follower", m.group(1)), r, null));
        });
        for (String name : List.of("manga-library", "anime-library", "manga-favorites", "anime-favorites")) {
            relation("users." + name, (u, r) -> library(u.optString("id"), name));
        }
        computed("users", (u, r) -> {
            String id = u.optString("id");
            List<JSONObject> manga = where("manga-entries", "user", id), anime = where("anime-entries", "user", id);
            int episodes = sum(anime, "episodesWatch");
            return new JSONObject(Map.of("followersCount", where("follows", "followed", id).size(),
                    "followingCount", where("follows", "follower", id).size(),
                    "followedMangaCount", library(id, "manga-library").size(), "followedAnimeCount", library(id, "anime-library").size(),
                    "volumesRead", sum(manga, "volumesRead"), "chaptersRead", sum(manga, "chaptersRead"),
                    "episodesWatch", episodes, "timeSpentOnAnime", episodes * 24,
                    "avatar", new JSONObject(Map.of("medium", image(u, r)))));
        });
    }

    private void follows() {
        add("GET", "/follows", (r, m) -> ok(list(server.all("follows").stream()
                .filter(f -> !r.query.containsKey("filter[follower]") || r.query.get("filter[follower]").equals(linked(f, "follower")))
                .filter(f -> !r.query.containsKey("filter[followed]") || r.query.get("filter[followed]").equals(linked(f, "followed")))
                .toList(), r, null)));
        add("POST", "/follows", (r, m) -> {
            JSONObject follow = resource(r, "follows", "follower");
            String followed = server.find("users", String.valueOf(linked(follow, "followed"))).getString("id");
            check(where("follows", "follower", r.userId).stream().noneMatch(f -> followed.equals(linked(f, "followed"))), 409, "Already followed");
            check(!followed.equals(r.userId), 422, "You can't follow yourself");
            return created(server.store(follow), r);
        });
        add("DELETE", "/follows/(\\w+)", (r, m) -> {
            check(r.user().equals(linked(server.find("follows", m.group(1)), "follower")), 403, "Only the follower can delete a follow");
            server.db.get("follows").remove(m.group(1));
            return new ApiServer.Reply(204, "");
        });
    }

    private void media() {
        for (String media : List.of("manga", "anime")) {
            String entries = media + "-entries";
            add("GET", "/" + media, (r, m) -> {
                String sort = r.query.getOrDefault("sort", "");
                return ok(list(server.all(media).stream().filter(matches("canonicalTitle", r.query.getOrDefault("filter[query]", ""))).toList(), r,
                        sort.equals("-popularity") ? Comparator.comparingInt((JSONObject x) -> -popularity(x)).thenComparing(BY_ID)
                                : sort.equals("-createdAt") ? NEWEST : BY_ID));
            });
            add("POST", "/" + entries, (r, m) -> {
                JSONObject entry = resource(r, entries, "user");
                String id = server.find(media, String.valueOf(linked(entry, media))).getString("id");
                check(where(entries, "user", r.userId).stream().noneMatch(e -> id.equals(linked(e, media))), 409, "There already is an entry for this " + media);
                JSONObject attributes = attrs(entry);
                Map<String, Object> defaults = new LinkedHashMap<>(Map.of("isAdd", false, "isFavorites", false));
                if (media.equals("manga")) defaults.putAll(Map.of("status", "reading", "volumesRead", 0, "chaptersRead", 0));
                else defaults.putAll(Map.of("status", "watching", "episodesWatch", 0));
                for (Map.Entry<String, Object> d : defaults.entrySet()) if (!attributes.has(d.getKey())) attributes.put(d.getKey(), d.getValue());
                return created(stamp(server.store(entry)), r);
            });
            add("PATCH", "/" + entries + "/(\\w+)", (r, m) -> ok(document(stamp(update(r, entries, m.group(1), "user")), r)));
            relation(media + "." + media + "-entry", (x, r) -> r.userId == null ? null : where(entries, "user", r.userId).stream()
                    .filter(e -> x.optString("id").equals(linked(e, media))).findFirst().orElse(null));
            computed(media, (x, r) -> new JSONObject(Map.of("coverImage", image(x, r), "popularity", popularity(x))));
        }
        // The anime's seasons, each linked to its episodes, always come along with it
        add("GET", "/anime/(\\w+)", (r, m) -> {
            Map<String, String> query = new LinkedHashMap<>(r.query);
            query.merge("include", "seasons.episodes", (a, b) -> a.isEmpty() ? b : a + "," + b);
            Request request = new Request(r.method, r.path, query, r.body, r.userId, r.baseUrl);
            return ok(document(server.find("anime", m.group(1)), request));
        });
        relation("manga.volumes", (x, r) -> sorted(where("volumes", "manga", x.optString("id")), by("number")));
        relation("anime.seasons", (x, r) -> sorted(where("seasons", "anime", x.optString("id")), by("seasonNumber")));
        relation("seasons.episodes", (x, r) -> sorted(where("episodes", "anime", linked(x, "anime")).stream()
                .filter(e -> attrs(e).optInt("seasonNumber") == attrs(x).optInt("seasonNumber")).toList(), by("number")));
        relation("anime.episodes", (x, r) -> sorted(where("episodes", "anime", x.optString("id")), by("seasonNumber").thenComparing(by("number"))));
        computed("volumes", (x, r) -> new JSONObject(Map.of("coverImage", image(x, r))));
    }

    private void people() {
        relation("people.staff", (p, r) -> where("staff", "people", p.optString("id")));
        relation("people.manga-staff", (p, r) -> where("staff", "people", p.optString("id")).stream().filter(s -> linked(s, "manga") != null).toList());
        relation("people.anime-staff", (p, r) -> where("staff", "people", p.optString("id")).stream().filter(s -> linked(s, "anime") != null).toList());
        computed("people", (p, r) -> new JSONObject(Map.of("image", image(p, r))));
    }

    private void reviews() {
        add("GET", "/(manga|anime)/(\\w+)/reviews", (r, m) -> {
            server.find(m.group(1), m.group(2));
            return ok(list(where("reviews", m.group(1), m.group(2)), r, NEWEST));
        });
        add("POST", "/reviews", (r, m) -> {
            JSONObject review = resource(r, "reviews", "user");
            String media = linked(review, "manga") != null ? "manga" : "anime";
            server.find(media, String.valueOf(linked(review, media)));
            check(!attrs(review).optString("content").isBlank(), 422, "The review is empty");
            attrs(review).put("createdAt", Instant.now().toString());
            return created(server.store(review), r);
        });
        add("PATCH", "/reviews/(\\w+)", (r, m) -> ok(document(update(r, "reviews", m.group(1), "user", "content"), r)));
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

    /**
     * The resource a request body holds, of the expected type, with ids of related resources checked;
     * its owner relationship (when named) must be the signed-in user.
     */
    JSONObject resource(Request request, String type, String owner) throws JSONException {
        JSONObject data = new JSONObject(request.body).getJSONObject("data");
        check(type.equals(data.optString("type")), 409, "Expected a resource of type " + type);
        JSONObject resource = new JSONObject().put("type", type)
                .put("attributes", data.optJSONObject("attributes") != null ? data.getJSONObject("attributes") : new JSONObject())
                .put("relationships", data.optJSONObject("relationships") != null ? data.getJSONObject("relationships") : new JSONObject());
        if (owner != null) check(request.user().equals(linked(resource, owner)), 403, "The " + owner + " must be the signed-in user");
        for (String name : keys(resource.getJSONObject("relationships"))) {
            Object linkage = resource.getJSONObject("relationships").getJSONObject(name).opt("data");
            if (linkage instanceof JSONObject identifier) server.find(identifier.getString("type"), identifier.getString("id"));
        }
        return resource;
    }

    /**
     * Merges the attributes a PATCH sends (only the fields named, when any) into a stored resource
     * that the signed-in user owns: the user named by its owner relationship, or itself (owner null).
     */
    JSONObject update(Request request, String type, String id, String owner, String... fields) throws JSONException {
        JSONObject stored = server.find(type, id);
        check(request.user().equals(owner == null ? id : linked(stored, owner)), 403, "Only its owner can change this resource");
        JSONObject sent = attrs(resource(request, type, null));
        for (String key : keys(sent)) if (fields.length > 0 && !List.of(fields).contains(key)) sent.remove(key);
        if (sent.has("pseudo")) checkPseudo(sent.optString("pseudo"), id);
        if (sent.has("content")) check(!sent.optString("content").isBlank(), 422, "The review is empty");
        for (String key : keys(sent)) attrs(stored).put(key, sent.get(key));
        return stored;
    }

    static void check(boolean condition, int status, String detail) {
        if (!condition) throw new ApiServer.ApiException(status, detail);
    }

    private static void checkPassword(String password) {
        check(password.length() >= 6, 422, "The password needs at least 6 characters");
    }

    /** A valid pseudo that no other user (than self) has. */
    private void checkPseudo(String pseudo, String self) {
        check(pseudo.matches("[A-Za-z0-9_.-]{3,20}"), 422, "Invalid pseudo");
        check(server.all("users").stream().noneMatch(o -> !o.optString("id").equals(self) && attrs(o).optString("pseudo").equalsIgnoreCase(pseudo)),
                409, "Pseudo already used");
    }

    // Queries over the stored data

    static JSONObject attrs(JSONObject resource) {
        return resource.optJSONObject("attributes");
    }

    /** The resources of a type whose relationship points to id, in creation order. */
    List<JSONObject> where(String type, String relationship, String id) {
        return server.all(type).stream().filter(x -> id.equals(linked(x, relationship))).toList();
    }

    /** A user's "manga-library" (entries with isAdd), "anime-favorites" (with isFavorites)...: last changed first. */
    List<JSONObject> library(String userId, String name) {
        String flag = name.endsWith("library") ? "isAdd" : "isFavorites";
        return where(name.split("-")[0] + "-entries", "user", userId).stream().filter(e -> attrs(e).optBoolean(flag))
                .sorted(Comparator.comparingLong((JSONObject e) -> e.optLong("changed")).reversed()).toList();
    }

    /** Marks a resource as just changed (the stamp isn't sent). */
    private JSONObject stamp(JSONObject resource) throws JSONException {
        return resource.put("changed", ++clock);
    }

    /** How many library entries point at a manga or an anime. */
    private int popularity(JSONObject media) {
        String type = media.optString("type");
        return (int) where(type + "-entries", type, media.optString("id")).stream().filter(e -> attrs(e).optBoolean("isAdd")).count();
    }

    static int sum(List<JSONObject> resources, String attribute) {
        return resources.stream().mapToInt(x -> attrs(x).optInt(attribute)).sum();
    }

    static String image(JSONObject resource, Request request) {
        return request.baseUrl + "images/" + resource.optString("type") + "/" + resource.optString("id") + ".png";
    }

    static Comparator<JSONObject> by(String attribute) {
        return Comparator.comparingInt(x -> attrs(x).optInt(attribute));
    }

    static List<JSONObject> sorted(List<JSONObject> resources, Comparator<JSONObject> order) {
        return resources.stream().sorted(order).toList();
    }

    ApiServer.Reply created(JSONObject resource, Request request) throws JSONException {
        return new ApiServer.Reply(201, document(resource, request).toString());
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
