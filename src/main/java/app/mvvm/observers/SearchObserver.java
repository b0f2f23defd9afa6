/*
 * Passes a list emission to the songs state through the getSongsState getter. The loading flag is
 * set on subscribe and reset on completion or error.
 */
package app.mvvm.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;
import java.util.List;

public final class SearchObserver implements Observer {

    public final MusicRepository viewModel;

    public SearchObserver(MusicRepository viewModel) {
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
        // Each result replaces the previous one, so an empty list replaces earlier results.
        viewModel.getSongsState().setValue(it);
    }

    @Override
    public void onError(Throwable e) {
        // Unknown hosts get a fixed connectivity text; other errors post their localized message,
        // which can be null.
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().setValue(message);
        // Loading is cleared here as well as in onComplete.
        viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onComplete() {
        viewModel.getLoadingState().setValue(false);
    }
}
