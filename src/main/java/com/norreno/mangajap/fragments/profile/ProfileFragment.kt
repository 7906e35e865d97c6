/*
 * Shows a user profile: it asks ProfileViewModel for a user by the id in the navigation arguments,
 * then redraws the screen from each State the view model emits. A Loaded state fills the header,
 * the follow controls, the Manga and Anime tabs and the preview lists. The follow states disable,
 * refresh or restore the follow button, and the failure states show a toast or a dialog.
 * updateTabContent rebuilds the stats, library and favorites previews for the chosen tab from
 * user, so a Loaded state must arrive first. The own profile is the case where userId is null or
 * equals the stored user id; it shows settings and edit controls in place of follow controls.
 */
package com.norreno.mangajap.fragments.profile

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.common.shared.helpers.ActivityHelper
import app.shared.utils.extensions.insertAt
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import app.net.api.Result.Failure
import app.settings.listeners.NoOpDialogListener
import com.norreno.mangajap.R
import com.norreno.mangajap.activities.MainActivity
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.adapters.MangaJapAdapter.Type.AD_PROFILE
import com.norreno.mangajap.adapters.MangaJapAdapter.Type.ANIME_ENTRY_PREVIEW
import com.norreno.mangajap.adapters.MangaJapAdapter.Type.MANGA_ENTRY_PREVIEW
import com.norreno.mangajap.adapters.MangaJapAdapter.Type.STATS_PREVIEW_ANIME_EPISODES
import com.norreno.mangajap.adapters.MangaJapAdapter.Type.STATS_PREVIEW_ANIME_FOLLOWED
import com.norreno.mangajap.adapters.MangaJapAdapter.Type.STATS_PREVIEW_ANIME_TIME_SPENT
import com.norreno.mangajap.adapters.MangaJapAdapter.Type.STATS_PREVIEW_MANGA_CHAPTERS
import com.norreno.mangajap.adapters.MangaJapAdapter.Type.STATS_PREVIEW_MANGA_FOLLOWED
import com.norreno.mangajap.adapters.MangaJapAdapter.Type.STATS_PREVIEW_MANGA_VOLUMES
import app.ui.binding.FragmentProfileBinding
import com.norreno.mangajap.fragments.library.LibraryFragment
import com.norreno.mangajap.fragments.profile.ProfileViewModel.State
import com.norreno.mangajap.models.Ad
import com.norreno.mangajap.models.AnimeEntry
import com.norreno.mangajap.models.Follow
import com.norreno.mangajap.models.MangaEntry
import com.norreno.mangajap.models.User
import com.norreno.mangajap.models.UserStats
import com.norreno.mangajap.utils.preferences.GeneralPreference
import com.norreno.mangajap.utils.preferences.UserPreference

import unnamed.ProfileActionListener

class ProfileFragment : Fragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException, which is why the state observer is bound to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    /**
     * Null marks the signed-in user's own profile: every own-profile check below is userId == null
     * or userId == userPreference.userId.
     */
    private var userId: String? = null
    private val args by navArgs<ProfileFragmentArgs>()

    /**
     * Set by the first Loaded state. updateTabContent and the follow and navigation clicks read
     * it, so they throw UninitializedPropertyAccessException if they run before that state
     * arrives.
     */
    lateinit var user: User
    /**
     * The signed-in user's follow of this profile, as the view model reports it. Null draws the
     * Follow button with a follow click; non-null draws Following with an unfollow click.
     */
    private var follow: Follow? = null
    /**
     * Only read, never sent back to the view model: non-null shows followsYouTextView.
     */
    private var followsYou: Follow? = null

    /**
     * Scoped to this fragment, so the same view model instance survives the view being destroyed
     * and created again.
     */
    val viewModel by viewModels<ProfileViewModel>()

    private lateinit var generalPreference: GeneralPreference
    private lateinit var userPreference: UserPreference

    /**
     * Each entry owns its own three lists, made once by the default arguments. Enum entries are
     * single objects, so these lists are shared by every ProfileFragment and are cleared and
     * refilled by updateTabContent.
     */
    enum class TabType(
        val stringId: Int,
        val statsList: MutableList<UserStats> = mutableListOf(),
        val libraryList: MutableList<MangaJapAdapter.AdapterItem> = mutableListOf(),
        val favoritesList: MutableList<MangaJapAdapter.AdapterItem> = mutableListOf(),
    ) {
        /**
         * Declaration order matters: ordinals 0 and 1 serve as tab positions and as the mapping
         * from generalPreference.displayFirst's ordinal.
         */
        Manga(R.string.manga),
        Anime(R.string.anime),
    }

    /**
     * Starts at entry defaultTabIndex (0, Manga) and is replaced from preferences in
     * onViewCreated; updateTabContent and both navigation clicks read it at the moment they run.
     */
    var tabType = TabType.values()[defaultTabIndex]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)

        userId = args.userId
        // getUser is called again each time the view is created. setNavVisible gets true only when
        // there is no id, that is, on the own profile.
        viewModel.getUser(userId)
        (requireActivity() as MainActivity).setNavVisible(userId == null)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        generalPreference = GeneralPreference(requireContext())
        userPreference = UserPreference(requireContext())

        // Maps the preference's ordinal straight onto TabType, so ordinal 1 picks Anime, and an
        // ordinal of 2 or more would throw ArrayIndexOutOfBoundsException.
        tabType = TabType.values()[generalPreference.displayFirst.ordinal]

        // The back control appears only when a profile is opened by id; its click pops the
        // navigation stack.
        binding.navigation.apply {
            visibility = if (userId != null) {
                setOnClickListener { findNavController().navigateUp() }
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Each branch handles one State. The loading overlay is shown on Loading and hidden only
        // by Loaded or LoadFailed, so the follow states leave it as it is.
        viewModel.state.observe(viewLifecycleOwner, object : Observer<State> {
            override fun onChanged(state: State) {
                when (state) {
                    State.Loading -> {
                        binding.isLoading.cslIsLoading.visibility = View.VISIBLE
                    }
                    is State.Loaded -> {
                        // All three values are stored before anything is drawn, because
                        // updateFollowButton and updateTabContent read these fields.
                        user = state.user
                        follow = state.follow
                        followsYou = state.followsYou

                        binding.settings.apply {
                            // Settings show only on the own profile. ProfileActionListener gets a
                            // different integer for each control: 0 here, 1 for the avatar, 2 for
                            // edit, 3 for followers, 4 for following.
                            if (userId == null || userId == userPreference.userId) {
                                visibility = View.VISIBLE
                                setOnClickListener(ProfileActionListener(0, this@ProfileFragment))
                            } else {
                                visibility = View.GONE
                            }
                        }

                        binding.profilePicCircleImageView.apply {
                            // Both cache policies are NO_CACHE, so Picasso neither reads nor
                            // stores the avatar in its memory or disk cache and fetches it again
                            // on each Loaded state; the default avatar shows while loading and on
                            // error.
                            Picasso.get()
                                .load(user.avatar?.medium)
                                .placeholder(R.drawable.default_user_avatar)
                                .error(R.drawable.default_user_avatar)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .into(this)

                            setOnClickListener(ProfileActionListener(1, this@ProfileFragment))
                        }

                        binding.pseudoTextView.apply {
                            text = user.pseudo
                        }

                        binding.aboutTextView.apply {
                            // Only an empty string hides the about text; any other value, null
                            // included, takes the else branch and is shown.
                            when (user.about) {
                                "" -> visibility = View.GONE
                                else -> {
                                    visibility = View.VISIBLE
                                    text = user.about
                                }
                            }
                        }

                        binding.editProfileTextView.apply {
                            if (userId == null || userId == userPreference.userId) {
                                visibility = View.VISIBLE
                                setOnClickListener(ProfileActionListener(2, this@ProfileFragment))
                            } else {
                                visibility = View.GONE
                            }
                        }

                        // Draws the follow controls from the follow and followsYou fields set just
                        // above.
                        updateFollowButton()

                        binding.followers.apply {
                            setOnClickListener(ProfileActionListener(3, this@ProfileFragment))
                        }

                        binding.followersCountTextView.apply {
                            text = user.followersCount.toString()
                        }

                        binding.following.apply {
                            setOnClickListener(ProfileActionListener(4, this@ProfileFragment))
                        }

                        binding.followingCountTextView.apply {
                            text = user.followingCount.toString()
                        }

                        // A tab is added only when ActivityHelper.containsTab finds no tab with
                        // that text, so a repeated Loaded state does not add the same tabs twice.
                        binding.profileTabLayout.let { tabLayout ->
                            TabType.values().forEach { type ->
                                val tabText = getString(type.stringId)

                                if (!ActivityHelper.containsTab(tabLayout, tabText)) {
                                    tabLayout.newTab().apply {
                                        setText(getString(type.stringId))
                                    }.also {
                                        tabLayout.addTab(it)
                                    }
                                }
                            }

                            tabLayout.addOnTabSelectedListener(TabSelectedListener(this@ProfileFragment))

                            // Selects the tab at tabType's ordinal and fills the previews
                            // directly. If there is no tab at that index, both steps are skipped
                            // and the previews stay unfilled.
                            tabLayout.getTabAt(tabType.ordinal)?.let {
                                it.select()
                                updateTabContent()
                            }
                        }

                        binding.previewStatsRecyclerView.also { recyclerView ->
                            // A Loaded state can come again: a list takes one snap helper only.
                            if (recyclerView.onFlingListener == null) androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView)
                        }

                        // Hidden only after every view above has been filled.
                        binding.isLoading.cslIsLoading.visibility = View.GONE
                    }
                    is State.LoadFailed -> {
                        // HTTP and network failures give the same server-error toast. An Exception
                        // failure opens the confirm dialog only on the own profile and shows
                        // nothing on someone else's profile.
                        when (state.failure) {
                            is Failure.HttpFailure -> {
                                Toast.makeText(requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT).show()
                            }
                            is Failure.NetworkFailure -> {
                                Toast.makeText(requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT).show()
                            }
                            is Failure.Exception -> {
                                if (userId == null) {
                                    AlertDialog.Builder(
                                        ContextThemeWrapper(
                                            context,
                                            R.style.Widget_AppTheme_Dialog_Alert
                                        )
                                    )
                                        .setTitle(getString(R.string.error))
                                        .setMessage(getString(R.string.error_occurs_logout))
                                        .setPositiveButton(
                                            getString(R.string.confirm),
                                            DialogPositiveClickListener(this@ProfileFragment)
                                        )
                                        .setNegativeButton(
                                            getString(R.string.cancel),
                                            NoOpDialogListener.INSTANCE
                                        )
                                        .show()
                                }
                            }
                        }

                        binding.isLoading.cslIsLoading.visibility = View.GONE
                    }
                    // Clearing the click listener stops a second follow or unfollow from starting
                    // while one is pending; updateFollowButton later sets a listener again and
                    // hides the progress bar.
                    State.FollowPending -> {
                        binding.apply {
                            follow.setOnClickListener(null)
                            pbIsFollowing.visibility = View.VISIBLE
                        }
                    }
                    is State.FollowUpdated -> {
                        // Only follow is replaced; user, and with it the follower counts, stays as
                        // last loaded.
                        follow = state.follow
                        updateFollowButton()
                    }
                    is State.ActionFailed -> {
                        when (state.failure) {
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
                        // A failed follow or unfollow gives the button back as it was.
                        updateFollowButton()
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun updateFollowButton() {
        binding.apply {
            if (userId == null || userId == userPreference.userId) {
                follow.visibility = View.GONE
                followsYouTextView.visibility = View.GONE
            } else {
                follow.apply {
                    visibility = View.VISIBLE
                    // Copying the field into a local val lets the branch smart-cast it, and the
                    // unfollow click sends the Follow present when the button was drawn, not a
                    // later value of the field.
                    when (val follow = this@ProfileFragment.follow) {
                        null -> {
                            setBackgroundResource(R.drawable.bg_follow_no_btn)
                            setOnClickListener {
                                // The Follow sent names the signed-in user as follower, by the id
                                // read from a new UserPreference, and the loaded user as followed.
                                viewModel.follow(Follow().apply {
                                    putFollower(User().apply {
                                        id = UserPreference(requireContext()).userId
                                    })
                                    putFollowed(user)
                                })
                            }
                        }
                        else -> {
                            setBackgroundResource(R.drawable.bg_follow_btn)
                            setOnClickListener { viewModel.unfollow(follow) }
                        }
                    }
                }

                // The spinner starts hidden, and its tint matches the button: white on the filled
                // Following background, follow_color on the Follow background.
                pbIsFollowing.apply {
                    visibility = View.GONE
                    if (this@ProfileFragment.follow != null) {
                        indeterminateTintList = ContextCompat.getColorStateList(context, R.color.white)
                    } else {
                        indeterminateTintList = ContextCompat.getColorStateList(context, R.color.follow_color)
                    }
                }

                followBtnTextView.apply {
                    if (this@ProfileFragment.follow != null) {
                        text = requireContext().resources.getString(R.string.following)
                        setTextColor(Color.WHITE)
                    } else {
                        text = requireContext().resources.getString(R.string.follow)
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.follow_color))
                    }
                }

                if (followsYou == null) {
                    binding.followsYouTextView.visibility = View.GONE
                } else {
                    binding.followsYouTextView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Fills the header count, the titles and the three preview lists for the current tabType from
     * user; it needs user to be set, and it replaces every adapter on each call.
     */
    fun updateTabContent() {
        // Library and favorites previews show at most this many entries
        val mangaAnimeListLimit = 15

        binding.apply {
            mediaFollowedTextView.text = getString(
                when (tabType) {
                    TabType.Manga -> {
                        R.string.manga
                    }
                    TabType.Anime -> {
                        R.string.anime
                    }
                }
            )

            // For example, on the Manga tab this shows user.followedMangaCount as text.
            mediaFollowedCountTextView.text = when (tabType) {
                TabType.Manga -> {
                    user.followedMangaCount
                }
                TabType.Anime -> {
                    user.followedAnimeCount
                }
            }.toString()

            previewLibraryTextView.text = getString(
                when (tabType) {
                    TabType.Manga -> {
                        R.string.mangaList
                    }
                    TabType.Anime -> {
                        R.string.animeList
                    }
                }
            )

            previewFavoritesTextView.text = getString(
                when (tabType) {
                    TabType.Manga -> {
                        R.string.favoritesManga
                    }
                    TabType.Anime -> {
                        R.string.favoritesAnime
                    }
                }
            )

            when (tabType) {
                TabType.Manga -> {
                    // The three UserStats wrap the same user and differ only by typeLayout:
                    // followed, volumes and chapters.
                    TabType.Manga.statsList.apply {
                        clear()
                        add(UserStats(user).apply {
                            typeLayout = STATS_PREVIEW_MANGA_FOLLOWED
                        })
                        add(UserStats(user).apply {
                            typeLayout = STATS_PREVIEW_MANGA_VOLUMES
                        })
                        add(UserStats(user).apply {
                            typeLayout = STATS_PREVIEW_MANGA_CHAPTERS
                        })
                    }

                    // The library is copied in, and then an Ad with AD_PROFILE is put at index 2
                    // through insertAt, so the Ad becomes one of the items the preview limit below
                    // counts.
                    TabType.Manga.libraryList.apply {
                        clear()
                        addAll(user.mangaLibrary)
                        insertAt(2, Ad().apply {
                            typeLayout = AD_PROFILE
                        })
                    }

                    TabType.Manga.favoritesList.apply {
                        clear()
                        addAll(user.mangaFavorites)
                    }
                }
                TabType.Anime -> {
                    // Same build as the Manga tab, with the followed, time-spent and episodes
                    // layouts.
                    TabType.Anime.statsList.apply {
                        clear()
                        add(UserStats(user).apply {
                            typeLayout = STATS_PREVIEW_ANIME_FOLLOWED
                        })
                        add(UserStats(user).apply {
                            typeLayout = STATS_PREVIEW_ANIME_TIME_SPENT
                        })
                        add(UserStats(user).apply {
                            typeLayout = STATS_PREVIEW_ANIME_EPISODES
                        })
                    }

                    TabType.Anime.libraryList.apply {
                        clear()
                        addAll(user.animeLibrary)
                        insertAt(2, Ad().apply {
                            typeLayout = AD_PROFILE
                        })
                    }

                    TabType.Anime.favoritesList.apply {
                        clear()
                        addAll(user.animeFavorites)
                    }
                }
            }

            // A new horizontal layout manager and adapter are set on every call, so the list shows
            // the statsList just rebuilt for this tab.
            previewStatsRecyclerView.apply {
                layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = MangaJapAdapter(tabType.statsList)
            }

            // tabType is read when the title is clicked, so the library that opens matches the tab
            // selected at that moment, not at bind time.
            previewListTitle.setOnClickListener {
                findNavController().navigate(
                    ProfileFragmentDirections.actionProfileToLibrary(
                        userId = user.id,
                        userPseudo = user.pseudo,
                        libraryType = when (tabType) {
                            TabType.Manga -> LibraryFragment.LibraryType.MangaList
                            TabType.Anime -> LibraryFragment.LibraryType.AnimeList
                        }
                    )
                )
            }

            previewLibraryRecyclerView.apply {
                if (tabType.libraryList.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE

                    // Trims the list in place to at most mangaAnimeListLimit items: with 20 items,
                    // subList(15, 20).clear() drops the last five; with 10, subList(10, 10) is
                    // empty and nothing is removed.
                    tabType.libraryList.subList(
                        if (tabType.libraryList.size < mangaAnimeListLimit) {
                            tabType.libraryList.size
                        } else {
                            mangaAnimeListLimit
                        }, tabType.libraryList.size,
                    ).clear()

                    // Entries get their preview layouts; any other item, such as the Ad, keeps the
                    // typeLayout it already has.
                    tabType.libraryList.forEach {
                        when (it) {
                            is MangaEntry -> {
                                it.typeLayout = MANGA_ENTRY_PREVIEW
                            }
                            is AnimeEntry -> {
                                it.typeLayout = ANIME_ENTRY_PREVIEW
                            }
                        }
                    }

                    layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    adapter = MangaJapAdapter(tabType.libraryList)
                }
            }

            // When favoritesList is empty, both the favorites section and its list below are
            // hidden.
            previewFavorites.apply {
                visibility = if (tabType.favoritesList.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            // Opens the favorites list for the current tab, read at click time like the library
            // title.
            previewFavoritesTitle.setOnClickListener {
                findNavController().navigate(
                    ProfileFragmentDirections.actionProfileToLibrary(
                        userId = user.id,
                        userPseudo = user.pseudo,
                        libraryType = when (tabType) {
                            TabType.Manga -> LibraryFragment.LibraryType.MangaFavoritesList
                            TabType.Anime -> LibraryFragment.LibraryType.AnimeFavoritesList
                        }
                    )
                )
            }

            previewFavoritesRecyclerView.apply {
                if (tabType.favoritesList.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE

                    // Same trim as the library list, to at most 15 items; here no Ad is among
                    // them.
                    tabType.favoritesList.subList(
                        if (tabType.favoritesList.size < mangaAnimeListLimit) {
                            tabType.favoritesList.size
                        } else {
                            mangaAnimeListLimit
                        }, tabType.favoritesList.size,
                    ).clear()

                    tabType.favoritesList.forEach {
                        when (it) {
                            is MangaEntry -> {
                                it.typeLayout = MANGA_ENTRY_PREVIEW
                            }
                            is AnimeEntry -> {
                                it.typeLayout = ANIME_ENTRY_PREVIEW
                            }
                        }
                    }

                    context.apply {
                        layoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    }
                    adapter = MangaJapAdapter(tabType.favoritesList)
                }
            }
        }
    }

    companion object {
        /**
         * Index into TabType.values() for the tab used before preferences are read; it must stay
         * below the two entries.
         */
        const val defaultTabIndex = 0
    }
}
