/*
 * Completes a purchase request for one pricing plan. On status 200 the reply's message is stored
 * on that plan as its purchase token and the plan is posted to pricingPlanState; otherwise the
 * message is posted as an error. Loading spans the request from subscription to the end of the
 * stream.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.DefaultData;
import com.utilities.godmusic.mvvm.model.PlanData;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

public final class PurchaseObserver implements Observer {
    /**
     * Plan object supplied by the caller; it is changed in place on success, so the caller's
     * reference sees the new token.
     */
    public final PlanData.PlanInfo.Plans.PricingPlanData pricingPlan;
    public final MusicRepository viewModel;

    public PurchaseObserver(MusicRepository viewModel, PlanData.PlanInfo.Plans.PricingPlanData pricingPlan) {
        super();
        this.pricingPlan = pricingPlan;
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.getLoadingState().setValue(true);
    }

    @Override
    public void onNext(Object o) {
        DefaultData it = (DefaultData) o;
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            // The message field carries the token on success and the error text on failure.
            pricingPlan.setPurchaseToken(it.getMessage());
            ((MutableLiveData) viewModel.pricingPlanState.getValue()).setValue(pricingPlan);
        } else {
            viewModel.getErrorMessage().setValue(it.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().setValue(message);
        viewModel.getLoadingState().setValue(false);
    }

    @Override
    public void onComplete() {
        viewModel.getLoadingState().setValue(false);
    }
}
