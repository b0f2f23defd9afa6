/*
 * Creates a new, empty MutableLiveData<UserData> on each invoke. MusicRepository's user holder is
 * created through it, and login writes to that holder.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.UserData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserStateFactory extends Lambda<MutableLiveData<UserData>> implements Function0<MutableLiveData<UserData>> {
    public static final UserStateFactory instance = new UserStateFactory();

    @Override
    public MutableLiveData<UserData> invoke() {
        return new MutableLiveData<>();
    }

    public UserStateFactory() {
        super(0);
    }
}
