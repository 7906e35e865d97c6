package app.ui.items;

import androidx.recyclerview.widget.RecyclerView;

import com.norreno.mangajap.models.AnimeEntry;

import app.ui.binding.CardPairTextBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an agenda card: an anime entry in progress, which the card opens.
 */
public final class AgendaViewHolder extends RecyclerView.ViewHolder {
    public final CardPairTextBinding binding;
    /**
     * Null until the adapter binds an agenda row to this holder; only getMedia checks it.
     */
    public AnimeEntry media;

    public AgendaViewHolder(CardPairTextBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    /**
     * Throws UninitializedPropertyAccessException before the holder is bound.
     */
    public static AnimeEntry getMedia(AgendaViewHolder agendaViewHolder) {
        // The throw always leaves the method, so the return below sees a non-null entry.
        if (agendaViewHolder.media == null) {
            Intrinsics.throwUninitializedPropertyAccessException("media");
        }
        return agendaViewHolder.media;
    }
}
