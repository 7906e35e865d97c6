package app.core.client.screens.people

import com.google.android.material.tabs.TabLayout
import com.norreno.mangajap.fragments.people.PeopleFragment

/**
 * Shows the list of the selected tab; tabs and lists share their positions.
 */
class TabChangeListener(private val fragment: PeopleFragment) : TabLayout.OnTabSelectedListener {
    /**
     * Tab positions index fragment.fragments, so both must keep the same order and count.
     */
    override fun onTabSelected(tab: TabLayout.Tab) = fragment.showTab(fragment.fragments[tab.position])

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
