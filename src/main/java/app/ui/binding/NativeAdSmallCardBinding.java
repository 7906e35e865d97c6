/*
 * Builds the small native ad card binding from item_ad_small. A media view, a NativeAdView, an
 * icon, a nested chip card and a text are looked up in that order, each guarded before the next.
 * All five must be present for a binding to be returned; otherwise inflate throws naming the first
 * id not found.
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

public final class NativeAdSmallCardBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;
    public final MediaView mediaView;
    public final NativeAdView adView;
    public final ImageView icon;
    public final TextView text;

    public NativeAdSmallCardBinding(CardView rootView, MediaView mediaView, NativeAdView adView, ImageView icon, CardView chip, TextView text) {
        this.rootView = rootView;
        this.mediaView = mediaView;
        this.adView = adView;
        this.icon = icon;
        this.text = text;
    }

    /**
     * Inflates item_ad_small; a missing view aborts with an exception naming it.
     */
    public static NativeAdSmallCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the card is attached separately so the return value
        // is the inflated view.
        View view = inflater.inflate(R.layout.item_ad_small, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.adMedia_MediaView;
        MediaView mediaView = (MediaView) view.findViewById(R.id.adMedia_MediaView);
        if (mediaView != null) {
            missingId = R.id.adView;
            NativeAdView adView = (NativeAdView) view.findViewById(R.id.adView);
            if (adView != null) {
                missingId = R.id.adIcon_ImageView;
                ImageView icon = (ImageView) view.findViewById(R.id.adIcon_ImageView);
                if (icon != null) {
                    missingId = R.id.adChip_CardView;
                    // adChip_CardView must exist and be a CardView, or inflate fails here.
                    CardView chip = (CardView) view.findViewById(R.id.adChip_CardView);
                    if (chip != null) {
                        missingId = R.id.adText_TextView;
                        TextView text = (TextView) view.findViewById(R.id.adText_TextView);
                        if (text != null) {
                            // The root of item_ad_small must also be a CardView for this cast.
                            return new NativeAdSmallCardBinding((CardView) view, mediaView, adView, icon, chip, text);
                        }
                    }
                }
            }
        }
        // For example, with media, ad view and icon found but adChip_CardView absent, the chip id
        // is reported and adText_TextView is never searched.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
