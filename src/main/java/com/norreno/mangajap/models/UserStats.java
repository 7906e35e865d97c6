package com.norreno.mangajap.models;

import com.norreno.mangajap.adapters.MangaJapAdapter;

/**
 * One of a user's statistics shown on the profile; its type says which.
 */
public class UserStats extends MangaJapAdapter.AdapterItem {
    /**
     * Only the user is kept; each statistic is read from it.
     */
    private final User user;

    public UserStats(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
