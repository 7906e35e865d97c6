package com.norreno.mangajap.fragments.recyclerView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norreno.mangajap.adapters.MangaJapAdapter

/**
 * A list screen: a RecyclerView showing a list of items with the shared adapter. The list is
 * the caller's, so refilling it and notifying the adapter redraws the screen.
 */
class RecyclerViewFragment : Fragment() {

    private var items: List<MangaJapAdapter.AdapterItem> = listOf()
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var padding = 0

    var adapter: MangaJapAdapter? = null
        private set

    /** The list's view while it is shown. */
    var container: ViewGroup? = null
        private set

    /** Sets the items and how they are laid out; padding is in dp around the list. */
    fun setList(recyclerViewItems: List<MangaJapAdapter.AdapterItem>, layoutManager: RecyclerView.LayoutManager, padding: Int = 0) {
        // These values are read only in onCreateView, so they must be set before the view is
        // created.
        this.items = recyclerViewItems
        this.layoutManager = layoutManager
        this.padding = padding
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Converts dp to pixels, e.g. 8 dp at density 2.0 gives 16 px.
        val size = (padding * resources.displayMetrics.density).toInt()
        return RecyclerView(requireContext()).apply {
            setPadding(size, size, size, size)
            // Lets items scroll under the padding instead of being cut off at its edge.
            clipToPadding = false
            // With no layout manager set, the list falls back to a vertical linear one.
            layoutManager = this@RecyclerViewFragment.layoutManager ?: LinearLayoutManager(requireContext())
            // Each view gets a new adapter, and the field keeps the latest one.
            adapter = MangaJapAdapter(items).also { this@RecyclerViewFragment.adapter = it }
            this@RecyclerViewFragment.container = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (container as? RecyclerView)?.layoutManager = null
        container = null
    }
}
