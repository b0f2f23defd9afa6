package app.net.check;

import com.google.android.gms.tasks.OnFailureListener;
import com.utilities.godmusic.ui.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * If the link lookup fails, splash setup still proceeds and showSubscribeOnLaunch is left unchanged.
 */
public final class SplashFailureListener implements OnFailureListener {
    public final SplashActivity splashActivity;

    public SplashFailureListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception, "it");
        SplashActivity.setupObservers(this.splashActivity);
    }
}
