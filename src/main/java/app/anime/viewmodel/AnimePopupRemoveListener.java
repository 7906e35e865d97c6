/*
 * Handles the popup's remove action. It calls putAdd(false) on the anime's current entry, passes
 * that same entry object to the view model's updateAnimeEntry, and then dismisses the popup.
 */
package app.anime.viewmodel;

import android.view.View;
import android.widget.PopupWindow;

import com.norreno.mangajap.fragments.anime.AnimeFragment;
import com.norreno.mangajap.models.AnimeEntry;

import kotlin.jvm.internal.Intrinsics;

public final class AnimePopupRemoveListener implements View.OnClickListener {
    public final AnimeFragment fragment;
    public final PopupWindow popupWindow;

    public AnimePopupRemoveListener(AnimeFragment animeFragment, PopupWindow popupWindow) {
        this.fragment = animeFragment;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnimeFragment animeFragment = this.fragment;
        AnimeViewModel viewModel = animeFragment.getViewModel();
        AnimeEntry animeEntry = animeFragment.anime.getAnimeEntry();
        // Throws NullPointerException when the anime has no entry, before anything is changed or
        // the popup is closed.
        Intrinsics.checkNotNull(animeEntry);
        animeEntry.putAdd(false);
        viewModel.updateAnimeEntry(animeEntry);
        this.popupWindow.dismiss();
    }
}
