/*
 * Click listener that moves one level up in the settings fragment's navigation graph through its
 * NavController, instead of routing the click through the activity's back handling.
 */
package app.settings.listeners;

import android.view.View;

import com.norreno.mangajap.fragments.settingsPreference.SettingsPreferenceFragment;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final SettingsPreferenceFragment fragment;

    public NavigateUpClickListener(SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
