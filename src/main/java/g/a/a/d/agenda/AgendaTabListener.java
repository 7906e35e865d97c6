/*
 * Keeps the agenda screen's selected tab, its saved display_first preference and its shown content
 * in step. On each selection it maps the tab position to an AgendaTab, stores the matching
 * DisplayFirst name, and then calls showTab. Unselect and reselect only null-check the tab and
 * change nothing.
 */
package g.a.a.d.agenda;

import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.fragments.agenda.AgendaFragment;
import com.norreno.mangajap.utils.preferences.GeneralPreference;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaTabListener implements TabLayout.OnTabSelectedListener {
    public final AgendaFragment fragment;

    public AgendaTabListener(AgendaFragment agendaFragment) {
        this.fragment = agendaFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // The tab position is used directly as an index into AgendaTab.values(). Tabs must
        // therefore be laid out in enum order, and a position outside that range throws
        // ArrayIndexOutOfBoundsException.
        this.fragment.actualTab = AgendaFragment.AgendaTab.values()[tab.getPosition()];
        GeneralPreference generalPreference = this.fragment.generalPreference;
        if (generalPreference != null) {
            AgendaFragment.AgendaTab actualTab = this.fragment.actualTab;
            if (actualTab != null) {
                int ordinal = actualTab.ordinal();
                GeneralPreference.DisplayFirst displayFirst;
                // Ordinal 0 stores DisplayFirst.Manga and ordinal 1 stores DisplayFirst.Anime. Any
                // other ordinal throws NoWhenBranchMatchedException, after actualTab has already
                // changed but before anything is saved.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    displayFirst = GeneralPreference.DisplayFirst.Anime;
                } else {
                    displayFirst = GeneralPreference.DisplayFirst.Manga;
                }
                Intrinsics.checkNotNullParameter(displayFirst, "value");
                // Saves the constant's name, for example "Anime". commit is called right after,
                // before showTab runs.
                generalPreference.editor.putString("display_first", displayFirst.name());
                generalPreference.editor.commit();
                AgendaFragment.AgendaTab selectedTab = this.fragment.actualTab;
                if (selectedTab != null) {
                    this.fragment.showTab(selectedTab);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("actualTab");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("actualTab");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("generalPreference");
            throw null;
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
