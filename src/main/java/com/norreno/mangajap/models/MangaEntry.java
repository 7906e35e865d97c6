package com.norreno.mangajap.models;

import com.norreno.mangajap.R;

import app.net.json.ResourceAnnotation;

/**
 * A user's follow-up of a manga: whether it is in the library, its status and the volumes and chapters read.
 */
@ResourceAnnotation(type = "manga-entries")
public class MangaEntry extends JsonApiResource {
    private boolean isAdd = false;
    /**
     * A new entry starts as reading, with nothing read and not in the library.
     */
    private Status status = Status.reading;
    private int volumesRead = 0;
    private int chaptersRead = 0;
    private User user = null;
    private Manga manga = null;

    public enum Status {
        reading(R.string.mangaStatusReading, R.color.statusInProgress),
        completed(R.string.mangaStatusCompleted, R.color.statusCompleted),
        planned(R.string.mangaStatusPlanned, R.color.statusPlanned),
        on_hold(R.string.mangaStatusOnHold, R.color.statusOnHold),
        dropped(R.string.mangaStatusDropped, R.color.statusDropped);

        private final int stringId;
        private final int colorId;

        Status(int stringId, int colorId) {
            this.stringId = stringId;
            this.colorId = colorId;
        }

        public int getStringId() {
            return stringId;
        }

        public int getColorId() {
            return colorId;
        }
    }

    public boolean isAdd() {
        return isAdd;
    }

    /**
     * Each put records its field name, so toJson sends it. A plain field write would be left out.
     */
    public void putAdd(boolean isAdd) {
        this.isAdd = isAdd;
        changed("isAdd");
    }

    public Status getStatus() {
        return status;
    }

    public void putStatus(Status status) {
        this.status = status;
        changed("status");
    }

    public int getVolumesRead() {
        return volumesRead;
    }

    public void putVolumesRead(int volumesRead) {
        this.volumesRead = volumesRead;
        changed("volumesRead");
    }

    public int getChaptersRead() {
        return chaptersRead;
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

    public void putManga(Manga manga) {
        this.manga = manga;
        changed("manga");
    }

    /** The share of the manga's volumes read, from 0 to 100; 0 while the count is unknown. */
    public int getProgress(Manga manga) {
        // Counts volumes only, rounded down and capped: 3 of 7 gives 42; 9 of 7 gives 100.
        return manga.getVolumeCount() > 0 ? Math.min(100, volumesRead * 100 / manga.getVolumeCount()) : 0;
    }

    /** The colour of the progress: completed once every volume is read, else the status's colour. */
    public int getProgressColor(Manga manga) {
        // Reaching 100 gives the completed colour whatever the status, e.g. 7 of 7 while dropped.
        return getProgress(manga) == 100 ? R.color.statusCompleted : status.getColorId();
    }
}
