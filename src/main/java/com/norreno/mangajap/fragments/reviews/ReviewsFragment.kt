/*
 * Shows the reviews of one manga or anime in a pull-to-refresh list. onCreateView reads the
 * navigation arguments and asks the view model to fetch reviews for that media. onViewCreated then
 * observes the view model's state. A loading state shows a progress indicator. A success rebuilds
 * the list with a header entry and sets a fresh adapter. A failure shows a toast and hides both
 * indicators.
 */
package com.norreno.mangajap.fragments.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.api.Result.Failure
import app.ui.binding.FragmentRefreshBinding as FragmentReviewsBinding
import app.review.list.ReviewsFragmentArgs
import app.review.list.ReviewsRefreshListener
import app.review.list.ReviewsViewModel
import app.review.list.ReviewsViewModel.ReviewsState
import app.common.shared.helpers.ActivityHelper
import com.norreno.mangajap.R
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.models.Anime
import com.norreno.mangajap.models.Manga
import com.norreno.mangajap.models.Review

class ReviewsFragment : Fragment() {

    private val args by navArgs<ReviewsFragmentArgs>()
    val viewModel by viewModels<ReviewsViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView. The observer dereferences it with !!, so
     * it depends on state callbacks arriving only while the view exists.
     */
    private var binding: FragmentReviewsBinding? = null

    /**
     * Backing list passed to the adapter; it is rebuilt from scratch on every successful load.
     */
    private val reviews: MutableList<Review> = mutableListOf()

    /**
     * These are assigned in onCreateView. onViewCreated reads mediaTitle, so it must run after
     * them.
     */
    lateinit var mediaType: ReviewsType
    lateinit var mediaId: String
    lateinit var mediaTitle: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentReviewsBinding.inflate(inflater, container, false).apply {
        binding = this

        mediaType = args.mediaType
        mediaId = args.mediaId
        mediaTitle = args.mediaTitle

        // The fetch starts each time the view is created, including when the fragment's view is
        // recreated.
        when (mediaType) {
            ReviewsType.Manga -> viewModel.getMangaReviews(mediaId)
            ReviewsType.Anime -> viewModel.getAnimeReviews(mediaId)
        }
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ActivityHelper.setToolbar(this, mediaTitle, "")

        // The observer is tied to viewLifecycleOwner, so it follows the view's lifecycle rather
        // than the fragment's.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when {
                // During a swipe refresh, the swipe indicator stays in place and the full-screen
                // loading view is not shown.
                state == ReviewsState.Loading -> { binding!!.apply {
                    if (swipeRefreshLayout.isRefreshing) {
                        swipeRefreshLayout.isRefreshing = true
                    } else {
                        isLoading.cslIsLoading.visibility = View.VISIBLE
                    }
                } }
                state is ReviewsState.SuccessLoading -> {
                    val reviewsResult = state.reviews
                    val headerType = MangaJapAdapter.Type.REVIEW_HEADER

                    binding!!.apply {
                        swipeRefreshLayout.apply {
                            setProgressBackgroundColorSchemeColor(
                                ActivityHelper.getThemeColor(requireContext(), R.attr.backgroundPrimaryColor)
                            )
                            setColorSchemeColors(
                                ActivityHelper.getThemeColor(requireContext(), R.attr.colorAccent)
                            )

                            // The refresh listener is only attached after a successful load, so
                            // pull-to-refresh does nothing until the first success.
                            setOnRefreshListener(ReviewsRefreshListener(this@ReviewsFragment))
                        }

                        // The first item is a header entry pointing at the reviewed media
                        when (mediaType) {
                            ReviewsType.Manga -> {
                                // Clearing first stops reloads from stacking entries. For example,
                                // three fetched reviews give a list of four, with the header at
                                // index 0.
                                reviews.clear()
                                reviews.add(Review().apply {
                                    manga = Manga().apply {
                                        id = mediaId
                                    }
                                    typeLayout = headerType
                                })
                                reviews.addAll(reviewsResult)
                            }
                            ReviewsType.Anime -> {
                                reviews.clear()
                                reviews.add(Review().apply {
                                    anime = Anime().apply {
                                        id = mediaId
                                    }
                                    typeLayout = headerType
                                })
                                reviews.addAll(reviewsResult)
                            }
                        }

                        // A new layout manager and adapter are created on each success rather than
                        // updating the existing adapter.
                        reviewsRecyclerView.apply {
                            layoutManager = LinearLayoutManager(context)
                            adapter = MangaJapAdapter(reviews)
                        }

                        // This hides whichever indicator the Loading branch showed.
                        if (swipeRefreshLayout.isRefreshing) {
                            swipeRefreshLayout.isRefreshing = false
                        } else {
                            isLoading.cslIsLoading.visibility = View.GONE
                        }
                    }
                }
                state is ReviewsState.FailedLoading -> {
                    // HTTP and network failures share the server error message; an exception shows
                    // the generic error message.
                    when (state.error) {
                        is Failure.HttpFailure -> {
                            Toast.makeText(requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT).show()
                        }
                        is Failure.NetworkFailure -> {
                            Toast.makeText(requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT).show()
                        }
                        is Failure.Exception -> {
                            Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Both indicators are reset, since either one may have been visible.
                    binding!!.swipeRefreshLayout.isRefreshing = false
                    binding!!.isLoading.cslIsLoading.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Selects which view model fetch runs and whether the header entry carries a manga or an
     * anime.
     */
    enum class ReviewsType {
        Manga, Anime
    }
}
