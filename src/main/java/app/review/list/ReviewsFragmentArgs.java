/*
 * Holds the three navigation arguments for the reviews list (media type, media id and media title)
 * and rebuilds them from a Bundle. All three are required and non-null. The constructor rejects
 * nulls, and fromBundle throws IllegalArgumentException for any missing key or null value,
 * checking mediaType, then mediaId, then mediaTitle. equals, hashCode and toString all work over
 * the same three fields, so instances with equal fields compare equal and hash alike.
 */
package app.review.list;

import android.os.Bundle;
import android.os.Parcelable;

import com.norreno.mangajap.fragments.reviews.ReviewsFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewsFragmentArgs implements androidx.navigation.NavArgs {
    public final ReviewsFragment.ReviewsType mediaType;
    public final String mediaId;
    public final String mediaTitle;

    public ReviewsFragmentArgs(ReviewsFragment.ReviewsType mediaType, String mediaId, String mediaTitle) {
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(mediaTitle, "mediaTitle");
        this.mediaType = mediaType;
        this.mediaId = mediaId;
        this.mediaTitle = mediaTitle;
    }

    public static final ReviewsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader lets the Bundle unmarshal the ReviewsType value stored under mediaType.
        bundle.setClassLoader(ReviewsFragmentArgs.class.getClassLoader());
        String mediaTitle = null;
        if (bundle.containsKey("mediaType")) {
            // This guards the cast below, because a Bundle can hold the type only if it is
            // Parcelable or Serializable. Enums are Serializable and pass.
            if (!Parcelable.class.isAssignableFrom(ReviewsFragment.ReviewsType.class)
                    && !Serializable.class.isAssignableFrom(ReviewsFragment.ReviewsType.class)) {
                throw new UnsupportedOperationException(new StringBuilder().append(ReviewsFragment.ReviewsType.class.getName()).append(
                        " must implement Parcelable or Serializable or must be an Enum.").toString());
            }
            // The cast throws ClassCastException if the key holds a value of another type.
            ReviewsFragment.ReviewsType reviewsType = (ReviewsFragment.ReviewsType) bundle.get("mediaType");
            if (reviewsType == null) {
                throw new IllegalArgumentException("Argument \"mediaType\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("mediaId")) {
                // getString returns null both for a null value and for a non-String value, so both
                // cases fail the check that follows.
                String mediaId = bundle.getString("mediaId");
                if (mediaId == null) {
                    throw new IllegalArgumentException("Argument \"mediaId\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("mediaTitle")) {
                    mediaTitle = bundle.getString("mediaTitle");
                    if (mediaTitle == null) {
                        throw new IllegalArgumentException("Argument \"mediaTitle\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"mediaTitle\" is missing and does not have an android:defaultValue");
                }
                // This is reached only when all three values are present and non-null.
                return new ReviewsFragmentArgs(reviewsType, mediaId, mediaTitle);
            } else {
                throw new IllegalArgumentException("Required argument \"mediaId\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"mediaType\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewsFragmentArgs)) {
            return false;
        }
        ReviewsFragmentArgs reviewsFragmentArgs = (ReviewsFragmentArgs) obj;
        // Equality needs all three fields to match. Args that differ only in title are not equal.
        return Intrinsics.areEqual(this.mediaType, reviewsFragmentArgs.mediaType) && Intrinsics.areEqual(this.mediaId, reviewsFragmentArgs.mediaId) && Intrinsics.areEqual(this.mediaTitle, reviewsFragmentArgs.mediaTitle);
    }

    @Override
    public int hashCode() {
        ReviewsFragment.ReviewsType reviewsType = this.mediaType;
        int mediaTitleHash = 0;
        // The hash is (31·h(type) + h(id))·31 + h(title). With hashes 1, 2 and 3 this gives (31 +
        // 2)·31 + 3 = 1026. Null fields would add 0, though the constructor never lets a null in.
        int hashCode = (reviewsType != null ? reviewsType.hashCode() : 0) * 31;
        String mediaId = this.mediaId;
        int combinedHash = (hashCode + (mediaId != null ? mediaId.hashCode() : 0)) * 31;
        String mediaTitle = this.mediaTitle;
        if (mediaTitle != null) {
            mediaTitleHash = mediaTitle.hashCode();
        }
        return combinedHash + mediaTitleHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReviewsFragmentArgs(mediaType=");
        builder.append(this.mediaType);
        builder.append(", mediaId=");
        builder.append(this.mediaId);
        builder.append(", mediaTitle=");
        // The output looks like ReviewsFragmentArgs(mediaType=…, mediaId=…, mediaTitle=…), with
        // each field printed through its own toString.
        return builder.append(this.mediaTitle).append(")").toString();
    }
}
