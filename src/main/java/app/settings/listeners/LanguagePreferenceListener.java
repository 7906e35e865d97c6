/*
 * Shows a dialog for choosing the app language and applies the choice. The click handler builds
 * the display name of every Language, sorts the names with the collator and opens a
 * ListSelectionDialog marked with the current language's name. The nested action receives the
 * chosen position, maps it back to a Language, stores and applies it, then restarts MainActivity.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import app.common.shared.helpers.ActivityHelper;
import app.media.dialog.ListSelectionDialog;

import com.norreno.mangajap.R;
import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.fragments.settingsPreference.SettingsPreferenceFragment;
import com.norreno.mangajap.utils.preferences.SettingsPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LanguagePreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsPreferenceFragment fragment;

    public LanguagePreferenceListener(SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = fragment.requireContext();
        String title = fragment.getString(R.string.defineALanguage);
        // The current value is a display name, the same form as the list entries, not the enum
        // name.
        String currentValue = fragment.getString(fragment.getSettingsPreference().getLanguage().stringId);

        SettingsPreference.Language[] languages = SettingsPreference.Language.values();

        Collection newValues = new ArrayList<>(languages.length);

        for (SettingsPreference.Language item : languages) {
            String stringId = fragment.getString(item.stringId);
            newValues.add(stringId);
        }

        // The names are sorted for display, so their positions no longer follow the enum order;
        // the action undoes this before its lookup.
        List newValuesList = CollectionsKt.sortedWith(newValues, new CollatorComparator<>());

        Function1 action = new LanguageSelectedAction();

        new ListSelectionDialog(context, title, currentValue, newValuesList, action).show();
        return false;
    }

    public final class LanguageSelectedAction extends Lambda<Unit> implements Function1<Integer, Unit> {
        public LanguageSelectedAction() {
            super(1);
        }

        @Override
        public Unit invoke(Integer p1) {
            int index = p1.intValue();

            SettingsPreference preferences = fragment.getSettingsPreference();

            SettingsPreference.Language[] languages = SettingsPreference.Language.values();

            // The index is a position in the names as shown, so the languages are sorted the same
            // way before the lookup; an index outside that range throws
            // ArrayIndexOutOfBoundsException.
            Arrays.sort(languages, (a, b) ->
                    new CollatorComparator<String>().compare(fragment.getString(a.stringId), fragment.getString(b.stringId)));
            SettingsPreference.Language newValue = languages[index];

            // Stores the enum constant name, not the display name; commit writes synchronously, so
            // the value is saved before the restart below.
            preferences.editor.putString("language", newValue.name());
            preferences.editor.commit();

            ActivityHelper.setLanguage(preferences.context, newValue.name());


            // Replaces the current activity with a new MainActivity, using the fade animations
            // instead of the default transition.
            fragment.startActivity(new Intent(fragment.requireContext(), MainActivity.class));

            fragment.requireActivity().finish();

            fragment.requireActivity().overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);

            return Unit.INSTANCE;
        }
    }
}
