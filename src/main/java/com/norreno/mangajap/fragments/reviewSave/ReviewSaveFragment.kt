/*
 * Lets the user write a new review of a manga or anime, or edit an existing one, through
 * ReviewSaveViewModel. onCreateView asks the view model for the review named in the navigation
 * arguments and stores the media type and id. onViewCreated watches the view model's state: it
 * shows or hides the loading overlay, fills the editor, shows failure toasts and leaves the screen
 * once a save succeeds. The publish menu item chooses between creating and updating by whether the
 * loaded review's id is empty.
 */
package com.norreno.mangajap.fragments.reviewSave

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.net.api.Result.Failure
import app.common.shared.helpers.ActivityHelper
import app.review.save.ReviewSaveFragmentArgs
import app.review.save.ReviewSaveViewModel
import com.norreno.mangajap.R
import app.ui.binding.FragmentEditBinding as FragmentReviewSaveBinding
import app.review.save.ReviewSaveViewModel.ReviewSaveState as State
import com.norreno.mangajap.models.Anime
import com.norreno.mangajap.models.Manga
import com.norreno.mangajap.models.Review
import com.norreno.mangajap.models.User

class ReviewSaveFragment : Fragment() {

    private var _binding: FragmentReviewSaveBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! would throw.
     */
    private val binding get() = _binding!!

    private val args by navArgs<ReviewSaveFragmentArgs>()
    private val viewModel by viewModels<ReviewSaveViewModel>()

    /**
     * Starts as a blank Review and is replaced when SuccessLoading arrives. Until then its id is
     * "", so publishing counts as creating a new review.
     */
    private var review = Review()

    private lateinit var mediaType: ReviewMediaType
    private lateinit var mediaId: String

    enum class ReviewMediaType {
        Manga,
        Anime
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReviewSaveBinding.inflate(inflater, container, false)

        // The load is requested each time the view is created, before onViewCreated attaches the
        // observer, so the result is handled there rather than here.
        viewModel.getReview(args.reviewId)

        mediaType = args.mediaType
        // A null mediaId becomes "" so the lateinit field is always initialised before publish
        // reads it.
        mediaId = args.mediaId ?: ""

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Hides the soft keyboard when the screen resumes, but only if some view in the activity
        // currently has focus.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        requireActivity().currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ActivityHelper.setToolbar(this, "", "")

        setHasOptionsMenu(true)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Saving and Loading share one overlay. A failure or a SuccessLoading state hides
                // it, while SuccessSaving leaves it showing because the screen is closed.
                State.Saving, State.Loading -> {
                    binding.loadingState.cslIsLoading.visibility = View.VISIBLE
                }
                is State.SuccessLoading -> {
                    review = state.review
                    // Replaces the field's text, so a Loaded state delivered again to a recreated
                    // view, whose field has restored its text, doesn't double it.
                    binding.editText.setText(review.content)
                    binding.loadingState.cslIsLoading.visibility = View.GONE
                }
                is State.FailedLoading -> {
                    // NetworkFailure and HttpFailure both show the server-error message, and
                    // Exception shows the generic error message.
                    when (state.error) {
                        is Failure.NetworkFailure, is Failure.HttpFailure -> Toast.makeText(
                            requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT
                        ).show()
                        is Failure.Exception -> Toast.makeText(
                            requireContext(), getString(R.string.error), Toast.LENGTH_SHORT
                        ).show()
                    }
                    binding.loadingState.cslIsLoading.visibility = View.GONE
                }
                is State.SuccessSaving -> {
                    findNavController().navigateUp()
                }
                is State.FailedSaving -> {
                    when (state.error) {
                        is Failure.NetworkFailure, is Failure.HttpFailure -> Toast.makeText(
                            requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT
                        ).show()
                        is Failure.Exception -> Toast.makeText(
                            requireContext(), getString(R.string.error), Toast.LENGTH_SHORT
                        ).show()
                    }
                    binding.loadingState.cslIsLoading.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_reviews_activity, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.publishReview -> {
                // Trims every character up to and including the space character from both ends, so
                // "  good read\n" becomes "good read". Text made only of whitespace ends up empty
                // and gets the reviewInvalid toast.
                val content = binding.editText.text.toString().trim { it <= ' ' }
                if (content.trim { it <= ' ' } != "") {
                    // An empty id means no review was loaded, so a new one is built and created.
                    // Otherwise only the content of the loaded review changes before it is
                    // updated.
                    if (review.id == "") {
                        review.putContent(content)
                        val user = User().apply {
                            val sharedPreferences = requireContext()
                                .getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE)
                            sharedPreferences.edit().apply()
                            sharedPreferences.getString("access_token",
                                requireContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("accessToken", null))
                            // Reads the user id from "user_id" in the first preferences file. If
                            // that is missing, it falls back to "id" in user_prefs, and then to
                            // "0" if neither file has a value.
                            setId(sharedPreferences.getString("user_id",
                                requireContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("id", "0")) ?: "0")
                        }
                        review.putUser(user)
                        // Exactly one media reference is attached, chosen by the navigation
                        // argument and carrying only the media id.
                        when (mediaType) {
                            ReviewMediaType.Manga -> {
                                review.putManga(
                                    Manga().apply {
                                        setId(mediaId)
                                    })
                            }
                            ReviewMediaType.Anime -> {
                                review.putAnime(
                                    Anime().apply {
                                        setId(mediaId)
                                    })
                            }
                        }
                        viewModel.createReview(review)
                    } else {
                        review.putContent(content)
                        viewModel.updateReview(review)
                    }
                } else {
                    Toast.makeText(requireContext(), getString(R.string.reviewInvalid), Toast.LENGTH_SHORT).show()
                }

            }

            else -> return false
        }
        // Publish reports the item as handled even when the text is invalid, while other items
        // return false so other handlers can process them.
        return true
    }

}
