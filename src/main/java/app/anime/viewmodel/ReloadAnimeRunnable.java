package app.anime.viewmodel;

import com.norreno.mangajap.fragments.anime.AnimeFragment$g;

/**
 * Calls updateUi on the holder's enclosing instance when run.
 */
public final class ReloadAnimeRunnable implements Runnable {
    public final AnimeFragment$g holder;

    public ReloadAnimeRunnable(AnimeFragment$g animeFragment$g) {
        this.holder = animeFragment$g;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.holder.this$0.updateUi();
    }
}
