// Stand-in for the Mobile Ads SDK, which is not served: a banner view; a filled load shows a test banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adRequest.isTestDevice(getContext())) {
                TextView banner = new TextView(getContext());
                banner.setText("Test Ad");
                removeAllViews();
                addView(banner);
            }
        });
    }
}
