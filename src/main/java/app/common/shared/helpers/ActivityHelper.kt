package app.common.shared.helpers

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import com.norreno.mangajap.R
import com.norreno.mangajap.utils.preferences.SettingsPreference

/**
 * Screen helpers shared by the activities and fragments.
 */
object ActivityHelper {

    /** The style of the theme chosen in the settings. */
    @JvmStatic
    fun getThemeId(activity: Activity) = SettingsPreference(activity).getTheme().themeId

    /** Paints the view, or the whole window when none is given, in the theme's background colour. */
    @JvmStatic
    fun setBackgroundColor(activity: Activity, view: View?) =
        (view ?: activity.window.decorView).setBackgroundColor(getThemeColor(activity, R.attr.backgroundPrimaryColor))

    @JvmStatic
    fun getThemeColor(context: Context, attr: Int) =
        TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.data
}
