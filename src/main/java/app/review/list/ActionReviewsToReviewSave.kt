/*
 * Builds the navigation action to the review save screen: a fixed action id plus a Bundle carrying
 * the media type and both ids under the keys "mediaType", "mediaId" and "reviewId". Equality and
 * hashing cover all three values, so two actions with the same arguments compare equal.
 */
package app.review.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norreno.mangajap.R
import com.norreno.mangajap.fragments.reviewSave.ReviewSaveFragment.ReviewMediaType
import java.io.Serializable

class ActionReviewsToReviewSave(val mediaType: ReviewMediaType, val mediaId: String?, val reviewId: String?) :
    NavDirections {

    override fun getActionId(): Int = R.id.action_reviews_to_reviewSave

    override fun getArguments(): Bundle = Bundle().apply {
        // The check runs on the declared class, not on the value, and Parcelable is tried first,
        // so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ReviewMediaType::class.java)) {
            putParcelable("mediaType", mediaType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReviewMediaType::class.java)) {
            putSerializable("mediaType", mediaType)
        } else {
            // Reached only if ReviewMediaType implements neither interface, and then it is thrown
            // every time arguments are built.
            throw UnsupportedOperationException("${ReviewMediaType::class.java.name} must implement " +
                    "Parcelable or Serializable or must be an Enum." )
        }
        // Null ids are still written under their keys, so the receiving screen must read them as
        // nullable.
        putString("mediaId", mediaId)
        putString("reviewId", reviewId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionReviewsToReviewSave) return false

        if (mediaType != other.mediaType) return false
        if (mediaId != other.mediaId) return false
        if (reviewId != other.reviewId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaType.hashCode()
        // Null ids add 0, so with both ids null the hash is 961 times the media type's hash.
        result = 31 * result + (mediaId?.hashCode() ?: 0)
        result = 31 * result + (reviewId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionReviewsToReviewSave(mediaType=$mediaType, mediaId=$mediaId, reviewId=$reviewId)"
    }
}
