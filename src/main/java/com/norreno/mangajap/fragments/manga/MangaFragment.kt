/*
 * Shows the detail screen for one manga. It asks MangaViewModel to load the manga named by the
 * navigation arguments. Each state the view model emits is handled in onViewCreated, which stores
 * the manga or its library entry and calls updateView to redraw. updateView refills the header and
 * volume lists in place, sets up the add-to-library button and makes sure each child list fragment
 * has a tab. addTab and showTab keep tabFragments, the tab strip and the child fragment
 * transactions in step.
 */
package com.norreno.mangajap.fragments.manga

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
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.norreno.mangajap.R
import com.norreno.mangajap.activities.MainActivity
import com.norreno.mangajap.adapters.MangaJapAdapter
import app.ui.binding.FragmentTabsBinding as FragmentMangaBinding
import app.ui.binding.PopupMangaBinding
import app.manga.viewmodel.MangaViewModel
import app.manga.viewmodel.MangaViewModel.ViewState
import app.manga.viewmodel.createMangaEntry
import app.manga.viewmodel.updateAddingMangaEntry
import com.norreno.mangajap.fragments.recyclerView.RecyclerViewFragment
import com.norreno.mangajap.models.Manga
import com.norreno.mangajap.models.MangaEntry
import com.norreno.mangajap.models.User
import com.norreno.mangajap.models.Volume
import app.common.shared.helpers.ActivityHelper
import app.shared.utils.extensions.insertAt

import app.net.api.Result.Failure

class MangaFragment : Fragment() {

    /**
     * Set only when the view model reports SuccessLoading. updateView, the menu and the popup all
     * read it, so none of them may run before the first load succeeds. That is why
     * onCreateOptionsMenu checks isInitialized first.
     */
    private lateinit var manga: Manga
    /**
     * When non-null, updateView inserts a full-width details row for this volume into the volume
     * grid. The volume is found in the list by indexOf, so it is matched by equality against the
     * items of manga.volumes.
     */
    var selectedVolume: Volume? = null

    private val args by navArgs<MangaFragmentArgs>()

    val viewModel: MangaViewModel by viewModels()

    /**
     * Null between onDestroyView and the next onCreateView. updateView treats null as a lost view
     * and relaunches the activity.
     */
    private var binding: FragmentMangaBinding? = null

    /**
     * These lists are handed to the child list fragments in onCreateView. updateView clears and
     * refills them rather than building new lists.
     */
    private val headerItems = mutableListOf<MangaJapAdapter.AdapterItem>()
    private val volumeItems = mutableListOf<MangaJapAdapter.AdapterItem>()
    private val reviewItems = mutableListOf<MangaJapAdapter.AdapterItem>()

    /**
     * Each child fragment shows one list in its own tab. They are fields, so they outlive the view
     * and are reused when it is inflated again.
     */
    private val aboutAdapter = RecyclerViewFragment()
    private val volumesAdapter = RecyclerViewFragment()
    private val reviewsAdapter = RecyclerViewFragment()

    /**
     * Holds the tab fragments in tab order. A tab's position is used as an index into this list,
     * so a fragment and its tab must always be appended together.
     */
    private var tabFragments = mutableListOf<Fragment>()

    /**
     * The first call for a fragment records it, adds its tab and adds it to the frame. A later
     * call whose label is missing from the tab strip, as after a fresh binding is inflated, adds
     * only the tab and detaches then reattaches the fragment so its view is rebuilt. When both
     * exist, an empty transaction is committed.
     */
    private fun addTab(fragment: Fragment, tabName: String) {
        val fragmentTransaction = childFragmentManager.beginTransaction()

        if (!tabFragments.contains(fragment)) {
            tabFragments.add(fragment)

            binding!!.mangaTabLayout.addTab(binding!!.mangaTabLayout.newTab().setText(tabName))

            if (!fragment.isAdded) {
                fragmentTransaction.add(binding!!.mangaFrameLayout.id, fragment)
            }
        } else if (!ActivityHelper.containsTab(binding!!.mangaTabLayout, tabName)) {
            binding!!.mangaTabLayout.addTab(binding!!.mangaTabLayout.newTab().setText(tabName))

            if (fragment.isAdded) {
                fragmentTransaction.detach(fragment)
                fragmentTransaction.attach(fragment)
            }
        }

        fragmentTransaction.commit()
    }

    /**
     * Redraws the screen from manga: progress bar, add button, header list, volume grid and tabs.
     * It needs manga to be set, and it runs on load, after an entry update and after an add
     * finishes or fails.
     */
    fun updateView() {
        if (binding == null) {
            (requireActivity() as MainActivity).relaunch()
            return
        }

        // Rebuilds the menu, since onCreateOptionsMenu picks which menu to inflate from the entry.
        activity?.invalidateOptionsMenu()

        binding!!.mangaProgressProgressBar.apply {
            val mangaEntry = manga.mangaEntry

            // With no entry, the bar keeps whatever progress and tint it had before.
            mangaEntry?.let {
                progress = mangaEntry.getProgress(manga)
                progressTintList = ContextCompat.getColorStateList(requireContext(), mangaEntry.getProgressColor(manga))
            }
        }

        binding!!.addManga.apply {
            // There are three cases. With no entry, the button shows and creates a new entry on
            // click. With an entry not yet added, the button shows and marks that entry added.
            // With an added entry, the button is hidden.
            when (val mangaEntry = manga.mangaEntry) {
                null -> {
                    visibility = View.VISIBLE

                    setOnClickListener {
                        // The new entry starts as added with status reading. It is tied to the
                        // current user and this manga before the view model creates it.
                        val newMangaEntry = MangaEntry()
                        newMangaEntry.putAdd(true)
                        newMangaEntry.putStatus(MangaEntry.Status.reading)

                        val user = User()

                        val context = requireContext()
                        val sharedPref = context.getSharedPreferences(
                                "com.norreno.mangajap.user_preferences",
                                Context.MODE_PRIVATE
                        )
                        sharedPref.edit().also { it.apply() }

                        // Values from the older "user_prefs" file serve as defaults
                        sharedPref.getString(
                                "access_token",
                                context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("accessToken", null)
                        )
                        // The id falls back to the older file's "id", then to "0" when neither
                        // file holds one.
                        user.id = sharedPref.getString(
                                "user_id",
                                context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("id", "0")
                        ) ?: "0"

                        newMangaEntry.putUser(user)
                        newMangaEntry.putManga(manga)

                        viewModel.createMangaEntry(newMangaEntry)
                    }
                }
                else -> {
                    if (mangaEntry.isAdd) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE

                        setOnClickListener {
                            mangaEntry.putAdd(true)

                            viewModel.updateAddingMangaEntry(mangaEntry)
                        }
                    }
                }
            }
        }

        // Puts the add button back in its idle look, undoing the spinner or check mark set by the
        // LoadingForAdding and SuccessUpdatingForAdding states.
        binding!!.addMangaImageView.setImageResource(com.norreno.mangajap.R.drawable.ic_add_black_24dp)
        binding!!.addMangaProgressBar.visibility = View.GONE
        binding!!.addMangaTextView.text = getString(R.string.add_manga_to_library)

        // Each header row is a clone of manga with its own typeLayout, so the rows differ in
        // layout without changing manga itself. The progression row appears only when there is an
        // entry.
        headerItems.clear()
        headerItems.add(manga.clone().apply { typeLayout = MangaJapAdapter.Type.MANGA_HEADER })
        headerItems.add(manga.clone().apply { typeLayout = MangaJapAdapter.Type.MANGA_HEADER_SUMMARY })
        if (manga.mangaEntry != null) {
            headerItems.add(manga.clone().apply { typeLayout = MangaJapAdapter.Type.MANGA_HEADER_PROGRESSION }) }
        headerItems.add(manga.clone().apply { typeLayout = MangaJapAdapter.Type.MANGA_HEADER_REVIEWS })

        // The list is notified only once the child fragment is added. The adapter is nullable, and
        // the call is skipped when it is null.
        if (aboutAdapter.isAdded) {
            aboutAdapter.adapter?.notifyDataSetChanged()
        }
        addTab(aboutAdapter, getString(R.string.about))

        volumeItems.clear()
        // Volumes are tagged in place rather than cloned, so the objects inside manga.volumes
        // themselves carry the VOLUME_MANGA layout.
        volumeItems.addAll(manga.volumes.map { volume ->
            val layoutType = MangaJapAdapter.Type.VOLUME_MANGA
            volume.typeLayout = layoutType
            volume
        })
        selectedVolume?.let { volume ->
            // The details go after the grid row that holds the selected volume
            val detailsPos = volumeItems.indexOf(volume) + 3 - volumeItems.indexOf(volume) % 3
            val volumeDetails = volume.clone().apply {
                typeLayout = MangaJapAdapter.Type.VOLUME_MANGA_DETAILS
            }
            volumeItems.insertAt(detailsPos, volumeDetails)
        }
        // The volumes tab appears only when the manga has at least one volume.
        if (volumeItems.isNotEmpty()) {
            if (volumesAdapter.isAdded) {
                volumesAdapter.adapter?.notifyDataSetChanged()
            }
            addTab(volumesAdapter, getString(R.string.volumes))
        }

        // Selecting a tab shows the fragment at the same index in tabFragments and hides the rest.
        binding!!.mangaTabLayout.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    showTab(tabFragments[tab.position])
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // Reselects the current tab after a redraw, so its fragment is shown and the others
            // are hidden. When no tab is selected, getTabAt returns null and nothing happens.
            getTabAt(selectedTabPosition)?.let { tab ->
                tab.select()
                showTab(tabFragments[tab.position])
            }
        }
    }

    /**
     * Shows the given fragment and hides every other tab fragment in one transaction. A fragment
     * not in tabFragments leaves all of them hidden.
     */
    private fun showTab(fragment: Fragment) {
        val fragmentTransaction = childFragmentManager.beginTransaction()

        for (i in tabFragments.indices) {
            if (tabFragments[i] == fragment) {
                fragmentTransaction.show(tabFragments[i])
            } else {
                fragmentTransaction.hide(tabFragments[i])
            }
        }

        fragmentTransaction.commit()
    }


    /**
     * Starts the load for the navigation id each time the view is created. The result arrives
     * through the state observer registered in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMangaBinding.inflate(inflater, container, false)

        viewModel.getManga(args.id)

        aboutAdapter.setList(headerItems, LinearLayoutManager(requireContext()))

        volumesAdapter.apply {
            // Volumes lay out three per row, but a details row spans all three columns, so it sits
            // on its own line under the selected volume's row.
            setList(volumeItems, GridLayoutManager(this@MangaFragment.requireContext(), 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                            if (volumeItems[position].typeLayout == MangaJapAdapter.Type.VOLUME_MANGA_DETAILS) spanCount
                            else 1
                }
            }, 7)
        }

        reviewsAdapter.setList(reviewItems, GridLayoutManager(requireContext(), 3))

        return binding!!.root
    }

    /**
     * Drops the binding so the destroyed view is not held. Any observer or delayed call that runs
     * after this sees null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * No menu is inflated before manga loads. The menu_manga_activity menu appears only for an
     * entry already in the library, and menu_share in every other case.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (::manga.isInitialized) {
            if (manga.mangaEntry != null) {
                if (manga.mangaEntry!!.isAdd) {
                    inflater.inflate(R.menu.menu_manga_activity, menu)
                } else {
                    inflater.inflate(R.menu.menu_share, menu)
                }
            } else {
                inflater.inflate(R.menu.menu_share, menu)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens a popup showing the entry's status, or reading when there is no entry, with a
            // delete action and a share action.
            R.id.more -> {
                val inflater = requireActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupMangaBinding = PopupMangaBinding.inflate(inflater)

                val popUpWindow = PopupWindow(
                    popupMangaBinding.root,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                popUpWindow.elevation = 25.0f
                popUpWindow.showAtLocation(popupMangaBinding.root, Gravity.TOP, 0, 140)

                popupMangaBinding.mangaEntryStatusTextView.apply {
                    text = getString(
                        (manga.mangaEntry?.status ?: MangaEntry.Status.reading).stringId
                    )
                }

                // Deleting closes the popup, while sharing leaves it open.
                popupMangaBinding.deleteManga.setOnClickListener {
                    viewModel.deleteManga(manga.mangaEntry)
                    popUpWindow.dismiss()
                }

                popupMangaBinding.shareManga.setOnClickListener {
                    ActivityHelper.shareText(this, getString(R.string.shareManga, manga.canonicalTitle))
                }

                true
            }
            R.id.share -> {
                ActivityHelper.shareText(this,
                    getString(R.string.shareManga, manga.canonicalTitle)
                )

                true
            }
            else -> false
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ActivityHelper.setToolbar(this, args.title, "")
        setHasOptionsMenu(true)

        viewModel.state.observe(viewLifecycleOwner, { state ->
            when (state) {
                // Loading shows the full-screen loading overlay, which SuccessLoading or
                // FailedLoading hides again.
                ViewState.Loading -> binding!!.isLoading.cslIsLoading.visibility = View.VISIBLE

                is ViewState.SuccessLoading -> {
                    // manga must be stored before updateView runs, since updateView reads it.
                    manga = state.manga
                    updateView()
                    binding!!.isLoading.cslIsLoading.visibility = View.GONE
                }

                is ViewState.FailedLoading -> {
                    // Network and HTTP failures show the server error message, and exceptions show
                    // the generic one. In every case the loading overlay is then hidden.
                    when (state.error) {
                        is Failure.NetworkFailure, is Failure.HttpFailure -> {
                            Toast.makeText(requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT).show()
                        }
                        is Failure.Exception -> {
                            Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
                        }
                    }
                    binding!!.isLoading.cslIsLoading.visibility = View.GONE
                }

                // Initial shows the updating overlay, which SuccessUpdating or FailedUpdating
                // hides again.
                ViewState.Initial -> {
                    binding!!.isUpdating.cslIsUpdating.visibility = View.VISIBLE
                }

                is ViewState.SuccessUpdating -> {
                    // Only the entry is replaced. The rest of manga is kept, and the screen is
                    // redrawn from it.
                    manga.mangaEntry = state.mangaEntry
                    updateView()
                    binding!!.isUpdating.cslIsUpdating.visibility = View.GONE
                }

                ViewState.LoadingForAdding -> {
                    // Removing the click listener blocks a second add while the request runs.
                    // updateView sets a listener again when it redraws.
                    binding!!.addManga
                            .setOnClickListener(null)
                    binding!!.addMangaImageView.visibility = View.GONE
                    binding!!.addMangaProgressBar.visibility = View.VISIBLE
                }

                is ViewState.SuccessUpdatingForAdding -> {
                    // The entry is stored at once, but the full redraw waits for the delayed call
                    // below.
                    manga.mangaEntry = state.mangaEntry

                    binding!!.addMangaImageView.visibility = View.VISIBLE
                    binding!!.addMangaImageView.setImageResource(com.norreno.mangajap.R.drawable.ic_check_black_24dp)
                    binding!!.addMangaProgressBar.visibility = View.GONE
                    binding!!.addMangaTextView.text = getString(R.string.added_to_library)
                    // The check mark stays for one second before updateView redraws the view; if
                    // the view is gone by then, updateView relaunches the activity, and a screen
                    // closed by then is left alone.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isAdded) updateView()
                    }, 1000)
                }

                is ViewState.FailedUpdating -> {
                    when (state.error) {
                        is Failure.NetworkFailure, is Failure.HttpFailure -> {
                            Toast.makeText(requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT).show()
                        }
                        is Failure.Exception -> {
                            Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
                        }
                    }
                    binding!!.isUpdating.cslIsUpdating.visibility = View.GONE
                    // A failed add gives the button back, so the user can try again.
                    if (binding!!.addMangaProgressBar.visibility == View.VISIBLE) {
                        binding!!.addMangaImageView.visibility = View.VISIBLE
                        updateView()
                    }
                }

                else -> {}
            }
        })
    }

}
