/*
 * Routes an OrderData reply to one of two LiveData targets. On status 200 the whole reply goes to
 * orderState; otherwise only its message goes to the error state. Loading is raised on subscribe
 * and lowered when the stream ends.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.OrderData;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

public final class OrderObserver implements Observer {

    public final MusicRepository viewModel;

    public OrderObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onNext(Object o) {
        OrderData it = (OrderData) o;
        final MutableLiveData state;
        Object value;
        // The target and value are picked first and set by the one setValue below; both are
        // untyped because one branch posts an OrderData and the other a String. Example: status
        // 500 sends it.getMessage() to getErrorMessage().
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            state = (MutableLiveData) viewModel.orderState.getValue();
            value = it;
        } else {
            state = viewModel.getErrorMessage();
            value = it.getMessage();
        }
        state.setValue(value);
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
