// Part of the stand-in API server (see ApiServer): one HTTP request as the routes see it.
package stubs.api;

import java.util.Map;

final class Request {
    final String method;
    final String path;
    final Map<String, String> query;
    final String body;
    /** The signed-in user, from the bearer token, or null. */
    final String userId;
    final String baseUrl;

    Request(String method, String path, Map<String, String> query, String body, String userId, String baseUrl) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.userId = userId;
        this.baseUrl = baseUrl;
    }

    String user() {
        if (userId == null) throw new ApiServer.ApiException(401, "Not signed in");
        return userId;
    }
}
