/*
 * Builds the native ad card binding from item_ad_card. The media view, the NativeAdView, an icon,
 * a headline and a body are found in that order, each lookup guarded before the next. If all are
 * present, the root card and the five views go to the constructor; the first one not found ends
 * inflate with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norreno.mangajap.R;

/**
 * Binding for a native ad shown in a CardView. The NativeAdView is a separate field, and getRoot()
 * returns the card root, not the ad view.
 */
public final class NativeAdCardBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;
    public final MediaView mediaView;
    /**
     * From id adView; a separate view from rootView, which is the card.
     */
    public final NativeAdView adView;
    public final ImageView icon;
    public final TextView headline;
    public final TextView body;

    public NativeAdCardBinding(CardView rootView, MediaView mediaView, NativeAdView adView, ImageView icon, TextView headline, TextView body) {
        this.rootView = rootView;
        this.mediaView = mediaView;
        this.adView = adView;
        this.icon = icon;
        this.headline = headline;
        this.body = body;
    }

    /**
     * Inflates item_ad_card; a missing view aborts with an exception naming it.
     */
    public static NativeAdCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the inflated card is attached separately so it, not
        // parent, is returned and cast.
        View view = inflater.inflate(R.layout.item_ad_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.adMedia_MediaView;
        // Lookup order: media, ad view, icon, headline, body. A failure at any step skips the
        // rest.
        MediaView mediaView = (MediaView) view.findViewById(R.id.adMedia_MediaView);
        if (mediaView != null) {
            missingId = R.id.adView;
            NativeAdView adView = (NativeAdView) view.findViewById(R.id.adView);
            if (adView != null) {
                missingId = R.id.adIcon_ImageView;
                ImageView icon = (ImageView) view.findViewById(R.id.adIcon_ImageView);
                if (icon != null) {
                    missingId = R.id.adHeadline_TextView;
                    TextView headline = (TextView) view.findViewById(R.id.adHeadline_TextView);
                    if (headline != null) {
                        missingId = R.id.adBody_TextView;
                        TextView body = (TextView) view.findViewById(R.id.adBody_TextView);
                        if (body != null) {
                            // Throws ClassCastException unless item_ad_card's top view is a
                            // CardView.
                            return new NativeAdCardBinding((CardView) view, mediaView, adView, icon, headline, body);
                        }
                    }
                }
            }
        }
        // For example, if media, ad view and icon are found but adHeadline_TextView is not, the
        // headline id is reported and adBody_TextView is never searched.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
