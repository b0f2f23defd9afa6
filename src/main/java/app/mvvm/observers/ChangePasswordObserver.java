package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;

import i.a.j.b;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

/**
 * Reports a password change; status 200 sends the fixed key "password" to the message state.
 */
public final class ChangePasswordObserver implements i.a.f_2 {

    public final MusicRepository viewModel;

    public ChangePasswordObserver(MusicRepository viewModel) {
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
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            viewModel.getMessageState().h("password");
        } else {
            // Any other status, including other 2xx codes, sends the server's message to the error
            // state.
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
