package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Same native ad fields as NativeAdCardBinding, but rooted at a LinearLayout; getRoot() returns that
 * LinearLayout, not the NativeAdView.
 */
public final class NativeAdLinearBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final MediaView mediaView;
    public final NativeAdView adView;
    public final ImageView icon;
    public final TextView headline;
    public final TextView body;

    public NativeAdLinearBinding(LinearLayout rootView, MediaView mediaView, NativeAdView adView, ImageView icon, TextView headline, TextView body) {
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
