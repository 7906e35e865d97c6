/*
 * Models a volume resource typed "volumes": its number, title, cover image, start and end chapter
 * and published text. These are kept in private fields that start at 0 or an empty string, and are
 * read only through getters.
 */
package com.norreno.mangajap.models;

import app.net.json.ResourceAnnotation;

@ResourceAnnotation(type = "volumes")
public class Volume extends JsonApiResource {
    private int number = 0;
    private String title = "";
    private String coverImage = "";
    private int startChapter = 0;
    private int endChapter = 0;
    private String published = "";

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getStartChapter() {
        return startChapter;
    }

    public int getEndChapter() {
        return endChapter;
    }

    public String getPublished() {
        return published;
    }
}
