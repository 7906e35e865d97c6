/*
 * A manga as read from the API, with the user's entry and its volumes. It has only plain setters,
 * so setCanonicalTitle and setMangaEntry never mark a change, and toJson leaves those fields out.
 */
package com.norreno.mangajap.models;

import app.net.json.ResourceAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * Used as the identifier's "type" when a Review or MangaEntry links to a manga.
 */
@ResourceAnnotation(type = "manga")
public class Manga extends JsonApiResource {
    private String canonicalTitle = "";
    private String synopsis = "";
    private String coverImage = "";
    private String startDate = "";
    /**
     * 0 also stands for an unknown count: MangaEntry.getProgress returns 0 then, and progress is
     * measured in volumes, not chapters.
     */
    private int volumeCount = 0;
    private int chapterCount = 0;
    /**
     * Null while the user has no entry for this manga.
     */
    private MangaEntry mangaEntry = null;
    private List<Volume> volumes = new ArrayList<>();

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

    public int getVolumeCount() {
        return volumeCount;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public MangaEntry getMangaEntry() {
        return mangaEntry;
    }

    public void setMangaEntry(MangaEntry mangaEntry) {
        this.mangaEntry = mangaEntry;
    }

    public List<Volume> getVolumes() {
        return volumes;
    }
}
