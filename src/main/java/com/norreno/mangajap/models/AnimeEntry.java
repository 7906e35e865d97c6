package com.norreno.mangajap.models;

import com.norreno.mangajap.R;

import app.net.json.ResourceAnnotation;

/**
 * A user's follow-up of an anime: whether it is in the library, its status and the episodes seen.
 */
@ResourceAnnotation(type = "anime-entries")
public class AnimeEntry extends JsonApiResource {
    private boolean isAdd = false;
    /**
     * A new entry starts as watching, with no episodes seen and not in the library.
     */
    private Status status = Status.watching;
    private int episodesWatch = 0;
    private User user = null;
    private Anime anime = null;

    public enum Status {
        /**
         * toJson sends the constant names as they are, on_hold included.
         */
        watching(R.string.animeStatusWatching, R.color.statusInProgress),
        completed(R.string.animeStatusCompleted, R.color.statusCompleted),
        planned(R.string.animeStatusPlanned, R.color.statusPlanned),
        on_hold(R.string.animeStatusOnHold, R.color.statusOnHold),
        dropped(R.string.animeStatusDropped, R.color.statusDropped);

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

    public int getEpisodesWatch() {
        return episodesWatch;
    }

    public void putEpisodesWatch(int episodesWatch) {
        this.episodesWatch = episodesWatch;
        changed("episodesWatch");
    }

    public User getUser() {
        return user;
    }

    public void putUser(User user) {
        this.user = user;
        changed("user");
    }

    public Anime getAnime() {
        return anime;
    }

    public void putAnime(Anime anime) {
        this.anime = anime;
        changed("anime");
    }

    /** The share of the anime's episodes seen, from 0 to 100; 0 while the count is unknown. */
    public int getProgress(Anime anime) {
        // Integer share, rounded down and capped: 7 of 12 gives 58; 15 of 12 gives 100.
        return anime.getEpisodeCount() > 0 ? Math.min(100, episodesWatch * 100 / anime.getEpisodeCount()) : 0;
    }

    /** The colour of the progress: completed once every episode is seen, else the status's colour. */
    public int getProgressColor(Anime anime) {
        // Reaching 100 gives the completed colour whatever the status, e.g. 12 of 12 while on
        // hold.
        return getProgress(anime) == 100 ? R.color.statusCompleted : status.getColorId();
    }
}
