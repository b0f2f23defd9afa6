package app.mvvm.observers;

import app.home.AppConfig;
import app.network.HttpClientFactory;

import com.utilities.godmusic.mvvm.model.BaseUrlData;

import i.a.j.b;
import k.o.c.h_2;

import java.net.UnknownHostException;

/**
 * Copies server-sent links, contact details and ad data into static configuration; it never
 * changes the loading state.
 */
public final class BaseUrlObserver implements i.a.f_2 {
    public final MusicRepository viewModel;

    public BaseUrlObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void b(b d) {
    }

    @Override
    public void f(Object o) {
        BaseUrlData it = (BaseUrlData) o;
        String url = it.getUrl();
        // The configuration is only applied when the server returned a base URL
        if (url != null) {
            // Each field is copied as received, so a null field overwrites the previous value;
            // only a null URL skips the whole update.
            AppConfig.privacyPolicyUrl = it.getPrivacyPolicyUrl();
            AppConfig.appUpdateUrl = it.getAppUpdateUrl();
            AppConfig.termsUrl = it.getTermsUrl();
            AppConfig.faqUrl = it.getFaqUrl();
            AppConfig.contactEmail = it.getContactEmail();
            AppConfig.contactPhone = it.getContactPhone();
            AppConfig.share = it.getShare();
            AppConfig.reportProblems = it.getReportProblems();
            AppConfig.audioFrequency = it.getAudioFrequency();
            AppConfig.videoFrequency = it.getVideoFrequency();
            ((h.r.q) viewModel.favouriteState.getValue()).h(h_2.a(it.getAction(), "update"));

            HttpClientFactory.baseUrl = url;
            AppConfig.adData = it.getAdData();
        }
    }

    @Override
    public void c(Throwable e) {
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        // On error the existing configuration stays as it was.
        viewModel.getErrorMessage().h(message);
    }

    @Override
    public void a() {
    }
}
