/*
 * Entry screen that applies the theme and background, inflates a root layout and starts the ads
 * SDK. It then reads a stored access token and, only when one exists, opens MainActivity and
 * closes itself.
 */
package com.norreno.mangajap.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.shared.helpers.ActivityHelper
import app.ui.binding.ConstraintRootBinding
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class LauncherActivity : AppCompatActivity() {

	/**
	 * Completion callback for ads initialization that ignores the status; one shared instance is
	 * reused.
	 */
	class AdInitListener : OnInitializationCompleteListener {

		override fun onInitializationComplete(initializationStatus: InitializationStatus) {}

		companion object {
			@JvmField
			val instance = AdInitListener()
		}
	}

	@JvmField
	var binding: ConstraintRootBinding? = null

	override fun onCreate(bundle: Bundle?) {
		setTheme(ActivityHelper.getThemeId(this))

		super.onCreate(bundle)
		ActivityHelper.setBackgroundColor(this, null)

		binding = ConstraintRootBinding.inflate(layoutInflater)
		setContentView(binding!!.root)

		MobileAds.initialize(this, AdInitListener.instance)

		// Launch app
		val sharedPreferences = getSharedPreferences(
			"com.norreno.mangajap.user_preferences",
			MODE_PRIVATE
		)
		val sharedPreferencesEditor = sharedPreferences.edit()
		sharedPreferencesEditor.apply()

		// The user_prefs accessToken value is only the default. Example: with no access_token in
		// the first file but accessToken set in user_prefs, that value is used; with neither, the
		// token is null and no screen is started.
		val accessToken = sharedPreferences.getString(
			"access_token", getSharedPreferences(
				"user_prefs",
				MODE_PRIVATE
			).getString("accessToken", null)
		)
		val id = sharedPreferences.getString(
			"user_id", getSharedPreferences(
				"user_prefs", MODE_PRIVATE
			).getString("id", "0")
		)

		if (accessToken != null) {
			startActivity(Intent(this, MainActivity::class.java))
			finish()
		}
	}
}
