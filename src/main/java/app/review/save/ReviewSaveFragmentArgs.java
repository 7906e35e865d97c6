/*
 * Holds the navigation arguments for saving a review: a required media type plus an optional media
 * id and review id. It can rebuild them from a Bundle. Only mediaType is enforced: fromBundle
 * throws when its key is missing or its value is null, while an absent mediaId or reviewId simply
 * becomes null. equals, hashCode and toString cover all three fields.
 */
package app.review.save;

import android.os.Bundle;
import android.os.Parcelable;

import com.norreno.mangajap.fragments.reviewSave.ReviewSaveFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewSaveFragmentArgs implements androidx.navigation.NavArgs {
    public final ReviewSaveFragment.ReviewMediaType mediaType;
    public final String mediaId;
    public final String reviewId;

    /**
     * Only mediaType is rejected when null. Either id may be null.
     */
    public ReviewSaveFragmentArgs(ReviewSaveFragment.ReviewMediaType mediaType, String mediaId, String reviewId) {
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.mediaType = mediaType;
        this.mediaId = mediaId;
        this.reviewId = reviewId;
    }

    public static final ReviewSaveFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(ReviewSaveFragmentArgs.class.getClassLoader());
        String reviewId = null;
        if (bundle.containsKey("mediaType")) {
            // Guards the cast, since only Parcelable or Serializable types (enums included) can
            // sit in a Bundle.
            if (!Parcelable.class.isAssignableFrom(ReviewSaveFragment.ReviewMediaType.class)
                    && !Serializable.class.isAssignableFrom(ReviewSaveFragment.ReviewMediaType.class)) {
                throw new UnsupportedOperationException(new StringBuilder().append(ReviewSaveFragment.ReviewMediaType.class.getName())
                        .append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
            ReviewSaveFragment.ReviewMediaType reviewMediaType = (ReviewSaveFragment.ReviewMediaType) bundle.get("mediaType");
            if (reviewMediaType == null) {
                throw new IllegalArgumentException("Argument \"mediaType\" is marked as non-null but was passed a null value.");
            }
            // For an absent key, a null value or a non-String value, mediaId ends as null, so
            // these cases all look the same afterwards.
            String mediaId = bundle.containsKey("mediaId") ? bundle.getString("mediaId") : null;
            if (bundle.containsKey("reviewId")) {
                reviewId = bundle.getString("reviewId");
            }
            // A Bundle holding only mediaType yields args whose mediaId and reviewId are both
            // null.
            return new ReviewSaveFragmentArgs(reviewMediaType, mediaId, reviewId);
        }
        throw new IllegalArgumentException("Required argument \"mediaType\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewSaveFragmentArgs)) {
            return false;
        }
        ReviewSaveFragmentArgs reviewSaveFragmentArgs = (ReviewSaveFragmentArgs) obj;
        // areEqual treats two nulls as equal, so args that both lack ids can still compare equal.
        return Intrinsics.areEqual(this.mediaType, reviewSaveFragmentArgs.mediaType) && Intrinsics.areEqual(this.mediaId, reviewSaveFragmentArgs.mediaId) && Intrinsics.areEqual(this.reviewId, reviewSaveFragmentArgs.reviewId);
    }

    @Override
    public int hashCode() {
        ReviewSaveFragment.ReviewMediaType reviewMediaType = this.mediaType;
        int reviewIdHash = 0;
        // Null ids contribute 0. With h(type) = 5 and both ids null, the hash is (155 + 0)·31 + 0
        // = 4805.
        int hashCode = (reviewMediaType != null ? reviewMediaType.hashCode() : 0) * 31;
        String mediaId = this.mediaId;
        int combinedHash = (hashCode + (mediaId != null ? mediaId.hashCode() : 0)) * 31;
        String reviewId = this.reviewId;
        if (reviewId != null) {
            reviewIdHash = reviewId.hashCode();
        }
        return combinedHash + reviewIdHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReviewSaveFragmentArgs(mediaType=");
        builder.append(this.mediaType);
        builder.append(", mediaId=");
        builder.append(this.mediaId);
        builder.append(", reviewId=");
        // Missing ids print as "null", as in ReviewSaveFragmentArgs(mediaType=…, mediaId=null,
        // reviewId=null).
        return builder.append(this.reviewId).append(")").toString();
    }
}
