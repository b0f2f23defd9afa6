package app.playlist.ui;

import com.utilities.godmusic.mvvm.model.UserData;

import app.ui.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import e.e.d.w.h_2;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * User data and logout state come from the repository, and messages live here. The artist and
 * subscription flags are read from preferences, not from the server.
 */
public final class UserStatusViewModel extends BaseViewModel {
    public final Lazy userDataLazy;
    public final Lazy loginStatusLazy;
    public final Lazy errorMessageLazy;
    public final Lazy artistStatusLazy;
    public final Lazy subscriptionStatusLazy;
    public final Lazy messageLazy = h_2.M(MessageLiveDataFactory.INSTANCE);

    public UserStatusViewModel() {
        this.userDataLazy = h_2.M(new UserDataProvider());
        this.loginStatusLazy = h_2.M(new LoginStatusProvider());
        this.errorMessageLazy = h_2.M(new ErrorMessageProvider());
        // Id 0 reads artist_status and id 1 reads subscription_status. Both default to false.
        this.artistStatusLazy = h_2.M(new StatusFlagProvider(0, this));
        this.subscriptionStatusLazy = h_2.M(new StatusFlagProvider(1, this));
    }

    final class UserDataProvider extends Lambda implements Function0<MutableLiveData<UserData>> {
        UserDataProvider() {
            super(0);
        }

        public MutableLiveData<UserData> invoke() {
            return UserStatusViewModel.this.getContext().getUserState();
        }
    }

    final class LoginStatusProvider extends Lambda implements Function0<MutableLiveData<Boolean>> {
        LoginStatusProvider() {
            super(0);
        }

        public MutableLiveData<Boolean> invoke() {
            return UserStatusViewModel.this.getContext().getLogoutState();
        }
    }

    /**
     * The error-message state returns the same LiveData as getMessage, so errors and messages
     * share one channel.
     */
    final class ErrorMessageProvider extends Lambda implements Function0<MutableLiveData<String>> {
        ErrorMessageProvider() {
            super(0);
        }

        public MutableLiveData<String> invoke() {
            return UserStatusViewModel.this.getMessage();
        }
    }

    public final MutableLiveData<String> getMessage() {
        return (MutableLiveData) this.messageLazy.getValue();
    }
}
