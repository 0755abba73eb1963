// Stand-in for the Mobile Ads SDK, which is not served: an ad request.
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest {
    /**
     * Loads fill only on a test device, which a test makes of this one through MobileAds.setTestFill.
     */
    public boolean isTestDevice(Context context) {
        return MobileAds.testFill;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
