package app.mvvm.observers;

import i.a.j.b;

import java.net.UnknownHostException;
import java.util.List;

/**
 * Passes the received list to the albums state unchecked; an empty list is passed on as is.
 */
public final class ChartObserver implements i.a.f_2 {

    public final MusicRepository viewModel;

    public ChartObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void b(b d) {
        viewModel.getLoadingState().h(true);
    }

    @Override
    public void f(Object o) {
        List it = (List) o;
        ((h.r.q) viewModel.albumsState.getValue()).h(it);
    }

    @Override
    public void c(Throwable e) {
        // Unknown hosts map to a fixed connectivity text.
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().h(message);
    }

    @Override
    public void a() {
        viewModel.getLoadingState().h(false);
    }
}
