/*
 * A person with names, a pseudo and three staff lists, all read-only. Nothing marks a change, so
 * toJson sends only the type, the id and empty attributes and relationships.
 */
package com.norreno.mangajap.models;

import app.net.json.ResourceAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * The identifier's type when a Staff links to this person.
 */
@ResourceAnnotation(type = "people")
public class People extends JsonApiResource {
    private String firstName = "";
    private String lastName = "";
    private String pseudo = "";
    private List<Staff> staff = new ArrayList<>();
    private List<Staff> mangaStaff = new ArrayList<>();
    private List<Staff> animeStaff = new ArrayList<>();

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPseudo() {
        return pseudo;
    }

    public List<Staff> getStaff() {
        return staff;
    }

    public List<Staff> getMangaStaff() {
        return mangaStaff;
    }

    public List<Staff> getAnimeStaff() {
        return animeStaff;
    }
}
