/*
 * An anime as read from the API, with the user's entry for it and its episodes and seasons. It has
 * no put methods, so nothing here marks a field as changed. setCanonicalTitle and setAnimeEntry
 * change the object only, and toJson leaves those fields out.
 */
package com.norreno.mangajap.models;

import app.net.json.ResourceAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * This type becomes the "type" of the identifier when another resource links to an anime, as
 * Review.putAnime does.
 */
@ResourceAnnotation(type = "anime")
public class Anime extends JsonApiResource {
    private String canonicalTitle = "";
    private String synopsis = "";
    private String coverImage = "";
    private String startDate = "";
    /**
     * 0 also stands for an unknown count: AnimeEntry.getProgress returns 0 in that case instead of
     * dividing by it.
     */
    private int episodeCount = 0;
    /**
     * Null while the user has no entry for this anime.
     */
    private AnimeEntry animeEntry = null;
    private List<Episode> episodes = new ArrayList<>();
    private List<Season> seasons = new ArrayList<>();

    public String getCanonicalTitle() {
        return canonicalTitle;
    }

    public void setCanonicalTitle(String canonicalTitle) {
        this.canonicalTitle = canonicalTitle;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public AnimeEntry getAnimeEntry() {
        return animeEntry;
    }

    public void setAnimeEntry(AnimeEntry animeEntry) {
        this.animeEntry = animeEntry;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public List<Season> getSeasons() {
        return seasons;
    }
}
