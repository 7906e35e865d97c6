package com.norreno.mangajap.utils.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * General app choices kept in shared preferences: the start screen, the launch count and which
 * media kind is shown first.
 */
class GeneralPreference(context: Context) {

    private val preferences = context.getSharedPreferences("com.norreno.mangajap.general_preferences", Context.MODE_PRIVATE)

    @JvmField
    val editor: SharedPreferences.Editor = preferences.edit()

    enum class DisplayFirst { Manga, Anime }

    /**
     * An unset value means Manga. A stored string that matches no constant name exactly, such as
     * "anime", makes valueOf throw.
     */
    val displayFirst: DisplayFirst
        get() = DisplayFirst.valueOf(preferences.getString("display_first", null) ?: DisplayFirst.Manga.name)

    fun preferredTab() = displayFirst

    fun getStartDestinationId() = preferences.getInt("start_destination_id", 0)

    fun setStartDestinationId(id: Int) = editor.putInt("start_destination_id", id).commit()

    fun getLaunchCount() = preferences.getInt("launch_count", 0)

    fun setLaunchCount(count: Int) = editor.putInt("launch_count", count).commit()
}
