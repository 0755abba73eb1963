// Stand-in for the Mobile Ads SDK, which is not served: events of an ad loader.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
