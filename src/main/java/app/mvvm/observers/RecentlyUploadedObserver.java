/*
 * Hands a HomeData reply to homeState with no status check. Loading is raised on subscribe and
 * cleared when the stream ends by completion or error.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.HomeData;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

public final class RecentlyUploadedObserver implements Observer {

    public final MusicRepository viewModel;

    public RecentlyUploadedObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onNext(Object o) {
        HomeData it = (HomeData) o;
        // Each emission replaces homeState's value; a non-HomeData emission fails the cast above.
        final MutableLiveData state = (MutableLiveData) viewModel.homeState.getValue();
        final HomeData value = it;
        state.setValue(value);
    }

    @Override
    public void onError(Throwable e) {
        // UnknownHostException becomes a fixed connectivity text; other errors post their
        // localized message, possibly null.
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().setValue(message);
        viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onComplete() {
        viewModel.getLoadingState().setValue(false);
    }
}
