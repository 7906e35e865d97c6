/*
 * Tests, under Robolectric, the settings screens that a signed-in user reaches from the profile
 * page: choosing a theme or language, clearing the cache, changing the password, and going up
 * through nested screens, including after the activity is recreated. openSettings builds
 * MainActivity, opens the profile, clicks the settings icon and waits until SettingsFragment hosts
 * a SettingsPreferenceFragment with its list. screen() looks up the inner preference fragment
 * afresh on each call, because opening a nested screen puts a new fragment in
 * settings_FrameLayout. Every test goes through openSettings before touching activity, since it
 * fills both shared fields.
 */
package com.norreno.mangajap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.fragments.settings.SettingsFragment;
import com.norreno.mangajap.fragments.settingsPreference.SettingsPreferenceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.common.shared.helpers.ActivityHelper;

public class SettingsTest extends SignedInTest {

    /**
     * Kept so that a test can recreate the same activity later.
     */
    private ActivityController<MainActivity> controller;

    private SettingsPreferenceFragment openSettings() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        navController().navigate(R.id.profile);
        // The settings icon is clicked only once the profile shows the signed-in pseudo "reader",
        // so the profile page has loaded.
        waitFor(() -> activity.findViewById(R.id.pseudo_TextView) != null
                && "reader".equals(((android.widget.TextView) activity.findViewById(R.id.pseudo_TextView)).getText().toString()));
        activity.findViewById(R.id.settings_ImageView).performClick();
        // The instanceof check comes first and short-circuits, so screen() never casts some other
        // fragment; the list view check waits until the preference list's views exist.
        waitFor(() -> ActivityHelper.getCurrentFragment(activity) instanceof SettingsFragment && screen() != null && screen().getListView() != null);
        return screen();
    }

    private SettingsPreferenceFragment screen() {
        // Throws ClassCastException when the current fragment is not a SettingsFragment, so
        // callers check that first.
        SettingsFragment settings = (SettingsFragment) ActivityHelper.getCurrentFragment(activity);
        return (SettingsPreferenceFragment) settings.getChildFragmentManager().findFragmentById(R.id.settings_FrameLayout);
    }

    private void click(PreferenceFragmentCompat screen, String key) {
        Preference preference = screen.findPreference(key);
        // Calls the click listener directly rather than clicking a list row, so the row does not
        // need to be laid out; a missing key or listener gives a NullPointerException.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        // Only "appearance" opens a nested screen, so only then does it wait for a different
        // fragment holding "theme"; other keys return at once.
        if ("appearance".equals(key)) waitFor(() -> screen() != screen && screen().findPreference("theme") != null && screen().getListView() != null);
    }

    /** Picks a line of the list dialog shown last. */
    private static void choose(String value) {
        // The list dialogs are appcompat ones, unlike the password dialog, which is an
        // android.app.AlertDialog.
        androidx.appcompat.app.AlertDialog compat = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = compat.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches the shown label, so "Français" is chosen even though "French" is what gets
            // stored.
            if (value.equals(list.getAdapter().getItem(i).toString())) {
                // The position is passed as both position and id.
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError(value + " not offered");
    }

    @Test
    public void choosingATheme() {
        click(openSettings(), "appearance");
        click(screen(), "theme");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Two themes are offered, and position 0 is checked before any choice.
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        choose("Dark");

        assertEquals("Dark", context().getSharedPreferences("com.norreno.mangajap.settings_preferences", Context.MODE_PRIVATE).getString("theme", null));
        // A theme change restarts MainActivity: a new MainActivity intent is started and the
        // current instance finishes.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(R.style.AppTheme_Dark, ActivityHelper.getThemeId(activity));
    }

    @Test
    public void choosingALanguage() {
        click(openSettings(), "appearance");
        click(screen(), "language");
        choose("Français");

        // The label "Français" is stored as "French", and the app's locale becomes "fr".
        assertEquals("French", context().getSharedPreferences("com.norreno.mangajap.settings_preferences", Context.MODE_PRIVATE).getString("language", null));
        assertEquals("fr", context().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingTheCacheEmptiesItsFolder() throws Exception {
        // The file sits in a subfolder, so the test also checks that clearing removes folders, not
        // only files.
        File cached = new File(context().getCacheDir(), "covers/1.png");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        click(openSettings(), "clear_cache");
        assertFalse(cached.exists());
        assertFalse(cached.getParentFile().exists());
    }

    @Test
    public void changingThePassword() throws Exception {
        click(openSettings(), "change_password");
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.newPassword_EditText);
        EditText confirm = dialog.findViewById(R.id.newPasswordConfirm_EditText);

        // A five-letter password is rejected, with the error shown on the first field.
        password.setText("short");
        confirm.setText("short");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(context().getString(R.string.passwordInvalid), password.getError().toString());

        // A confirmation that differs puts the mismatch error on the confirmation field instead.
        password.setText("another1");
        confirm.setText("another2");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(context().getString(R.string.passwordMismatch), confirm.getError().toString());

        confirm.setText("another1");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog closes only after a valid, matching pair; the test then signs in again with
        // the new password.
        waitFor(() -> !dialog.isShowing());
        signIn("reader@example.com", "another1");
    }

    @Test
    public void upLeavesANestedScreenThenTheSettings() {
        SettingsPreferenceFragment main = openSettings();
        click(main, "appearance");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // The first press leaves only the nested appearance screen; the destination stays
        // R.id.settings.
        findNavigationButton(toolbar).performClick();
        // Runs pending main-thread work such as fragment transactions before waiting.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> screen() != null && screen().findPreference("appearance") != null);
        assertEquals(R.id.settings, navController().getCurrentDestination().getId());

        // The second press leaves the settings and returns to the profile.
        findNavigationButton(toolbar).performClick();
        waitFor(() -> navController().getCurrentDestination().getId() == R.id.profile);
    }

    @Test
    public void aRecreatedSettingsScreenKeepsTheNestedScreen() {
        click(openSettings(), "appearance");
        // The old instance is destroyed, so the field must point at the new one.
        activity = controller.recreate().get();
        waitFor(() -> ActivityHelper.getCurrentFragment(activity) instanceof SettingsFragment && screen() != null && screen().getListView() != null);
        // The nested appearance screen survives recreation.
        assertTrue(screen().findPreference("theme") != null);

        // Back goes to the main screen, whose appearance entry opens the nested one again
        findNavigationButton(activity.findViewById(R.id.toolbar)).performClick();
        waitFor(() -> screen() != null && screen().findPreference("appearance") != null && screen().getListView() != null);
        // This waits for the nested screen again, which shows that reopening it works after
        // recreation.
        click(screen(), "appearance");
    }

    /**
     * The first ImageButton child is taken as the up arrow.
     */
    private static android.view.View findNavigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no up arrow");
    }
}
