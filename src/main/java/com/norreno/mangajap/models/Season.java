/*
 * One season of an anime with its episodes, read-only, so it is never sent with changes.
 */
package com.norreno.mangajap.models;

import com.norreno.mangajap.adapters.MangaJapAdapter;

import app.net.json.ResourceAnnotation;

import java.util.ArrayList;
import java.util.List;

@ResourceAnnotation(type = "seasons")
public class Season extends JsonApiResource {
    private int seasonNumber = 0;
    private String title = "";
    private List<Episode> episodes = new ArrayList<>();

    /**
     * The layout type is set here, so every Season placed in a list uses the season row.
     */
    public Season() {
        setTypeLayout(MangaJapAdapter.Type.SEASON_ANIME);
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public String getTitle() {
        return title;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
