package app.mvvm.observers;

import android.os.Handler;

import com.utilities.godmusic.mvvm.model.PlanData;

import i.a.j.b;

import java.net.UnknownHostException;

/**
 * Passes the received PlanData to the plan state with no status check.
 */
public final class PlansObserver implements i.a.f_2 {

    public final MusicRepository viewModel;

    public PlansObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void b(b d) {
        viewModel.getLoadingState().h(true);
    }

    @Override
    public void f(Object o) {
        PlanData it = (PlanData) o;
        ((h.r.q) viewModel.planState.getValue()).h(it);
    }

    @Override
    public void c(Throwable e) {
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().h(message);
    }

    @Override
    public void a() {
        // Loading is cleared 1000 ms later, on the looper of the thread that ran a, not at once.
        new Handler().postDelayed(() -> {
            viewModel.getLoadingState().h(false);
        }, 1000);
    }
}
