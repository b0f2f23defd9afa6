/*
 * Applies a SubscribeData reply. On status 200 its subscription info is posted to
 * subscriptionState and stored in the UserProfileData singleton; otherwise the reply's message is
 * posted as an error. Loading brackets the request from subscription to the end of the stream.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.SubscribeData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

public final class SubscriptionObserver implements Observer {

    public final MusicRepository viewModel;

    public SubscriptionObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onNext(Object o) {
        SubscribeData it = (SubscribeData) o;
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            ((MutableLiveData) viewModel.subscriptionState.getValue()).setValue(it.getSubscriptionInfoData());
            // The profile is updated after the LiveData is set, so an observer run during that
            // setValue still sees the previous subscription info in UserProfileData.
            UserProfileData.INSTANCE.updateSubscriptionInfo(it.getSubscriptionInfoData());
        } else {
            // A failed status leaves both subscriptionState and the profile unchanged.
            viewModel.getErrorMessage().setValue(it.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().setValue(message);
        viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onComplete() {
        viewModel.getLoadingState().setValue(false);
    }
}
