/*
 * Hosts the navigation graph behind a bottom navigation bar. On a fresh start, the last top-level
 * screen (agenda, discover or profile) becomes the start destination. A destination listener saves
 * each top-level destination to GeneralPreference and shows the bar only on those three screens;
 * back handling depends on that visibility. Each onCreate raises a launch counter that can trigger
 * a rating dialog.
 */
package com.norreno.mangajap.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.common.shared.helpers.ActivityHelper
import app.ui.binding.ConstraintNavBinding
import com.google.firebase.messaging.FirebaseMessaging
import com.norreno.mangajap.R
import com.norreno.mangajap.utils.preferences.GeneralPreference

class MainActivity : AppCompatActivity() {

	@JvmField
	var binding: ConstraintNavBinding? = null

	override fun onCreate(bundle: Bundle?) {
		setTheme(ActivityHelper.getThemeId(this))

		super.onCreate(bundle)
		ActivityHelper.setBackgroundColor(this, null)

		binding = ConstraintNavBinding.inflate(layoutInflater)
		setContentView(binding!!.root)

		val generalPreference = GeneralPreference(this)
		val firebaseMessaging = FirebaseMessaging.getInstance()
		firebaseMessaging.subscribeToTopic("all")

		val navController = (supportFragmentManager.findFragmentById(R.id.nav_main_fragment) as NavHostFragment).navController

		// Runs only on a fresh start, not on recreation from saved state. Any stored id other than
		// the three top-level ones falls back to discover.
		if (bundle == null) {
			val graph = navController.graph

			val startDestinationId = generalPreference.getStartDestinationId()
			if (startDestinationId == R.id.agenda || startDestinationId == R.id.discover || startDestinationId == R.id.profile) graph.setStartDestination(startDestinationId)
			else graph.setStartDestination(R.id.discover)

			// Reassigning the graph applies the changed start destination.
			navController.graph = graph
		}

		binding!!.bnvMain.setupWithNavController(navController)
		navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
			override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
				val isVisible = destination.id == R.id.agenda || destination.id == R.id.discover || destination.id == R.id.profile

				if (isVisible) generalPreference.setStartDestinationId(destination.id)

				setNavVisible(isVisible)
			}
		})

		// Counts every onCreate, including recreations and relaunch. Example: a stored 14 becomes
		// 15, and 15 % 15 == 0 shows the dialog, so it appears on every 15th creation.
		val launchCount = generalPreference.getLaunchCount()

		generalPreference.setLaunchCount(launchCount + 1)

		if (generalPreference.getLaunchCount() % 15 == 0) showRateAlert()
	}

	fun relaunch() {
		startActivity(Intent(this, MainActivity::class.java))
		finish()
	}

	/**
	 * Called by the destination listener; with no binding it restarts the activity instead of
	 * toggling the bar.
	 */
	fun setNavVisible (isVisible: Boolean) {
		if (binding != null) {
			binding!!.bnvMain.visibility = if (isVisible) View.VISIBLE else View.GONE
		} else relaunch()
	}


	/**
	 * A hidden bar means a non-top-level destination, so back goes to the dispatcher; on a
	 * top-level screen back closes the activity.
	 */
	override fun onBackPressed() {
		if (binding!!.bnvMain.visibility != View.VISIBLE) {
			onBackPressedDispatcher.onBackPressed()
		} else {
			finish()
		}
	}


	private fun showRateAlert () {
		AlertDialog.Builder(ContextThemeWrapper(this, R.style.Widget_AppTheme_Dialog_Alert))
			.setTitle(getString(R.string.rate))
			.setMessage(getString(R.string.rateSummary))
			.setPositiveButton(getString(R.string.now)) { _, _ ->
				val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norreno.mangajap"))
				startActivity(browserIntent)
			}
			.setNegativeButton(getString(R.string.later), ExitClickListener.instance)
			.show()
	}

	/**
	 * Listener for the later button that does nothing; the dialog dismisses itself on the click.
	 */
	class ExitClickListener : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface?, which: Int) { }

		companion object {
			@JvmField
			val instance = ExitClickListener()
		}
	}
}
