package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.R;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MainTabsBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout container;
    public final ImageView backIcon;
    public final ProgressBar progressBar;
    public final TextView title;
    public final ProgressBar loading;
    public final FrameLayout frame;
    public final TabLayout tabs;
    public final LoadingStateBinding header;
    public final EmptyStateBinding footer;

    /**
     * RelativeLayout root with two ProgressBars, progressBar and loading, kept apart. header and
     * footer are nested bindings of two different types, LoadingStateBinding and
     * EmptyStateBinding.
     */
    public MainTabsBinding(RelativeLayout root, LinearLayout container, ImageView backIcon, ProgressBar progressBar, TextView title, ProgressBar loading, FrameLayout frame, TabLayout tabs, LoadingStateBinding header, EmptyStateBinding footer) {
        this.rootView = root;
        this.container = container;
        this.backIcon = backIcon;
        this.progressBar = progressBar;
        this.title = title;
        this.loading = loading;
        this.frame = frame;
        this.tabs = tabs;
        this.header = header;
        this.footer = footer;
    }

    /**
     * Inflates fragment_media; a missing view aborts with an exception naming it.
     */
    public static MainTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_media, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.addMedia_LinearLayout;
        LinearLayout container = (LinearLayout) view.findViewById(R.id.addMedia_LinearLayout);
        if (container != null) {
            missingId = R.id.addMedia_ImageView;
            ImageView backIcon = (ImageView) view.findViewById(R.id.addMedia_ImageView);
            if (backIcon != null) {
                missingId = R.id.addMedia_ProgressBar;
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.addMedia_ProgressBar);
                if (progressBar != null) {
                    missingId = R.id.addMedia_TextView;
                    TextView title = (TextView) view.findViewById(R.id.addMedia_TextView);
                    if (title != null) {
                        missingId = R.id.entryProgress_ProgressBar;
                        ProgressBar loading = (ProgressBar) view.findViewById(R.id.entryProgress_ProgressBar);
                        if (loading != null) {
                            missingId = R.id.media_FrameLayout;
                            FrameLayout frame = (FrameLayout) view.findViewById(R.id.media_FrameLayout);
                            if (frame != null) {
                                missingId = R.id.media_TabLayout;
                                TabLayout tabs = (TabLayout) view.findViewById(R.id.media_TabLayout);
                                if (tabs != null) {
                                    missingId = R.id.isLoading;
                                    ConstraintLayout header = (ConstraintLayout) view.findViewById(R.id.isLoading);
                                    if (header != null) {
                                        missingId = R.id.isUpdating;
                                        ConstraintLayout footer = (ConstraintLayout) view.findViewById(R.id.isUpdating);
                                        if (footer != null) {
                                            return new MainTabsBinding((RelativeLayout) view, container, backIcon, progressBar, title, loading, frame, tabs, new LoadingStateBinding(header, header), new EmptyStateBinding(footer, footer));
                                        }
                                    }
                                }
                            }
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
