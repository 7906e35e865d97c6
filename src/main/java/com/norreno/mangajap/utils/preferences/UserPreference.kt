package com.norreno.mangajap.utils.preferences

import android.content.Context

/**
 * The signed-in user, as stored at login: access token and user id.
 */
class UserPreference(context: Context) {

    private val preferences = context.getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE)

    val userId: String?
        get() = preferences.getString("user_id", null)

    /**
     * Token and id are written in one commit, so both are stored together.
     */
    fun login(accessToken: String, userId: String) =
        preferences.edit().putString("access_token", accessToken).putString("user_id", userId).commit()

    /**
     * Clears the whole file, token included; userId then reads null.
     */
    fun logout() = preferences.edit().clear().commit()
}
