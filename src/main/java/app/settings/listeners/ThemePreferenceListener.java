/*
 * Shows a dialog for choosing the app theme and applies the choice. The click handler lists each
 * Theme's display name in enum order and opens a ListSelectionDialog marked with the current
 * theme's name. The nested action maps the chosen position to a Theme, stores it and restarts
 * MainActivity.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import app.media.dialog.ListSelectionDialog;

import com.norreno.mangajap.R;
import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.fragments.settingsPreference.SettingsPreferenceFragment;
import com.norreno.mangajap.utils.preferences.SettingsPreference;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThemePreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingsPreferenceFragment fragment;

    public ThemePreferenceListener(SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = fragment.requireContext();
        String title = fragment.getString(R.string.defineATheme);
        String currentValue = fragment.getString(fragment.getSettingsPreference().getTheme().stringId);

        SettingsPreference.Theme[] themes = SettingsPreference.Theme.values();
        // The names keep the order of Theme.values(), so a position in the dialog indexes that
        // array directly, with no sorting.
        ArrayList<String> newValues = new ArrayList<>(themes.length);

        for (SettingsPreference.Theme item : themes) {
            String stringId = fragment.getString(item.stringId);
            newValues.add(stringId);
        }

        Function1 action = new ThemeSelectedAction();

        new ListSelectionDialog(context, title, currentValue, newValues, action).show();
        return false;
    }

    public final class ThemeSelectedAction extends Lambda<Unit> implements Function1<Integer, Unit> {
        public ThemeSelectedAction() {
            super(1);
        }

        @Override
        public Unit invoke(Integer p1) {
            int index = p1.intValue();

            SettingsPreference preferences = fragment.getSettingsPreference();

            SettingsPreference.Theme[] themes = SettingsPreference.Theme.values();

            SettingsPreference.Theme newValue;

            // A position outside the array throws ArrayIndexOutOfBoundsException.
            newValue = themes[index];

            // Saves the constant name under the theme key and commits synchronously, so the value
            // is written before the activity restarts.
            preferences.editor.putString("theme", newValue.name());
            preferences.editor.commit();


            // Replaces this activity with a new MainActivity, using the fade animations instead of
            // the default transition.
            fragment.startActivity(new Intent(fragment.requireContext(), MainActivity.class));

            fragment.requireActivity().finish();

            fragment.requireActivity().overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);

            return Unit.INSTANCE;
        }
    }
}
