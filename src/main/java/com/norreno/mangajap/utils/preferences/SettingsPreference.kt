/*
 * Reads the theme and language settings from a private shared-preferences file, where each is
 * stored as its enum constant's name. Each constant pairs a display string resource with the theme
 * style or locale code it stands for.
 */
package com.norreno.mangajap.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import com.norreno.mangajap.R

/**
 * The user's settings kept in shared preferences: theme and language.
 */
class SettingsPreference(@JvmField val context: Context) {

    private val preferences = context.getSharedPreferences("com.norreno.mangajap.settings_preferences", Context.MODE_PRIVATE)

    /**
     * Callers share this one editor, and its changes reach the file only once they call commit or
     * apply on it.
     */
    @JvmField
    val editor: SharedPreferences.Editor = preferences.edit()

    enum class Theme(@JvmField val stringId: Int, @JvmField val themeId: Int) {
        Light(R.string.themeLight, R.style.AppTheme_Light),
        Dark(R.string.themeDark, R.style.AppTheme_Dark),
    }

    enum class Language(@JvmField val stringId: Int, @JvmField val locale: String) {
        English(R.string.english, "en"),
        French(R.string.french, "fr"),
    }

    /**
     * A missing key falls back to Light, and getLanguage falls back to English the same way. A
     * stored name that matches no constant makes valueOf throw IllegalArgumentException.
     */
    fun getTheme() = Theme.valueOf(preferences.getString("theme", null) ?: Theme.Light.name)

    fun getLanguage() = Language.valueOf(preferences.getString("language", null) ?: Language.English.name)
}
