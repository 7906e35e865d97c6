/*
 * Opens the anime screen when an agenda card is tapped. It reads the anime from the holder's
 * media, turns a missing anime, id or title into an empty string, and passes the id and title as
 * navigation arguments.
 */
package app.ui.items;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.norreno.mangajap.R;
import com.norreno.mangajap.models.Anime;

import app.ui.binding.CardPairTextBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaAnimeClickListener implements View.OnClickListener {
    public final AgendaViewHolder viewHolder;
    public final CardPairTextBinding binding;

    public AgendaAnimeClickListener(AgendaViewHolder agendaViewHolder, CardPairTextBinding cardPairTextBinding) {
        this.viewHolder = agendaViewHolder;
        this.binding = cardPairTextBinding;
    }

    @Override
    public final void onClick(View view) {
        // findNavController throws if the card's root view is not inside a navigation host, so the
        // card must be attached when it is tapped.
        NavController controller = androidx.navigation.Navigation.findNavController(binding.rootView);
        Anime currentAnime = AgendaViewHolder.getMedia(viewHolder).getAnime();
        String title = "";
        String id;
        // Example: media with no anime sends id "" and title "", so navigation still happens, with
        // empty arguments.
        if (currentAnime == null || (id = currentAnime.getId()) == null) {
            id = "";
        }
        Anime anime = AgendaViewHolder.getMedia(viewHolder).getAnime();
        if (anime != null) {
            String canonicalTitle = anime.getCanonicalTitle();
            if (canonicalTitle != null) {
                title = canonicalTitle;
            }
        }
        Intrinsics.checkNotNullParameter(id, "animeId");
        Intrinsics.checkNotNullParameter(title, "animeTitle");
        Intrinsics.checkNotNullParameter(id, "animeId");
        Intrinsics.checkNotNullParameter(title, "animeTitle");
        Bundle bundle = new Bundle();
        bundle.putString("animeId", id);
        bundle.putString("animeTitle", title);
        controller.navigate(R.id.action_agenda_to_anime, bundle, null);
    }
}
