/*
 * Checks the view models directly, with no screens. Each test starts a BackendServer on a free
 * port and points HttpClientFactory at it. RxJava's io scheduler is swapped for the trampoline, so
 * a call such as verifyOtp sends its request on the test thread and its answer reaches LiveData
 * once the main looper idles. The value helper idles the looper before reading, so every assertion
 * reads through it. UserProfileData.userId is cleared first, so a sign-up in one test cannot leave
 * a user id that another test would then see.
 */
package app.playlist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;

import app.network.HttpClientFactory;

import backend.BackendServer;

import com.utilities.godmusic.R;
import com.utilities.godmusic.app.GodMusic;
import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.SignUpData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewModelTest {
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick any free port, and baseUrl() reads back the port that was
        // taken, so tests never collide on a fixed port.
        server = BackendServer.start(0);
        HttpClientFactory.baseUrl = server.baseUrl();
        context = RuntimeEnvironment.getApplication();
        GodMusic.appContext = context;
        // requests run on the test thread; answers are delivered when the main looper idles
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        UserProfileData.userId = null;
    }

    @After
    public void tearDown() {
        // Resetting the plugins drops the trampoline handler, so it does not carry into later
        // tests that run in the same process.
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * Fields such as validationMessageLazy hold a LiveData inside another holder, so callers pass
     * the inner object and this casts it. The cast is unchecked, so a wrong T fails only where the
     * result is used.
     */
    private static <T> T value(Object lazy) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((LiveData<T>) lazy).getValue();
    }

    @Test
    public void anOtpOfAnotherLengthIsRefused() {
        OtpViewModel viewModel = new OtpViewModel();
        SignUpData data = new SignUpData("Ravi", "+91", "9000000099", "ravi@example.com", "ravi1234");

        // The five-digit code is refused as it stands: the validation message is set and
        // resendMessageLazy never gets a value.
        viewModel.verifyOtp(data, "12345");

        assertEquals(context.getString(R.string.validate_otp), value(viewModel.validationMessageLazy.getValue()));
        assertNull(value(viewModel.resendMessageLazy.getValue()));
    }

    @Test
    public void theIssuedOtpSignsUp() {
        OtpViewModel viewModel = new OtpViewModel();
        viewModel.requestOtp("+91", "9000000099");
        // Idling lets the answer to requestOtp arrive, so the server has issued the code that
        // lastOtp reads back on the next line.
        shadowOf(Looper.getMainLooper()).idle();

        viewModel.verifyOtp(new SignUpData("Ravi", "+91", "9000000099", "ravi@example.com", "ravi1234"),
                server.lastOtp("9000000099"));

        assertEquals("sign_up", value(viewModel.resendMessageLazy.getValue()));
        assertNotNull(UserProfileData.INSTANCE.getUserId());
    }

    @Test
    public void splashAndLoginReadTheirFlagsFromPreferences() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("intro_status", true).putBoolean("subscription_status", true).apply();

        UserStatusViewModel2 splash = new UserStatusViewModel2();
        // The two view models read the same preference keys in different forms:
        // UserStatusViewModel2 through getters plus subscriptionLiveData, and UserStatusViewModel
        // through LiveData fields. An unset artist_status reads as false in both.
        assertTrue(splash.getIntroCompleted());
        assertFalse(splash.getArtistStatus());
        assertEquals(true, splash.subscriptionLiveData.getValue());

        UserStatusViewModel login = new UserStatusViewModel();
        assertEquals(false, login.artistSelected.getValue());
        assertEquals(true, login.subscribed.getValue());
    }

    @Test
    public void theAlbumFilterReachesTheAlbumsState() {
        AlbumArtistViewModel viewModel = new AlbumArtistViewModel();
        viewModel.type = "artist";
        viewModel.typeId = "2";

        // With type "artist" and typeId "2" set, this call is expected to load the filtered
        // albums. value then idles the looper, so the single album, with id 12, can be read.
        viewModel.getAddFavouriteAction();

        List<AlbumData> albums = value(viewModel.getAlbumsLazy());
        assertEquals(1, albums.size());
        assertEquals(12, albums.get(0).getAlbumId());
    }
}
