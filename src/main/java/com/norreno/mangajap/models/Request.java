/*
 * A request built to be sent: each put marks its field. toJson sends requestType by constant name
 * ("anime", the only constant) and data as attributes, and user as a "users" relationship. The
 * default requestType is sent only after putRequestType.
 */
package com.norreno.mangajap.models;

import app.net.json.ResourceAnnotation;

/**
 * A user's request that a media missing from the catalogue be added.
 */
@ResourceAnnotation(type = "requests")
public class Request extends JsonApiResource {
    private RequestType requestType = RequestType.anime;
    private String data = "";
    private User user = null;

    public enum RequestType {
        anime
    }

    public void putRequestType(RequestType requestType) {
        this.requestType = requestType;
        changed("requestType");
    }

    public String getData() {
        return data;
    }

    public void putData(String data) {
        this.data = data;
        changed("data");
    }

    public void putUser(User user) {
        this.user = user;
        changed("user");
    }
}
