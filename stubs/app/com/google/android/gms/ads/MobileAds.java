// Stand-in for the Google Mobile Ads SDK (not available here): only the members the app calls.
// Initialization completes at once and reports that no ad adapter is ready.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Synchronous; the SDK calls back asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
