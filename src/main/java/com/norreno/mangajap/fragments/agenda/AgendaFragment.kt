/*
 * Lists the signed-in user's manga with status reading and anime with status watching, each in its
 * own child RecyclerViewFragment under a tab. Those fragments and their lists are made once per
 * AgendaFragment and kept in maps keyed by tab. onCreateView links each list to its fragment and
 * builds the tab bar. onViewCreated then picks the first tab and calls load, which fills both
 * lists.
 */
package com.norreno.mangajap.fragments.agenda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.api.Result
import app.repository.ApiRepository
import app.ui.binding.TabsBinding
import com.norreno.mangajap.R
import com.norreno.mangajap.adapters.MangaJapAdapter
import com.norreno.mangajap.fragments.recyclerView.RecyclerViewFragment
import com.norreno.mangajap.utils.preferences.GeneralPreference
import com.norreno.mangajap.utils.preferences.UserPreference
import g.a.a.d.agenda.AgendaTabListener
import kotlinx.coroutines.launch

/**
 * What the signed-in user is reading and watching, a tab for manga and one for anime; the tab
 * chosen last shows first.
 */
class AgendaFragment : Fragment() {

    enum class AgendaTab(val stringId: Int) {
        Manga(R.string.manga),
        Anime(R.string.anime),
    }

    lateinit var actualTab: AgendaTab
    lateinit var generalPreference: GeneralPreference

    private var binding: TabsBinding? = null
    /**
     * load refills these same list objects with clear and addAll rather than replacing them,
     * because each one was handed to its fragment in onCreateView.
     */
    private val lists = AgendaTab.values().associateWith { mutableListOf<MangaJapAdapter.AdapterItem>() }
    private val fragments = AgendaTab.values().associateWith { RecyclerViewFragment() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabsBinding.inflate(inflater, container, false)
        for (tab in AgendaTab.values()) {
            fragments.getValue(tab).setList(lists.getValue(tab), LinearLayoutManager(requireContext()))
            binding!!.tabs.addTab(binding!!.tabs.newTab().setText(tab.stringId), false)
        }
        childFragmentManager.beginTransaction().apply {
            // isAdded skips fragments that childFragmentManager still holds when the view is
            // rebuilt; commitNow attaches them before showTab's transaction in onViewCreated hides
            // one.
            for (fragment in fragments.values) if (!fragment.isAdded) add(binding!!.frame.id, fragment)
        }.commitNow()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        generalPreference = GeneralPreference(requireContext())
        // Maps the stored choice by ordinal, so both enums must list their values in the same
        // order: ordinal 0 gives Manga and ordinal 1 gives Anime.
        actualTab = AgendaTab.values()[generalPreference.displayFirst.ordinal]
        // This select happens before AgendaTabListener is attached, so the listener never sees it;
        // that is why showTab is called directly next.
        binding!!.tabs.getTabAt(actualTab.ordinal)?.select()
        showTab(actualTab)
        binding!!.tabs.addOnTabSelectedListener(AgendaTabListener(this))
        load()
    }

    /** Shows the tab's list and hides the other one. */
    fun showTab(tab: AgendaTab) {
        childFragmentManager.beginTransaction().apply {
            for ((each, fragment) in fragments) if (each == tab) show(fragment) else hide(fragment)
        }.commit()
    }

    /**
     * The job is cancelled with the view, and the two requests run one after the other. Both lists
     * change only if both requests succeed; otherwise the previous lists stay and a toast shows.
     */
    private fun load() = viewLifecycleOwner.lifecycleScope.launch {
        val repository = ApiRepository.getInstance()
        val userId = UserPreference(requireContext()).userId ?: ""
        binding?.header?.cslIsLoading?.visibility = View.VISIBLE
        val manga = repository.getMangaEntries(userId, "manga-library", mapOf("filter[status]" to "reading"))
        val anime = repository.getAnimeEntries(userId, "anime-library", mapOf("filter[status]" to "watching"))
        binding?.header?.cslIsLoading?.visibility = View.GONE
        if (manga is Result.Success && anime is Result.Success) {
            lists.getValue(AgendaTab.Manga).apply { clear(); addAll(manga.body.data!!.onEach { it.typeLayout = MangaJapAdapter.Type.MANGA_AGENDA }) }
            lists.getValue(AgendaTab.Anime).apply { clear(); addAll(anime.body.data!!.onEach { it.typeLayout = MangaJapAdapter.Type.ANIME_AGENDA }) }
            fragments.values.forEach { it.adapter?.notifyDataSetChanged() }
        } else {
            Toast.makeText(requireContext(), getString(R.string.serverError), Toast.LENGTH_SHORT).show()
        }
    }
}
