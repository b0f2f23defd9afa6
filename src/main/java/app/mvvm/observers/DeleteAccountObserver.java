package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;

import i.a.j.b;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

/**
 * Reports an account deletion; only status 200 passes true to the success state.
 */
public final class DeleteAccountObserver implements i.a.f_2 {

    public final MusicRepository viewModel;

    public DeleteAccountObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void b(b d) {
        viewModel.getLoadingState().h(true);
    }

    @Override
    public void f(Object o) {
        DefaultData it = (DefaultData) o;
        // Any other status sends the server's message to the error state instead.
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            final h.r.q state = (h.r.q) viewModel.successState.getValue();
            final Boolean value = true;
            state.h(value);
        } else {
            viewModel.getErrorMessage().h(it.getMessage());
        }
    }

    @Override
    public void c(Throwable e) {
        // UnknownHostException maps to a fixed connectivity text.
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().h(message);
    }

    @Override
    public void a() {
        viewModel.getLoadingState().h(false);
    }
}
