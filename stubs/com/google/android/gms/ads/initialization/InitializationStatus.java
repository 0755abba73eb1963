// Stand-in for the Mobile Ads SDK, which is not served: the state handed over when initialisation completes.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
