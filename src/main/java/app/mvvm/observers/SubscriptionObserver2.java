/*
 * Receives the reply to a subscription request as an RxJava observer and copies it into the
 * repository's LiveData. Subscribing turns the loading flag on, and completion or an error turns
 * it off. A status code of 200 publishes the subscription info to the repository state and to the
 * shared user profile. Any other code surfaces the server message as an error. Every update goes
 * through LiveData.setValue, so events must arrive on the main thread.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.SubscribeData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionObserver2 implements Observer<SubscribeData> {
    public final MusicRepository viewModel;

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // A missing host gets a fixed connectivity text, while any other error passes its
        // localized message, which may be null.
        viewModel.getErrorMessage().setValue(
                e instanceof UnknownHostException ?
                        "Connectivity Error! Kindly check your internet connection and try again."
                        : e.getLocalizedMessage()
        );
        viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onNext(SubscribeData subscribeData) {
        SubscribeData it = subscribeData;
        Intrinsics.checkNotNullParameter(it, "it");
        // A non-200 reply leaves the loading flag alone; onComplete clears it afterwards.
        if (it.getStatusCode() == 200) {
            ((MutableLiveData) viewModel.subscriptionInfoState.getValue()).setValue(it.getSubscriptionInfoData());
            UserProfileData.INSTANCE.updateSubscriptionInfo(it.getSubscriptionInfoData());
        } else
            viewModel.getErrorMessage().setValue(it.getMessage());
    }

    public SubscriptionObserver2(MusicRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete() {
        viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        viewModel.getLoadingState().setValue(true);
    }

}
