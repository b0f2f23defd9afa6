/*
 * Drives the subscription screen under Robolectric as the free seeded user. A local backend is
 * started and that user logged in before each test, and both are stopped after it. Each test
 * checks what the screen shows for a plan, then hands the activity the callbacks that Razorpay
 * Checkout or Play Billing would deliver. It does so twice, first while the backend has no record
 * of the payment and again after the test marks it paid on the server, so a grant can only come
 * from the server's record. The `granted` and `sheet` helpers read the result of each attempt.
 */
package com.utilities.godmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.SubscriptionPrefs;
import app.sheets.SubscriptionSheet;

import backend.BackendServer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.razorpay.Checkout;
import com.utilities.godmusic.mvvm.model.UserProfileData;
import com.utilities.godmusic.ui.activity.DisclaimerActivity;
import com.utilities.godmusic.ui.activity.SubscribeActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The subscription screen for the free user 5550000002 (+1, so prices in USD). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobsTest {
    /**
     * Started in setUp and stopped in tearDown; the tests use it to mark an order or a purchase
     * paid between two identical callbacks.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // startBackend sets the app's base URL and makes IO work run on the calling thread, so it
        // must come before login, whose request then finishes during login's own idle.
        server = TestApp.startBackend();
        TestApp.login("5550000002", "ben12345");
    }

    @After
    public void tearDown() {
        // Resets RxJava's scheduler handlers and stops the server, so each test begins with a new
        // backend and default schedulers.
        TestApp.stop(server);
    }

    /**
     * Casts the row to a ViewGroup and child `index` to a TextView; a child of another kind throws
     * ClassCastException. In the plan rows, child 0 is the plan name and child 2 the price.
     */
    private static String text(View row, int index) {
        return ((TextView) ((ViewGroup) row).getChildAt(index)).getText().toString();
    }

    /**
     * Either path is enough: the stored subscription_status flag being true, or the profile's plan
     * info being anything but "Free". A refused payment must leave both unchanged for assertFalse
     * to pass.
     */
    private static boolean granted(SubscribeActivity screen) {
        return SubscriptionPrefs.getPreferences(screen).getBoolean("subscription_status", false)
                || !"Free".equals(UserProfileData.INSTANCE.getSubscriptionInfoData().getPlanInfo());
    }

    /**
     * Null when no SubscriptionSheet has been added, which the tests read as the plan not being
     * confirmed.
     */
    private static Fragment sheet(SubscribeActivity screen) {
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubscriptionSheet).findFirst().orElse(null);
    }

    /**
     * Checks the first prepaid plan's name, price and second benefit, then checks that a success
     * callback grants the plan only after the server has the order paid.
     */
    @Test
    public void aPrepaidPlanIsGrantedOnlyOnceItsRazorpayOrderIsPaid() throws Exception {
        SubscribeActivity screen = TestApp.open(SubscribeActivity.class, new Intent());
        TestApp.idleFor(1000);
        assertEquals("Prepaid", ((TextView) screen.findViewById(R.id.prePayTitle)).getText().toString());
        screen.findViewById(R.id.prePay).performClick();
        TestApp.idleFor(1000);
        View plan = TestApp.row(screen.findViewById(R.id.prePayRecyclerView), 0);
        assertEquals("Prepaid 3 Months", text(plan, 0));
        assertEquals("USD 4.99", text(plan, 2));
        // Child 7 of the plan row is a nested list of benefits, and its row 1 is the second
        // benefit.
        RecyclerView benefits = (RecyclerView) ((ViewGroup) plan).getChildAt(7);
        assertEquals("  - Chord sheets", ((TextView) TestApp.row(benefits, 1)).getText().toString());

        // Taps Subscribe on the first prepaid plan and reads order_id from the OPTIONS extra that
        // Checkout was started with; both success callbacks below use this id.
        String orderId = TestApp.checkoutFirstPrepaidPlan(screen);
        // The checkout closed unpaid, then a success result for the unpaid order: the server refuses it
        screen.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled by user", null);
        assertEquals("Payment cancelled by user", ShadowToast.getTextOfLatestToast());
        screen.onPaymentSuccess("pay_1", TestApp.razorpayPayment(orderId));
        TestApp.idleFor(1000);
        // The latest toast after idling is the refusal, which replaced the earlier cancellation
        // message.
        assertEquals("Payment not received", ShadowToast.getTextOfLatestToast());
        // Neither the preference flag nor the profile's plan changed, and no subscription sheet
        // was shown.
        assertFalse(granted(screen));
        assertNull(sheet(screen));

        // This server record is the only difference before the second, identical success callback.
        assertTrue(server.markOrderPaid(orderId));
        screen.onPaymentSuccess("pay_1", TestApp.razorpayPayment(orderId));
        TestApp.idleFor(1000);
        assertTrue(granted(screen));
        // After the grant, the sheet names the plan as "Plan: " followed by the same title the
        // prepaid row showed.
        assertEquals("Plan: Prepaid 3 Months",
                ((TextView) sheet(screen).getView().findViewById(R.id.subscriptionInfo)).getText().toString());
    }

    /**
     * Opens the screen and taps the Play subscription card, then polls awaitingSubscription. A
     * plain idle would not do, because the billing library answers on its own thread, and
     * awaitTrue lets that thread run while it moves the clock.
     */
    private static SubscribeActivity playPlans() throws InterruptedException {
        SubscribeActivity screen = TestApp.open(SubscribeActivity.class, new Intent());
        TestApp.idleFor(1000);
        screen.findViewById(R.id.subscription).performClick();
        // The store's details for the plans arrive from the billing library's own thread
        TestApp.awaitTrue(() -> screen.awaitingSubscription);
        return screen;
    }

    /**
     * Checks the Play plan row's name and store price, that a cancelled purchase grants nothing
     * and shows the store's message, and that Continue free leads to the disclaimer.
     */
    @Test
    public void aPlayPlanShowsTheStorePriceItsPurchaseEndsUnpaidAndContinueFreeLeadsOn() throws Exception {
        SubscribeActivity screen = playPlans();
        View plan = TestApp.row(screen.findViewById(R.id.subscriptionRecyclerView), 0);
        assertEquals("Premium Monthly", text(plan, 0));
        assertEquals("USD $1.99", text(plan, 2));
        // The store's purchase flow ends cancelled: nothing is paid and the screen shows the store's message
        plan.findViewById(R.id.subscribe).performClick();
        TestApp.idleFor(1000);
        assertEquals("Purchase cancelled: nothing was paid", ShadowToast.getTextOfLatestToast());
        assertFalse(granted(screen));

        screen.findViewById(R.id.free).performClick();
        // follow opens the intent the screen started last, so this fails if the Continue free
        // button started nothing or started another activity.
        assertTrue(TestApp.follow(screen) instanceof DisclaimerActivity);
    }

    /**
     * Checks that a purchase the store reports as OK is acknowledged with the store even while the
     * server refuses it, and that the same update grants the plan once the server has recorded it
     * paid.
     */
    @Test
    public void aStorePurchaseIsAcknowledgedAndGrantedOnlyOnceTheServerHasItPaid() throws Exception {
        SubscribeActivity screen = playPlans();
        // What Play Billing hands the screen once the store has taken a payment
        Purchase purchase = new Purchase(TestApp.playStore.recordPurchase("premium_monthly"), "signature");
        // Both updates pass this same OK result and the same Purchase object, so only the server's
        // record differs between them.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        screen.onPurchasesUpdated(ok, Collections.singletonList(purchase));
        // Acknowledgement goes through the billing library's thread, so the test polls the store
        // for this token before it reads the toast.
        TestApp.awaitTrue(() -> TestApp.playStore.acknowledged(purchase.getPurchaseToken()));
        TestApp.idleFor(1000);
        assertEquals("The store has not confirmed this purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(granted(screen));

        // Keys the server record by the logged-in user's id, the product and this purchase's
        // token, matching the Purchase handed to the screen.
        server.markPurchasePaid(UserProfileData.INSTANCE.getUserId(), "premium_monthly", purchase.getPurchaseToken());
        screen.onPurchasesUpdated(ok, Collections.singletonList(purchase));
        TestApp.idleFor(1000);
        assertTrue(granted(screen));
        assertEquals("Plan: Premium Monthly",
                ((TextView) sheet(screen).getView().findViewById(R.id.subscriptionInfo)).getText().toString());
    }
}
