package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.SubscribeData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import i.a.j.b;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

/**
 * Handles a subscription result; on status 200 the subscription info goes both to the UI state and
 * to the shared user profile.
 */
public final class SubscriptionObserver implements i.a.f_2 {

    public final MusicRepository viewModel;

    public SubscriptionObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void b(b d) {
        viewModel.getLoadingState().h(true);
    }

    @Override
    public void f(Object o) {
        SubscribeData it = (SubscribeData) o;
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            ((h.r.q) viewModel.subscriptionState.getValue()).h(it.getSubscriptionInfoData());
            UserProfileData.INSTANCE.updateSubscriptionInfo(it.getSubscriptionInfoData());
        } else {
            // Other statuses leave the profile unchanged and only report the server message.
            viewModel.getErrorMessage().h(it.getMessage());
        }
    }

    @Override
    public void c(Throwable e) {
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().h(message);
    }

    @Override
    public void a() {
        viewModel.getLoadingState().h(false);
    }
}
