/*
 * Click listener for a settings back button that forwards the click to the host activity's back
 * handling, the same path as the system back key.
 */
package app.settings.listeners;

import android.view.View;

import com.norreno.mangajap.fragments.settingsPreference.SettingsPreferenceFragment;

public final class NavigateBackClickListener implements View.OnClickListener {
    public final SettingsPreferenceFragment fragment;

    public NavigateBackClickListener(SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.requireActivity().onBackPressed();
    }
}
