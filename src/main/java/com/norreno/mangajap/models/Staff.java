/*
 * A person's role on a work, linking to that person and to an anime and a manga. All fields are
 * read-only and never marked as changed.
 */
package com.norreno.mangajap.models;

import app.net.json.ResourceAnnotation;

@ResourceAnnotation(type = "staff")
public class Staff extends JsonApiResource {
    private String role = "";
    private People people = null;
    private Anime anime = null;
    private Manga manga = null;

    public String getRole() {
        return role;
    }

    public People getPeople() {
        return people;
    }

    public Anime getAnime() {
        return anime;
    }

    public Manga getManga() {
        return manga;
    }
}
