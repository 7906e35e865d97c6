/*
 * One episode of an anime, read-only except setAnime, which links it to its anime without marking
 * a change, so toJson never sends that link.
 */
package com.norreno.mangajap.models;

import app.net.json.ResourceAnnotation;

@ResourceAnnotation(type = "episodes")
public class Episode extends JsonApiResource {
    private int number = 0;
    private String title = "";
    private String airDate = "";
    private Anime anime = null;

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getAirDate() {
        return airDate;
    }

    public Anime getAnime() {
        return anime;
    }

    public void setAnime(Anime anime) {
        this.anime = anime;
    }
}
