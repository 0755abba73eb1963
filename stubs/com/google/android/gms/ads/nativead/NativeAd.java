// Stand-in for the Mobile Ads SDK, which is not served: a native ad, made by AdLoader.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    /**
     * The stand-in's ads hold nothing to release.
     */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
