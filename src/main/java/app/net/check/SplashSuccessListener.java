package app.net.check;

import android.net.Uri;

import app.home.AppConfig;

import com.google.android.gms.tasks.OnSuccessListener;
import com.utilities.godmusic.ui.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashSuccessListener<TResult> implements OnSuccessListener<e.e.d.n.b> {
    public final SplashActivity activity;

    public SplashSuccessListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onSuccess(e.e.d.n.b linkData) {
        // A null result leaves isSubscribeRoute as it was. A missing link turns into the text
        // "null" through String.valueOf, which sets it false.
        if (linkData != null) {
            Uri uri = null;
            e.e.d.n.c.a link = linkData.a;
            if (!(link == null || link.f == null)) {
                uri = Uri.parse(link.f);
            }
            // The app was opened through a link pointing at the subscribe page.
            AppConfig.isSubscribeRoute = Intrinsics.areEqual(String.valueOf(uri != null ? uri.getEncodedPath() : null), "/subscribe");
        }
        // Setup proceeds whatever the link held.
        SplashActivity.setupObservers(this.activity);
    }
}
