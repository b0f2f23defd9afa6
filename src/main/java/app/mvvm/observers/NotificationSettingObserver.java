/*
 * Saves the notification switch into the shared UserProfileData once the server accepts the
 * change. Subscription, failure and completion have no effect.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingObserver implements Observer<DefaultData> {
    /**
     * The value requested when the observer was created. A rejected (non-200) or failed request
     * leaves the stored setting as it was.
     */
    public final boolean notificationEnabled;

    public NotificationSettingObserver(boolean enabled) {
        this.notificationEnabled = enabled;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "d");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
    }

    @Override
    public void onNext(DefaultData defaultData) {
        Intrinsics.checkParameterIsNotNull(defaultData, "it");
        // The response message is not used. Only the status code decides whether the profile is
        // updated.
        if (defaultData.getStatusCode() == 200) {
            UserProfileData.INSTANCE.setNotificationEnabled(this.notificationEnabled);
        }
    }
}
