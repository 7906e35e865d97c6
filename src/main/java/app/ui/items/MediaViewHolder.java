package app.ui.items;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norreno.mangajap.models.Review;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the reviews list's header: its item is a review that only names the media reviewed.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    /**
     * Null until the adapter binds the review header to this holder.
     */
    public Review media;

    public MediaViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Throws UninitializedPropertyAccessException before the holder is bound.
     */
    public static Review getMedia(MediaViewHolder mediaViewHolder) {
        // The throw always leaves the method, so the value returned is never null.
        if (mediaViewHolder.media == null) {
            Intrinsics.throwUninitializedPropertyAccessException("media");
        }
        return mediaViewHolder.media;
    }
}
