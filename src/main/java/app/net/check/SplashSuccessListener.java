package app.net.check;

import android.net.Uri;

import app.home.AppConfig;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.utilities.godmusic.ui.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashSuccessListener implements OnSuccessListener<PendingDynamicLinkData> {
    public final SplashActivity activity;

    public SplashSuccessListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onSuccess(PendingDynamicLinkData linkData) {
        // A null result leaves showSubscribeOnLaunch as it was. A missing link turns into the text
        // "null" through String.valueOf, which sets it false.
        if (linkData != null) {
            Uri uri = linkData.getLink();
            // The app was opened through a link pointing at the subscribe page.
            AppConfig.showSubscribeOnLaunch = Intrinsics.areEqual(String.valueOf(uri != null ? uri.getEncodedPath() : null), "/subscribe");
        }
        // Setup proceeds whatever the link held.
        SplashActivity.setupObservers(this.activity);
    }
}
