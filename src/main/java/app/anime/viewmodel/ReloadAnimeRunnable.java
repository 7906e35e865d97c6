package app.anime.viewmodel;

import com.norreno.mangajap.fragments.anime.AnimeFragment;

/**
 * Calls updateUi on the anime screen when run, unless the screen was closed meanwhile.
 */
public final class ReloadAnimeRunnable implements Runnable {
    public final AnimeFragment fragment;

    public ReloadAnimeRunnable(AnimeFragment animeFragment) {
        this.fragment = animeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.fragment.isAdded()) {
            this.fragment.updateUi();
        }
    }
}
