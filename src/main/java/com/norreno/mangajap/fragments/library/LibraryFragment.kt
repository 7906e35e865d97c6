/*
 * Shows one user's list in a RecyclerView fed by items, driven by LibraryViewModel's state.
 * onCreateView reads userId and libraryType from the arguments and starts the load. onViewCreated
 * sets the titles, the list and the scroll listener, then observes state. A first load replaces
 * items, later pages are appended, and nextLink decides whether reaching the end asks for more.
 */
package com.norreno.mangajap.fragments.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.shared.helpers.ActivityHelper
import app.library.coroutines.State
import app.ui.binding.ConstraintTextRecyclerBinding
import com.norreno.mangajap.R
import com.norreno.mangajap.adapters.MangaJapAdapter

/**
 * A user's manga or anime list, or favourites, page after page as the list reaches its end; on
 * one's own list a manga entry's mark takes it out of the library or puts it back.
 */
class LibraryFragment : Fragment() {

    enum class LibraryType(val stringId: Int) {
        MangaList(R.string.mangaList),
        AnimeList(R.string.animeList),
        MangaFavoritesList(R.string.favoritesManga),
        AnimeFavoritesList(R.string.favoritesAnime),
    }

    val viewModel by viewModels<LibraryViewModel>()

    /** The next page's link; empty once the last page is shown. */
    private var nextLink = ""

    private var binding: ConstraintTextRecyclerBinding? = null
    private val items = mutableListOf<MangaJapAdapter.AdapterItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConstraintTextRecyclerBinding.inflate(inflater, container, false)
        val arguments = requireArguments()
        // These keys match the ones ProfileFragmentDirections puts in the bundle. A missing userId
        // throws, and the first page is loaded again each time the view is created.
        viewModel.load(arguments.getString("userId")!!, arguments.getSerializable("libraryType") as LibraryType)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val libraryType = requireArguments().getSerializable("libraryType") as LibraryType
        val pseudo = requireArguments().getString("userPseudo") ?: ""
        ActivityHelper.setToolbar(this, pseudo, getString(libraryType.stringId))
        binding!!.title.text = getString(libraryType.stringId)
        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.list.adapter = MangaJapAdapter(items)
        // At the list's end the next page is loaded, as the follow lists do.
        binding!!.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The check is posted to run after the current scroll callback, so it reads
                // nextLink as it stands at that point.
                if (!recyclerView.canScrollVertically(1)) recyclerView.post {
                    // An empty link means the last page is shown or a page is still loading, so
                    // nothing is requested.
                    if (nextLink != "") viewModel.nextPage(nextLink, libraryType)
                }
            }
        })

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                State.Loading -> binding!!.footer.cslIsLoading.visibility = View.VISIBLE
                is State.Loaded -> {
                    items.clear()
                    items.addAll(state.items)
                    nextLink = state.nextLink
                    binding!!.list.adapter?.notifyDataSetChanged()
                    binding!!.footer.cslIsLoading.visibility = View.GONE
                }
                // Emptying the link here stops further scroll events from asking for the same page
                // twice, until LoadedMore sets the next link.
                State.LoadingMore -> nextLink = ""
                is State.LoadedMore -> {
                    items.addAll(state.items)
                    nextLink = state.nextLink
                    binding!!.list.adapter?.notifyDataSetChanged()
                }
                is State.Updated -> {
                    binding!!.list.adapter?.notifyDataSetChanged()
                    binding!!.footer.cslIsLoading.visibility = View.GONE
                }
                is State.Error -> {
                    binding!!.footer.cslIsLoading.visibility = View.GONE
                    Toast.makeText(requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
