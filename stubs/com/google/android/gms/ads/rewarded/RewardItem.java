// Stand-in for the Mobile Ads SDK, which is not served: the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
