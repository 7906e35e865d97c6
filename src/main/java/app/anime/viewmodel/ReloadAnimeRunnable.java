package app.anime.viewmodel;

import com.norreno.mangajap.fragments.anime.AnimeFragment;

/**
 * Calls updateUi on the anime screen when run, unless the screen was closed meanwhile.
 */
public final class ReloadAnimeRunnable implements Runnable {
    public final AnimeFragment holder;

    public ReloadAnimeRunnable(AnimeFragment animeFragment) {
        this.holder = animeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.holder.isAdded()) {
            this.holder.updateUi();
        }
    }
}
