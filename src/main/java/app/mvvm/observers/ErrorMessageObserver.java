/*
 * Turns a failed request into readable text on the repository's errorMessage LiveData. Successful
 * values are checked for null and then ignored.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.lifecycle.MutableLiveData;

import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageObserver implements Observer<DefaultData> {
    public final MusicRepository viewModel;

    public ErrorMessageObserver(MusicRepository musicRepository) {
        this.viewModel = musicRepository;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "d");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(DefaultData defaultData) {
        Intrinsics.checkParameterIsNotNull(defaultData, "it");
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        MutableLiveData<String> errorMessage = this.viewModel.getErrorMessage();
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        // When DNS lookup fails (UnknownHostException), a fixed connectivity sentence is posted.
        // Any other failure posts its localized message, which may be null. setValue must run on
        // the main thread, so errors have to be delivered there.
        errorMessage.setValue(throwable instanceof UnknownHostException
                ? "Connectivity Error! Kindly check your internet connection and try again." : throwable.getLocalizedMessage());
    }
}
