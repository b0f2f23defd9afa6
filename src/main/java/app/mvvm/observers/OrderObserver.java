package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.OrderData;

import i.a.j.b;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

/**
 * Reports an order result; a 200 status sends the whole OrderData to the order state.
 */
public final class OrderObserver implements i.a.f_2 {

    public final MusicRepository viewModel;

    public OrderObserver(MusicRepository viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void b(b d) {
        viewModel.getLoadingState().h(true);
    }

    @Override
    public void f(Object o) {
        OrderData it = (OrderData) o;
        final h.r.q state;
        Object value;
        // Both branches end in the single call below; only the target state and the value differ.
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            state = (h.r.q) viewModel.orderState.getValue();
            value = it;
        } else {
            state = viewModel.getErrorMessage();
            value = it.getMessage();
        }
        state.h(value);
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
