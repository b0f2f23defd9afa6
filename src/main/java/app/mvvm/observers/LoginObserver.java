/*
 * Handles a UserData reply: a 200 status stores the user in the UserProfileData singleton and then
 * sets messageState to "sign_up". Any other status posts the server's message as an error. The
 * loading flag brackets the request from subscription until the stream ends.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.UserData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

public final class LoginObserver implements Observer {
    public final MusicRepository viewModel;

    public LoginObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onNext(Object o) {
        UserData it = (UserData) o;
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            // The profile is updated before messageState is set, so code reacting to that message
            // already finds the new profile.
            UserProfileData.INSTANCE.updateUserProfile(it);
            viewModel.getMessageState().setValue("sign_up");
        } else {
            viewModel.getErrorMessage().setValue(it.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().setValue(message);
        viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onComplete() {
        viewModel.getLoadingState().setValue(false);
    }
}
