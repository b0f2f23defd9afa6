/*
 * Gathers user-status state for observers. The profile and logout LiveData come from the
 * repository, a message LiveData is created here, and two Boolean flags are read from preferences
 * through UserStatusFlagProvider. Every value is lazy, so nothing is looked up until first read,
 * and the two flags keep their first-read value for the life of the view model.
 */
package app.playlist.ui;

import com.utilities.godmusic.mvvm.model.UserData;

import app.ui.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserStatusViewModel extends BaseViewModel {
    public final Lazy profileData;
    public final Lazy deviceRemoved;
    public final Lazy apiError;
    public final Lazy artistSelected;
    public final Lazy subscribed;
    public final Lazy messageLazy = LazyKt.lazy(MessageLiveDataFactory.INSTANCE);

    public UserStatusViewModel() {
        this.profileData = LazyKt.lazy(new UserDataProvider());
        // deviceRemoved is the repository's logout state, so observers of it see whatever the
        // repository posts there.
        this.deviceRemoved = LazyKt.lazy(new LoginStatusProvider());
        this.apiError = LazyKt.lazy(new ErrorMessageProvider());
        this.artistSelected = LazyKt.lazy(new UserStatusFlagProvider(0, this));
        this.subscribed = LazyKt.lazy(new UserStatusFlagProvider(1, this));
    }

    final class UserDataProvider extends Lambda<MutableLiveData<UserData>> implements Function0<MutableLiveData<UserData>> {
        UserDataProvider() {
            super(0);
        }

        /**
         * Resolves getContext() at first read and returns the repository's own LiveData.
         */
        public MutableLiveData<UserData> invoke() {
            return UserStatusViewModel.this.getContext().getUserState();
        }
    }

    final class LoginStatusProvider extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
        LoginStatusProvider() {
            super(0);
        }

        public MutableLiveData<Boolean> invoke() {
            return UserStatusViewModel.this.getContext().getLogoutState();
        }
    }

    /**
     * The error-message state returns the same LiveData as getToastMessage, so errors and messages
     * share one channel.
     */
    final class ErrorMessageProvider extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
        ErrorMessageProvider() {
            super(0);
        }

        public MutableLiveData<String> invoke() {
            return UserStatusViewModel.this.getToastMessage();
        }
    }

    /**
     * Forces messageLazy, creating the LiveData on first call. apiError's provider also calls
     * this, so whichever is read first creates the shared instance.
     */
    public final MutableLiveData<String> getToastMessage() {
        return (MutableLiveData) this.messageLazy.getValue();
    }
}
