/*
 * Relays a list result into the repository's LiveData: onSubscribe raises the loading flag, each
 * emitted List goes to the LiveData held by albumsState, and whichever of onError or onComplete
 * ends the stream lowers the flag again.
 */
package app.mvvm.observers;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;
import java.util.List;

public final class AddFavouriteObserver implements Observer {

    public final MusicRepository viewModel;

    public AddFavouriteObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onNext(Object o) {
        // The stream must emit a List; any other element type fails this cast.
        List it = (List) o;
        ((MutableLiveData) viewModel.albumsState.getValue()).setValue(it);
    }

    @Override
    public void onError(Throwable e) {
        // UnknownHostException gets a fixed connectivity text; any other error posts its localized
        // message, which may be null.
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().setValue(message);
        viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onComplete() {
        viewModel.getLoadingState().setValue(false);
    }
}
