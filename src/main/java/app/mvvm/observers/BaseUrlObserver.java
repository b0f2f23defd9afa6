/*
 * Copies remote app configuration from a BaseUrlData reply into process-wide static fields in
 * AppConfig and HttpClientFactory, and reports through updateRequiredState whether an update is
 * required. When the URL is null, updateRequiredState is not set either. Unlike most sibling
 * observers it never raises the loading flag, so errors only post a message.
 */
package app.mvvm.observers;

import app.home.AppConfig;
import app.network.HttpClientFactory;

import com.utilities.godmusic.mvvm.model.BaseUrlData;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

import java.net.UnknownHostException;

public final class BaseUrlObserver implements Observer {
    public final MusicRepository viewModel;

    public BaseUrlObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        BaseUrlData it = (BaseUrlData) o;
        String url = it.getUrl();
        // The configuration is only applied when the server returned a base URL
        if (url != null) {
            AppConfig.privacyPolicyUrl = it.getPrivacyPolicyUrl();
            AppConfig.appUpdateUrl = it.getAppUpdateUrl();
            AppConfig.termsUrl = it.getTermsUrl();
            AppConfig.faqUrl = it.getFaqUrl();
            AppConfig.supportEmail = it.getContactEmail();
            AppConfig.supportPhone = it.getContactPhone();
            AppConfig.shareText = it.getShare();
            AppConfig.complaintReasons = it.getReportProblems();
            // The values are copied as given, with no range or null checks.
            AppConfig.adFlag = it.getAudioFrequency();
            AppConfig.adIntervalMillis = it.getVideoFrequency();
            ((MutableLiveData) viewModel.updateRequiredState.getValue()).setValue(Intrinsics.areEqual(it.getAction(), "update"));

            // Just above, updateRequiredState becomes true only when the action equals "update"
            // exactly; a null action gives false. The base URL and ads are written after that
            // setValue, so an observer run during it still sees the previous
            // HttpClientFactory.baseUrl and AppConfig.ads.
            HttpClientFactory.baseUrl = url;
            AppConfig.ads = it.getAdData();
        }
    }

    @Override
    public void onError(Throwable e) {
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        // Loading is not cleared here because onSubscribe never raised it.
        viewModel.getErrorMessage().setValue(message);
    }

    @Override
    public void onComplete() {
    }
}
