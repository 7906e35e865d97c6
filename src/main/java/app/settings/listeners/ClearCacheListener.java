/*
 * Preference click handler that deletes the app's cache directory. It walks the directory
 * bottom-up, so each directory is emptied before its own deletion is attempted, and the root
 * directory itself is included in the walk.
 */
package app.settings.listeners;

import android.content.Context;

import androidx.preference.Preference;

import com.norreno.mangajap.fragments.settingsPreference.SettingsPreferenceFragment;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;

public final class ClearCacheListener implements Preference.OnPreferenceClickListener {
    public final SettingsPreferenceFragment fragment;

    public ClearCacheListener(SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = this.fragment.requireContext();
        File cacheDir = context.getCacheDir();
        FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;

        // Deletes the cache directory recursively, children before their parents
        Iterator<File> iterator = new FileTreeWalk(cacheDir, direction).iterator();
        boolean deleted = true;

        while (iterator.hasNext()) {
            File file = iterator.next();
            // A file that no longer exists counts as removed; once any deletion fails, the flag
            // stays false.
            deleted = (file.delete() || !file.exists()) && deleted;
        }

        // Returning false reports the click as not handled by this listener.
        return false;
    }
}
