/*
 * Runs MusicRepository against a BackendServer started for each test, checking what its requests
 * leave behind: LiveData values, the shared LibraryData lists and profile id, and the latest
 * toast. setUp points HttpClientFactory at the server and clears the shared statics, since the
 * repository writes into them and they outlive a test; idle() then delivers the results. The last
 * test feeds errors straight into each observer to check the loading state.
 */
package app.mvvm.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.home.LibraryData;
import app.network.HttpClientFactory;

import backend.BackendServer;

import com.utilities.godmusic.app.GodMusic;
import com.utilities.godmusic.mvvm.model.PlaylistData;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.mvvm.model.UserData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MusicRepositoryTest {
    private BackendServer server;
    private MusicRepository repository;

    @Before
    public void setUp() throws Exception {
        // The address is taken from the server after start(0) rather than fixed in the test.
        server = BackendServer.start(0);
        HttpClientFactory.baseUrl = server.baseUrl();
        GodMusic.appContext = RuntimeEnvironment.getApplication();
        // requests run on the test thread; answers are delivered when the main looper idles
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Cleared before each test because login fills these statics and they would carry over to
        // the next test.
        UserProfileData.userId = null;
        LibraryData.playlists.clear();
        LibraryData.songs.clear();
        repository = new MusicRepository();
    }

    @After
    public void tearDown() {
        // Restoring the default schedulers keeps the trampoline out of other test classes.
        RxJavaPlugins.reset();
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the id and name vary; the tests compare songs by id.
     */
    private static SongData song(int id) {
        return new SongData(id, "Song " + id, null, null, 180, null, null, null, null, null);
    }

    private static List<Integer> ids(List<SongData> songs) {
        return songs.stream().map(SongData::getId).collect(Collectors.toList());
    }

    /**
     * The assertions below show this account as user 1, with playlist Sunday first and favourites
     * 101 and 104.
     */
    private void logInAsha() {
        repository.login("9000000001", "asha1234", "login");
        idle();
    }

    @Test
    public void loginStoresTheProfileAndLibrary() {
        logInAsha();

        UserData user = repository.getUserState().getValue();
        assertEquals(200, user.getStatusCode());
        assertEquals(Integer.valueOf(1), UserProfileData.INSTANCE.getUserId());
        assertEquals("Sunday", LibraryData.playlists.get(0).getPlaylistName());
        assertEquals(Arrays.asList(101, 104), ids(LibraryData.songs));
        assertFalse(repository.getLoadingState().getValue());
    }

    @Test
    public void loginWhileAnotherDeviceIsLoggedInAnswers220AndKeepsTheProfile() {
        repository.login("9000000003", "chitra123", "login");
        idle();

        // Status 220 is passed on in the user state, but no profile id is stored.
        assertEquals(220, repository.getUserState().getValue().getStatusCode());
        assertNull(UserProfileData.INSTANCE.getUserId());
    }

    @Test
    public void addingAnAlbumToAPlaylistMergesItsSongs() {
        logInAsha();
        PlaylistData sunday = LibraryData.playlists.get(0);

        // Album 11 goes into Sunday; the song count follows the merged list and the toast names
        // the playlist.
        repository.addToLibrary(sunday, "album", 11);
        idle();

        assertEquals(Arrays.asList(101, 102, 104, 103), ids(sunday.getPlaylistSongs()));
        assertEquals(4, sunday.getSongCount());
        assertEquals("Added to Sunday", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mergeSkipsStoredAndRepeatedSongs() {
        PlaylistData stored = new PlaylistData(5, "Mix", null, 2, new ArrayList<>(Arrays.asList(song(4), song(7))));
        LibraryData.playlists.add(stored);

        // The call gets a fresh PlaylistData; the songs land in the stored Mix, found in
        // LibraryData by the id and name the two share. Stored [4, 7] with [7, 9, 9]: 7 is already
        // there and the second 9 repeats the first, so the result is [4, 7, 9] with count 3.
        MusicRepository.mergeSongs(repository, new PlaylistData(5, "Mix"), Arrays.asList(song(7), song(9), song(9)));

        assertEquals(Arrays.asList(4, 7, 9), ids(stored.getPlaylistSongs()));
        assertEquals(3, stored.getSongCount());
    }

    @Test
    public void creatingAPlaylistAddsItToTheLibrary() {
        logInAsha();

        repository.createPlaylist("Evening", "song", 108);
        idle();

        // The new playlist is appended at the end of LibraryData.playlists.
        PlaylistData created = LibraryData.playlists.get(LibraryData.playlists.size() - 1);
        assertEquals("Evening", created.getPlaylistName());
        assertEquals(Arrays.asList(108), ids(created.getPlaylistSongs()));
        assertEquals(1, created.getSongCount());
        assertEquals("Playlist Evening created", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeFavouriteRemovesTheSongFromFavourites() {
        logInAsha();

        repository.removeFavourite(song(101));
        idle();

        assertEquals(Arrays.asList(104), ids(LibraryData.songs));
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void songsOfAnAlbumReachTheSongsState() {
        // No login is needed for album content.
        repository.fetchContent("album", "12");
        idle();

        assertEquals(Arrays.asList(104, 105), ids(repository.getSongsState().getValue()));
        // Loading ends false once the answer has been delivered.
        assertFalse(repository.getLoadingState().getValue());
    }

    @Test
    public void noServerGivesTheConnectivityMessage() {
        // the JDK rejects this host as a malformed address literal, so no name server is asked
        HttpClientFactory.baseUrl = "http://0x1.2.3/";

        repository.fetchContent("album", "12");
        idle();

        // An UnknownHostException maps to this message, and the songs state is never set.
        assertEquals("Connectivity Error! Kindly check your internet connection and try again.",
                repository.getErrorMessage().getValue());
        assertNull(repository.getSongsState().getValue());
        assertFalse(repository.getLoadingState().getValue());

        // the loading state ends with a failed request, as it does with an answer
        repository.login("9000000001", "asha1234", "login");
        idle();
        assertFalse(repository.getLoadingState().getValue());
        repository.logout("9000000001", "asha1234", true);
        idle();
        assertFalse(repository.getLoadingState().getValue());
        // Each observer receives an error directly, with no request made; the simple class name
        // labels a failing assertion.
        for (Observer observer : Arrays.asList(new AddFavouriteObserver(repository), new SendOtpObserver(repository),
                new ForgotPasswordObserver(repository), new LoginObserver(repository), new OrderObserver(repository),
                new PasswordResetObserver(repository), new PlansObserver(repository), new SignUpObserver(repository, "Ravi", "+91", "ravi@example.com", "9000000099", "ravi1234"),
                new PurchaseObserver(repository, null), new SubscriptionObserver(repository), new SubscriptionObserver2(repository),
                new ProfileObserver(repository), new OtpRequestObserver(repository), new ProfilePictureObserver(repository))) {
            // The raw Observer type lets one Observable.error feed every observer, whatever its
            // item type.
            Observable.error(new UnknownHostException()).subscribe(observer);
            assertFalse(observer.getClass().getSimpleName(), repository.getLoadingState().getValue());
        }
    }
}
