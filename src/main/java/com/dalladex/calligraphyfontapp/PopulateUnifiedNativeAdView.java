package com.dalladex.calligraphyfontapp;

import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Fills ad_unified_layout's views from the native ad and hands the ad to its view.
 */
public class PopulateUnifiedNativeAdView {

    public PopulateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);
    }
}
