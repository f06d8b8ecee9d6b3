// Stand-in for the Google Mobile Ads SDK, which is not served here: an empty ad view that fetches nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends FrameLayout {
    public PublisherAdView(Context context) {
        super(context);
    }

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here, as is setAdSizes; the SDK fetches ads.
     */
    public void loadAd(PublisherAdRequest request) {
    }

    public void setAdSizes(AdSize... adSizes) {
    }
}
