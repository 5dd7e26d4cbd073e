// Stand-in for the Google Mobile Ads SDK's listener: no ad is served, so onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
