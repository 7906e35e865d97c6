package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding for a native ad shown in a CardView. The NativeAdView is a separate field, and getRoot()
 * returns the card root, not the ad view.
 */
public final class NativeAdCardBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;
    public final MediaView mediaView;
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

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
