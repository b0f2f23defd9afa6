/*
 * Follows an OTP request through the repository's LiveData. Loading is set true on subscribe and
 * false when the stream ends, by completion or by error. A 200 response passes true into the
 * LiveData held inside otpSentState.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

/**
 * Reports an OTP request; only status 200 passes true to the OTP-sent state.
 */
public final class SendOtpObserver implements Observer {

    public final MusicRepository viewModel;

    public SendOtpObserver(MusicRepository viewModel) {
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
        // Any other status sends the server's message to the error state instead.
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            // otpSentState's value is itself a MutableLiveData, so the true goes to that inner
            // LiveData.
            final MutableLiveData state = (MutableLiveData) viewModel.otpSentState.getValue();
            final Boolean value = true;
            state.setValue(value);
        } else {
            viewModel.getErrorMessage().setValue(it.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // UnknownHostException maps to a fixed connectivity text.
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().setValue(message);
        // RxJava calls onError instead of onComplete, so loading must be reset here as well, or it
        // would stay true after a failure.
        viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onComplete() {
        viewModel.getLoadingState().setValue(false);
    }
}
