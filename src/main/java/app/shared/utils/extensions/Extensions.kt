package app.shared.utils.extensions

import com.google.android.material.tabs.TabLayout

/**
 * The new tab goes after the existing ones and carries only its title.
 */
fun TabLayout.addTab(title: String) = addTab(newTab().setText(title))

/** Inserts the item at the index, or at the end of a shorter list. */
fun <T> MutableList<T>.insertAt(index: Int, item: T) = add(minOf(index, size), item)
