package app.mvvm.observers;

import i.a.j.b;

import java.net.UnknownHostException;
import java.util.List;

/**
 * Passes the received list to the featured list state without checks; an empty list is passed on
 * as is.
 */
public final class FeaturedListObserver implements i.a.f_2 {

    public final MusicRepository viewModel;

    public FeaturedListObserver(MusicRepository viewModel) {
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
        ((h.r.q) viewModel.featuredListState.getValue()).h(it);
    }

    @Override
    public void c(Throwable e) {
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().h(message);
        // Loading is cleared here as well as in a.
        viewModel.getLoadingState().h(false);
    }

    @Override
    public void a() {
        viewModel.getLoadingState().h(false);
    }
}
