package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.HomeData;

import i.a.j.b;

import java.net.UnknownHostException;

/**
 * Passes the received HomeData to the home state with no status check, unlike the status-checked
 * observers.
 */
public final class HomeObserver implements i.a.f_2 {

    public final MusicRepository viewModel;

    public HomeObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void b(b d) {
        viewModel.getLoadingState().h(true);
    }

    @Override
    public void f(Object o) {
        HomeData it = (HomeData) o;
        final h.r.q state = (h.r.q) viewModel.homeState.getValue();
        final HomeData value = it;
        state.h(value);
    }

    @Override
    public void c(Throwable e) {
        // Unknown hosts get a fixed connectivity text; loading is also cleared here.
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().h(message);
        viewModel.getLoadingState().h(false);
    }

    @Override
    public void a() {
        viewModel.getLoadingState().h(false);
    }
}
