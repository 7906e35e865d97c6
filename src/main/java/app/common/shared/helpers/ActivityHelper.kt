package app.common.shared.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.norreno.mangajap.R
import com.norreno.mangajap.utils.preferences.SettingsPreference
import java.util.Locale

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

    /**
     * The colour the theme gives the attribute; passing true follows references, so data holds the
     * final value rather than a reference to it.
     */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int) =
        TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.data

    /**
     * Makes the activity's toolbar the action bar of a nested screen: its title and subtitle, and
     * an up arrow that leaves the screen.
     */
    @JvmStatic
    fun setToolbar(fragment: Fragment, title: String, subtitle: String): Toolbar {
        // Throws when the fragment is detached or its activity is not an AppCompatActivity.
        val activity = fragment.requireActivity() as AppCompatActivity
        // The activity's layout must hold R.id.toolbar, else this throws.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            this.title = title
            this.subtitle = subtitle
            setDisplayHomeAsUpEnabled(true)
        }
        // The up arrow goes up in the fragment's own navigation graph.
        toolbar.setNavigationOnClickListener { fragment.findNavController().navigateUp() }
        return toolbar
    }

    /**
     * True when some tab's text equals the title; missing tabs and tabs without text never match.
     */
    @JvmStatic
    fun containsTab(tabLayout: TabLayout, title: String) =
        (0 until tabLayout.tabCount).any { tabLayout.getTabAt(it)?.text == title }

    /** Offers the text to the apps that can send it. */
    @JvmStatic
    fun shareText(fragment: Fragment, text: String) = fragment.startActivity(
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
    )

    /** Applies a SettingsPreference.Language, by its name, to the app's resources. */
    @JvmStatic
    fun setLanguage(context: Context, language: String) {
        // valueOf throws IllegalArgumentException for a name that is not a Language constant.
        val locale = Locale(SettingsPreference.Language.valueOf(language).locale)
        Locale.setDefault(locale)
        // The application's resources are changed, not only those of the given context.
        val resources = context.applicationContext.resources
        // A copy of the configuration takes the locale and is then applied with the current
        // display metrics.
        @Suppress("DEPRECATION")
        resources.updateConfiguration(Configuration(resources.configuration).apply { setLocale(locale) }, resources.displayMetrics)
    }

    /** A failed outcome of the throwable, which no other type matches. */
    @JvmStatic
    fun createFailure(throwable: Throwable): Any = kotlin.Result.failure<Any>(throwable)

    /** The screen shown in the activity's navigation host. */
    @JvmStatic
    fun getCurrentFragment(activity: AppCompatActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_main_fragment)?.childFragmentManager?.primaryNavigationFragment
}
