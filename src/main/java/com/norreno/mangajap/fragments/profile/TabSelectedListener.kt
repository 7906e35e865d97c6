/*
 * Turns a tab's position into ProfileFragment.TabType by ordinal, so tab order must match the
 * enum's order, then asks the fragment to redraw its content.
 */
package com.norreno.mangajap.fragments.profile

import com.google.android.material.tabs.TabLayout

/**
 * Shows the previews of the selected tab's media kind.
 */
class TabSelectedListener(private val fragment: ProfileFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.tabType = ProfileFragment.TabType.values()[tab.position]
        fragment.updateTabContent()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
