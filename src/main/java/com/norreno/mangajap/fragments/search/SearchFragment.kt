/*
 * Runs a search screen with three tabs, manga, anime and users. Each tab shows a child
 * RecyclerViewFragment over an item list held in the SearchTab enum. onCreateView reuses or
 * creates those child fragments and their tabs. onViewCreated then observes the view model's
 * search state, picks the starting tab and runs the first search for the current query. A fresh
 * result rebuilds its tab's list, and later pages are appended before the list's load-more footer.
 * Next-page links sit in public fields that page loaders read through SearchPagingState, and
 * failures show as toasts.
 */
package com.norreno.mangajap.fragments.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.api.Result
import app.ui.binding.FragmentSearchBinding
import com.norreno.mangajap.fragments.recyclerView.RecyclerViewFragment
import app.search.AnimePageLoader
import app.search.MangaPageLoader
import app.search.SearchTabListener
import app.search.SearchTextWatcher
import app.search.SearchViewModel
import app.search.SearchViewModel.SearchState
import app.search.UsersPageLoader
import app.common.shared.helpers.ActivityHelper
import app.shared.utils.extensions.addTab
import app.shared.utils.extensions.insertAt
import com.norreno.mangajap.R
import com.norreno.mangajap.activities.MainActivity
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.models.Ad
import com.norreno.mangajap.models.Anime
import com.norreno.mangajap.models.LoadMore
import com.norreno.mangajap.models.Manga
import com.norreno.mangajap.utils.preferences.GeneralPreference

/**
 * Most work here needs the view: binding is read with !! between onCreateView and onDestroyView,
 * and the state observer is bound to the view's lifecycle.
 */
class SearchFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that span every binding!! in this
     * class throws a NullPointerException.
     */
    @JvmField
    var binding: FragmentSearchBinding? = null
    /**
     * Created in onViewCreated, and read there only to pick the starting tab when actualTab is not
     * yet set.
     */
    private lateinit var generalPreference: GeneralPreference

    /**
     * Set at most once from the preference per fragment instance, then kept when the view is
     * recreated; LoadingMore, LoadMoreFailed and EntryCreated act on this tab.
     */
    lateinit var actualTab: SearchTab
    val viewModel: SearchViewModel by viewModels()
    /**
     * The text searched by the first search that onViewCreated runs.
     */
    @JvmField
    var query = ""

    /**
     * One footer object per tab is reused by every search and page load, so its loading and
     * more-data flags carry over from one state to the next.
     */
    private val mangaLoadMore = LoadMore()
    private val animeLoadMore = LoadMore()
    private val userLoadMore = LoadMore()

    /**
     * Replaced on every search or page load of its tab; the footer reports more data only while
     * this is not equal to "".
     */
    @JvmField
    var mangaNextPage: String = ""
    @JvmField
    var animeNextPage: String = ""
    @JvmField
    var userNextPage: String = ""

    /**
     * Shows the chosen tab's list and hides the other two in one committed transaction, so only
     * one list is visible in the shared frame container.
     */
    fun switchTab(tab: SearchTab) {
        childFragmentManager.beginTransaction().apply {
            for (t in SearchTab.values()) {
                when (tab) {
                    t -> this.show(tab.fragment)
                    else -> this.hide(t.fragment)
                }
            }
        }.commit()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = FragmentSearchBinding.inflate(inflater, container, false)

        // Tabs are added in enum order, so a tab's index in the tab layout matches its constant's
        // ordinal, which onViewCreated relies on when it calls getTabAt.
        for (tab in SearchTab.values()) {
            // A recreated view keeps the lists this screen already holds, or restored; a new
            // screen makes its own.
            tab.fragment = childFragmentManager.findFragmentByTag(tab.name) as RecyclerViewFragment? ?: RecyclerViewFragment()
            // Each pass gives the list a fresh vertical layout manager built from this fragment's
            // context.
            tab.fragment.apply {
                this.setList(
                        recyclerViewItems = tab.list,
                        layoutManager = LinearLayoutManager(
                                this@SearchFragment.requireContext(),
                                LinearLayoutManager.VERTICAL,
                                false
                        )
                )
            }

            childFragmentManager.beginTransaction().apply {
                // Only a tab whose label is not yet in the tab layout gets a tab and a fragment
                // step; otherwise the transaction is committed empty.
                if (!ActivityHelper.containsTab(binding!!.tabLayout, getString(tab.stringId))) {
                    binding!!.tabLayout.addTab(getString(tab.stringId))

                    // Detaching then attaching a list already added puts its view back in the
                    // new frame.
                    if (tab.fragment.isAdded) {
                        detach(tab.fragment)
                        attach(tab.fragment)
                    } else {
                        // The tag is the constant's name, the same key findFragmentByTag uses
                        // above to find this fragment again.
                        add(binding!!.frameContainer.id, tab.fragment, tab.name)
                    }
                }
            }.commit()
        }

        return binding!!.root
    }

    /**
     * Only the binding is dropped here; the child fragments and the enum-held lists stay in place.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        generalPreference = GeneralPreference(requireContext())

        // The cast needs MainActivity as host; any other host throws ClassCastException.
        val activity = requireActivity() as MainActivity
        activity.setSupportActionBar(binding!!.toolbar)
        binding!!.toolbar.setNavigationOnClickListener {
            this.findNavController().navigateUp()
        }

        // Because the observer is bound to viewLifecycleOwner, states arrive only while this view
        // is active, so binding is set whenever the callback runs.
        viewModel.searchState.observe(viewLifecycleOwner, { state ->
            when (state) {
                is SearchState.MangaSearched -> {
                    // A fresh search replaces the whole list. The add-entry check runs before the
                    // ad and footer go in, so it counts results only: with 10 results the add
                    // entry lands at index 10, the ad inserted at 3 pushes it to 11, and the
                    // footer ends at 12.
                    SearchTab.Manga.list.clear()
                    SearchTab.Manga.list.addAll(state.items)
                    if (SearchTab.Manga.list.size < 15) {
                        SearchTab.Manga.list.add(Manga().apply {
                            this.setTypeLayout(MangaJapAdapter.Type.MANGA_SEARCH_ADD)
                        })
                    }
                    SearchTab.Manga.list.insertAt(
                            3,
                            Ad().apply {
                                this.setTypeLayout(MangaJapAdapter.Type.AD_SEARCH)
                            }
                    )
                    SearchTab.Manga.list.add(mangaLoadMore)
                    // The footer reports more data only when the state carried a next link other
                    // than "".
                    mangaNextPage = state.nextPage
                    mangaLoadMore.isMoreDataAvailable = mangaNextPage != ""

                    // A list not yet added keeps its rebuilt items but gets no page loader or
                    // refresh here; when added, each search gives it a new loader bound to this
                    // fragment.
                    if (SearchTab.Manga.fragment.isAdded) {
                        SearchTab.Manga.fragment.adapter?.setPageLoader(MangaPageLoader(SearchPagingState(this)))
                        SearchTab.Manga.fragment.adapter?.notifyDataSetChanged()
                    }
                }

                is SearchState.AnimeSearched -> {
                    SearchTab.Anime.list.clear()
                    SearchTab.Anime.list.addAll(state.items)
                    if (SearchTab.Anime.list.size < 15) {
                        SearchTab.Anime.list.add(Anime().apply {
                            this.setTypeLayout(MangaJapAdapter.Type.ANIME_SEARCH_ADD)
                        })
                    }
                    SearchTab.Anime.list.insertAt(
                            3,
                            Ad().apply {
                                this.setTypeLayout(MangaJapAdapter.Type.AD_SEARCH)
                            }
                    )
                    SearchTab.Anime.list.add(animeLoadMore)
                    animeNextPage = state.nextPage
                    animeLoadMore.isMoreDataAvailable = animeNextPage != ""

                    if (SearchTab.Anime.fragment.isAdded) {
                        SearchTab.Anime.fragment.adapter?.setPageLoader(AnimePageLoader(SearchPagingState(this)))
                        SearchTab.Anime.fragment.adapter?.notifyDataSetChanged()
                    }
                }

                is SearchState.UsersSearched -> {
                    // The users list gets no add entry, only the ad and the footer.
                    SearchTab.Users.list.clear()
                    SearchTab.Users.list.addAll(state.items)
                    SearchTab.Users.list.insertAt(
                            3,
                            Ad().apply {
                                this.setTypeLayout(MangaJapAdapter.Type.AD_SEARCH)
                            }
                    )
                    SearchTab.Users.list.add(userLoadMore)
                    userNextPage = state.nextPage
                    userLoadMore.isMoreDataAvailable = userNextPage != ""

                    if (SearchTab.Users.fragment.isAdded) {
                        SearchTab.Users.fragment.adapter?.setPageLoader(UsersPageLoader(SearchPagingState(this)))
                        SearchTab.Users.fragment.adapter?.notifyDataSetChanged()
                    }
                }

                is SearchState.MangaLoaded -> {
                    // Removing and re-adding the footer keeps it last after the new page, while
                    // the ad and add entries stay where the search put them.
                    SearchTab.Manga.list.addAll(state.items)
                    SearchTab.Manga.list.remove(mangaLoadMore)
                    SearchTab.Manga.list.add(mangaLoadMore)
                    mangaNextPage = state.nextPage

                    // When the list is not added, the callback ends here: the next link is already
                    // stored, but the footer's flags keep their old values and nothing is
                    // refreshed.
                    if (!SearchTab.Manga.fragment.isAdded) return@observe
                    mangaLoadMore.isMoreDataAvailable = mangaNextPage != ""
                    mangaLoadMore.isLoading = false
                    SearchTab.Manga.fragment.adapter?.notifyDataSetChanged()
                }

                is SearchState.AnimeLoaded -> {
                    SearchTab.Anime.list.addAll(state.items)
                    SearchTab.Anime.list.remove(animeLoadMore)
                    SearchTab.Anime.list.add(animeLoadMore)
                    animeNextPage = state.nextPage

                    if (!SearchTab.Anime.fragment.isAdded) return@observe
                    animeLoadMore.isMoreDataAvailable = animeNextPage != ""
                    animeLoadMore.isLoading = false
                    SearchTab.Anime.fragment.adapter?.notifyDataSetChanged()
                }

                is SearchState.UsersLoaded -> {
                    SearchTab.Users.list.addAll(state.items)
                    SearchTab.Users.list.remove(userLoadMore)
                    SearchTab.Users.list.add(userLoadMore)
                    userNextPage = state.nextPage

                    if (!SearchTab.Users.fragment.isAdded) return@observe
                    userLoadMore.isMoreDataAvailable = userNextPage != ""
                    userLoadMore.isLoading = false
                    SearchTab.Users.fragment.adapter?.notifyDataSetChanged()
                }

                // Marks the current tab's footer as loading; no adapter refresh follows in this
                // branch.
                SearchState.LoadingMore ->
                    when (actualTab) {
                        SearchTab.Manga -> mangaLoadMore
                        SearchTab.Anime -> animeLoadMore
                        SearchTab.Users -> userLoadMore
                    }.isLoading = true

                // The overlay shown here is hidden by a *Searched state or a failure, per the
                // check at the end of this callback.
                SearchState.Loading ->
                    binding!!.isLoading.cslIsLoading.visibility = View.VISIBLE

                is SearchState.LoadMoreFailed -> {
                    // The footer may ask again once it is shown again.
                    when (actualTab) {
                        SearchTab.Manga -> mangaLoadMore
                        SearchTab.Anime -> animeLoadMore
                        SearchTab.Users -> userLoadMore
                    }.isLoading = false
                    // HTTP and network failures share the server error text, and Exception gets
                    // the generic one; any other failure type ends the callback without a toast.
                    val toast = when (state.failure) {
                        is Result.Failure.HttpFailure,
                        is Result.Failure.NetworkFailure ->
                            Toast.makeText(
                                    requireContext(),
                                    getString(R.string.serverError),
                                    Toast.LENGTH_SHORT
                            )
                        is Result.Failure.Exception ->
                            Toast.makeText(
                                    requireContext(),
                                    getString(R.string.error),
                                    Toast.LENGTH_SHORT
                            )
                        else -> return@observe
                    }
                    toast.show()
                }

                is SearchState.LoadFailed -> {
                    // Same mapping as above. An unmatched failure returns before the final check,
                    // so in that case the loading overlay stays visible.
                    val toast = when (state.failure) {
                        is Result.Failure.HttpFailure,
                        is Result.Failure.NetworkFailure ->
                            Toast.makeText(
                                    requireContext(),
                                    getString(R.string.serverError),
                                    Toast.LENGTH_SHORT
                            )
                        is Result.Failure.Exception ->
                            Toast.makeText(
                                    requireContext(),
                                    getString(R.string.error),
                                    Toast.LENGTH_SHORT
                            )
                        else -> return@observe
                    }
                    toast.show()
                }

                // Searching changes nothing here; the overlay is shown by Loading instead.
                SearchState.Searching -> {}

                is SearchState.EntryCreated ->
                    actualTab.fragment.adapter?.notifyDataSetChanged()

                is SearchState.EntryFailed -> {
                    val toast = when (state.failure) {
                        is Result.Failure.HttpFailure,
                        is Result.Failure.NetworkFailure ->
                            Toast.makeText(
                                    requireContext(),
                                    getString(R.string.serverError),
                                    Toast.LENGTH_SHORT
                            )
                        is Result.Failure.Exception ->
                            Toast.makeText(
                                    requireContext(),
                                    getString(R.string.error),
                                    Toast.LENGTH_SHORT
                            )
                        else -> return@observe
                    }
                    toast.show()
                }

                is SearchState.EntryAdded -> {
                    // The result's data fills the placeholder in the media_will_be_added string.
                    Toast.makeText(
                            requireContext(),
                            getString(R.string.media_will_be_added, state.result.data),
                            Toast.LENGTH_SHORT
                    ).show()
                }

                is SearchState.Error ->
                    Toast.makeText(
                            requireContext(),
                            getString(R.string.error),
                            Toast.LENGTH_SHORT
                    ).show()
            }

            // The loading overlay is hidden once a fresh search result, or its failure, arrives
            if (state is SearchState.MangaSearched || state is SearchState.AnimeSearched || state is SearchState.UsersSearched
                    || state is SearchState.LoadFailed || state is SearchState.Error)
                binding!!.isLoading.cslIsLoading.visibility = View.GONE
        })

        // Only the first view of this instance reads the preference; a recreated view keeps
        // whatever actualTab already holds.
        if (!::actualTab.isInitialized) {
            // Preferred tab ordinal: 0 = manga, 1 = anime
            actualTab = when (generalPreference.preferredTab().ordinal) {
                0 -> SearchTab.Manga
                1 -> SearchTab.Anime
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Every view creation searches the current tab with the current query, including after
        // recreation, so that tab's list is rebuilt by the matching Searched branch.
        when (actualTab) {
            SearchTab.Manga -> viewModel.searchManga(this@SearchFragment.query)
            SearchTab.Anime -> viewModel.searchAnime(this@SearchFragment.query)
            SearchTab.Users -> viewModel.searchUsers(this@SearchFragment.query)
        }

        binding!!.searchText.addTextChangedListener(SearchTextWatcher(this@SearchFragment))

        // If no tab exists at that index, neither the selection nor switchTab happens, and every
        // list keeps its earlier shown or hidden state.
        binding!!.tabLayout.getTabAt(actualTab.ordinal)?.let {
            it.select()
            switchTab(actualTab)
        }
        // The listener is registered after the select above, so that programmatic selection is not
        // reported to SearchTabListener.
        binding!!.tabLayout.addOnTabSelectedListener(SearchTabListener(this@SearchFragment))
    }

    /**
     * Each constant carries a mutable fragment and item list. As enum members, they are shared by
     * every SearchFragment instance and outlive any one view. The list keeps its results when the
     * view is recreated, and onCreateView finds the screen's own fragment again by its tab's name.
     */
    /** What a page loader needs of the screen: its next links and view model. */
    class SearchPagingState(@JvmField val fragment: SearchFragment)

    /**
     * The order of the constants sets the tab order and the ordinals used by getTabAt. The default
     * fragment and list are created once per constant, and onCreateView reassigns the fragment on
     * every view creation.
     */
    enum class SearchTab(
            val stringId: Int,
            @JvmField var fragment: RecyclerViewFragment = RecyclerViewFragment(),
            val list: MutableList<MangaJapAdapter.AdapterItem> = mutableListOf()
    ) {
        Manga(R.string.manga),
        Anime(R.string.anime),
        Users(R.string.users)
    }
}
