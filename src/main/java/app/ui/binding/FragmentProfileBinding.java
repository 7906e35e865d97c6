/*
 * Builds the binding for fragment_profile. inflate finds 26 views by id in the same order as the
 * fields, recording each id in missingId before its lookup. It stops at the first one absent, and
 * that id's resource name goes into the thrown exception. Only when every lookup succeeds does it
 * call the constructor, which stores the views unchanged. The isLoading container is wrapped into
 * a LoadingStateBinding that uses the same view as root and inner view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norreno.mangajap.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A user's profile: their details, follow controls, and the previews of their stats and lists.
 */
public final class FragmentProfileBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Inflated layout root, cast to FrameLayout in inflate, so the layout's top element must be a
     * FrameLayout; getRoot returns it.
     */
    public final FrameLayout rootView;
    /**
     * Found under R.id.navigation_ImageView, the first id looked up.
     */
    public final ImageView navigation;
    /**
     * Built from the ConstraintLayout with R.id.isLoading, passed as both root and inner view of
     * the LoadingStateBinding.
     */
    public final LoadingStateBinding isLoading;
    /**
     * Found under R.id.settings_ImageView.
     */
    public final ImageView settings;
    /**
     * Found under R.id.profilePic_CircleImageView and cast to CircleImageView, so a plain
     * ImageView under that id fails the cast.
     */
    public final CircleImageView profilePicCircleImageView;
    /**
     * Found under R.id.pseudo_TextView.
     */
    public final TextView pseudoTextView;
    /**
     * Found under R.id.about_TextView.
     */
    public final TextView aboutTextView;
    /**
     * Found under R.id.editProfile_TextView.
     */
    public final TextView editProfileTextView;
    /**
     * Found under R.id.follow_LinearLayout.
     */
    public final LinearLayout follow;
    /**
     * Found under R.id.isFollowing_ProgressBar.
     */
    public final ProgressBar pbIsFollowing;
    /**
     * Found under R.id.followsYou_TextView.
     */
    public final TextView followsYouTextView;
    /**
     * Found under R.id.followBtn_TextView.
     */
    public final TextView followBtnTextView;
    /**
     * Found under R.id.followers_LinearLayout; followersCountTextView is looked up separately.
     */
    public final LinearLayout followers;
    /**
     * Found under R.id.followersCount_TextView.
     */
    public final TextView followersCountTextView;
    /**
     * Found under R.id.following_LinearLayout; followingCountTextView is looked up separately.
     */
    public final LinearLayout following;
    /**
     * Found under R.id.followingCount_TextView.
     */
    public final TextView followingCountTextView;
    /**
     * Found under R.id.profile_TabLayout; tabs can be added with the TabLayout.addTab(String)
     * extension.
     */
    public final TabLayout profileTabLayout;
    /**
     * Found under R.id.previewStats_RecyclerView.
     */
    public final RecyclerView previewStatsRecyclerView;
    /**
     * Found under R.id.mediaFollowed_TextView.
     */
    public final TextView mediaFollowedTextView;
    /**
     * Found under R.id.mediaFollowedCount_TextView.
     */
    public final TextView mediaFollowedCountTextView;
    /**
     * Found under R.id.previewLibrary_TextView.
     */
    public final TextView previewLibraryTextView;
    /**
     * Found under R.id.previewFavorites_TextView.
     */
    public final TextView previewFavoritesTextView;
    /**
     * Found under R.id.previewList_LinearLayout; the field name and the id differ.
     */
    public final LinearLayout previewListTitle;
    /**
     * Found under R.id.previewLibrary_RecyclerView.
     */
    public final RecyclerView previewLibraryRecyclerView;
    /**
     * Found under R.id.previewFavorites_LinearLayout, a different view from previewFavoritesTitle.
     */
    public final LinearLayout previewFavorites;
    /**
     * Found under R.id.previewFavoritesTitle_LinearLayout.
     */
    public final LinearLayout previewFavoritesTitle;
    /**
     * Found under R.id.previewFavorites_RecyclerView, the last id looked up.
     */
    public final RecyclerView previewFavoritesRecyclerView;

    /**
     * Stores each view as given, with no checks; inflate only calls it after all 26 lookups
     * returned non-null, so bindings made there hold no null field. Its parameter order matches
     * the lookup order in inflate.
     */
    public FragmentProfileBinding(FrameLayout rootView, ImageView navigation, LoadingStateBinding isLoading, ImageView settings, CircleImageView profilePicCircleImageView, TextView pseudoTextView, TextView aboutTextView, TextView editProfileTextView, LinearLayout follow, ProgressBar pbIsFollowing, TextView followsYouTextView, TextView followBtnTextView, LinearLayout followers, TextView followersCountTextView, LinearLayout following, TextView followingCountTextView, TabLayout profileTabLayout, RecyclerView previewStatsRecyclerView, TextView mediaFollowedTextView, TextView mediaFollowedCountTextView, TextView previewLibraryTextView, TextView previewFavoritesTextView, LinearLayout previewListTitle, RecyclerView previewLibraryRecyclerView, LinearLayout previewFavorites, LinearLayout previewFavoritesTitle, RecyclerView previewFavoritesRecyclerView) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.isLoading = isLoading;
        this.settings = settings;
        this.profilePicCircleImageView = profilePicCircleImageView;
        this.pseudoTextView = pseudoTextView;
        this.aboutTextView = aboutTextView;
        this.editProfileTextView = editProfileTextView;
        this.follow = follow;
        this.pbIsFollowing = pbIsFollowing;
        this.followsYouTextView = followsYouTextView;
        this.followBtnTextView = followBtnTextView;
        this.followers = followers;
        this.followersCountTextView = followersCountTextView;
        this.following = following;
        this.followingCountTextView = followingCountTextView;
        this.profileTabLayout = profileTabLayout;
        this.previewStatsRecyclerView = previewStatsRecyclerView;
        this.mediaFollowedTextView = mediaFollowedTextView;
        this.mediaFollowedCountTextView = mediaFollowedCountTextView;
        this.previewLibraryTextView = previewLibraryTextView;
        this.previewFavoritesTextView = previewFavoritesTextView;
        this.previewListTitle = previewListTitle;
        this.previewLibraryRecyclerView = previewLibraryRecyclerView;
        this.previewFavorites = previewFavorites;
        this.previewFavoritesTitle = previewFavoritesTitle;
        this.previewFavoritesRecyclerView = previewFavoritesRecyclerView;
    }

    /**
     * Inflates fragment_profile; a missing view aborts with an exception naming it.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root itself, not the
        // parent; with attachToParent true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.navigation_ImageView;
        // The cast needs the view under this id to be an ImageView or a subclass; a view of
        // another class throws ClassCastException instead of the missing-view exception. The same
        // holds for every cast below.
        ImageView navigation = (ImageView) view.findViewById(R.id.navigation_ImageView);
        if (navigation != null) {
            missingId = R.id.isLoading;
            // Kept as a plain ConstraintLayout here and wrapped into a LoadingStateBinding only
            // when the binding is built.
            ConstraintLayout isLoading = (ConstraintLayout) view.findViewById(R.id.isLoading);
            if (isLoading != null) {
                missingId = R.id.settings_ImageView;
                ImageView settings = (ImageView) view.findViewById(R.id.settings_ImageView);
                if (settings != null) {
                    missingId = R.id.profilePic_CircleImageView;
                    // Example of the fall-through: if profilePic_CircleImageView is absent,
                    // missingId already holds that id, so navigation, isLoading and settings were
                    // found and the message names this view.
                    CircleImageView profilePicCircleImageView = (CircleImageView) view.findViewById(R.id.profilePic_CircleImageView);
                    if (profilePicCircleImageView != null) {
                        missingId = R.id.pseudo_TextView;
                        TextView pseudoTextView = (TextView) view.findViewById(R.id.pseudo_TextView);
                        if (pseudoTextView != null) {
                            missingId = R.id.about_TextView;
                            TextView aboutTextView = (TextView) view.findViewById(R.id.about_TextView);
                            if (aboutTextView != null) {
                                missingId = R.id.editProfile_TextView;
                                TextView editProfileTextView = (TextView) view.findViewById(R.id.editProfile_TextView);
                                if (editProfileTextView != null) {
                                    missingId = R.id.follow_LinearLayout;
                                    LinearLayout follow = (LinearLayout) view.findViewById(R.id.follow_LinearLayout);
                                    if (follow != null) {
                                        missingId = R.id.isFollowing_ProgressBar;
                                        // Only the first absent view in this order is reported; if
                                        // about_TextView and isFollowing_ProgressBar were both
                                        // missing, only about_TextView would be named.
                                        ProgressBar pbIsFollowing = (ProgressBar) view.findViewById(R.id.isFollowing_ProgressBar);
                                        if (pbIsFollowing != null) {
                                            missingId = R.id.followsYou_TextView;
                                            TextView followsYouTextView = (TextView) view.findViewById(R.id.followsYou_TextView);
                                            if (followsYouTextView != null) {
                                                missingId = R.id.followBtn_TextView;
                                                TextView followBtnTextView = (TextView) view.findViewById(R.id.followBtn_TextView);
                                                if (followBtnTextView != null) {
                                                    missingId = R.id.followers_LinearLayout;
                                                    LinearLayout followers = (LinearLayout) view.findViewById(R.id.followers_LinearLayout);
                                                    if (followers != null) {
                                                        missingId = R.id.followersCount_TextView;
                                                        TextView followersCountTextView = (TextView) view.findViewById(R.id.followersCount_TextView);
                                                        if (followersCountTextView != null) {
                                                            missingId = R.id.following_LinearLayout;
                                                            LinearLayout following = (LinearLayout) view.findViewById(R.id.following_LinearLayout);
                                                            if (following != null) {
                                                                missingId = R.id.followingCount_TextView;
                                                                TextView followingCountTextView = (TextView) view.findViewById(R.id.followingCount_TextView);
                                                                if (followingCountTextView != null) {
                                                                    missingId = R.id.profile_TabLayout;
                                                                    // TabLayout comes from the Material library, so the
                                                                    // layout must use that class under this id.
                                                                    TabLayout profileTabLayout = (TabLayout) view.findViewById(R.id.profile_TabLayout);
                                                                    if (profileTabLayout != null) {
                                                                        missingId = R.id.previewStats_RecyclerView;
                                                                        RecyclerView previewStatsRecyclerView = (RecyclerView) view.findViewById(R.id.previewStats_RecyclerView);
                                                                        if (previewStatsRecyclerView != null) {
                                                                            missingId = R.id.mediaFollowed_TextView;
                                                                            TextView mediaFollowedTextView = (TextView) view.findViewById(R.id.mediaFollowed_TextView);
                                                                            if (mediaFollowedTextView != null) {
                                                                                missingId = R.id.mediaFollowedCount_TextView;
                                                                                TextView mediaFollowedCountTextView = (TextView) view.findViewById(R.id.mediaFollowedCount_TextView);
                                                                                if (mediaFollowedCountTextView != null) {
                                                                                    missingId = R.id.previewLibrary_TextView;
                                                                                    TextView previewLibraryTextView = (TextView) view.findViewById(R.id.previewLibrary_TextView);
                                                                                    if (previewLibraryTextView != null) {
                                                                                        missingId = R.id.previewFavorites_TextView;
                                                                                        TextView previewFavoritesTextView = (TextView) view.findViewById(R.id.previewFavorites_TextView);
                                                                                        if (previewFavoritesTextView != null) {
                                                                                            missingId = R.id.previewList_LinearLayout;
                                                                                            // previewListTitle takes its view from the
                                                                                            // previewList id; the next lookup is the library
                                                                                            // recycler view.
                                                                                            LinearLayout previewListTitle = (LinearLayout) view.findViewById(R.id.previewList_LinearLayout);
                                                                                            if (previewListTitle != null) {
                                                                                                missingId = R.id.previewLibrary_RecyclerView;
                                                                                                RecyclerView previewLibraryRecyclerView = (RecyclerView) view.findViewById(R.id.previewLibrary_RecyclerView);
                                                                                                if (previewLibraryRecyclerView != null) {
                                                                                                    missingId = R.id.previewFavorites_LinearLayout;
                                                                                                    LinearLayout previewFavorites = (LinearLayout) view.findViewById(R.id.previewFavorites_LinearLayout);
                                                                                                    if (previewFavorites != null) {
                                                                                                        missingId = R.id.previewFavoritesTitle_LinearLayout;
                                                                                                        LinearLayout previewFavoritesTitle = (LinearLayout) view.findViewById(R.id.previewFavoritesTitle_LinearLayout);
                                                                                                        if (previewFavoritesTitle != null) {
                                                                                                            missingId = R.id.previewFavorites_RecyclerView;
                                                                                                            RecyclerView previewFavoritesRecyclerView = (RecyclerView) view.findViewById(R.id.previewFavorites_RecyclerView);
                                                                                                            if (previewFavoritesRecyclerView != null) {
                                                                                                                // Reached only when all 26 lookups succeeded. The
                                                                                                                // root is cast to FrameLayout here, and the
                                                                                                                // isLoading container is given twice, as the
                                                                                                                // LoadingStateBinding's root and inner view.
                                                                                                                return new FragmentProfileBinding((FrameLayout) view, navigation, new LoadingStateBinding(isLoading, isLoading), settings, profilePicCircleImageView, pseudoTextView, aboutTextView, editProfileTextView, follow, pbIsFollowing, followsYouTextView, followBtnTextView, followers, followersCountTextView, following, followingCountTextView, profileTabLayout, previewStatsRecyclerView, mediaFollowedTextView, mediaFollowedCountTextView, previewLibraryTextView, previewFavoritesTextView, previewListTitle, previewLibraryRecyclerView, previewFavorites, previewFavoritesTitle, previewFavoritesRecyclerView);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name, ending in id/ and the
        // entry name, such as id/settings_ImageView; it throws Resources.NotFoundException for an
        // unknown id.
        String resourceName = view.getResources().getResourceName(missingId);
        // No binding is returned, but when attachToParent was true the inflated view has already
        // been added to parent and stays there.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Same FrameLayout that inflate returned from the inflater and, when asked, added to
        // parent.
        return this.rootView;
    }
}
