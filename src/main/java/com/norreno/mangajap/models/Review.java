/*
 * A user's review of a manga or an anime. putContent and the relationship puts mark fields, so
 * toJson sends content as an attribute and user, manga and anime as relationships. createdAt is
 * read-only.
 */
package com.norreno.mangajap.models;

import app.net.json.ResourceAnnotation;

/**
 * A user's review of a manga or an anime.
 */
@ResourceAnnotation(type = "reviews")
public class Review extends JsonApiResource {
    private String content = "";
    private String createdAt = "";
    private User user = null;
    private Manga manga = null;
    private Anime anime = null;

    public String getContent() {
        return content;
    }

    public void putContent(String content) {
        this.content = content;
        changed("content");
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public User getUser() {
        return user;
    }

    public void putUser(User user) {
        this.user = user;
        changed("user");
    }

    public Manga getManga() {
        return manga;
    }

    /**
     * Links the manga in the object only. Use putManga to send the link.
     */
    public void setManga(Manga manga) {
        this.manga = manga;
    }

    public void putManga(Manga manga) {
        this.manga = manga;
        changed("manga");
    }

    public Anime getAnime() {
        return anime;
    }

    /**
     * Unlike putAnime, this does not mark the field, so toJson leaves the anime out.
     */
    public void setAnime(Anime anime) {
        this.anime = anime;
    }

    public void putAnime(Anime anime) {
        this.anime = anime;
        changed("anime");
    }
}
