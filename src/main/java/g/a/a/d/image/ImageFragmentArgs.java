/*
 * Carries the image screen's single required navigation argument, the image path, and compares
 * instances by that path.
 */
package g.a.a.d.image;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ImageFragmentArgs implements NavArgs {
    public final String imagePath;

    public ImageFragmentArgs(String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.imagePath = imagePath;
    }

    public static final ImageFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(ImageFragmentArgs.class.getClassLoader());
        // A missing imagePath key and a null value give different IllegalArgumentException
        // messages. getString also reads a value of another type as null.
        if (!bundle.containsKey("imagePath")) {
            throw new IllegalArgumentException("Required argument \"imagePath\" is missing and does not have an android:defaultValue");
        }
        String imagePath = bundle.getString("imagePath");
        if (imagePath != null) {
            return new ImageFragmentArgs(imagePath);
        } else {
            throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ImageFragmentArgs)) {
                return false;
            }
            // Two instances are equal when their paths are equal strings, whether or not they are
            // the same object.
            return !(!Intrinsics.areEqual(this.imagePath, ((ImageFragmentArgs) object).imagePath));
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.imagePath;
        // The hash is the path's String hash, for example 97 for "a", so equal paths give equal
        // hashes. The zero branch is never taken because the constructor refuses null.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("ImageFragmentArgs(imagePath=").append(this.imagePath).append(")").toString();
    }
}
