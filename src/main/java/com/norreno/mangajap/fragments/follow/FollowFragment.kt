/*
 * Loads a user's followers or followed users through FollowViewModel and shows them in a
 * RecyclerView backed by items. onCreateView reads followType from the navigation arguments and
 * starts the first fetch. onViewCreated sets the toolbar, wires the list and its scroll listener,
 * and observes the view model's state. That state replaces items on a first load, appends them on
 * later pages and keeps nextLink current.
 */
package com.norreno.mangajap.fragments.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.shared.helpers.ActivityHelper
import app.follow.FollowFragmentArgs
import app.follow.FollowScrollAction
import app.follow.FollowViewModel
import app.follow.FollowViewModel.UiState
import app.follow.getFollowers
import app.follow.getFollowing
import app.ui.binding.FragmentFollowBinding
import com.norreno.mangajap.R
import com.norreno.mangajap.adapters.MangaJapAdapter
import kotlinx.coroutines.launch

/**
 * A user's followers or the users they follow, page after page as the list reaches its end.
 */
class FollowFragment : Fragment() {

    enum class FollowType(val stringId: Int) {
        Followers(R.string.followers),
        Following(R.string.following),
    }

    val viewModel by viewModels<FollowViewModel>()
    private val args by navArgs<FollowFragmentArgs>()

    /**
     * Set in onCreateView, which runs before onViewCreated reads it for the toolbar title.
     */
    lateinit var followType: FollowType

    /** The next page's link; empty once the last page is shown. */
    var nextLink = ""

    private var binding: FragmentFollowBinding? = null
    private val items = mutableListOf<MangaJapAdapter.AdapterItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFollowBinding.inflate(inflater, container, false)
        followType = args.followType
        // Runs in the view model's scope, not the view's, and starts again each time the view is
        // created, so a rebuilt view fetches the first page anew.
        viewModel.viewModelScope.launch {
            when (followType) {
                FollowType.Followers -> viewModel.getFollowers(args.userId)
                FollowType.Following -> viewModel.getFollowing(args.userId)
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ActivityHelper.setToolbar(this, args.userPseudo, getString(followType.stringId))
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = MangaJapAdapter(items)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the list can't move further down, which
                    // also holds when all the items fit on screen.
                    if (!recyclerView.canScrollVertically(1)) FollowScrollAction(recyclerView, this@FollowFragment).invoke()
                }
            })
        }

        // LiveData hands a new observer the latest state at once, so a rebuilt view redraws from
        // it.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                UiState.Loading -> binding!!.loadingState.cslIsLoading.visibility = View.VISIBLE
                is UiState.SuccessLoading -> {
                    // A first page replaces items, while a later page is appended below the items
                    // already shown.
                    items.clear()
                    items.addAll(state.followList)
                    nextLink = state.nextLink
                    binding!!.recyclerView.adapter?.notifyDataSetChanged()
                    binding!!.loadingState.cslIsLoading.visibility = View.GONE
                }
                // The link is emptied while a page loads and is set again from the page that
                // arrives.
                UiState.LoadingMore -> nextLink = ""
                is UiState.SuccessLoadingMore -> {
                    items.addAll(state.followList)
                    nextLink = state.nextLink
                    binding!!.recyclerView.adapter?.notifyDataSetChanged()
                }
                is UiState.FailedLoading, is UiState.FailedLoadingMore -> {
                    binding!!.loadingState.cslIsLoading.visibility = View.GONE
                    Toast.makeText(requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
