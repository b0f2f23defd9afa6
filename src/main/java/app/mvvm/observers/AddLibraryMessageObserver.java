/*
 * Shows the message from an add-to-library response as a long toast, taking the context from the
 * shared MusicRepository. Subscription, errors and completion only check their argument for null
 * and do nothing else.
 */
package app.mvvm.observers;

import android.content.Context;
import android.widget.Toast;

import com.utilities.godmusic.mvvm.model.AddLibraryData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class AddLibraryMessageObserver implements Observer<AddLibraryData> {
    public final MusicRepository viewModel;

    public AddLibraryMessageObserver(MusicRepository musicRepository) {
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
    public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
    }

    @Override
    public void onNext(AddLibraryData addLibraryData) {
        Intrinsics.checkParameterIsNotNull(addLibraryData, "it");
        // The context comes from a static accessor on the repository. The toast therefore needs
        // the repository to hold a usable context when the value arrives.
        Context context = MusicRepository.getContext(this.viewModel);
        String message = addLibraryData.getMessage();
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A null or empty message shows no toast. Any other text, even a single space, is shown.
        boolean hasMessage = !(message == null || message.length() == 0);
        if (hasMessage) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
