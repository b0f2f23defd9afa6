/*
 * Supplies a new, empty MutableLiveData for a list of notifications on each invoke, as a
 * zero-argument Kotlin function. The single shared instance keeps no state.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.NotificationData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class NotificationsStateFactory extends Lambda<MutableLiveData<List<? extends NotificationData>>> implements Function0<MutableLiveData<List<? extends NotificationData>>> {
    public static final NotificationsStateFactory instance = new NotificationsStateFactory();

    @Override
    public MutableLiveData<List<? extends NotificationData>> invoke() {
        return new MutableLiveData<>();
    }

    public NotificationsStateFactory() {
        super(0);
    }
}
