package com.norreno.mangajap.models;

import app.net.json.ResourceAnnotation;

@ResourceAnnotation(type = "users")
public class User extends JsonApiResource {
    private String pseudo = "";
    private String email = "";
    private String password = "";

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
}
