/*
 * Opening test for every screen: each test logs in against a fresh BackendServer and passes if
 * nothing throws. One test lists the app's activities through the package manager and opens each
 * with a single intent carrying every extra they read; the other walks the home NavController's
 * graph and navigates to each destination with one bundle holding every argument a destination may
 * ask for.
 */
package com.utilities.godmusic;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import backend.BackendServer;

import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.ResourceData;
import com.utilities.godmusic.mvvm.model.SignUpData;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.ui.activity.HomeActivity;
import com.utilities.godmusic.ui.activity.MenuActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity of the manifest and every destination of the home screen's graph opens for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startBackend();
        TestApp.login("9000000001", "asha1234");
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    private static SongData song() {
        // A full SongData with artist and album, which the credits screen opened below is given.
        return new SongData(101, "Song", null, null, 180, null, null, new ArtistData("1", "Artist", null, null, false),
                new AlbumData(11, "Album", null, null), Collections.emptyList());
    }

    private static ArrayList<ResourceData.VideoData> videos() {
        return new ArrayList<>(Collections.singletonList(new ResourceData.VideoData(1, "Video", null, "http://127.0.0.1:1/v.mp4", false)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOpens() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // Activities from libraries in the manifest are skipped; only the app's own are
            // opened.
            if (!info.name.startsWith("com.utilities.godmusic")) continue;
            // One intent serves every screen: the sign-up data and a title, extras that screens
            // not reading them ignore.
            Intent intent = new Intent()
                    .putExtra("data", new SignUpData("Dan", "+91", "9000000009", "dan@example.com", "dan12345"))
                    .putExtra("appBarTitle", "Verify");
            // The video screen reads a video list under "data" instead, so its intent is replaced.
            if (info.name.endsWith("VideoActivity")) intent = new Intent().putParcelableArrayListExtra("data", videos());
            TestApp.open((Class<? extends Activity>) Class.forName(info.name), intent);
        }
        // MenuActivity shows different content for each app bar title, so each title is opened on
        // its own.
        for (String title : new String[] {"Edit Profile", "Notifications", "Help", "Report a Problem", "Terms and Conditions"}) {
            TestApp.open(MenuActivity.class, new Intent().putExtra("appBarTitle", title));
        }
        TestApp.open(MenuActivity.class, new Intent().putExtra("appBarTitle",
                RuntimeEnvironment.getApplication().getString(R.string.song_credits)).putExtra("data", song()));
    }

    @Test
    public void everyDestinationOfTheHomeScreenOpens() {
        Activity home = TestApp.open(HomeActivity.class, new Intent());
        NavController navController = Navigation.findNavController(home, R.id.navigationHostFragment);
        for (NavDestination destination : navController.getGraph()) {
            Bundle args = new Bundle();
            args.putString("appBarTitle", "Albums");
            args.putString("type", "album");
            args.putString("typeId", "11");
            args.putString("title", "Keyboard");
            args.putParcelable("data", new AlbumData(11, "Album", null, null));
            // These two destinations read different types under "data", so the album is
            // overwritten for them.
            if (destination.getId() == R.id.artistFragment) args.putParcelable("data", new ArtistData("1", "Artist", null, null, false));
            if (destination.getId() == R.id.resDetailFragment) args.putParcelableArrayList("data", videos());
            navController.navigate(destination.getId(), args);
            // One second of idle lets each screen load before the next navigation.
            TestApp.idleFor(1000);
            assertNotNull(navController.getCurrentDestination());
        }
    }
}
