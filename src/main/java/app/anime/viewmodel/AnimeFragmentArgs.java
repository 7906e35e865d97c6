/*
 * Holds the anime screen's two required navigation arguments, an anime id and a title, and neither
 * may be null. fromBundle reads and checks them from a navigation Bundle and throws
 * IllegalArgumentException when one is missing or null. equals, hashCode and toString compare and
 * print instances by both fields, so two instances built from the same strings are equal.
 */
package app.anime.viewmodel;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeFragmentArgs implements NavArgs {
    public final String animeId;
    public final String animeTitle;

    public AnimeFragmentArgs(String animeId, String animeTitle) {
        Intrinsics.checkNotNullParameter(animeId, "animeId");
        Intrinsics.checkNotNullParameter(animeTitle, "animeTitle");
        this.animeId = animeId;
        this.animeTitle = animeTitle;
    }

    public static final AnimeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(AnimeFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null give different messages. animeId is checked fully
        // before animeTitle is read, so when both are absent only the animeId error is reported.
        if (!bundle.containsKey("animeId")) {
            throw new IllegalArgumentException("Required argument \"animeId\" is missing and does not have an android:defaultValue");
        }
        // getString also returns null when the key holds a value of another type, and that case
        // fails with the non-null message below.
        String animeId = bundle.getString("animeId");
        if (animeId != null) {
            if (!bundle.containsKey("animeTitle")) {
                throw new IllegalArgumentException("Required argument \"animeTitle\" is missing and does not have an android:defaultValue");
            }
            String animeTitle = bundle.getString("animeTitle");
            if (animeTitle != null) {
                return new AnimeFragmentArgs(animeId, animeTitle);
            } else {
                throw new IllegalArgumentException("Argument \"animeTitle\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"animeId\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof AnimeFragmentArgs)) {
                return false;
            }
            AnimeFragmentArgs animeFragmentArgs = (AnimeFragmentArgs) object;
            if (!(!Intrinsics.areEqual(this.animeId, animeFragmentArgs.animeId)) && !(!Intrinsics.areEqual(this.animeTitle, animeFragmentArgs.animeTitle))) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.animeId;
        int i = 0;
        // Combines the fields as 31 * hash(animeId) + hash(animeTitle). For "a" (97) and "b" (98)
        // that gives 3007 + 98 = 3105. The null branches are never taken because the constructor
        // refuses nulls.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.animeTitle;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return new StringBuilder("AnimeFragmentArgs(animeId=").append(this.animeId).append(", animeTitle=").append(this.animeTitle).append(")").toString();
    }
}
