/*
 * On each click, builds a share message from the shareAnime string resource filled with the
 * anime's canonical title, and hands it with the fragment to ActivityHelper.shareText.
 */
package app.anime.viewmodel;

import android.view.View;

import com.norreno.mangajap.R;
import com.norreno.mangajap.fragments.anime.AnimeFragment;

import app.common.shared.helpers.ActivityHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ShareAnimeClickListener implements View.OnClickListener {
    public final AnimeFragment fragment;

    public ShareAnimeClickListener(AnimeFragment animeFragment) {
        this.fragment = animeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String string = this.fragment.getString(R.string.shareAnime, this.fragment.anime.getCanonicalTitle());
        // Throws if getString returned null. The second argument only supplies the error text.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.share\u2026me, anime.canonicalTitle)");
        ActivityHelper.shareText(this.fragment, string);
    }
}
