/*
 * Holds the follow screen's three required navigation arguments: a user id, a user pseudo and the
 * follow type to show. fromBundle reads them from a navigation Bundle in the order userId,
 * userPseudo, followType. It stops at the first one that is missing or null and throws
 * IllegalArgumentException. equals, hashCode and toString compare and print instances by all three
 * fields.
 */
package app.follow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.norreno.mangajap.fragments.follow.FollowFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FollowFragmentArgs implements NavArgs {
    public final FollowFragment.FollowType followType;
    public final String userId;
    public final String userPseudo;

    /**
     * All three values are required and a null one is rejected here, so every instance that gets
     * built has non-null fields.
     */
    public FollowFragmentArgs(String userId, String userPseudo, FollowFragment.FollowType followType) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userPseudo, "userPseudo");
        Intrinsics.checkNotNullParameter(followType, "followType");
        this.userId = userId;
        this.userPseudo = userPseudo;
        this.followType = followType;
    }

    public static final FollowFragmentArgs fromBundle(Bundle bundle) {
        FollowFragment.FollowType followType;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader used to unpack the Parcelable or Serializable value that is read
        // for followType below.
        bundle.setClassLoader(FollowFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("userId")) {
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        String userId = bundle.getString("userId");
        if (userId != null) {
            if (!bundle.containsKey("userPseudo")) {
                throw new IllegalArgumentException("Required argument \"userPseudo\" is missing and does not have an android:defaultValue");
            }
            String userPseudo = bundle.getString("userPseudo");
            if (userPseudo != null) {
                // The Parcelable/Serializable test checks the declared type, not the stored value.
                // Any enum passes because every Java enum is Serializable. Otherwise no value is
                // read and UnsupportedOperationException is thrown.
                if (!bundle.containsKey("followType")) {
                    throw new IllegalArgumentException("Required argument \"followType\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(FollowFragment.FollowType.class) || Serializable.class.isAssignableFrom(FollowFragment.FollowType.class)) {
                    // Bundle.get returns whatever is stored under the key. A value of another type
                    // therefore fails this cast with ClassCastException instead of the messages
                    // here.
                    FollowFragment.FollowType followType2 = (FollowFragment.FollowType) bundle.get("followType");
                    if (followType2 != null) {
                        followType = followType2;
                    } else {
                        throw new IllegalArgumentException("Argument \"followType\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new UnsupportedOperationException(new StringBuilder().append(FollowFragment.FollowType.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                }
                return new FollowFragmentArgs(userId, userPseudo, followType);
            } else {
                throw new IllegalArgumentException("Argument \"userPseudo\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof FollowFragmentArgs)) {
                return false;
            }
            FollowFragmentArgs followFragmentArgs = (FollowFragmentArgs) object;
            if (Intrinsics.areEqual(this.userId, followFragmentArgs.userId) && Intrinsics.areEqual(this.userPseudo, followFragmentArgs.userPseudo) && Intrinsics.areEqual(this.followType, followFragmentArgs.followType)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.userId;
        int i = 0;
        // Folds the fields as (31 * hash(userId) + hash(userPseudo)) * 31 + hash(followType). For
        // "a" (97), "b" (98) and a followType hash h, this gives (3007 + 98) * 31 + h = 96255 + h.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.userPseudo;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        FollowFragment.FollowType followType2 = this.followType;
        if (followType2 != null) {
            i = followType2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // Output has the form FollowFragmentArgs(userId=…, userPseudo=…, followType=…), with
        // followType printed through its own toString.
        return new StringBuilder("FollowFragmentArgs(userId=").append(this.userId).append(", userPseudo=").append(this.userPseudo)
                .append(", followType=").append(this.followType).append(")").toString();
    }
}
