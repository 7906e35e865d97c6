/*
 * Opens a text dialog for proposing an anime. When the user confirms, the typed title becomes an
 * anime request sent through the search view model. The confirm callback builds the request,
 * attaches a user whose id comes from stored preferences, and then dismisses the dialog. Whether
 * the dialog is prefilled, and whether the request is sent, both depend on the fragment on screen
 * at the time each step runs.
 */
package app.ui.items;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.norreno.mangajap.R;
import com.norreno.mangajap.activities.MainActivity;
import com.norreno.mangajap.fragments.search.SearchFragment;
import com.norreno.mangajap.models.Request;
import com.norreno.mangajap.models.User;

import app.common.shared.helpers.ActivityHelper;
import app.media.dialog.EditTextDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ProposeAnimeClickListener implements View.OnClickListener {
    /**
     * Supplies the context used for the dialog, its strings, the preference lookups and finding
     * the current fragment.
     */
    public final AnimeViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        String query = "";
        // The dialog is prefilled with the search query only when the context is MainActivity and
        // getCurrentFragment yields a SearchFragment. Otherwise it opens empty.
        if (viewHolder.context instanceof MainActivity && (ActivityHelper.getCurrentFragment((AppCompatActivity) viewHolder.context) instanceof SearchFragment)) {
            // The fragment is fetched again and checked again before the cast, so a query is read
            // only from a SearchFragment.
            Fragment fragment = ActivityHelper.getCurrentFragment((AppCompatActivity) viewHolder.context);
            if (fragment instanceof SearchFragment) {
                query = ((SearchFragment) fragment).query;
            }
        }
        Context context = this.viewHolder.context;
        EditTextDialog editTextDialog = new EditTextDialog(context, context.getString(R.string.propose_anime), viewHolder.context.getString(R.string.anime_title), query, new Function3<Dialog, TextInputLayout, String, Unit>() {
            @Override
            public Unit invoke(Dialog dialog, TextInputLayout textInputLayout, String text) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(textInputLayout, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(text, "text");
                AnimeViewHolder animeViewHolder = ProposeAnimeClickListener.this.viewHolder;
                Request request = new Request();
                // The request carries the anime type and the raw typed text as its data, with no
                // trimming or length check here.
                request.putRequestType(Request.RequestType.anime);
                request.putData(text);
                User user = new User();
                Context context = ProposeAnimeClickListener.this.viewHolder.context;
                Intrinsics.checkNotNullParameter(context, "context");
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.norreno.mangajap.user_preferences", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.apply();
                Intrinsics.checkNotNullExpressionValue(edit, "prefs.edit().also { it.apply() }");
                // values missing from the current preferences fall back to the legacy "user_prefs" file
                sharedPreferences.getString("access_token", context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("accessToken", null));
                // Example: with no id in either preferences file, the user id becomes "0".
                String userId = sharedPreferences.getString("user_id", context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("id", "0"));
                // getString is typed as nullable, so a null result is also mapped to "0".
                if (userId == null) {
                    userId = "0";
                }
                user.setId(userId);
                request.putUser(user);
                context = animeViewHolder.context;
                // The fragment is looked up again at confirm time. If the user has left the search
                // screen by then, no request is sent, but the dialog is still dismissed.
                if (context instanceof MainActivity) {
                    Fragment fragment = ActivityHelper.getCurrentFragment((AppCompatActivity) context);
                    if (fragment instanceof SearchFragment) {
                        ((SearchFragment) fragment).getViewModel().createRequest(request);
                    }
                }
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        });
        editTextDialog.show();
    }

    public ProposeAnimeClickListener(AnimeViewHolder animeViewHolder) {
        this.viewHolder = animeViewHolder;
    }
}
