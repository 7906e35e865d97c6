package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdSmallCardBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;
    public final MediaView mediaView;
    public final NativeAdView adView;
    public final ImageView icon;
    public final TextView text;

    /**
     * The chip CardView argument is accepted but not stored; only the root card, media, ad view,
     * icon and text are kept.
     */
    public NativeAdSmallCardBinding(CardView rootView, MediaView mediaView, NativeAdView adView, ImageView icon, CardView chip, TextView text) {
        this.rootView = rootView;
        this.mediaView = mediaView;
        this.adView = adView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
