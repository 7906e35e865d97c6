/*
 * Builds the manga popup binding from popup_manga. A nested content layout, a share image and
 * three texts are looked up in order, each only after the previous one was found. All five plus
 * the root LinearLayout go to the constructor, and the first view not found ends inflate with an
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

public final class PopupMangaBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout content;
    /**
     * From shareManga. deleteManga, though named like an action, is a TextView from id
     * deleteManga.
     */
    public final ImageView shareManga;
    public final TextView mangaEntryStatusTextView;
    public final TextView deleteManga;
    public final TextView mangaEntryDetailTextView;

    public PopupMangaBinding(LinearLayout root, LinearLayout content, ImageView shareManga, TextView mangaEntryStatusTextView, TextView deleteManga, TextView mangaEntryDetailTextView) {
        this.rootView = root;
        this.content = content;
        this.shareManga = shareManga;
        this.mangaEntryStatusTextView = mangaEntryStatusTextView;
        this.deleteManga = deleteManga;
        this.mangaEntryDetailTextView = mangaEntryDetailTextView;
    }

    /**
     * Inflates popup_manga; a missing view aborts with an exception naming it.
     */
    public static PopupMangaBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so there is nothing to attach to and no parent to build layout
        // params from; the root's own layout_ attributes in the XML are not applied.
        View view = inflater.inflate(R.layout.popup_manga, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.popupManga_LinearLayout;
        // From popupManga_LinearLayout, a layout inside the root and separate from it.
        LinearLayout content = (LinearLayout) view.findViewById(R.id.popupManga_LinearLayout);
        if (content != null) {
            missingId = R.id.shareManga;
            ImageView shareManga = (ImageView) view.findViewById(R.id.shareManga);
            if (shareManga != null) {
                missingId = R.id.mangaEntryStatus_TextView;
                TextView mangaEntryStatusTextView = (TextView) view.findViewById(R.id.mangaEntryStatus_TextView);
                if (mangaEntryStatusTextView != null) {
                    missingId = R.id.deleteManga;
                    TextView deleteManga = (TextView) view.findViewById(R.id.deleteManga);
                    if (deleteManga != null) {
                        missingId = R.id.mangaEntryDetail_TextView;
                        TextView mangaEntryDetailTextView = (TextView) view.findViewById(R.id.mangaEntryDetail_TextView);
                        if (mangaEntryDetailTextView != null) {
                            // Throws ClassCastException unless popup_manga's top view is a
                            // LinearLayout.
                            return new PopupMangaBinding((LinearLayout) view, content, shareManga, mangaEntryStatusTextView, deleteManga, mangaEntryDetailTextView);
                        }
                    }
                }
            }
        }
        // For example, if content, shareManga and mangaEntryStatus_TextView exist but deleteManga
        // does not, that id is reported and mangaEntryDetail_TextView is never searched.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
