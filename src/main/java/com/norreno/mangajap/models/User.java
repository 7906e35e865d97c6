/*
 * A user as read from and sent to the API. Only pseudo, email, password and about have put methods
 * that mark them. RegisterFragment's user therefore sends just the three sign-up fields, and
 * updateAbout just about. Counts, avatar and the four entry lists are read-only here, so toJson
 * never sends them.
 */
package com.norreno.mangajap.models;

import java.util.ArrayList;
import java.util.List;

import app.net.json.ResourceAnnotation;

@ResourceAnnotation(type = "users")
public class User extends JsonApiResource {
    private String pseudo = "";
    private String email = "";
    /**
     * Sent as an attribute once put. RegisterFragment reads it back to log in after registering.
     */
    private String password = "";
    private String about = "";
    /**
     * Null while the user has no avatar.
     */
    private Avatar avatar = null;
    /**
     * The counts are only read, never sent.
     */
    private int followersCount = 0;
    private int followingCount = 0;
    private int followedMangaCount = 0;
    private int followedAnimeCount = 0;
    private int volumesRead = 0;
    private int chaptersRead = 0;
    private int episodesWatch = 0;
    private int timeSpentOnAnime = 0;
    /**
     * Lists of entry resources. No put method marks these, so they never appear among
     * relationships.
     */
    private List<MangaEntry> mangaLibrary = new ArrayList<>();
    private List<AnimeEntry> animeLibrary = new ArrayList<>();
    private List<MangaEntry> mangaFavorites = new ArrayList<>();
    private List<AnimeEntry> animeFavorites = new ArrayList<>();

    /** The avatar's image URL. */
    public static class Avatar {
        /**
         * Empty until the API fills it.
         */
        private String medium = "";

        public String getMedium() {
            return medium;
        }
    }

    public String getPseudo() {
        return pseudo;
    }

    public void putPseudo(String pseudo) {
        this.pseudo = pseudo;
        changed("pseudo");
    }

    public String getEmail() {
        return email;
    }

    public void putEmail(String email) {
        this.email = email;
        changed("email");
    }

    public String getPassword() {
        return password;
    }

    public void putPassword(String password) {
        this.password = password;
        changed("password");
    }

    public String getAbout() {
        return about;
    }

    public void putAbout(String about) {
        this.about = about;
        changed("about");
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public int getFollowedMangaCount() {
        return followedMangaCount;
    }

    public int getFollowedAnimeCount() {
        return followedAnimeCount;
    }

    public int getVolumesRead() {
        return volumesRead;
    }

    public int getChaptersRead() {
        return chaptersRead;
    }

    public int getEpisodesWatch() {
        return episodesWatch;
    }

    /** Minutes spent watching anime. */
    public int getTimeSpentOnAnime() {
        return timeSpentOnAnime;
    }

    public List<MangaEntry> getMangaLibrary() {
        return mangaLibrary;
    }

    public List<AnimeEntry> getAnimeLibrary() {
        return animeLibrary;
    }

    public List<MangaEntry> getMangaFavorites() {
        return mangaFavorites;
    }

    public List<AnimeEntry> getAnimeFavorites() {
        return animeFavorites;
    }
}
