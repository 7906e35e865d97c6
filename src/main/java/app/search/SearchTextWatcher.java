/*
 * Debounces typing in the search field. Each change shows the loading indicator and cancels the
 * pending search. After the edit, the text is trimmed and, if it differs from the stored query,
 * saved and searched one second later for the current tab. The timer runs its task on a background
 * thread, so the search is handed back to the UI thread.
 */
package app.search;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import app.utils.extensions.ActionRunnable;

import com.norreno.mangajap.fragments.search.SearchFragment;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchFragment fragment;
    /**
     * Replaced for each scheduled search, because a Timer stays unusable once cancelled.
     */
    public Timer timer;

    public SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
        this.timer = new Timer();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ViewGroup viewGroup = fragment.binding.isLoading.cslIsLoading;
        viewGroup.setVisibility(View.VISIBLE);

        // Cancelling here drops any search still waiting, so typing 'a' then 'b' within a second
        // runs only the search for 'ab'.
        timer.cancel();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        String query = fragment.query;

        String str = s.toString();

        // Trim leading and trailing characters up to ' '
        int startIndex = 0;
        // Characters with codes up to 32 are stripped from both ends, so '  naruto\n' gives
        // 'naruto'; the loop moves the start forward first, then moves the end back.
        int endIndex = str.length() - 1;
        boolean startFound = false;

        while (startIndex <= endIndex) {
            int index = startFound ? endIndex : startIndex;
            int match = Intrinsics.compare(str.charAt(index), 32);
            boolean empty = match <= 0;

            if (!startFound) {
                if (!empty) startFound = true;
                else startIndex++;
            } else {
                if (!empty) break;
                else endIndex--;
            }
        }

        // When the trimmed text equals the stored query nothing is scheduled, so a change in
        // surrounding spaces alone triggers no search.
        if (!Intrinsics.areEqual(query, str.subSequence(startIndex, endIndex + 1).toString())) {

            String string = s.toString();

            String trimmedStr = string;

            startIndex = 0;
            endIndex = trimmedStr.length() - 1;
            startFound = false;

            while (startIndex <= endIndex) {
                int index = startFound ? endIndex : startIndex;
                int match = Intrinsics.compare(trimmedStr.charAt(index), 32);
                boolean empty = match <= 0;

                if (!startFound) {
                    if (!empty) startFound = true;
                    else startIndex++;
                } else {
                    if (!empty) break;
                    else endIndex--;
                }
            }

            // Repeats the same trim on a fresh copy of the text and stores the result as the query
            // that the delayed search reads.
            fragment.query = trimmedStr.subSequence(startIndex, endIndex + 1).toString();

            timer = new Timer();
            timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // The tab and query are read when the action runs, not
                                        // when it is scheduled, so a tab switch during the delay
                                        // searches the new tab.
                                        Function0<Unit> action = () -> {
                                            switch (fragment.actualTab) {
                                                case Manga:
                                                    fragment.getViewModel().searchManga(fragment.query);
                                                    break;

                                                case Anime:
                                                    fragment.getViewModel().searchAnime(fragment.query);
                                                    break;

                                                case Users:
                                                    fragment.getViewModel().searchUsers(fragment.query);
                                                    break;
                                            }
                                            return Unit.INSTANCE;
                                        };
                                        // Runs the search on the UI thread while the fragment is attached
                                        if (fragment.isAdded()) {
                                            Activity activity = fragment.getActivity();
                                            if (activity != null) {
                                                activity.runOnUiThread(new ActionRunnable(action));
                                            }
                                        }
                                    }
                                }, 1000);
        }
    }
}
