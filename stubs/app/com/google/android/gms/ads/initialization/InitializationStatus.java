// Stand-in for the Google Mobile Ads SDK's initialization status: no ad adapter is ready.
package com.google.android.gms.ads.initialization;

/**
 * The SDK's is an interface with getAdapterStatusMap.
 */
public class InitializationStatus {
}
