/*
 * Delivers a PlanData reply to planState and manages the loading flag.
 */
package app.mvvm.observers;

import android.os.Handler;

import com.utilities.godmusic.mvvm.model.PlanData;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

public final class PlansObserver implements Observer {

    public final MusicRepository viewModel;

    public PlansObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onNext(Object o) {
        // The whole reply is posted with no status check.
        PlanData it = (PlanData) o;
        ((MutableLiveData) viewModel.planState.getValue()).setValue(it);
    }

    @Override
    public void onError(Throwable e) {
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().setValue(message);
        viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onComplete() {
        // Loading is cleared one second (1000 ms) after completion, through a Handler bound to the
        // Looper of the calling thread; creating it on a thread without a Looper throws. An error
        // clears loading at once, with no delay.
        new Handler().postDelayed(() -> {
            viewModel.getLoadingState().setValue(false);
        }, 1000);
    }
}
