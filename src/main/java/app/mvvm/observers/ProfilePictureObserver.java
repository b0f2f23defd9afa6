/*
 * Handles a profile picture update. It raises the repository's loading flag while the request
 * runs. On status 200 it stores the returned picture in the shared UserProfileData and sets true
 * on the LiveData held in refreshState, so screens can redraw. Thrown errors become text on
 * errorMessage.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.lifecycle.MutableLiveData;

import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePictureObserver implements Observer<DefaultData> {
    public final MusicRepository viewModel;

    public ProfilePictureObserver(MusicRepository musicRepository) {
        this.viewModel = musicRepository;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "d");
        this.viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onComplete() {
        this.viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onNext(DefaultData defaultData) {
        Intrinsics.checkParameterIsNotNull(defaultData, "it");
        // Any status other than 200 is ignored silently. No error text is posted and no refresh is
        // signalled, though onComplete still clears loading.
        if (defaultData.getStatusCode() == 200) {
            // On success the message carries the new picture.
            UserProfileData.INSTANCE.setUserProfilePicture(defaultData.getMessage());
            ((MutableLiveData) this.viewModel.refreshState.getValue()).setValue(true);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        MutableLiveData<String> errorMessage = this.viewModel.getErrorMessage();
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        errorMessage.setValue(throwable instanceof UnknownHostException
                ? "Connectivity Error! Kindly check your internet connection and try again." : throwable.getLocalizedMessage());
        // Cleared here because onComplete does not follow onError, and otherwise the loading flag
        // would stay true.
        this.viewModel.getLoadingState().setValue(false);
    }
}
