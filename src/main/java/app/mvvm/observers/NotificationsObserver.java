/*
 * Moves a list emission into notificationsState and drives the loading flag: true on subscribe,
 * false on completion or error. MutableLiveData.setValue must run on the main thread, so the
 * source has to deliver there.
 */
package app.mvvm.observers;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;
import java.util.List;

public final class NotificationsObserver implements Observer {

    public final MusicRepository viewModel;

    public NotificationsObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onNext(Object o) {
        List it = (List) o;
        // The target LiveData is read at each emission; every new list replaces the previous
        // value, an empty one included.
        final MutableLiveData state = (MutableLiveData) viewModel.notificationsState.getValue();
        final List value = it;
        state.setValue(value);
    }

    @Override
    public void onError(Throwable e) {
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().setValue(message);
        // Loading is cleared here as well as in onComplete; unknown hosts map to a fixed text.
        viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onComplete() {
        viewModel.getLoadingState().setValue(false);
    }
}
