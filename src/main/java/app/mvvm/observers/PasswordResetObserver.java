package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;

import i.a.j.b;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

/**
 * Reports a password reset; only status 200 passes true to the toast state.
 */
public final class PasswordResetObserver implements i.a.f_2 {

    public final MusicRepository viewModel;

    public PasswordResetObserver(MusicRepository viewModel) {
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
        // Any other status, including other 2xx codes, sends the server's message to the error
        // state.
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            final h.r.q state = (h.r.q) viewModel.toastState.getValue();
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
