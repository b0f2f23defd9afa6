/*
 * Robolectric tests for the screens MenuActivity shows according to its "appBarTitle" extra, run
 * against a backend started for each test after the splash and a login. Each test opens a screen,
 * drives it through clicks, permission answers, picker results or dropdown choices, and then
 * checks the visible texts, the intents started, UserProfileData, or what the server recorded
 * through server.reports() and the picture URLs. texts() collects visible TextView text
 * depth-first, and screen() applies it to a whole window. answerPermissions and pickFrom stand in
 * for the system's permission dialog and image sources, so the profile picture upload can be
 * checked end to end. The purchase test waits for a report sent from another thread before
 * asserting.
 */
package com.utilities.godmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.sheets.LoadingSheet;

import backend.BackendServer;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonObject;
import com.utilities.godmusic.mvvm.model.UserProfileData;
import com.utilities.godmusic.ui.activity.HomeActivity;
import com.utilities.godmusic.ui.activity.MenuActivity;
import com.utilities.godmusic.ui.activity.NotificationActivity;
import com.utilities.godmusic.ui.activity.PwdChangeActivity;
import com.utilities.godmusic.ui.activity.SplashActivity;
import com.utilities.godmusic.ui.activity.SubscribeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The side menu's screens: notifications, profile, help, report a problem; their app bar. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /**
     * Started before each test and stopped after it. Its base URL builds the expected pages and
     * pictures, and reports() exposes what the report screen sent.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startBackend();
        TestApp.open(SplashActivity.class, new Intent());
        TestApp.login("9000000001", "asha1234");
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * MenuActivity chooses its screen by the title extra; the labels used are the drawer's own,
     * such as "Help".
     */
    private static MenuActivity menu(String label) {
        return TestApp.open(MenuActivity.class, new Intent().putExtra("appBarTitle", label));
    }

    /**
     * Lets 1100 ms of simulated time pass after the click, so work posted with a delay of up to
     * that long has run.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestApp.idleFor(1100);
    }

    /**
     * Walks the tree depth-first, adding a TextView's own text before its children's.
     * String.valueOf turns a null text into "null" instead of throwing.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) found.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /**
     * Starts from the decor view, so the app bar and content of the whole activity window are
     * searched.
     */
    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The screen shows the title it was opened with, and its back button closes it. */
    private static void assertTitleAndBack(String title, Activity screen) {
        // isShown needs the view and every ancestor to be visible, so a title that is set but
        // hidden fails here.
        TextView shown = screen.findViewById(R.id.appBarTitle);
        assertTrue(title, shown.isShown());
        assertEquals(title, shown.getText().toString());
        // The back button finishes the screen rather than navigating inside it.
        click(screen, R.id.back);
        assertTrue(title, screen.isFinishing());
    }

    @Test
    public void theDrawersScreensAndSongCreditsShowTheirTitleAndGoBack() throws Exception {
        HomeActivity home = TestApp.open(HomeActivity.class, new Intent());
        // Drawer row i opens labels[i]; the order must match the side navigation menu.
        String[] labels = {"Edit Profile", "Notifications", "Terms and Conditions", "FAQs", "Help", "Report a Problem", "Privacy Policy"};
        for (int i = 0; i < labels.length; i++) {
            // TestApp.follow(home) then gives the activity that the tap started.
            TestApp.row(home.findViewById(R.id.sideNavigationView), i).performClick();
            TestApp.idleFor(1100);
            assertTitleAndBack(labels[i], TestApp.follow(home));
        }

        // Opens the Songs list so song credits can be reached from a song's options sheet.
        Bundle songs = new Bundle();
        songs.putString("type", "Songs");
        Navigation.findNavController(home, R.id.navigationHostFragment).navigate(R.id.songFragment, songs);
        TestApp.idleFor(1000);
        TestApp.row(home.findViewById(R.id.songRecyclerView), 0).findViewById(R.id.songOptions).performClick();
        TestApp.idle();
        List<Fragment> shown = home.getSupportFragmentManager().getFragments();
        // The options sheet shown last is the last fragment in the activity's manager.
        shown.get(shown.size() - 1).requireView().findViewById(R.id.songCredits).performClick();
        TestApp.idle();
        assertTitleAndBack(home.getString(R.string.song_credits), TestApp.follow(home));
    }

    @Test
    public void notificationsComeFromTheServerAndTheSettingChangesThere() throws Exception {
        // The server answers with three notifications, whose titles and texts show in the list.
        MenuActivity notifications = menu("Notifications");
        RecyclerView list = notifications.findViewById(R.id.notificationRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("New song") && shown.contains("Strings by David Stone"));

        MenuActivity profile = menu("Edit Profile");
        // The notification setting sits behind the profile screen and opens in its own activity.
        click(profile, R.id.notification);
        NotificationActivity setting = (NotificationActivity) TestApp.follow(profile);
        SwitchMaterial toggle = setting.findViewById(R.id.notificationSwitch);
        assertTrue(toggle.isChecked());
        // The switch starts checked; one tap turns the static flag off.
        toggle.performClick();
        TestApp.idle();
        assertFalse(UserProfileData.isNotificationEnabled);
        // a fresh login reads the setting back from the server
        TestApp.login("9000000001", "asha1234");
        // The flag stays off after logging in again, so the change reached the server.
        assertFalse(UserProfileData.isNotificationEnabled);
    }

    private static File picture(File file) throws Exception {
        // Writes an 8 by 8 PNG into the file and returns the same file, so a call can wrap
        // createTempFile or a file the app created.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the last permission request as the system does, with the given result for each permission. */
    private static void answerPermissions(Activity activity, int result) {
        // The last request holds the permission names and request code the activity asked with.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        // Granting must also be recorded in the application, or a later checkSelfPermission would
        // still report denied.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The answer is delivered through the same result path the framework uses for permission
        // requests, with names and results in matching order.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        TestApp.idle();
    }

    /** Taps the picture, grants the storage permissions asked for and picks a source in the sheet; returns the picker's intent. */
    private static ShadowActivity.IntentForResult pickFrom(MenuActivity profile, int source) {
        // Tapping the picture asks for storage permission only while it is not yet granted, so the
        // second pick goes straight to the source dialog.
        click(profile, R.id.profilePicture);
        if (profile.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            answerPermissions(profile, PackageManager.PERMISSION_GRANTED);
        }
        // The latest dialog is the source chooser; source is the id of its gallery or camera
        // button.
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        TestApp.idle();
        // Returns the intent the activity started for a result, which the caller answers with
        // receiveResult.
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    /** The picture the server now keeps for the user, checked to be the given file. */
    private String uploaded(File file, int toasts) throws Exception {
        // The new picture URL is read from UserProfileData after the upload finishes.
        String now = UserProfileData.userProfilePicture;
        assertTrue(now, now.startsWith(server.baseUrl() + "pictures/1-"));
        // A real request to the local server checks that the stored picture has the same length as
        // the file sent.
        assertEquals(file.length(), new URL(now).openConnection().getContentLengthLong());
        // The toast count is cumulative across the test: 1 after the first upload, 2 after the
        // second.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("Profile picture has been updated successfully.", ShadowToast.getTextOfLatestToast());
        return now;
    }

    @Test
    public void profileShowsTheUserAndANewPictureIsUploaded() throws Exception {
        MenuActivity profile = menu("Edit Profile");
        List<String> shown = screen(profile);
        assertTrue(shown.toString(), shown.contains("Asha Menon") && shown.contains("+91 9000000001") && shown.contains("Premium Yearly"));
        assertEquals(server.baseUrl() + "images/user-1.png", UserProfileData.userProfilePicture);

        // Refusing the permission shows the prompt text on the profile screen.
        click(profile, R.id.profilePicture);
        answerPermissions(profile, PackageManager.PERMISSION_DENIED);
        assertTrue(screen(profile).contains("Allow camera and storage permission to continue or grant permission from settings settings"));

        File file = picture(File.createTempFile("pick", ".png"));
        // The RoboCursor answers a query for the picked Uri with a "_data" column holding the
        // PNG's path, so the app can turn the Uri into that file.
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(List.of("_data"));
        row.setResults(new Object[][] {{file.getPath()}});
        shadowOf(profile.getContentResolver()).setCursor(picked, row);
        // The gallery choice starts a chooser wrapping an ACTION_PICK intent.
        ShadowActivity.IntentForResult gallery = pickFrom(profile, R.id.gallery);
        Intent asked = gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        // Returning RESULT_OK with the picked Uri as data starts the first upload.
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        TestApp.idle();
        String first = uploaded(file, 1);

        // Registers an activity that handles ACTION_IMAGE_CAPTURE in the default category, so
        // resolving the camera intent finds a handler.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(profile.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(profile.getPackageManager()).addIntentFilterForActivity(camera, capture);
        ShadowActivity.IntentForResult shot = pickFrom(profile, R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera writes into a file the app has already created under its external pictures
        // directory. The test fills the first such file with a PNG in its place.
        File taken = picture(profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0]);
        // The result carries no data because the picture is read from that file.
        shadowOf(profile).receiveResult(shot.intent, Activity.RESULT_OK, null);
        TestApp.idle();
        // The second upload gets a different URL from the first.
        assertFalse(uploaded(taken, 2).equals(first));

        // The subscription and change-password entries open their own activities.
        click(profile, R.id.subscription);
        assertTrue(TestApp.follow(profile) instanceof SubscribeActivity);
        click(profile, R.id.changePassword);
        assertTrue(TestApp.follow(profile) instanceof PwdChangeActivity);
    }

    @Test
    public void helpStartsMailAndDialAndTheLinksOpenTheirPages() throws Exception {
        MenuActivity help = menu("Help");
        assertEquals("support@example.com", ((TextView) help.findViewById(R.id.contactEmail)).getText().toString());
        assertEquals("+91 90000 00000", ((TextView) help.findViewById(R.id.contactPhone)).getText().toString());
        // Tapping the phone starts ACTION_DIAL with a tel: Uri of the number exactly as it is
        // displayed.
        click(help, R.id.contactPhone);
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 90000 00000", dial.getData().toString());
        click(help, R.id.contactEmail);
        // Mail goes through a chooser; the wrapped SENDTO intent's Uri carries the displayed
        // address as its scheme-specific part.
        Intent mail = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@example.com", mail.getData().getSchemeSpecificPart());

        // Each page title loads its file under "pages/" from the server into the screen's WebView.
        for (String[] link : new String[][] {{"FAQs", "faq.html"}, {"Privacy Policy", "privacy.html"}, {"Terms and Conditions", "terms.html"}}) {
            WebView page = menu(link[0]).findViewById(R.id.webView);
            assertEquals(server.baseUrl() + "pages/" + link[1], shadowOf(page).getLastLoadedUrl());
        }
    }

    @Test
    public void aReportReachesTheServerOnlyWithReasonAndDescription() throws Exception {
        MenuActivity report = menu("Report a Problem");
        // Submitting with no reason chosen shows the reason prompt.
        click(report, R.id.submit);
        assertTrue(screen(report).contains(report.getString(R.string.validate_problem)));

        AutoCompleteTextView reasons = report.findViewById(R.id.complaintItems);
        reasons.showDropDown();
        TestApp.idle();
        // The dropdown offers four reasons; index 1 is "Wrong chord sheet".
        assertEquals(4, reasons.getAdapter().getCount());
        reasons.setListSelection(1);
        reasons.performCompletion();
        TestApp.idle();
        // With a reason but no description, the description prompt shows and nothing reaches the
        // server.
        click(report, R.id.submit);
        assertTrue(screen(report).contains(report.getString(R.string.validate_description)));
        assertEquals(0, server.reports().size());

        ((TextView) report.findViewById(R.id.description)).setText("The chords of Evening Prayer are in the wrong key");
        // The report is sent once with both fields, and the success toast follows.
        click(report, R.id.submit);
        assertEquals(report.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.reports().get(0);
        assertEquals("Wrong chord sheet", sent.get("complaint").getAsString());
        assertEquals("The chords of Evening Prayer are in the wrong key", sent.get("description").getAsString());
    }

    /** Picks the first reason, "Song does not play", describes it and submits. */
    private static void reportSongDoesNotPlay(MenuActivity report) {
        // The dropdown must be shown before setListSelection and performCompletion can pick a row.
        AutoCompleteTextView reasons = report.findViewById(R.id.complaintItems);
        reasons.showDropDown();
        TestApp.idle();
        // Index 0 is the reason that makes the report ask the store for purchase history.
        reasons.setListSelection(0);
        reasons.performCompletion();
        ((TextView) report.findViewById(R.id.description)).setText("Open Sky stops at the start");
        click(report, R.id.submit);
    }

    @Test
    public void aSongDoesNotPlayReportCarriesThePlayPurchaseHistory() throws Exception {
        MenuActivity report = menu("Report a Problem");
        String purchase = null;
        // Two rounds: the first has no recorded purchase, the second follows recording one, so the
        // expected purchase_json moves from absent to that purchase's data.
        for (int sent = 0; sent < 2; sent++) {
            reportSongDoesNotPlay(report);
            // The count is captured in an effectively final local, since the lambda below cannot
            // read the loop variable.
            int reports = sent + 1;
            // The report waits for the store's purchase history, which answers from the billing library's own thread
            TestApp.awaitTrue(() -> server.reports().size() == reports);
            // Idling after the wait lets the main thread close the loading sheet before it is
            // checked.
            TestApp.idle();
            JsonObject received = server.reports().get(sent);
            assertEquals("Song does not play", received.get("complaint").getAsString());
            // No purchase data (the JSON null is left out on the way) until the store has a recorded purchase
            assertEquals(purchase, received.has("purchase_json") ? received.get("purchase_json").getAsString() : null);
            // The loading sheet shown while the report waits is gone once the report has been
            // sent.
            assertTrue(report.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingSheet));
            // Recording the purchase after the check means only the next report carries it.
            purchase = TestApp.playStore.recordPurchase("premium_yearly");
        }

        // Without the Play Store the report goes without purchase data, and the loading sheet closes
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        // A new report screen is opened after the billing service has been made unbindable.
        MenuActivity noStore = menu("Report a Problem");
        reportSongDoesNotPlay(noStore);
        // The third report arrives without a purchase_json field.
        assertEquals(3, server.reports().size());
        assertFalse(server.reports().get(2).has("purchase_json"));
        assertTrue(noStore.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingSheet));
    }
}
