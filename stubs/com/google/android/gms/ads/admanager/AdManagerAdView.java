// Stand-in for Google Mobile Ads' AdManagerAdView (com.google.android.gms:play-services-ads): an empty view; no ad ever loads, each load fails with a LoadAdError.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public final class AdManagerAdView extends FrameLayout {
    private AdSize[] adSizes;
    private String adUnitId;
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // The listener is read when the answer comes, so one set just after loadAd still hears it.
    public void loadAd(AdManagerAdRequest request) {
        LoadAdError noFill = new LoadAdError(3, "No fill: ads are not served in this build.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(noFill);
            }
        });
    }

    public void pause() {
    }

    // A destroyed view reports nothing more.
    public void destroy() {
        adListener = null;
    }
}
