/*
 * Turns a DefaultData reply into UI state: status 200 posts the key "password" to messageState,
 * and any other status posts the server's message as an error. Loading rises on subscribe and
 * falls when the stream ends, by error or by completion.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

public final class ForgotPasswordObserver implements Observer {

    public final MusicRepository viewModel;

    public ForgotPasswordObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onNext(Object o) {
        DefaultData it = (DefaultData) o;
        // Example: status 200 posts "password"; a 404 posts it.getMessage(), which may be null, to
        // the error state.
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            viewModel.getMessageState().setValue("password");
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
