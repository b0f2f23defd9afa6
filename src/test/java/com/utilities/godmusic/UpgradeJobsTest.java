/*
 * Checks features on the home screen that the free seeded user cannot use, and checks that they
 * open once a plan is paid. Each test reaches a locked feature by tapping views and idling the
 * main looper, and asserts which sheet sits on top of the fragment list. It then pays, either with
 * a prepaid order marked paid on the server or with a Play purchase the server already holds, and
 * repeats the same taps to see the feature open. A local backend is started and the user logged in
 * before each test, and both are stopped after it.
 */
package com.utilities.godmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.sheets.ChordSheetSheet;
import app.sheets.ConfirmationSheet;
import app.sheets.UpgradeSheet;

import backend.BackendServer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.utilities.godmusic.mvvm.model.UserProfileData;
import com.utilities.godmusic.ui.activity.HomeActivity;
import com.utilities.godmusic.ui.activity.SubscribeActivity;
import com.utilities.godmusic.ui.activity.VideoActivity;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Locked features for the free user 5550000002, and the same features once a test has paid. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The backend has to be running and set as the base URL before login sends its request.
        server = TestApp.startBackend();
        TestApp.login("5550000002", "ben12345");
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Takes the last fragment in the manager's list as the one shown on top. With no fragments,
     * get(-1) throws IndexOutOfBoundsException.
     */
    private static Fragment top(HomeActivity home) {
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Needs the sheet's view to exist already; a sheet whose view is not created yet makes
     * getView() return null and this throws.
     */
    private static String text(Fragment sheet, int id) {
        return ((TextView) sheet.getView().findViewById(id)).getText().toString();
    }

    /**
     * Each tap advances the looper by one second, so posted work and fragment transactions finish
     * before the next assertion.
     */
    private static void tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        TestApp.idleFor(1000);
    }

    /**
     * Opens a searched song, then checks that button3 and button2 each show the upgrade sheet with
     * their own alert until a prepaid order is paid. After that, button3 opens the chord sheet for
     * that song and button2 shows no upgrade sheet.
     */
    @Test
    public void chordSheetAndMyVoiceAskForAnUpgradeUntilAPlanIsPaid() throws Exception {
        HomeActivity home = TestApp.open(HomeActivity.class, new Intent());
        tap(home, R.id.search);
        ((EditText) home.findViewById(R.id.searchText)).setText("Open Sky");
        // The first result of the search for a seeded title is opened, so the buttons below act on
        // that song.
        tap(home, R.id.searchImage);
        TestApp.row(home.findViewById(R.id.songRecyclerView), 0).performClick();
        TestApp.idleFor(1000);

        tap(home, R.id.button3);
        assertTrue(top(home) instanceof UpgradeSheet);
        assertEquals(home.getString(R.string.alert_chords), text(top(home), R.id.alertInfo));
        // Cancel only closes the sheet
        top(home).getView().findViewById(R.id.cancel).performClick();
        TestApp.idleFor(1000);
        // Nothing was started, which sets Cancel apart from Upgrade Plan below.
        assertNull(shadowOf(home).getNextStartedActivity());

        tap(home, R.id.button2);
        assertEquals(home.getString(R.string.alert_my_voice), text(top(home), R.id.alertInfo));
        top(home).getView().findViewById(R.id.upgradePlan).performClick();
        // Upgrade Plan starts the subscription screen, and the next line checks that its data
        // extra is "profile".
        SubscribeActivity screen = (SubscribeActivity) TestApp.follow(home);
        assertEquals("profile", screen.getIntent().getStringExtra("data"));
        screen.findViewById(R.id.prePay).performClick();
        TestApp.idleFor(1000);
        String orderId = TestApp.checkoutFirstPrepaidPlan(screen);
        // The order is marked paid before the only success callback, so the first attempt is
        // accepted.
        server.markOrderPaid(orderId);
        screen.onPaymentSuccess("pay_1", TestApp.razorpayPayment(orderId));
        TestApp.idleFor(1000);
        // After the grant the screen is finishing, so the later taps run on the same HomeActivity
        // with the plan in place.
        assertTrue(screen.isFinishing());

        tap(home, R.id.button3);
        assertTrue(top(home) instanceof ChordSheetSheet);
        // The chord sheet holds the song opened from the search, checked by its track name.
        assertEquals("Open Sky", ((ChordSheetSheet) top(home)).songData.getTrackName());
        tap(home, R.id.button2);
        // Checks the whole fragment list, not just the top, so an UpgradeSheet hidden under
        // another fragment would also fail.
        assertTrue(home.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof UpgradeSheet));
    }

    /**
     * Selects the resources tab and the keyboard section, opens the first entry, then taps row 1
     * of the list shown under the same id.
     */
    private static void openLockedKeyboardVideo(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.resourceFragment);
        TestApp.idleFor(1000);
        tap(home, R.id.keyboard);
        TestApp.row(home.findViewById(R.id.resourceRecyclerView), 0).performClick();
        TestApp.idleFor(1000);
        // The seed's second keyboard video, "Major chords", is locked without a plan with video
        TestApp.row(home.findViewById(R.id.resourceRecyclerView), 1).performClick();
        TestApp.idleFor(1000);
    }

    /**
     * Checks that a locked video first brings up a music-info confirmation whose Confirm starts
     * nothing. After a Play purchase that the server holds as paid, the same taps start
     * VideoActivity.
     */
    @Test
    public void aLockedVideoShowsMusicClassesComingSoonUntilPremiumIsBought() throws Exception {
        HomeActivity home = TestApp.open(HomeActivity.class, new Intent());
        openLockedKeyboardVideo(home);
        // ResDetailFragment's own choice: the "Music" confirmation sheet, not the upgrade sheet
        assertTrue(top(home) instanceof ConfirmationSheet);
        assertEquals(home.getString(R.string.music_info), text(top(home), R.id.confirmationInfo));
        top(home).getView().findViewById(R.id.confirm).performClick();
        TestApp.idleFor(1000);
        assertNull(shadowOf(home).getNextStartedActivity());

        // The store's side of a Premium purchase, then its result as Play Billing hands it to the screen
        SubscribeActivity screen = TestApp.open(SubscribeActivity.class, new Intent().putExtra("data", "profile"));
        // The server record is written before onPurchasesUpdated, with the same product and token
        // as the purchase JSON below, so one update is enough to grant the plan.
        server.markPurchasePaid(UserProfileData.INSTANCE.getUserId(), "premium_monthly", "token-1");
        screen.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"productId\":\"premium_monthly\",\"purchaseToken\":\"token-1\",\"purchaseState\":1}", "signature")));
        TestApp.idleFor(1000);
        assertTrue(screen.isFinishing());

        openLockedKeyboardVideo(home);
        // Reads what the home activity itself started, so the same taps now lead straight to
        // VideoActivity.
        assertEquals(VideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
