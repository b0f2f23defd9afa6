/*
 * Confirms a sign-up request. The reply carries only a status and a message, so on status 200 the
 * form values held by this observer are packed into a SignUpData and posted to signUpState. Any
 * other status posts the server's message as an error. Loading is raised on subscribe and cleared
 * when the stream ends.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;
import com.utilities.godmusic.mvvm.model.SignUpData;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

public final class SignUpObserver implements Observer {

    /**
     * The form values used to build SignUpData are passed through unchanged, with no null or
     * format checks.
     */
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phone;
    public final String password;

    public final MusicRepository viewModel;

    public SignUpObserver(MusicRepository viewModel,
                          String firstName, String lastName, String email, String phone,
                          String password) {
        super();
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.password = password;

        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onNext(Object o) {
        DefaultData it = (DefaultData) o;
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            final MutableLiveData state = (MutableLiveData) viewModel.signUpState.getValue();
            // The argument order is firstName, lastName, email, phone, password, the same as this
            // observer's constructor after the repository. A new SignUpData is built on each 200
            // reply.
            final SignUpData data = new SignUpData(firstName, lastName, email, phone, password);
            state.setValue(data);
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
