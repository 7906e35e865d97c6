/*
 * One user following another. putFollower and putFollowed mark each side, so toJson sends both as
 * "users" relationships by type and id, without a resource id while that id is still empty.
 */
package com.norreno.mangajap.models;

import app.net.json.ResourceAnnotation;

/**
 * One user following another.
 */
@ResourceAnnotation(type = "follows")
public class Follow extends JsonApiResource {
    private User follower = null;
    private User followed = null;

    public User getFollower() {
        return follower;
    }

    public void putFollower(User follower) {
        this.follower = follower;
        changed("follower");
    }

    public User getFollowed() {
        return followed;
    }

    public void putFollowed(User followed) {
        this.followed = followed;
        changed("followed");
    }
}
