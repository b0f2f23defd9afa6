/*
 * Drives the account screens end to end under Robolectric against a local BackendServer: splash
 * routing, intro, login, a login from a second device, sign-up with OTP, password reset,
 * disclaimer, artist choice, the offline screen and the side menu. setUp starts the server through
 * TestApp and keeps the default SharedPreferences, which tests both seed (saved) and read back to
 * check what a screen stored. Taps go through click, which moves the clock past a one-second
 * debounce so back-to-back taps are all taken. A screen reached by a tap is fetched with
 * TestApp.follow. shows walks a view tree for a visible text, so the same check works on
 * activities and dialogs.
 */
package com.utilities.godmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.AppConfig;
import app.home.LibraryData;
import app.profile.HelpFragment;
import app.profile.NotificationFragment;
import app.profile.ProfileFragment;
import app.profile.ReportFragment;

import backend.BackendServer;

import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.UserProfileData;
import com.utilities.godmusic.ui.activity.ArtistActivity;
import com.utilities.godmusic.ui.activity.DisclaimerActivity;
import com.utilities.godmusic.ui.activity.ForgotActivity;
import com.utilities.godmusic.ui.activity.HomeActivity;
import com.utilities.godmusic.ui.activity.InternetActivity;
import com.utilities.godmusic.ui.activity.IntroActivity;
import com.utilities.godmusic.ui.activity.LoginActivity;
import com.utilities.godmusic.ui.activity.MenuActivity;
import com.utilities.godmusic.ui.activity.PwdChangeActivity;
import com.utilities.godmusic.ui.activity.SignUpActivity;
import com.utilities.godmusic.ui.activity.SplashActivity;
import com.utilities.godmusic.ui.activity.SubscribeActivity;
import com.utilities.godmusic.ui.activity.UpdateActivity;
import com.utilities.godmusic.ui.activity.VerifyActivity;
import com.utilities.godmusic.ui.fragment.WebFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each run from its screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server instance.
     */
    private BackendServer server;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startBackend();
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /** The screen the splash routes to; the splash closes behind it, so Back from there leaves the app. */
    private Activity launch(Intent intent) throws Exception {
        Activity splash = TestApp.open(SplashActivity.class, intent);
        Activity next = TestApp.follow(splash);
        // Every call to launch checks this, so a route that left the splash open would fail any
        // test that uses launch.
        assertTrue(splash.isFinishing());
        return next;
    }

    private void saved(String mobile, String password) {
        // commit writes synchronously, unlike apply, so a splash launched right after already sees
        // these values. intro_status is set too, so the splash skips the intro and acts on the
        // saved login.
        preferences.edit().putBoolean("intro_status", true).putString("mobile", mobile).putString("password", password).commit();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap; the next one on the same view comes after the code's one-second debounce. */
    private static void click(View view) {
        view.performClick();
        // 1100 ms is just past the one-second debounce. With a shorter wait, the next tap on the
        // same view would be ignored.
        TestApp.idleFor(1100);
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static boolean shows(View view, String text) {
        // A matching TextView counts only if isShown is true, meaning it and all its ancestors are
        // visible. So an error label that is still in the layout but hidden does not pass.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.isShown();
        if (view instanceof ViewGroup) {
            // Depth-first search that stops at the first shown match. A match that is hidden
            // returns false for that child, and the loop goes on to its siblings.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean shows(Activity activity, int message) {
        // message is a string resource id, resolved through the activity, so the check compares
        // against the app's own string rather than a copy typed into the test.
        return shows(activity.getWindow().getDecorView(), activity.getString(message));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void confirmSheet() {
        // getLatestDialog gives the most recently created dialog, so this must run right after the
        // tap that opened the sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.confirm));
    }

    @Test
    public void theSplashStoresTheConfigAndTokenAndRoutes() throws Exception {
        // A fresh preference store has no intro_status, so the first launch routes to the intro.
        // The same launch is checked to store the config (a terms URL built on the server's base
        // URL, four complaint reasons) and a non-empty device token.
        assertTrue(launch(new Intent()) instanceof IntroActivity);
        assertEquals(server.baseUrl() + "pages/terms.html", AppConfig.termsUrl);
        assertEquals(4, AppConfig.complaintReasons.size());
        assertFalse(preferences.getString("device_token", "").isEmpty());

        preferences.edit().putBoolean("intro_status", true).commit();
        assertTrue(launch(new Intent()) instanceof LoginActivity);

        // Each saved login or flag below picks a different route. One account goes to artist
        // choice with the "status" extra true, and to subscribe once artist_status is set. The
        // other account goes home. A wrong saved password falls back to login.
        saved("5550000002", "ben12345");
        Activity artists = launch(new Intent());
        assertTrue(artists instanceof ArtistActivity);
        assertTrue(artists.getIntent().getBooleanExtra("status", false));
        preferences.edit().putBoolean("artist_status", true).commit();
        assertTrue(launch(new Intent()) instanceof SubscribeActivity);

        saved("9000000001", "asha1234");
        assertTrue(launch(new Intent()) instanceof HomeActivity);

        saved("9000000001", "wrong");
        assertTrue(launch(new Intent()) instanceof LoginActivity);

        saved("9000000001", "asha1234");
        // A view intent whose link parameter points at the subscribe path still lands on home
        // first, and home then opens the subscribe screen.
        Activity home = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/?link=https://127.0.0.1/subscribe")));
        assertTrue(home instanceof HomeActivity);
        assertTrue(TestApp.follow(home) instanceof SubscribeActivity);
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateScreen() throws Exception {
        // The server reports version "21", which the splash is expected to treat as newer than the
        // installed app, routing to UpdateActivity instead of the intro.
        server.setVersion("21");
        assertTrue(launch(new Intent()) instanceof UpdateActivity);
    }

    @Test
    public void theIntroShowsThreePagesAndThenLogin() throws Exception {
        Activity intro = launch(new Intent());
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        String[] headers = {"Unlimited Songs", "Personalized Experience", "Amazing Resources"};
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            View shown = pages.getLayoutManager().findViewByPosition(page);
            assertTrue(shows(shown, headers[page]));
            // Each page's image is expected to come from a resource id one higher than the page
            // before, starting from this base.
            assertEquals(2131165700 + page, shadowOf(((ImageView) shown.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
            // The button reads "next" on the first two pages and "got it" on the third. The tap on
            // the third page is the one that closes the intro and opens login.
            assertEquals(intro.getString(page < 2 ? R.string.next : R.string.got_it), ((TextView) intro.findViewById(R.id.action)).getText().toString());
            click(intro, R.id.action);
        }
        assertTrue(intro.isFinishing());
        assertTrue(TestApp.follow(intro) instanceof LoginActivity);
        // A new launch after the intro goes straight to login, which shows that finishing the
        // intro is remembered across launches.
        assertTrue(launch(new Intent()) instanceof LoginActivity);
    }

    @Test
    public void loginChecksItsFieldsAndRoutesOn() throws Exception {
        Activity login = TestApp.open(LoginActivity.class, new Intent());
        click(login, R.id.countryCode);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        int india = 0;
        while (!picker.getListView().getAdapter().getItem(india).toString().endsWith("(+91)")) india++;
        shadowOf(picker.getListView()).performItemClick(india);
        TestApp.idle();
        assertEquals("+91", ((TextView) login.findViewById(R.id.countryCode)).getText().toString());

        type(login, R.id.password, "asha1234");
        // The mobile field is still empty, so sign-in shows the mobile validation message on the
        // screen.
        click(login, R.id.signin);
        assertTrue(shows(login, R.string.validate_mobile));

        type(login, R.id.mobileNumber, "9000000001");
        type(login, R.id.password, "asha9999");
        click(login, R.id.signin);
        assertEquals("Wrong mobile number or password", toast());
        // getNextStartedActivity removes the intent it returns, so null here means the refused
        // login started nothing.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.password, "asha1234");
        click(login, R.id.signin);
        assertTrue(TestApp.follow(login) instanceof HomeActivity);
        // A successful login stores the typed mobile and password. These are the values the splash
        // reads when it logs in by itself.
        assertEquals("9000000001", preferences.getString("mobile", ""));
        assertEquals("asha1234", preferences.getString("password", ""));
    }

    @Test
    public void aLoginFromASecondDeviceLogsTheOtherOneOut() throws Exception {
        Activity login = TestApp.open(LoginActivity.class, new Intent());
        type(login, R.id.mobileNumber, "9000000003");
        type(login, R.id.password, "chitra123");
        click(login, R.id.signin);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(shows(sheet.getWindow().getDecorView(), "You are logged in on another device. Log out there and continue here?"));
        confirmSheet();
        assertTrue(TestApp.follow(login) instanceof SubscribeActivity);
        assertEquals("9000000003", preferences.getString("mobile", ""));
    }

    @Test
    public void signUpAndOtpCreateTheAccount() throws Exception {
        Activity signUp = TestApp.open(SignUpActivity.class, new Intent());
        type(signUp, R.id.name, "Dan");
        // The form is sent three times, and only the last reaches VerifyActivity. First, an e-mail
        // without a domain suffix is refused on screen. Next, the mobile number of an existing
        // account is refused by the server with a toast. Last, a new number is accepted and the
        // server issues an OTP for it.
        type(signUp, R.id.emailAddress, "dan@example");
        type(signUp, R.id.mobileNumber, "9000000001");
        type(signUp, R.id.password, "dan12345");
        type(signUp, R.id.confirmPassword, "dan12345");
        click(signUp, R.id.signup);
        assertTrue(shows(signUp, R.string.validate_email));

        type(signUp, R.id.emailAddress, "dan@example.com");
        click(signUp, R.id.signup);
        assertEquals("An account with this mobile number or e-mail already exists", toast());

        type(signUp, R.id.mobileNumber, "9000000009");
        click(signUp, R.id.signup);
        Activity verify = TestApp.follow(signUp);
        assertTrue(verify instanceof VerifyActivity);
        assertNotNull(server.lastOtp("9000000009"));

        type(verify, R.id.otp, "12");
        click(verify, R.id.verify);
        assertTrue(shows(verify, R.string.validate_otp));

        click(verify, R.id.resend);
        assertEquals("OTP sent to 9000000009", toast());
        String otp = server.lastOtp("9000000009");
        // Picks a code that is sure to differ from the issued one: "1111" if the issued code
        // happens to be "0000", and "0000" otherwise.
        type(verify, R.id.otp, otp.equals("0000") ? "1111" : "0000");
        click(verify, R.id.verify);
        assertEquals("Wrong OTP", toast());

        // The code from the resend is accepted. Sign-up then stores the user name and the mobile
        // number before artist choice opens.
        type(verify, R.id.otp, otp);
        click(verify, R.id.verify);
        Activity artists = TestApp.follow(verify);
        assertTrue(artists instanceof ArtistActivity);
        assertEquals("Dan", UserProfileData.userName);
        assertEquals("9000000009", preferences.getString("mobile", ""));
    }

    @Test
    public void aForgottenPasswordIsVerifiedByOtpAndReset() throws Exception {
        Activity login = TestApp.open(LoginActivity.class, new Intent());
        click(login, R.id.forgotPassword);
        Activity forgot = TestApp.follow(login);
        assertTrue(forgot instanceof ForgotActivity);
        // With both fields empty, the screen asks for a mobile number or an e-mail.
        click(forgot, R.id.sendOtp);
        assertTrue(shows(forgot, R.string.validate_mobile_email));

        type(forgot, R.id.mobileNumber, "9000000001");
        click(forgot, R.id.sendOtp);
        Activity verify = TestApp.follow(forgot);
        assertTrue(verify instanceof VerifyActivity);
        // The forgot screen closes once verify opens, so finishing the reset leads back to the
        // login screen it came from.
        assertTrue(forgot.isFinishing());
        type(verify, R.id.otp, server.lastOtp("9000000001"));
        click(verify, R.id.verify);
        Activity change = TestApp.follow(verify);
        assertTrue(change instanceof PwdChangeActivity);
        // A four-character password is refused with the secure-password message even though both
        // fields match.
        type(change, R.id.password, "new1");
        type(change, R.id.confirmPassword, "new1");
        click(change, R.id.submit);
        assertTrue(shows(change, R.string.validate_password_secure));

        type(change, R.id.password, "asha5678");
        type(change, R.id.confirmPassword, "asha5678");
        click(change, R.id.submit);
        // the reset screen closes onto the login screen
        assertTrue(change.isFinishing());
        // The same login activity is reused. The old password must now fail and the new one
        // succeed, which shows the server stored the reset.
        type(login, R.id.mobileNumber, "9000000001");
        type(login, R.id.password, "asha1234");
        click(login, R.id.signin);
        assertEquals("Wrong mobile number or password", toast());
        type(login, R.id.password, "asha5678");
        click(login, R.id.signin);
        assertTrue(TestApp.follow(login) instanceof HomeActivity);
    }

    @Test
    public void theDisclaimerNeedsTheTermsAccepted() throws Exception {
        Activity disclaimer = TestApp.open(DisclaimerActivity.class, new Intent());
        // The switch shows the Tamil header and the Tamil disclaimer text, and hides the English
        // header.
        click(disclaimer, R.id.languageSwitch);
        assertEquals(View.VISIBLE, disclaimer.findViewById(R.id.headerTamil).getVisibility());
        assertEquals(View.GONE, disclaimer.findViewById(R.id.headerEnglish).getVisibility());
        assertEquals(disclaimer.getString(R.string.disclaimer_info_tamil), ((TextView) disclaimer.findViewById(R.id.disclaimerInfo)).getText().toString());
        // With the terms box unchecked, continue shows disclaimer_error and starts nothing. Once
        // the box is checked, continue stores subscription_status and opens home.
        click(disclaimer, R.id.continueButton);
        assertEquals(disclaimer.getString(R.string.disclaimer_error), toast());
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
        ((CheckBox) disclaimer.findViewById(R.id.terms)).setChecked(true);
        click(disclaimer, R.id.continueButton);
        assertTrue(preferences.getBoolean("subscription_status", false));
        assertTrue(TestApp.follow(disclaimer) instanceof HomeActivity);
    }

    @Test
    public void chosenArtistsBecomeTheFavourites() throws Exception {
        // The account is logged in through TestApp first, because the artist list is loaded for
        // that user. Continuing with no artist chosen is refused with a toast.
        TestApp.login("5550000002", "ben12345");
        Activity activity = TestApp.open(ArtistActivity.class, new Intent());
        click(activity, R.id.continueButton);
        assertEquals("Select any one artist to continue", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        RecyclerView list = activity.findViewById(R.id.artistRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // Taps the first child of rows 0 and 2 to choose the first and third artists. After
        // continuing, LibraryData.artists is cleared and the login is repeated so the list is
        // reloaded from the server, and the ids "1" and "3" show the choice was saved there.
        click(((ViewGroup) list.getLayoutManager().findViewByPosition(0)).getChildAt(0));
        click(((ViewGroup) list.getLayoutManager().findViewByPosition(2)).getChildAt(0));
        click(activity, R.id.continueButton);
        assertTrue(TestApp.follow(activity) instanceof HomeActivity);
        LibraryData.artists.clear();
        TestApp.login("5550000002", "ben12345");
        List<String> ids = new ArrayList<>();
        for (ArtistData artist : LibraryData.artists) ids.add(artist.getArtistId());
        assertEquals(List.of("1", "3"), ids);
    }

    /** The active network goes (null) or comes back, and ConnectivityManager says so. */
    private static void network(NetworkInfo active) {
        // Both steps are needed: the shadow changes what getActiveNetworkInfo returns, and the
        // broadcast is what tells registered receivers to look again. Idling then delivers it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(active);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestApp.idle();
    }

    @Test
    public void losingTheConnectionOpensTheOfflineScreen() throws Exception {
        // Makes AsyncTask work run at once on the calling thread, so any such task the screens
        // start has finished before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity login = TestApp.open(LoginActivity.class, new Intent());
        // Robolectric's default active network, kept so the connection can be given back after
        // each loss.
        NetworkInfo wifi = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // Two rounds show that losing the connection again after recovering opens the offline
        // screen a second time.
        for (int loss = 0; loss < 2; loss++) {
            network(null);
            Activity offline = TestApp.follow(login);
            assertTrue(offline instanceof InternetActivity);
            // Retrying while still offline keeps the screen open. After the network returns, the
            // same tap closes it.
            click(offline, R.id.tryAgain);
            assertFalse(offline.isFinishing());
            network(wifi);
            click(offline, R.id.tryAgain);
            assertTrue(offline.isFinishing());
        }
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling and then idling lets a layout pass bind the row. findViewByPosition returns
        // null for a row that is not laid out.
        list.scrollToPosition(position);
        TestApp.idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void theSideMenuOpensItsScreensChangesThePasswordAndLogsOut() throws Exception {
        saved("9000000001", "asha1234");
        TestApp.login("9000000001", "asha1234");
        Activity home = TestApp.open(HomeActivity.class, new Intent());
        click(home, R.id.menu);
        RecyclerView menu = home.findViewById(R.id.sideNavigationView);
        // The first seven menu rows each open MenuActivity with the row's title as "appBarTitle"
        // and their fragment in menuContainer. Three of the rows share WebFragment.
        String[] items = {"Edit Profile", "Notifications", "Terms and Conditions", "FAQs", "Help", "Report a Problem", "Privacy Policy"};
        Class<?>[] screens = {ProfileFragment.class, NotificationFragment.class, WebFragment.class, WebFragment.class,
                HelpFragment.class, ReportFragment.class, WebFragment.class};
        for (int i = 0; i < items.length; i++) {
            click(item(menu, i));
            Activity screen = TestApp.follow(home);
            assertTrue(screen instanceof MenuActivity);
            assertEquals(items[i], screen.getIntent().getStringExtra("appBarTitle"));
            assertEquals(screens[i], ((MenuActivity) screen).getSupportFragmentManager().findFragmentById(R.id.menuContainer).getClass());
        }
        click(item(menu, 0));
        Activity profile = TestApp.follow(home);
        // Change password from the profile screen. A mismatched confirmation shows
        // validate_confirm_password. A matching pair closes the screen and updates the saved
        // password, as checked further down.
        click(profile, R.id.changePassword);
        Activity change = TestApp.follow(profile);
        assertTrue(change instanceof PwdChangeActivity);
        type(change, R.id.password, "asha5678");
        type(change, R.id.confirmPassword, "asha5679");
        click(change, R.id.submit);
        assertTrue(shows(change, R.string.validate_confirm_password));
        type(change, R.id.confirmPassword, "asha5678");
        click(change, R.id.submit);
        assertTrue(change.isFinishing());

        // Row 7 is logout. Cancelling its sheet starts nothing and keeps the saved password.
        // Confirming clears the saved mobile and password and opens login, where the changed
        // password works.
        click(item(menu, 7));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("asha5678", preferences.getString("password", ""));

        click(item(menu, 7));
        confirmSheet();
        Activity login = TestApp.follow(home);
        assertTrue(login instanceof LoginActivity);
        assertEquals("", preferences.getString("mobile", ""));
        assertEquals("", preferences.getString("password", ""));
        type(login, R.id.mobileNumber, "9000000001");
        type(login, R.id.password, "asha5678");
        click(login, R.id.signin);
        assertTrue(TestApp.follow(login) instanceof HomeActivity);
    }
}
