/*
 * Shows a discover screen of five horizontal lists, a people list plus trending and recent manga
 * and anime, filled from a DiscoverViewModel. Data is requested when the view is created, and the
 * view model's state is then observed. Loading and Updating each show their own overlay, and
 * Success refills the five backing lists and attaches adapters. Updated refreshes only the
 * trending lists, while Failure or Error shows a toast and hides the matching overlay. The lists
 * and adapters live as long as the fragment, but the binding lives only between onCreateView and
 * onDestroyView.
 */
package com.norreno.mangajap.fragments.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.api.Result.Failure
import app.ui.binding.ScrollListBinding
import app.discover.update.DiscoverViewModel
import app.discover.update.DiscoverViewModel.DiscoverState
import app.shared.utils.extensions.insertAt
import com.norreno.mangajap.R
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.models.Ad
import com.norreno.mangajap.models.Anime
import com.norreno.mangajap.models.Manga
import androidx.recyclerview.widget.LinearSnapHelper

class DiscoverFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that span throws a
     * NullPointerException through the !! on the next line.
     */
    private var _binding: ScrollListBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment by viewModels, so the same instance is kept across view recreation
     * while the fragment lives.
     */
    val viewModel by viewModels<DiscoverViewModel>()

    /**
     * People items are typed as adapter items because this list also holds an ad entry alongside
     * the people.
     */
    private val peopleItems = mutableListOf<MangaJapAdapter.AdapterItem>()
    private val trendingMangaItems = mutableListOf<Manga>()
    private val trendingAnimeItems = mutableListOf<Anime>()
    private val recentMangaItems = mutableListOf<Manga>()
    private val recentAnimeItems = mutableListOf<Anime>()

    /**
     * Each adapter is built once over its list object, so the observer below clears and refills
     * those same lists instead of assigning new ones.
     */
    private val peopleAdapter = MangaJapAdapter(peopleItems)
    private val trendingMangaAdapter = MangaJapAdapter(trendingMangaItems)
    private val trendingAnimeAdapter = MangaJapAdapter(trendingAnimeItems)
    private val recentMangaAdapter = MangaJapAdapter(recentMangaItems)
    private val recentAnimeAdapter = MangaJapAdapter(recentAnimeItems)

    /**
     * A single snap helper, attached only to the people list so that a fling there settles on one
     * item.
     */
    private val snapHelper = LinearSnapHelper()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScrollListBinding.inflate(inflater, container, false)
        // Runs on every view creation, so coming back to this screen after its view was destroyed
        // requests the discover data again.
        viewModel.getDiscover()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.search.setOnClickListener {
            // The empty Bundle passes no arguments to the search destination.
            findNavController().navigate(R.id.action_discover_to_search, Bundle())
        }

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // these handlers do not run against a nulled binding.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                DiscoverState.Loading -> binding.isLoading.cslIsLoading.isVisible = true

                is DiscoverState.Success -> {
                    // With three items the list becomes item, ad, item, item; with none, the ad
                    // alone.
                    peopleItems.run {
                        clear()
                        addAll(it.items)
                        // The ad is shown right after the first item
                        insertAt(1, Ad().apply { typeLayout = MangaJapAdapter.Type.AD_DISCOVER })
                    }

                    trendingMangaItems.run {
                        clear()
                        addAll(it.trendingManga)
                    }
                    trendingAnimeItems.run {
                        clear()
                        addAll(it.trendingAnime)
                    }
                    recentMangaItems.run {
                        clear()
                        addAll(it.recentManga)
                    }
                    recentAnimeItems.run {
                        clear()
                        addAll(it.recentAnime)
                    }

                    // Layout managers and adapters are set on every Success rather than once in
                    // onViewCreated; each list scrolls horizontally and is not reversed.
                    binding.peopleRecyclerView.run {
                        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        adapter = peopleAdapter
                        snapHelper.attachToRecyclerView(this)
                    }

                    binding.trendingMangaRecyclerView.run {
                        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        adapter = trendingMangaAdapter
                    }
                    binding.trendingAnimeRecyclerView.run {
                        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        adapter = trendingAnimeAdapter
                    }
                    binding.rvRecentManga.run {
                        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        adapter = recentMangaAdapter
                    }
                    binding.rvRecentAnime.run {
                        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        adapter = recentAnimeAdapter
                    }

                    // The loading overlay shown for Loading is hidden only here and in the Failure
                    // branch.
                    binding.isLoading.cslIsLoading.isVisible = false
                }

                is DiscoverState.Failure -> {
                    // Network and HTTP failures share the server error message, and a thrown
                    // exception shows the generic error message.
                    when (it.fail) {
                        is Failure.NetworkFailure,
                        is Failure.HttpFailure -> Toast.makeText(requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT).show()
                        is Failure.Exception -> Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
                    }

                    binding.isLoading.cslIsLoading.isVisible = false
                }

                // Updating has its own overlay, separate from Loading, and only Updated or Error
                // hides it.
                DiscoverState.Updating -> binding.isUpdating.cslIsUpdating.isVisible = true

                is DiscoverState.Updated -> {
                    // Only the two trending adapters are redrawn; the people and recent lists keep
                    // what the last Success put in them.
                    trendingMangaAdapter.notifyDataSetChanged()
                    trendingAnimeAdapter.notifyDataSetChanged()

                    binding.isUpdating.cslIsUpdating.isVisible = false
                }

                is DiscoverState.Error -> {
                    // Errors during an update map to the same two messages as Failure but clear
                    // the updating overlay instead of the loading one.
                    when (it.result) {
                        is Failure.NetworkFailure,
                        is Failure.HttpFailure -> Toast.makeText(requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT).show()
                        is Failure.Exception -> Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
                    }

                    binding.isUpdating.cslIsUpdating.isVisible = false
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself is kept.
        _binding = null
    }
}
