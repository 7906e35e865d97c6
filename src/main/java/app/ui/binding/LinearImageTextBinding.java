package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norreno.mangajap.R;

public final class LinearImageTextBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout content;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView detail;

    /**
     * The constructor parameter is named root but is stored as rootView. content is a separate
     * LinearLayout that holds the icon and three texts.
     */
    public LinearImageTextBinding(LinearLayout root, LinearLayout content, ImageView icon, TextView title, TextView subtitle, TextView detail) {
        this.rootView = root;
        this.content = content;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    /**
     * Inflates popup_manga; a missing view aborts with an exception naming it.
     */
    public static LinearImageTextBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.popup_manga, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.popupManga_LinearLayout;
        LinearLayout content = (LinearLayout) view.findViewById(R.id.popupManga_LinearLayout);
        if (content != null) {
            missingId = R.id.shareManga;
            ImageView icon = (ImageView) view.findViewById(R.id.shareManga);
            if (icon != null) {
                missingId = R.id.mangaEntryStatus_TextView;
                TextView title = (TextView) view.findViewById(R.id.mangaEntryStatus_TextView);
                if (title != null) {
                    missingId = R.id.deleteManga;
                    TextView subtitle = (TextView) view.findViewById(R.id.deleteManga);
                    if (subtitle != null) {
                        missingId = R.id.mangaEntryDetail_TextView;
                        TextView detail = (TextView) view.findViewById(R.id.mangaEntryDetail_TextView);
                        if (detail != null) {
                            return new LinearImageTextBinding((LinearLayout) view, content, icon, title, subtitle, detail);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
