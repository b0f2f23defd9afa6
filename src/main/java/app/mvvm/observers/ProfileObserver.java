/*
 * Handles a profile request. It toggles the repository's loading flag, signals success through the
 * LiveData nested in playlistState, and reports failures as text on errorMessage. A failure can be
 * an error-status response or a thrown error.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.lifecycle.MutableLiveData;

import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileObserver implements Observer<DefaultData> {
    public final MusicRepository viewModel;

    public ProfileObserver(MusicRepository musicRepository) {
        this.viewModel = musicRepository;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "d");
        this.viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onComplete() {
        // The loading state ends here, or in onError when the request fails.
        this.viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onNext(DefaultData defaultData) {
        Intrinsics.checkParameterIsNotNull(defaultData, "it");
        // playlistState holds another LiveData, and status 200 sets true on that inner object.
        // Observers of the inner value react, not observers of playlistState itself.
        if (defaultData.getStatusCode() == 200) {
            ((MutableLiveData) this.viewModel.playlistState.getValue()).setValue(true);
        } else {
            // A non-200 response still arrives through onNext, so its server message is treated as
            // an error here rather than in onError.
            this.viewModel.getErrorMessage().setValue(defaultData.getMessage());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        MutableLiveData<String> errorMessage = this.viewModel.getErrorMessage();
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        errorMessage.setValue(throwable instanceof UnknownHostException
                ? "Connectivity Error! Kindly check your internet connection and try again." : throwable.getLocalizedMessage());
        // After onError no onComplete follows, so the loading flag is cleared here.
        // UnknownHostException becomes the connectivity sentence, and anything else becomes its
        // localized message.
        this.viewModel.getLoadingState().setValue(false);
    }
}
