package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;
import com.utilities.godmusic.mvvm.model.PlanData;

import i.a.j.b;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

/**
 * Completes a purchase for the given plan, which is changed in place rather than copied.
 */
public final class PurchaseObserver implements i.a.f_2 {
    public final PlanData.PlanInfo.Plans.PricingPlanData pricingPlan;
    public final MusicRepository viewModel;

    public PurchaseObserver(MusicRepository viewModel, PlanData.PlanInfo.Plans.PricingPlanData pricingPlan) {
        super();
        this.pricingPlan = pricingPlan;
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
            // On status 200 the response message becomes the purchase token before the plan is
            // passed on.
            pricingPlan.setPurchaseToken(it.getMessage());
            ((h.r.q) viewModel.pricingPlanState.getValue()).h(pricingPlan);
        } else {
            // Other statuses leave the plan unchanged.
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
