// Stand-in for the Mobile Ads SDK, which is not served: native ad options (the app sets none).
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
