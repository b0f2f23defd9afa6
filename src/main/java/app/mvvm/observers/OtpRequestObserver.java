/*
 * Wraps one request in the repository's loading flag. The server message is toasted on success and
 * an error text is posted on failure. onSubscribe raises the flag. Under the Observable contract a
 * stream ends with either onComplete or onError, never both, so each of them lowers the flag.
 */
package app.mvvm.observers;

import android.content.Context;
import android.widget.Toast;

import com.utilities.godmusic.mvvm.model.DefaultData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.lifecycle.MutableLiveData;

import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

public final class OtpRequestObserver implements Observer<DefaultData> {
    public final MusicRepository viewModel;

    public OtpRequestObserver(MusicRepository musicRepository) {
        this.viewModel = musicRepository;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "d");
        // onSubscribe runs before any result can arrive, so the flag is up for the whole request.
        // LiveData.setValue requires the main thread here.
        this.viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onComplete() {
        this.viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onNext(DefaultData defaultData) {
        Intrinsics.checkParameterIsNotNull(defaultData, "it");
        Context context = MusicRepository.getContext(this.viewModel);
        String message = defaultData.getMessage();
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A null or empty message shows no toast, but the loading flag is still cleared later in
        // onComplete.
        boolean hasMessage = !(message == null || message.length() == 0);
        if (hasMessage) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        MutableLiveData<String> errorMessage = this.viewModel.getErrorMessage();
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        errorMessage.setValue(throwable instanceof UnknownHostException
                ? "Connectivity Error! Kindly check your internet connection and try again." : throwable.getLocalizedMessage());
        // onComplete is not called after an error, so the flag has to be lowered here as well.
        // Otherwise the loading state would stay true.
        this.viewModel.getLoadingState().setValue(false);
    }
}
