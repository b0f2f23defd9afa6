// Stand-in for Google Mobile Ads' AdManagerAdRequest (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
