/*
 * Shows one anime's detail screen as two tabs: an about list and an episodes list, each held by a
 * RecyclerViewFragment whose item lists this fragment owns and refills. onCreateView asks the view
 * model for the anime, and onViewCreated observes its UI state, storing loaded data in anime and
 * redrawing through updateUi, which rebuilds both lists, the add-to-library button, the options
 * menu and the tab strip. The menu, popup and add button send user actions back to the view model.
 * seasonNumbers records which seasons are expanded across rebuilds, and anime must be loaded
 * before updateUi or any menu action runs.
 */
package com.norreno.mangajap.fragments.anime

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.norreno.mangajap.R
import com.norreno.mangajap.activities.MainActivity
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.models.Anime
import com.norreno.mangajap.models.AnimeEntry
import com.norreno.mangajap.models.User

import app.anime.viewmodel.AnimeFragmentArgs
import app.anime.viewmodel.AnimeViewModel
import app.anime.viewmodel.AnimeViewModel.UiState
import app.anime.viewmodel.AnimePopupRemoveListener
import app.anime.viewmodel.ReloadAnimeRunnable
import app.anime.viewmodel.ShareAnimeClickListener
import app.net.api.Result.Failure
import app.ui.binding.MainTabsBinding
import app.common.shared.helpers.ActivityHelper
import com.norreno.mangajap.fragments.recyclerView.RecyclerViewFragment

class AnimeFragment : Fragment() {

    val viewModel: AnimeViewModel by viewModels()
    private val args: AnimeFragmentArgs by navArgs()

    /**
     * Nulled in onDestroyView; updateUi treats a null binding as a screen whose view is gone and
     * relaunches the activity.
     */
    private var binding: MainTabsBinding? = null

    /**
     * Set only by a successful load; onCreateOptionsMenu checks isInitialized, so no menu items
     * exist to reach the other readers before then.
     */
    lateinit var anime: Anime
    /**
     * Numbers of the seasons whose episodes are shown; toggleSeason removes before adding, so a
     * number is never stored twice.
     */
    private val seasonNumbers = mutableListOf<Int>()
    /**
     * updateUi clears and refills these same list objects rather than replacing them, then
     * notifies the child adapters.
     */
    private val animeItems = mutableListOf<MangaJapAdapter.AdapterItem>()
    private val episodeItems = mutableListOf<MangaJapAdapter.AdapterItem>()

    private val aboutFragment = RecyclerViewFragment()
    private val episodesFragment = RecyclerViewFragment()
    /**
     * Tabs in the order addTab first saw them; a tab's position is used as an index here, so the
     * two orders must match.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = MainTabsBinding.inflate(inflater, container, false)

        // Only starts the load; the result arrives through uiState, which is observed from
        // onViewCreated.
        viewModel.getAnime(args.animeId)

        aboutFragment.setList(
            animeItems,
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        )
        episodesFragment.setList(
            episodeItems,
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; anything that later calls updateUi will take the relaunch
        // path.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.share -> {
            ActivityHelper.shareText(this, getString(R.string.shareAnime, anime.canonicalTitle))
            true
        }
        R.id.more -> {
            val layoutInflater =
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val mLayout =
                layoutInflater.inflate(R.layout.popup_anime, null, false) as LinearLayout

            // Each lookup throws a NullPointerException naming the resource of the missing view
            // instead of failing later on a null.
            val textView = mLayout.findViewById<TextView>(R.id.animeEntryStatus_TextView)
                ?: throw NullPointerException("Missing required view with ID: "
                        + mLayout.resources.getResourceName(R.id.animeEntryStatus_TextView))
            val deleteAnime = mLayout.findViewById<TextView>(R.id.deleteAnime)
                ?: throw NullPointerException("Missing required view with ID: "
                        + mLayout.resources.getResourceName(R.id.deleteAnime))
            val shareAnime = mLayout.findViewById<ImageView>(R.id.shareAnime)
                ?: throw NullPointerException("Missing required view with ID: "
                        + mLayout.resources.getResourceName(R.id.shareAnime))

            val popupWindow = PopupWindow(
                mLayout, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true
            )

            popupWindow.elevation = 25f
            popupWindow.showAtLocation(mLayout, Gravity.TOP, 0, 140)

            val animeEntry = anime.animeEntry!!
            // Shows the entry's status through the string resource its status carries.
            textView.text = getString(animeEntry.status.stringId)


            deleteAnime.setOnClickListener(AnimePopupRemoveListener(this, popupWindow))


            shareAnime.setOnClickListener(ShareAnimeClickListener(this))

            true
        }
        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the title from the navigation arguments, since the loaded anime is not available
        // yet.
        ActivityHelper.setToolbar(this, args.animeTitle, "")
        setHasOptionsMenu(true)

        // Tied to the view lifecycle, so states stop arriving after onDestroyView, though the
        // delayed runnable posted below can still run.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                UiState.Loading -> binding!!.isLoading.cslIsLoading.visibility = View.VISIBLE

                is UiState.SuccessLoading -> {
                    // Stored before updateUi, which reads anime throughout.
                    anime = it.anime
                    updateUi()
                    binding!!.isLoading.cslIsLoading.visibility = View.GONE
                }

                is UiState.FailedLoading -> {
                    // Network and HTTP failures share the server error message; any other
                    // exception shows the generic error.
                    when (it.error) {
                        is Failure.NetworkFailure, is Failure.HttpFailure ->
                            Toast.makeText(requireContext(), getString(R.string.serverError),
                                    Toast.LENGTH_SHORT).show()
                        is Failure.Exception -> Toast.makeText(requireContext(), getString(R.string.error),
                                    Toast.LENGTH_SHORT).show()
                    }
                    binding!!.isLoading.cslIsLoading.visibility = View.GONE
                }

                UiState.Updating -> binding!!.isUpdating.cslIsUpdating.visibility = View.VISIBLE

                is UiState.SuccessUpdating -> {
                    // Only the entry is replaced; the rest of the loaded anime is kept.
                    anime.animeEntry = it.animeEntry
                    updateUi()
                    binding!!.isUpdating.cslIsUpdating.visibility = View.GONE
                }

                UiState.Adding -> {
                    // Removing the listener keeps repeated taps from starting a second add while
                    // one is in progress.
                    binding!!.addAnime.setOnClickListener(null)
                    binding!!.addAnimeImageView.visibility = View.GONE
                    binding!!.addAnimeProgressBar.visibility = View.VISIBLE
                }

                is UiState.SuccessUpdatingForAdding -> {
                    binding!!.addAnimeImageView.visibility = View.VISIBLE
                    binding!!.addAnimeImageView.setImageResource(R.drawable.ic_check_black_24dp)
                    binding!!.addAnimeProgressBar.visibility = View.GONE
                    binding!!.addAnimeTextView.text = getString(R.string.added_to_library)
                    anime.animeEntry = it.animeEntry

                    // Leaves the check mark and "added" text up for one second before updateUi
                    // resets the button. If the view is gone by then, updateUi relaunches the
                    // activity; a screen closed by then is left alone.
                    Handler(Looper.getMainLooper()).postDelayed(ReloadAnimeRunnable(this), 1000)
                }

                is UiState.FailedUpdating -> {
                    when (it.error) {
                        is Failure.NetworkFailure, is Failure.HttpFailure ->
                            Toast.makeText(requireContext(), getString(R.string.serverError),
                                Toast.LENGTH_SHORT).show()
                        is Failure.Exception -> Toast.makeText(requireContext(), getString(R.string.error),
                            Toast.LENGTH_SHORT).show()
                    }
                    binding!!.isUpdating.cslIsUpdating.visibility = View.GONE
                    // A failed add gives the button back, so the user can try again.
                    if (binding!!.addAnimeProgressBar.visibility == View.VISIBLE) {
                        binding!!.addAnimeImageView.visibility = View.VISIBLE
                        updateUi()
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Nothing is inflated before the first load; updateUi calls invalidateOptionsMenu so this
        // runs again after each rebuild.
        if (::anime.isInitialized) {
            // An entry already in the library gets the full menu; no entry, or one not added, gets
            // only sharing.
            if (anime.animeEntry?.isAdd == true) {
                inflater.inflate(R.menu.menu_anime_activity, menu)
            } else {
                inflater.inflate(R.menu.menu_share, menu)
            }
        }
    }

    /**
     * Redraws everything from anime; it is called after every load, entry change and season
     * toggle, so every step must be safe to repeat.
     */
    fun updateUi() {
        if (binding == null) {
            (requireActivity() as MainActivity).relaunch()
            return
        }

        // Re-runs onCreateOptionsMenu, since the menu depends on whether the entry is added.
        activity?.invalidateOptionsMenu()

        binding!!.apply {
            anime.animeEntry?.let {
                // Bar value and tint both come from the entry, measured against this anime.
                animeEntryProgressProgressBar.progress = it.getProgress(anime)
                animeEntryProgressProgressBar.progressTintList = ContextCompat
                    .getColorStateList(
                        requireContext(),
                        it.getProgressColor(anime)
                    )
            }

            addAnime.apply {
                // Plain let passes the possibly null entry through, so the null case must come
                // first and the later branches rely on it being non-null.
                anime.animeEntry.let { animeEntry ->
                    when {
                        // No entry yet: a tap builds a new one marked added and watching, tied to
                        // the stored user and this anime.
                        animeEntry == null -> {
                            visibility = View.VISIBLE

                            setOnClickListener {
                                val newEntry = AnimeEntry().apply {
                                    putAdd(true)
                                    putStatus(AnimeEntry.Status.watching)
                                    putUser(User().apply {
                                        // Stored user id, otherwise the one kept in "user_prefs"
                                        val context = requireContext()
                                        val prefs = context.getSharedPreferences(
                                            "com.norreno.mangajap.user_preferences",
                                            Context.MODE_PRIVATE
                                        )
                                        id = prefs.getString(
                                            "user_id",
                                            context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
                                                .getString("id", "0")
                                        ) ?: "0"
                                    })
                                    putAnime(this@AnimeFragment.anime)
                                }
                                viewModel.createAddAnimeEntry(newEntry)
                            }
                        }
                        // Already in the library, so the button is hidden.
                        animeEntry.isAdd -> visibility = View.GONE
                        else -> {
                            visibility = View.VISIBLE

                            setOnClickListener {
                                // An entry that exists but is not added is reused with its add
                                // flag set, rather than creating a second entry.
                                viewModel.updateAddingAnimeEntry(animeEntry.apply { putAdd(true) })
                            }
                        }
                    }
                }
            }

            // Resets the button look each rebuild, undoing the spinner and check mark left by the
            // adding states.
            addAnimeImageView.setImageResource(R.drawable.ic_add_black_24dp)
            addAnimeProgressBar.visibility = View.GONE
            addAnimeTextView.text = getString(R.string.add_anime_to_library)


            // About rows in order: header, summary, progression only when an entry exists, then
            // reviews; each is a separate clone carrying its own row type.
            animeItems.clear()

            anime.clone().apply { typeLayout = MangaJapAdapter.Type.ANIME_HEADER }
                .let(animeItems::add)

            anime.clone().apply { typeLayout = MangaJapAdapter.Type.ANIME_SUMMARY }
                .let(animeItems::add)

            if (anime.animeEntry != null) {
                anime.clone().apply { typeLayout = MangaJapAdapter.Type.ANIME_PROGRESSION }
                    .let(animeItems::add)
            }

            anime.clone().apply { typeLayout = MangaJapAdapter.Type.ANIME_REVIEWS }
                .let(animeItems::add)

            aboutFragment.run {
                // A child not yet attached is skipped; adapter may still be null, which the safe
                // call covers.
                if (isAdded) {
                    adapter?.notifyDataSetChanged()
                }
            }
            // Repeated calls are harmless: a fragment already listed with its title present adds
            // nothing.
            addTab(aboutFragment, getString(R.string.about))


            // Gives each episode a link back to the anime before the list is built.
            anime.episodes.forEach { it.anime = anime }

            episodeItems.clear()
            // The episodes header is a clone of the first episode and is left out when there are
            // no episodes.
            if (anime.episodes.isNotEmpty()) {
                anime.episodes.first().clone()
                    .apply { typeLayout = MangaJapAdapter.Type.EPISODE_ANIME_HEADER }
                    .let(episodeItems::add)
            }

            // Every season row is listed; its episodes follow only when expanded. With seasons 1,
            // 2, 3 and seasonNumbers holding 2, the list is season 1, season 2, season 2's
            // episodes, season 3.
            anime.seasons.forEach { season ->

                episodeItems.add(season)

                if (season.seasonNumber in seasonNumbers) {
                    season.episodes
                        .onEach { it.apply { typeLayout = MangaJapAdapter.Type.EPISODE_ANIME } }
                        .let(episodeItems::addAll)
                }
            }

            // The episodes tab appears only when there is a header or any season to show.
            if (episodeItems.isNotEmpty()) {
                episodesFragment.run {
                    if (isAdded) {
                        adapter?.notifyDataSetChanged()
                    }
                }
                addTab(episodesFragment, getString(R.string.episodes))
            }


            // Tab position indexes fragments, which addTab keeps in the same order as the tabs.
            animeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) =
                    selectFragment(fragments[tab.position])

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // Reselects the current tab after a rebuild so its fragment is shown and the other is
            // hidden.
            animeTabLayout.getTabAt(animeTabLayout.selectedTabPosition)?.let {
                it.select()
                selectFragment(fragments[it.position])
            }
        }
    }

    /** Opens a season's episodes, or closes them when they are open, and rebuilds the tabs. */
    fun toggleSeason(seasonNumber: Int) {
        // remove returns false when the number was absent, so the number is added: toggling 2 on
        // an empty list gives [2], toggling again gives [].
        if (!seasonNumbers.remove(seasonNumber)) seasonNumbers.add(seasonNumber)
        updateUi()
    }

    private fun addTab(fragment: Fragment, title: String) {
        val transaction = childFragmentManager.beginTransaction()

        // First sighting: the fragment is recorded, gets a tab and is placed in the frame unless a
        // manager already holds it.
        if (!fragments.contains(fragment)) {
            fragments.add(fragment)

            binding!!.animeTabLayout.apply {
                addTab(newTab().apply { text = title })

                if (!fragment.isAdded) {
                    transaction.add(binding!!.animeFrameLayout.id, fragment)
                }
            }
        } else if (!ActivityHelper.containsTab(binding!!.animeTabLayout, title)) {
            // Covers a fragment already recorded whose title is missing from the strip, such as a
            // tab strip inflated anew while fragments keeps its old entries.
            binding!!.animeTabLayout.addTab(
                binding!!.animeTabLayout.newTab().apply { text = title }
            )

            if (fragment.isAdded) {
                transaction.attach(fragment)
            }
        }
        // Committed even when nothing was queued.
        transaction.commit()
    }

    private fun selectFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()

        // One transaction shows the chosen fragment and hides every other one, so only one tab's
        // content is visible.
        for (i in fragments.indices) {
            if (fragments[i] == fragment) {
                transaction.show(fragments[i])
            } else {
                transaction.hide(fragments[i])
            }
        }
        transaction.commit()
    }
}
