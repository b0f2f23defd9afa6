package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.UserData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import i.a.j.b;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

/**
 * Handles a login result; on status 200 the shared user profile is updated before the UI state is
 * told.
 */
public final class LoginObserver implements i.a.f_2 {
    public final MusicRepository viewModel;

    public LoginObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void b(b d) {
        viewModel.getLoadingState().h(true);
    }

    @Override
    public void f(Object o) {
        UserData it = (UserData) o;
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            UserProfileData.INSTANCE.updateUserProfile(it);
            // "sign_up" is the message key sent on a successful login.
            viewModel.getMessageState().h("sign_up");
        } else {
            // Other statuses leave the profile untouched.
            viewModel.getErrorMessage().h(it.getMessage());
        }
    }

    @Override
    public void c(Throwable e) {
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().h(message);
    }

    @Override
    public void a() {
        viewModel.getLoadingState().h(false);
    }
}
