/*
 * Drives a plan-purchase screen: it loads the user's plans, fills a subscription card, a prepay
 * card and a free card, and charges the chosen plan through Google Play Billing (subscriptions) or
 * a Razorpay Checkout (prepay). Loaded PlanData reaches planDataObserver. Picking a group by radio
 * button refills pricingPlans and connects the BillingClient, whose setup listener queries SKU
 * details. onPlanSelected stores the plan and type and creates an order whose result reaches
 * orderObserver. Purchases come back through onPurchasesUpdated or onPaymentSuccess and end in
 * subscriptionInfoObserver, with the plan lists and selection kept as shared fields.
 */
package com.utilities.godmusic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.OrderData;
import com.utilities.godmusic.mvvm.model.PlanData;
import com.utilities.godmusic.mvvm.model.PlanData.PlanInfo.Plans;
import com.utilities.godmusic.mvvm.model.PlanData.PlanInfo.Plans.PricingPlanData;
import com.utilities.godmusic.mvvm.model.SubscriptionInfoData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import app.ui.base.BaseActivity;
import app.mvvm.observers.SubscriptionObserver2;
import app.mvvm.observers.PlansObserver;
import app.mvvm.observers.MusicRepository;
import app.ui.event.ScreenAction;
import app.playlist.ui.PurchaseViewModel;
import app.music.tabs.PricingAdapter;
import app.sheets.InfoSheet;
import app.sheets.SubscriptionSheet;
import app.net.check.PrePayConfirmAction;
import app.net.check.PrePayPricingItemFunction;
import app.net.check.SubscribeBillingFlowObserver;
import app.net.check.SubscribePricingItemFunction;
import app.net.check.SubscribeSkuListener;
import app.net.check.SubscriptionConfirmAction;
import app.prefs.SubscriptionPrefs;
import app.common.ui.binding.BindingUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the Play Billing purchases listener and the Razorpay result listener, so both
 * payment paths report back into this activity.
 */
public final class SubscribeActivity extends BaseActivity implements PurchasesUpdatedListener, PaymentResultWithDataListener {
    /**
     * Null until planDataObserver receives its first non-null value. The card click handlers and
     * radio listeners dereference it, so they rely on the plans having loaded.
     */
    public PlanData planData;
    /**
     * Built in onCreate with this activity as its purchases listener. onSubscriptionPlanPicked and
     * handleOrderResult call it directly, so they require onCreate to have run first.
     */
    public BillingClient billingClient;
    /**
     * The billing flow is launched only while this is true, both in orderObserver and in
     * handleOrderResult.
     */
    public boolean awaitingSubscription;
    /**
     * Set by onPlanSelected. orderObserver and handleOrderResult read it for the SKU details or
     * the Razorpay order name and description.
     */
    public PricingPlanData selectedPlan;
    /**
     * Map behind findCachedView, keyed by view id and created on first lookup.
     */
    public HashMap<Integer, View> _$_findViewCache;
    /**
     * Resolved through this activity's ViewModelStore, so the same PurchaseViewModel is returned
     * while that store lives, including across configuration changes.
     */
    public final Lazy<PurchaseViewModel> billingViewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(PurchaseViewModel.class),
            this::getViewModelStore,
            this::getDefaultViewModelProviderFactory);
    /**
     * Flattened list of every plan in every subscription group, refilled by planDataObserver. Its
     * isSubscribed flags decide whether a purchase is treated as an upgrade.
     */
    public final Lazy<ArrayList<PricingPlanData>> subscriptionPlans = LazyKt.lazy(PlanListFactory.SUBSCRIPTION_LIST);
    /**
     * Plans of the currently picked group that are not yet subscribed. Both adapters are built
     * over this same list, so refilling it and notifying an adapter changes what that adapter
     * shows. billingSetupListener takes its product IDs from here.
     */
    public final Lazy<ArrayList<PricingPlanData>> pricingPlans = LazyKt.lazy(PlanListFactory.PRICING_LIST);
    public final Lazy<LocalBroadcastManager> broadcastManager = LazyKt.lazy(() -> LocalBroadcastManager.getInstance(this));
    public final Lazy<PricingAdapter> subscriptionAdapter = LazyKt.lazy(() ->
            new PricingAdapter("subscription", accessPricingPlans(this), new SubscribePricingItemFunction(this)));
    public final Lazy<PricingAdapter> prePayAdapter = LazyKt.lazy(() ->
            new PricingAdapter("prepay", accessPricingPlans(this), new PrePayPricingItemFunction(this)));
    /**
     * String extra "data". The value "profile" hides the trial layout, shows the app bar and
     * enables the upgrade path for subscribed users. It also makes a successful subscription
     * broadcast and finish instead of showing a sheet.
     */
    public final Lazy<String> intentData = LazyKt.lazy(() -> getIntent().getStringExtra("data"));
    /**
     * Set by onPlanSelected. orderObserver takes the Play Billing path for "subscription" and the
     * prepay path for any other value, including this initial empty string.
     */
    public String selectedPlanType = "";
    /**
     * Cleared by planDataObserver when the number of subscription groups is not 1, 2 or 3. While
     * false, tapping the subscription card shows an InfoSheet instead of expanding it.
     */
    public boolean hasSubscriptionOptions = true;

    /**
     * Fills all three cards from the loaded PlanData and rebuilds subscriptionPlans. A null
     * emission is ignored and leaves the previous state in place.
     */
    public final Observer<PlanData> planDataObserver = new Observer<PlanData>() {
        @Override
        public void onChanged(PlanData data) {
            if (data == null) {
                return;
            }
            findCachedView(R.id.subscriptions).setVisibility(View.VISIBLE);
            // Stored for the click and radio handlers, which index into its group lists. Colors
            // arrive as hex digits without '#', and Color.parseColor throws
            // IllegalArgumentException if the combined string is not a valid color.
            planData = data;
            ((MaterialCardView) findCachedView(R.id.subscription))
                    .setCardBackgroundColor(Color.parseColor("#" + data.getSubscriptionData().getColor()));
            ((TextView) findCachedView(R.id.subscriptionTitle)).setText(data.getSubscriptionData().getTitle());
            ((TextView) findCachedView(R.id.subscriptionInfo)).setText(data.getSubscriptionData().getInfo());
            // Clearing first keeps repeated emissions from piling up entries. Example: groups
            // holding 2 and 3 plans give exactly 5 entries on every emission.
            getSubscriptionPlans().clear();
            ArrayList<PricingPlanData> allPlans = new ArrayList<>();
            for (Plans plans : data.getSubscriptionData().getPlanData()) {
                allPlans.addAll(plans.getData());
            }
            getSubscriptionPlans().addAll(allPlans);

            List<Plans> subscriptionPlanData = data.getSubscriptionData().getPlanData();
            View subscriptionGroup = findCachedView(R.id.subscriptionGroup);
            // Radio titles follow group order. With 2 groups, radio1 and radio2 get their titles
            // and radio3 is hidden. A count of 0 or more than 3 leaves the radios untouched and
            // only clears hasSubscriptionOptions.
            switch (subscriptionPlanData.size()) {
                case 1:
                    ((RadioButton) subscriptionGroup.findViewById(R.id.subscriptionRadio1))
                            .setText(subscriptionPlanData.get(0).getTitle());
                    subscriptionGroup.findViewById(R.id.subscriptionRadio2).setVisibility(View.GONE);
                    subscriptionGroup.findViewById(R.id.subscriptionRadio3).setVisibility(View.GONE);
                    break;
                case 2:
                    ((RadioButton) subscriptionGroup.findViewById(R.id.subscriptionRadio1))
                            .setText(subscriptionPlanData.get(0).getTitle());
                    ((RadioButton) subscriptionGroup.findViewById(R.id.subscriptionRadio2))
                            .setText(subscriptionPlanData.get(1).getTitle());
                    subscriptionGroup.findViewById(R.id.subscriptionRadio3).setVisibility(View.GONE);
                    break;
                case 3:
                    ((RadioButton) subscriptionGroup.findViewById(R.id.subscriptionRadio1))
                            .setText(subscriptionPlanData.get(0).getTitle());
                    ((RadioButton) subscriptionGroup.findViewById(R.id.subscriptionRadio2))
                            .setText(subscriptionPlanData.get(1).getTitle());
                    ((RadioButton) subscriptionGroup.findViewById(R.id.subscriptionRadio3))
                            .setText(subscriptionPlanData.get(2).getTitle());
                    break;
                default:
                    hasSubscriptionOptions = false;
                    break;
            }

            List<Plans> oneTimePlanData = data.getOneTimeData().getPlanData();
            // The prepay card is shown and filled only when there is at least one one-time group.
            // A null list counts as empty and leaves the card as the layout defines it.
            if (oneTimePlanData != null && !oneTimePlanData.isEmpty()) {
                findCachedView(R.id.prePay).setVisibility(View.VISIBLE);
                ((MaterialCardView) findCachedView(R.id.prePay))
                        .setCardBackgroundColor(Color.parseColor("#" + data.getOneTimeData().getColor()));
                ((TextView) findCachedView(R.id.prePayTitle)).setText(data.getOneTimeData().getTitle());
                ((TextView) findCachedView(R.id.prePayInfo)).setText(data.getOneTimeData().getInfo());
                View prePayGroup = findCachedView(R.id.prePayGroup);
                // Same mapping as the subscription switch. A count above 3 leaves all three prepay
                // radios as they are.
                switch (data.getOneTimeData().getPlanData().size()) {
                    case 1:
                        ((RadioButton) prePayGroup.findViewById(R.id.prePayRadio1))
                                .setText(oneTimePlanData.get(0).getTitle());
                        prePayGroup.findViewById(R.id.prePayRadio2).setVisibility(View.GONE);
                        prePayGroup.findViewById(R.id.prePayRadio3).setVisibility(View.GONE);
                        break;
                    case 2:
                        ((RadioButton) prePayGroup.findViewById(R.id.prePayRadio1))
                                .setText(oneTimePlanData.get(0).getTitle());
                        ((RadioButton) prePayGroup.findViewById(R.id.prePayRadio2))
                                .setText(oneTimePlanData.get(1).getTitle());
                        prePayGroup.findViewById(R.id.prePayRadio3).setVisibility(View.GONE);
                        break;
                    case 3:
                        ((RadioButton) prePayGroup.findViewById(R.id.prePayRadio1))
                                .setText(oneTimePlanData.get(0).getTitle());
                        ((RadioButton) prePayGroup.findViewById(R.id.prePayRadio2))
                                .setText(oneTimePlanData.get(1).getTitle());
                        ((RadioButton) prePayGroup.findViewById(R.id.prePayRadio3))
                                .setText(oneTimePlanData.get(2).getTitle());
                        break;
                    default:
                        break;
                }
            }

            // The free card is filled on every emission and takes a plain background color rather
            // than a card color.
            findCachedView(R.id.free).setBackgroundColor(Color.parseColor("#" + data.getFreeData().getColor()));
            ((TextView) findCachedView(R.id.freeTitle)).setText(data.getFreeData().getTitle());
        }
    };

    /**
     * Handles each order result for the current selection. It branches first on selectedPlanType,
     * then on whether the order carries a message (subscription) or an order ID (prepay).
     */
    public final Observer<OrderData> orderObserver = new Observer<OrderData>() {
        @Override
        public void onChanged(OrderData data) {
            Function2 action;
            if ("subscription".equals(selectedPlanType)) {
                // Here data must be non-null. A blank message means the Play billing flow may
                // start and no sheet is shown. A non-blank message falls through to the
                // subscription confirmation sheet.
                if (StringsKt.isBlank(data.getMessage())) {
                    // Nothing launches unless a plan is selected and already carries SkuDetails.
                    // Without them there is no product to hand to the billing flow.
                    if (awaitingSubscription && selectedPlan != null && selectedPlan.getSkuDetails() != null) {
                        // From the profile screen, a user who already holds a subscription takes
                        // an upgrade route. The first subscribed plan is passed to the view model,
                        // and a SubscribeBillingFlowObserver holding the new SKU observes
                        // pricingPlanLazy.
                        if ("profile".equals(getIntentData())) {
                            boolean anySubscribed = false;
                            for (PricingPlanData plan : getSubscriptionPlans()) {
                                if (plan.isSubscribed()) {
                                    anySubscribed = true;
                                    break;
                                }
                            }
                            if (anySubscribed) {
                                ArrayList<PricingPlanData> subscribed = new ArrayList<>();
                                for (PricingPlanData plan : getSubscriptionPlans()) {
                                    if (plan.isSubscribed()) {
                                        subscribed.add(plan);
                                    }
                                }
                                // subscribed cannot be empty here because anySubscribed was true,
                                // so get(0) always finds an element.
                                getBillingViewModel().updateSelected(subscribed.get(0));
                                SkuDetails skuDetails = selectedPlan.getSkuDetails();
                                ((LiveData) getBillingViewModel().pricingPlanLazy.getValue()).observe(
                                        SubscribeActivity.this,
                                        new SubscribeBillingFlowObserver(SubscribeActivity.this, skuDetails));
                                // Returning skips the direct launch below, so only the upgrade
                                // route runs for this result.
                                return;
                            }
                        }
                        // Otherwise the Play billing UI opens directly for the selected SKU, and
                        // its outcome arrives in onPurchasesUpdated.
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(selectedPlan.getSkuDetails())
                                .build();
                        accessBillingClient(SubscribeActivity.this).launchBillingFlow(SubscribeActivity.this, flowParams);
                    }
                    // The subscription path with a blank message ends here whether or not a flow
                    // was launched, so no sheet appears.
                    return;
                }
                action = new SubscriptionConfirmAction(SubscribeActivity.this);
            } else {
                if (data == null) {
                    return;
                }
                // Prepay path: a non-blank order ID from the server means a Razorpay order exists
                // and can be paid.
                String orderId = data.getOrderID();
                if (orderId != null && !StringsKt.isBlank(orderId)) {
                    // Checkout reports back through onPaymentError or onPaymentSuccess on this
                    // activity.
                    Checkout checkout = new Checkout();
                    PricingPlanData plan = selectedPlan;
                    // Options carry the plan name and detail, the order ID, and a prefill block
                    // with the user's name, phone and email from UserProfileData.
                    JSONObject options = new JSONObject();
                    try {
                        options.put("name", plan.getPlanName());
                        options.put("description", plan.getPlanDetail());
                        options.put("order_id", orderId);
                        JSONObject prefill = new JSONObject();
                        prefill.put("name", UserProfileData.INSTANCE.getUserName());
                        prefill.put("contact", UserProfileData.INSTANCE.getUserMobile());
                        prefill.put("email", UserProfileData.INSTANCE.getUserEmail());
                        options.put("prefill", prefill);
                    } catch (JSONException e) {
                        // JSONObject.put declares a checked JSONException, which is rethrown here
                        // as unchecked.
                        throw new RuntimeException(e);
                    }
                    checkout.open(SubscribeActivity.this, options);
                    return;
                }
                // Without an order ID, the prepay confirmation action is used for the sheet.
                action = new PrePayConfirmAction(SubscribeActivity.this);
            }
            // Reached for a subscription order with a message or a prepay order without an order
            // ID. Both show a sheet titled "Subscription" with the action chosen above.
            showSelectionSheet(data, "Subscription", action);
        }
    };

    public final BillingClientStateListener billingSetupListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // Only a successful setup starts a query. Each product ID in pricingPlans is requested
            // as type "subs", and results go to SubscribeSkuListener. Other response codes are
            // dropped without any message.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                ArrayList<String> productIds = new ArrayList<>();
                for (PricingPlanData data : getPricingPlans()) {
                    productIds.add(data.getProductId());
                }
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(productIds)
                        .setType("subs")
                        .build();
                billingClient.querySkuDetailsAsync(params, new SubscribeSkuListener(SubscribeActivity.this));
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Reconnects with this same listener, so a successful reconnection queries SKU details
            // again for the current pricingPlans.
            accessBillingClient(SubscribeActivity.this).startConnection(this);
        }
    };

    /**
     * Receives the result after a Play purchase is saved or a Razorpay payment is verified. A null
     * value is ignored.
     */
    public final Observer<SubscriptionInfoData> subscriptionInfoObserver = new Observer<SubscriptionInfoData>() {
        @Override
        public void onChanged(SubscriptionInfoData data) {
            if (data == null) {
                return;
            }
            // The subscribed flag is stored before either outcome below.
            SubscriptionPrefs.setSubscriptionStatus(SubscribeActivity.this, true);
            // From the profile screen, success is sent as a local PAYMENT_RECEIVER broadcast with
            // status "success" and the activity closes.
            if ("profile".equals(accessIntentData(SubscribeActivity.this))) {
                Intent intent = new Intent("PAYMENT_RECEIVER");
                intent.putExtra("status", "success");
                broadcastManager.getValue().sendBroadcast(intent);
                finish();
            } else {
                String expiryDateMessage = data.getRenewalDate();
                String plan = data.getPlanInfo();
                // Any earlier sheet is dismissed so repeated emissions leave only one visible. The
                // new sheet cannot be cancelled by back or an outside tap.
                if (subscriptionSheet != null) {
                    subscriptionSheet.dismiss();
                }
                subscriptionSheet = new SubscriptionSheet(expiryDateMessage, plan);
                subscriptionSheet.setCancelable(false);
                subscriptionSheet.show(getSupportFragmentManager(), subscriptionSheet.getTag());
            }
        }
    };

    /**
     * Shared acknowledgement listener that only prints OK codes, so acknowledgement failures lead
     * to no action here.
     */
    public final BillingResultLogger acknowledgeListener = BillingResultLogger.INSTANCE;

    /**
     * Collapses the prepay card to its header: the image goes INVISIBLE so it keeps its space, the
     * header is centered, and the radios, offers and list go GONE.
     */
    public static final void hidePrePayViews(SubscribeActivity activity) {
        activity.findCachedView(R.id.prePayImg).setVisibility(View.INVISIBLE);
        ((LinearLayout) activity.findCachedView(R.id.prePayView)).setGravity(Gravity.CENTER);
        activity.findCachedView(R.id.prePayGroup).setVisibility(View.GONE);
        activity.findCachedView(R.id.prePayOfferView).setVisibility(View.GONE);
        activity.findCachedView(R.id.prePayRecyclerView).setVisibility(View.GONE);
    }

    /**
     * Reverses the expansion done in the subscription card's click handler, using the same steps
     * as hidePrePayViews.
     */
    public static final void hideSubscriptionViews(SubscribeActivity activity) {
        activity.findCachedView(R.id.subscriptionImg).setVisibility(View.INVISIBLE);
        ((LinearLayout) activity.findCachedView(R.id.subscriptionView)).setGravity(Gravity.CENTER);
        activity.findCachedView(R.id.subscriptionGroup).setVisibility(View.GONE);
        activity.findCachedView(R.id.subscriptionOfferView).setVisibility(View.GONE);
        activity.findCachedView(R.id.subscriptionRecyclerView).setVisibility(View.GONE);
    }

    /**
     * Static counterpart of orderObserver for OrderData results; the state argument is not read.
     * Nothing happens without a selected plan or for any other result type.
     */
    public static final void handleOrderResult(SubscribeActivity activity, ScreenAction state, Object result) {
        if (activity.selectedPlan != null && result instanceof OrderData) {
            OrderData data = (OrderData) result;
            // Subscription orders repeat orderObserver's launch logic, including the profile
            // upgrade route. They are not gated by a message check.
            if (data.isSubscription()) {
                if (activity.awaitingSubscription && activity.selectedPlan.getSkuDetails() != null) {
                    if ("profile".equals(activity.getIntentData())) {
                        boolean anySubscribed = false;
                        for (PricingPlanData plan : activity.getSubscriptionPlans()) {
                            if (plan.isSubscribed()) {
                                anySubscribed = true;
                                break;
                            }
                        }
                        if (anySubscribed) {
                            ArrayList<PricingPlanData> subscribed = new ArrayList<>();
                            for (PricingPlanData plan : activity.getSubscriptionPlans()) {
                                if (plan.isSubscribed()) {
                                    subscribed.add(plan);
                                }
                            }
                            // get(0) is safe because anySubscribed proved at least one subscribed
                            // plan.
                            activity.getBillingViewModel().updateSelected(subscribed.get(0));
                            SkuDetails skuDetails = activity.selectedPlan.getSkuDetails();
                            ((LiveData) activity.getBillingViewModel().pricingPlanLazy.getValue())
                                    .observe(activity, new SubscribeBillingFlowObserver(activity, skuDetails));
                            return;
                        }
                    }
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(activity.selectedPlan.getSkuDetails())
                            .build();
                    // Uses billingClient directly, so onCreate must already have built it.
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                }
            } else {
                // Other orders are created again with the server's processContinue flag and routed
                // to orderObserver. LiveData ignores a repeated observe with the same observer and
                // owner, so repeated calls do not stack observers.
                activity.getBillingViewModel().createOrder(activity.selectedPlan, data.getProcessContinue());
                ((LiveData) activity.getBillingViewModel().orderLazy.getValue()).observe(activity, activity.orderObserver);
            }
        }
    }

    public static final void onPlanSelected(SubscribeActivity activity, String type, PricingPlanData data) {
        // The type and plan are stored before observing because observe delivers a value the
        // LiveData already holds once the activity is started, and orderObserver reads both. The
        // first order is created with processContinue false.
        activity.selectedPlanType = type;
        activity.getBillingViewModel().createOrder(data, false);
        activity.selectedPlan = data;
        ((LiveData) activity.getBillingViewModel().orderLazy.getValue()).observe(activity, activity.orderObserver);
    }

    /**
     * Rebuilds pricingPlans for the group just picked and starts a new SKU query for it.
     */
    public static final void onSubscriptionPlanPicked(SubscribeActivity activity, String type, List<PricingPlanData> plans) {
        activity.getPricingPlans().clear();
        // Already-subscribed plans are dropped. Example: a group of 3 plans with 1 subscribed
        // leaves 2 in the list.
        ArrayList<PricingPlanData> available = new ArrayList<>();
        for (PricingPlanData plan : plans) {
            if (!plan.isSubscribed()) {
                available.add(plan);
            }
        }
        // Both adapters share pricingPlans, so only the adapter for the given type is notified,
        // with prepay for any type other than "subscription".
        activity.getPricingPlans().addAll(available);
        ("subscription".equals(type) ? activity.getSubscriptionAdapter() : activity.prePayAdapter.getValue())
                .notifyDataSetChanged();
        // Each pick starts a connection. When setup succeeds, billingSetupListener fetches SKU
        // details for the refilled list.
        activity.billingClient.startConnection(activity.billingSetupListener);
    }

    /**
     * Fills a card's up to three offer labels from each group's info text. Any type other than
     * "subscription" is handled as prepay.
     */
    public static final void updateOfferTexts(SubscribeActivity activity, List<Plans> planList, String type) {
        if ("subscription".equals(type)) {
            // If every group's info is blank, or the list is empty, the whole offer row is hidden
            // and nothing else changes.
            boolean allBlank = true;
            for (Plans plans : planList) {
                if (!StringsKt.isBlank(plans.getInfo())) {
                    allBlank = false;
                    break;
                }
            }
            if (allBlank) {
                activity.findCachedView(R.id.subscriptionOfferView).setVisibility(View.GONE);
                return;
            }
            // Example with infos "10% off" and "": offer1 shows the text and offer2 becomes
            // INVISIBLE, keeping its space. After the switch, offer3 goes GONE. Three groups fill
            // all three labels and return, and more than three changes nothing.
            switch (planList.size()) {
                case 1:
                    ((TextView) activity.findCachedView(R.id.subscriptionOffer1)).setText(planList.get(0).getInfo());
                    // With one group, its info is non-blank because the check above passed. Only
                    // the second label is hidden here.
                    activity.findCachedView(R.id.subscriptionOffer2).setVisibility(View.GONE);
                    break;
                case 2:
                    if (!StringsKt.isBlank(planList.get(0).getInfo())) {
                        ((TextView) activity.findCachedView(R.id.subscriptionOffer1)).setText(planList.get(0).getInfo());
                    } else {
                        activity.findCachedView(R.id.subscriptionOffer1).setVisibility(View.INVISIBLE);
                    }
                    if (!StringsKt.isBlank(planList.get(1).getInfo())) {
                        ((TextView) activity.findCachedView(R.id.subscriptionOffer2)).setText(planList.get(1).getInfo());
                    } else {
                        activity.findCachedView(R.id.subscriptionOffer2).setVisibility(View.INVISIBLE);
                    }
                    break;
                case 3:
                    if (!StringsKt.isBlank(planList.get(0).getInfo())) {
                        ((TextView) activity.findCachedView(R.id.subscriptionOffer1)).setText(planList.get(0).getInfo());
                    } else {
                        activity.findCachedView(R.id.subscriptionOffer1).setVisibility(View.INVISIBLE);
                    }
                    if (!StringsKt.isBlank(planList.get(1).getInfo())) {
                        ((TextView) activity.findCachedView(R.id.subscriptionOffer2)).setText(planList.get(1).getInfo());
                    } else {
                        activity.findCachedView(R.id.subscriptionOffer2).setVisibility(View.INVISIBLE);
                    }
                    if (!StringsKt.isBlank(planList.get(2).getInfo())) {
                        ((TextView) activity.findCachedView(R.id.subscriptionOffer3)).setText(planList.get(2).getInfo());
                    } else {
                        activity.findCachedView(R.id.subscriptionOffer3).setVisibility(View.INVISIBLE);
                    }
                    return;
                default:
                    return;
            }
            // Reached only after one or two groups, hiding the unused third label.
            activity.findCachedView(R.id.subscriptionOffer3).setVisibility(View.GONE);
        } else {
            // Prepay branch, applying the same rules to the prepay offer views.
            boolean allBlank = true;
            for (Plans plans : planList) {
                if (!StringsKt.isBlank(plans.getInfo())) {
                    allBlank = false;
                    break;
                }
            }
            if (allBlank) {
                activity.findCachedView(R.id.prePayOfferView).setVisibility(View.GONE);
                return;
            }
            switch (planList.size()) {
                case 1:
                    ((TextView) activity.findCachedView(R.id.prePayOffer1)).setText(planList.get(0).getInfo());
                    activity.findCachedView(R.id.prePayOffer2).setVisibility(View.GONE);
                    break;
                case 2:
                    if (!StringsKt.isBlank(planList.get(0).getInfo())) {
                        ((TextView) activity.findCachedView(R.id.prePayOffer1)).setText(planList.get(0).getInfo());
                    } else {
                        activity.findCachedView(R.id.prePayOffer1).setVisibility(View.INVISIBLE);
                    }
                    if (!StringsKt.isBlank(planList.get(1).getInfo())) {
                        ((TextView) activity.findCachedView(R.id.prePayOffer2)).setText(planList.get(1).getInfo());
                    } else {
                        activity.findCachedView(R.id.prePayOffer2).setVisibility(View.INVISIBLE);
                    }
                    break;
                case 3:
                    if (!StringsKt.isBlank(planList.get(0).getInfo())) {
                        ((TextView) activity.findCachedView(R.id.prePayOffer1)).setText(planList.get(0).getInfo());
                    } else {
                        activity.findCachedView(R.id.prePayOffer1).setVisibility(View.INVISIBLE);
                    }
                    if (!StringsKt.isBlank(planList.get(1).getInfo())) {
                        ((TextView) activity.findCachedView(R.id.prePayOffer2)).setText(planList.get(1).getInfo());
                    } else {
                        activity.findCachedView(R.id.prePayOffer2).setVisibility(View.INVISIBLE);
                    }
                    if (!StringsKt.isBlank(planList.get(2).getInfo())) {
                        ((TextView) activity.findCachedView(R.id.prePayOffer3)).setText(planList.get(2).getInfo());
                    } else {
                        activity.findCachedView(R.id.prePayOffer3).setVisibility(View.INVISIBLE);
                    }
                    return;
                default:
                    return;
            }
            // Reached only after one or two prepay groups.
            activity.findCachedView(R.id.prePayOffer3).setVisibility(View.GONE);
        }
    }

    /**
     * Called by the Billing Library when new purchases are detected.
     *
     * @param billingResult Result of the purchase
     * @param purchases     List of updated purchases if present.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only a successful result with a list is processed. Anything else, including a user
        // cancelling, shows the library's debug message when it has one.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending or otherwise unfinished purchases are skipped until they reach
                // PURCHASED.
                if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                // Play refunds purchases that stay unacknowledged for three days. The outcome of
                // this acknowledgement goes to acknowledgeListener.
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    billingClient.acknowledgePurchase(params, acknowledgeListener);
                }
                // If the user already holds any subscription the purchase is saved with tag
                // "upgrade", otherwise with an empty tag. Only the first SKU and the raw JSON are
                // sent, and subscriptionInfoObserver then handles the saved result.
                boolean anySubscribed = false;
                for (PricingPlanData plan : getSubscriptionPlans()) {
                    if (plan.isSubscribed()) {
                        anySubscribed = true;
                        break;
                    }
                }
                if (anySubscribed) {
                    getBillingViewModel().savePurchase("upgrade", purchase.getSkus().get(0), purchase.getOriginalJson());
                } else {
                    getBillingViewModel().savePurchase("", purchase.getSkus().get(0), purchase.getOriginalJson());
                }
                ((LiveData) getBillingViewModel().subscriptionInfoLazy.getValue()).observe(this, subscriptionInfoObserver);
            }
        } else {
            // Error or cancelled result: an empty debug message shows nothing.
            String message = billingResult.getDebugMessage();
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, because lookups before it find no
        // views.
        setContentView(R.layout.activity_subscription);
        // Profile mode hides the trial layout, shows the app bar, and makes the free card
        // invisible while it keeps its space.
        if ("profile".equals(getIntentData())) {
            View trailSubscriptionLayout = findCachedView(R.id.trailSubscriptionLayout);
            // This layout is looked up with a null check before it is hidden.
            if (trailSubscriptionLayout != null) {
                trailSubscriptionLayout.setVisibility(View.GONE);
            }
            findCachedView(R.id.appBarLayout).setVisibility(View.VISIBLE);
            findCachedView(R.id.free).setVisibility(View.INVISIBLE);
        }
        // Preload payment resources
        Checkout.preload(getApplicationContext());
        // Play Billing requires enablePendingPurchases before build. No connection starts here; it
        // starts only when a plan group is picked.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

        ((RecyclerView) findCachedView(R.id.subscriptionRecyclerView)).setAdapter(getSubscriptionAdapter());
        ((RecyclerView) findCachedView(R.id.prePayRecyclerView)).setAdapter(prePayAdapter.getValue());

        // Request the plans for the current user and country
        MusicRepository repository = getBillingViewModel().getRepository();
        // Plans are requested for the current user and country on an IO thread. They are delivered
        // on the main thread to PlansObserver.
        JsonObject params = new JsonObject();
        params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
        params.addProperty("country_code", UserProfileData.INSTANCE.getCountryCode());
        repository.getApiService().fetchPlans(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlansObserver(repository));

        // loadingStateObserver and errorObserver come from BaseActivity.
        getBillingViewModel().getSubscriptionStatus().observe(this, loadingStateObserver);
        getBillingViewModel().getPlan().observe(this, errorObserver);
        ((LiveData) getBillingViewModel().plansLazy.getValue()).observe(this, planDataObserver);

        // The back button uses a debounced click so rapid taps do not trigger it twice.
        BindingUtils.setDebouncedClickListener(findCachedView(R.id.back), view -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        // Tapping the subscription card toggles it. Expanding collapses the prepay card and checks
        // radio1, which fires the group listener below and loads the first group when radio1 was
        // not already checked.
        findCachedView(R.id.subscription).setOnClickListener(v -> {
            if (hasSubscriptionOptions) {
                View subscriptionGroup = findCachedView(R.id.subscriptionGroup);
                if (subscriptionGroup.getVisibility() != View.VISIBLE) {
                    findCachedView(R.id.subscriptionImg).setVisibility(View.VISIBLE);
                    ((LinearLayout) findCachedView(R.id.subscriptionView)).setGravity(Gravity.START);
                    findCachedView(R.id.subscriptionGroup).setVisibility(View.VISIBLE);
                    findCachedView(R.id.subscriptionOfferView).setVisibility(View.VISIBLE);
                    findCachedView(R.id.subscriptionRecyclerView).setVisibility(View.VISIBLE);
                    ((RadioButton) findCachedView(R.id.subscriptionGroup).findViewById(R.id.subscriptionRadio1))
                            .setChecked(true);
                    // Requires planData, so this handler relies on the plans having loaded.
                    updateOfferTexts(this, planData.getSubscriptionData().getPlanData(), "subscription");
                    hidePrePayViews(this);
                } else {
                    hideSubscriptionViews(this);
                }
            } else {
                // Without usable groups, any previous InfoSheet is replaced by a new
                // non-cancelable one.
                if (infoSheet != null) {
                    infoSheet.dismiss();
                }
                infoSheet = new InfoSheet();
                infoSheet.setCancelable(false);
                infoSheet.show(getSupportFragmentManager(), infoSheet.getTag());
            }
        });
        // Prepay card toggle, mirroring the subscription card. It collapses the subscription card
        // first, so only one card is expanded at a time.
        findCachedView(R.id.prePay).setOnClickListener(v -> {
            View prePayGroup = findCachedView(R.id.prePayGroup);
            if (prePayGroup.getVisibility() != View.VISIBLE) {
                hideSubscriptionViews(this);
                findCachedView(R.id.prePayImg).setVisibility(View.VISIBLE);
                ((LinearLayout) findCachedView(R.id.prePayView)).setGravity(Gravity.START);
                findCachedView(R.id.prePayGroup).setVisibility(View.VISIBLE);
                findCachedView(R.id.prePayOfferView).setVisibility(View.VISIBLE);
                findCachedView(R.id.prePayRecyclerView).setVisibility(View.VISIBLE);
                ((RadioButton) findCachedView(R.id.prePayGroup).findViewById(R.id.prePayRadio1)).setChecked(true);
                updateOfferTexts(this, planData.getOneTimeData().getPlanData(), "prepay");
            } else {
                hidePrePayViews(this);
            }
        });
        // The free card opens DisclaimerActivity through a debounced click.
        BindingUtils.setDebouncedClickListener(findCachedView(R.id.free), view -> {
            BindingUtils.launch(this, DisclaimerActivity.class, null, false);
            return Unit.INSTANCE;
        });
        ((RadioGroup) findCachedView(R.id.subscriptionGroup)).setOnCheckedChangeListener((group, checkedId) -> {
            // Radio ids map to group indexes 0 to 2. Any other id, such as -1 when the check is
            // cleared, is ignored. Radios hidden by planDataObserver cannot be tapped, so a tapped
            // radio's index stays within the group list.
            int index;
            if (checkedId == R.id.subscriptionRadio1) {
                index = 0;
            } else if (checkedId == R.id.subscriptionRadio2) {
                index = 1;
            } else if (checkedId == R.id.subscriptionRadio3) {
                index = 2;
            } else {
                return;
            }
            onSubscriptionPlanPicked(this, "subscription", planData.getSubscriptionData().getPlanData().get(index).getData());
        });
        ((RadioGroup) findCachedView(R.id.prePayGroup)).setOnCheckedChangeListener((group, checkedId) -> {
            int index;
            if (checkedId == R.id.prePayRadio1) {
                index = 0;
            } else if (checkedId == R.id.prePayRadio2) {
                index = 1;
            } else if (checkedId == R.id.prePayRadio3) {
                index = 2;
            } else {
                return;
            }
            // Same mapping for the prepay radios, reading the one-time groups.
            onSubscriptionPlanPicked(this, "prepay", planData.getOneTimeData().getPlanData().get(index).getData());
        });
    }

    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {
        // A Razorpay failure shows only its description; an empty description shows nothing.
        if (!TextUtils.isEmpty(description)) {
            Toast.makeText(this, description, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        // Verification uses the payment ID, signature and order ID from paymentData, not the
        // paymentId argument. A null paymentData skips verification entirely.
        if (paymentData != null) {
            MusicRepository repository = getBillingViewModel().getRepository();
            JsonObject params = new JsonObject();
            params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
            params.addProperty("payment_id", paymentData.getPaymentId());
            params.addProperty("payment_signature", paymentData.getSignature());
            params.addProperty("order_id", paymentData.getOrderId());
            // The server's answer goes to SubscriptionObserver2, and subscriptionInfoObserver
            // watches subscriptionStatusLazy for the outcome.
            repository.getApiService().verifyPayment(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscriptionObserver2(repository));
            ((LiveData) getBillingViewModel().subscriptionStatusLazy.getValue()).observe(this, subscriptionInfoObserver);
        }
    }

    /**
     * Static accessors through which lazy initialisers and listeners reach this activity's state.
     */
    public static final BillingClient accessBillingClient(SubscribeActivity activity) {
        return activity.billingClient;
    }

    public static final ArrayList<PricingPlanData> accessPricingPlans(SubscribeActivity activity) {
        return activity.getPricingPlans();
    }

    public static final String accessIntentData(SubscribeActivity activity) {
        return activity.getIntentData();
    }

    // Caches looked-up views by id, including ids that resolve to no view
    @Override
    public View findCachedView(int resId) {
        // The map is created on the first lookup.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(resId);
        // A miss, or a stored null, calls findViewById again. Ids without a view are therefore
        // looked up on every call rather than served from the map.
        if (view == null) {
            view = findViewById(resId);
            _$_findViewCache.put(resId, view);
        }
        return view;
    }

    /**
     * Each getter forces its Lazy: the first call creates the value and later calls return the
     * same instance. This is how the adapters get built over pricingPlans on first use.
     */
    public final ArrayList<PricingPlanData> getSubscriptionPlans() {
        return subscriptionPlans.getValue();
    }

    public final ArrayList<PricingPlanData> getPricingPlans() {
        return pricingPlans.getValue();
    }

    public final String getIntentData() {
        return intentData.getValue();
    }

    public final PurchaseViewModel getBillingViewModel() {
        return billingViewModel.getValue();
    }

    public final PricingAdapter getSubscriptionAdapter() {
        return subscriptionAdapter.getValue();
    }
}
