/*
 * Runs the plan selection and purchase requests for a subscription screen. Its lazies hand out
 * LiveData held by the repository: plans, two subscription states, the selected pricing plan and
 * the order. Each of its three request methods builds a JSON body with the stored user id. It
 * calls the API on an IO thread and delivers the reply on the main thread to an observer. No state
 * is kept here besides the lazies, and everything is reached through getContext().
 */
package app.playlist.ui;

import com.google.gson.JsonObject;
import com.utilities.godmusic.mvvm.model.OrderData;
import com.utilities.godmusic.mvvm.model.PlanData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import app.mvvm.observers.MusicRepository;
import app.mvvm.observers.OrderObserver;
import app.mvvm.observers.PurchaseObserver;
import app.mvvm.observers.SubscriptionObserver;
import app.ui.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import kotlin.LazyKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseViewModel extends BaseViewModel {
    public final Lazy plansLazy;
    /**
     * subscriptionInfoLazy reads the repository's subscriptionState, while subscriptionStatusLazy
     * reads subscriptionInfoState, the state SubscriptionObserver2 fills on a 200 reply.
     */
    public final Lazy subscriptionInfoLazy;
    public final Lazy subscriptionStatusLazy;
    public final Lazy pricingPlanLazy;
    public final Lazy orderLazy;

    /**
     * forceId is sent as a JSON boolean, and amount is added in whatever type getAmount returns,
     * without conversion.
     */
    public final void createOrder(PlanData.PlanInfo.Plans.PricingPlanData pricingPlanData, boolean forceId) {
        Intrinsics.checkNotNullParameter(pricingPlanData, "pricingPlanData");
        MusicRepository repository = getContext();
        JsonObject params = new JsonObject();
        params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
        params.addProperty("plan_id", pricingPlanData.getId());
        params.addProperty("amount", pricingPlanData.getAmount());
        params.addProperty("force_id", forceId);
        repository.getApiService().placeOrder(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderObserver(repository));
    }

    /**
     * Sends only user_id and the plan's product id to purchaseProduct; the PurchaseObserver also
     * receives pricingPlanData itself.
     */
    public final void updateSelected(PlanData.PlanInfo.Plans.PricingPlanData pricingPlanData) {
        Intrinsics.checkNotNullParameter(pricingPlanData, "pricingPlanData");
        MusicRepository repository = getContext();
        JsonObject params = new JsonObject();
        params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
        params.addProperty("product_id", pricingPlanData.getProductId());
        repository.getApiService().purchaseProduct(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PurchaseObserver(repository, pricingPlanData));
    }

    /**
     * Records a completed store purchase. screen is sent as the status field, and the raw purchase
     * JSON is passed through as a string. sku is not null-checked, unlike the other two arguments.
     */
    public final void savePurchase(String screen, String sku, String purchaseJson) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(purchaseJson, "purchaseJson");
        MusicRepository repository = getContext();
        JsonObject params = new JsonObject();
        params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
        params.addProperty("purchase_sku", sku);
        params.addProperty("purchase_json", purchaseJson);
        params.addProperty("device", "Android");
        params.addProperty("status", screen);
        repository.getApiService().submitPurchase(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriptionObserver(repository));
    }

    /**
     * Nothing is fetched here; each lazy looks up its repository state only when it is first read.
     */
    public PurchaseViewModel() {
        this.plansLazy = LazyKt.lazy(new PlansProvider());
        this.subscriptionInfoLazy = LazyKt.lazy(new SubscriptionInfoProvider(0, this));
        this.subscriptionStatusLazy = LazyKt.lazy(new SubscriptionInfoProvider(1, this));
        this.pricingPlanLazy = LazyKt.lazy(new PricingPlanProvider());
        this.orderLazy = LazyKt.lazy(new OrderProvider());
    }

    /**
     * Each provider returns the repository's LiveData instance itself, read through the enclosing
     * view model's getContext().
     */
    final class PlansProvider extends Lambda<MutableLiveData<PlanData>> implements Function0<MutableLiveData<PlanData>> {
        PlansProvider() {
            super(0);
        }

        public MutableLiveData<PlanData> invoke() {
            return (MutableLiveData) getContext().planState.getValue();
        }
    }

    final class PricingPlanProvider extends Lambda<MutableLiveData<PlanData.PlanInfo.Plans.PricingPlanData>> implements Function0<MutableLiveData<PlanData.PlanInfo.Plans.PricingPlanData>> {
        PricingPlanProvider() {
            super(0);
        }

        public MutableLiveData<PlanData.PlanInfo.Plans.PricingPlanData> invoke() {
            return (MutableLiveData) getContext().pricingPlanState.getValue();
        }
    }

    final class OrderProvider extends Lambda<MutableLiveData<OrderData>> implements Function0<MutableLiveData<OrderData>> {
        OrderProvider() {
            super(0);
        }

        public MutableLiveData<OrderData> invoke() {
            return (MutableLiveData) getContext().orderState.getValue();
        }
    }
}
