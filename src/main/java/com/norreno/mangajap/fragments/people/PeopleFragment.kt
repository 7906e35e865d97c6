/*
 * Shows a person's manga and anime staff credits as up to two tabs, each backed by a child
 * RecyclerViewFragment placed in one frame container. onCreateView starts a load by the navigation
 * id and hands each child fragment its backing list. onViewCreated reacts to the view model's
 * state. Loading shows the spinner. Loaded refills the sorted lists, adds a tab for each non-empty
 * list, registers a single tab listener and shows the selected tab's fragment. Error shows a
 * toast. Tab positions are used as indexes into fragments, so tabs and fragments must be added in
 * the same order.
 */
package com.norreno.mangajap.fragments.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.api.Result
import app.ui.binding.FragmentPagerBinding
import com.norreno.mangajap.fragments.recyclerView.RecyclerViewFragment
import app.core.client.screens.people.AnimeStaffComparator
import app.core.client.screens.people.PeopleArgs
import app.core.client.screens.people.PeopleViewModel
import app.core.client.screens.people.MangaStaffComparator
import app.core.client.screens.people.TabChangeListener
import app.common.shared.helpers.ActivityHelper
import com.google.android.material.tabs.TabLayout
import com.norreno.mangajap.R
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.models.People
import com.norreno.mangajap.models.Staff

class PeopleFragment : Fragment() {

    private val viewModel: PeopleViewModel by viewModels()
    private val args: PeopleArgs by navArgs()

    private var binding: FragmentPagerBinding? = null
    private lateinit var people: People

    /**
     * These fragments and lists belong to the fragment, not its view, so they outlive a view
     * recreation. The same list objects are given to setList once per view and refilled in place
     * on each load.
     */
    private val mangaAdapter = RecyclerViewFragment()
    private val animeAdapter = RecyclerViewFragment()
    private val mangaStaff = arrayListOf<Staff>()
    private val animeStaff = arrayListOf<Staff>()

    // Tabs for TabLayout
    val fragments = arrayListOf<Fragment>()
    /**
     * For a fragment not yet recorded, it is appended to fragments and gets a tab, which is
     * selected only if it is the first (tabCount 0). It is then added to the container unless
     * already added. For a known fragment, such as after the view and its TabLayout were rebuilt,
     * a tab is re-added only when none with that title exists. A transaction is committed on every
     * call, even when it is empty. Example: on a first load with both lists filled, the manga tab
     * is added selected and the anime tab unselected.
     */
    private fun addTab(fragment: Fragment, title: String) {
        val transaction = childFragmentManager.beginTransaction()
        if (!fragments.contains(fragment)) {
            fragments += fragment
            binding!!.tabLayout.run {
                val tab = this.newTab().apply { text = title }
                addTab(tab, tabCount == 0)
                if (!fragment.isAdded) transaction.add(binding!!.frameContainer.id, fragment)
            }
        } else {
            binding!!.tabLayout.run {
                if (!ActivityHelper.containsTab(this, title)) {
                    val tab = this.newTab().apply { text = title }
                    addTab(tab, tabCount == 0)
                    // Detaching then attaching an already added fragment in one transaction puts
                    // its view back in the container after its tab was rebuilt.
                    if (fragment.isAdded) {
                        transaction.detach(fragment)
                        transaction.attach(fragment)
                    }
                }
            }
        }
        transaction.commit()
    }
    /**
     * Shows the fragment that is the same instance as the argument and hides every other one in a
     * single commit. A fragment absent from the list leaves all of them hidden.
     */
    fun showTab(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        for(fragmentArray in fragments.indices) when {
            fragments[fragmentArray] === fragment -> transaction.show(fragments[fragmentArray])
            else -> transaction.hide(fragments[fragmentArray])
        }
        transaction.commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPagerBinding.inflate(inflater, container, false)
        // Runs on every view creation, so a rebuilt view triggers a fresh load.
        viewModel.load(args.id)
        mangaAdapter.setList(mangaStaff, LinearLayoutManager(context))
        animeAdapter.setList(animeStaff, LinearLayoutManager(context))
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ActivityHelper.setToolbar(this, args.title, "")

        viewModel.liveState.observe(viewLifecycleOwner) { state ->
            when (state) {
                PeopleViewModel.State.Loading -> binding!!.loadingState.cslIsLoading.visibility = View.VISIBLE
                is PeopleViewModel.State.Loaded -> {

                    people = state.people

                    // Cleared first so repeated Loaded states do not duplicate entries. Each entry
                    // is sorted by its comparator and tagged with the STAFF_PEOPLE layout type.
                    mangaStaff.clear()
                    for (m in people.mangaStaff.sortedWith(MangaStaffComparator())) {
                        m.setTypeLayout(MangaJapAdapter.Type.STAFF_PEOPLE)
                        mangaStaff.add(m)
                    }
                    if (mangaStaff.isNotEmpty()) {
                        // Only a fragment that is already added is told to redraw. One that is not
                        // yet added is added by addTab below.
                        if (mangaAdapter.isAdded) mangaAdapter.adapter?.notifyDataSetChanged()
                        addTab(mangaAdapter, getString(R.string.manga))
                    }

                    animeStaff.clear()
                    for (a in people.animeStaff.sortedWith(AnimeStaffComparator())) {
                        a.setTypeLayout(MangaJapAdapter.Type.STAFF_PEOPLE)
                        animeStaff.add(a)
                    }
                    if (animeStaff.isNotEmpty()) {
                        if (animeAdapter.isAdded) animeAdapter.adapter?.notifyDataSetChanged()
                        addTab(animeAdapter, getString(R.string.anime))
                    }

                    binding!!.tabLayout.run {

                        // Listening TabLayout click and changing
                        // (one listener, however often the person loads)
                        clearOnTabSelectedListeners()
                        addOnTabSelectedListener(TabChangeListener(this@PeopleFragment))

                        // Select the current tab, if any, and show its fragment
                        val currentTab = getTabAt(selectedTabPosition)
                        if (currentTab != null) {
                            currentTab.select()
                            showTab(fragments[currentTab.position])
                        }
                    }

                    binding!!.loadingState.cslIsLoading.visibility = View.GONE
                }
                is PeopleViewModel.State.Error -> {
                    // HTTP and network failures show the server error message, while exceptions
                    // show the generic one. The spinner is hidden in either case.
                    when (state.failure) {
                        is Result.Failure.HttpFailure, is Result.Failure.NetworkFailure -> {
                            Toast.makeText(requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT).show()
                        }
                        is Result.Failure.Exception -> {
                            Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
                        }
                    }

                    binding!!.loadingState.cslIsLoading.visibility = View.GONE
                }
            }
        }
    }

}
