/*
 * Drives playback end to end under Robolectric: each test logs in against a BackendServer started
 * in setUp, opens HomeActivity, taps real views and then checks visible texts, drawables,
 * MusicPlayer.playbackState and the server's per-id tallies. The helpers at the bottom pair every
 * tap with a fixed idle so queued main-looper work runs, lay out RecyclerViews so their rows
 * exist, and pause or resume ExoPlayer's playback threads so a track stays at its start while
 * assertions run. tearDown unpauses those threads before sending Stop through PlayerBus, then
 * clears MusicPlayer's disposables, because MusicPlayer is a singleton shared by every test in the
 * process.
 */
package com.utilities.godmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.home.LibraryData;
import app.media.model.Media;
import app.player.MusicPlayer;
import app.player.queue.state.PlaybackState;
import app.player.queue.state.PlayerAction;
import app.sheets.ChordSheetSheet;
import app.ui.event.SongListAction;

import backend.BackendServer;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.ResourceData;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.ui.activity.HomeActivity;
import com.utilities.godmusic.ui.activity.MenuActivity;
import com.utilities.godmusic.ui.activity.SplashActivity;
import com.utilities.godmusic.ui.activity.VideoActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mediaplayer.android.core.PlayerBus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Videos, the music player, minus-one tracks and chord sheets, and ads, through HomeActivity's screens and controls. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackJobsTest {
    /**
     * A new server for each test, started in setUp and stopped in tearDown, so no test reads
     * another's request tallies.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startBackend();
    }

    @After
    public void tearDown() {
        // Run first, so a playback thread left paused by a failing test is running again when the
        // Stop below reaches the player.
        holdPlayers(false);
        PlayerBus.INSTANCE.getActions().onNext(PlayerAction.Stop.INSTANCE);
        // MusicPlayer outlives the test; clearing its subscriptions keeps this test's listeners
        // from reacting during the next one.
        MusicPlayer.INSTANCE.getDisposables().clear();
        TestApp.stop(server);
    }

    @Test
    public void videoPlaysTheChosenVideoMovesThroughTheListCountsTheViewAndShowsAnError() throws Exception {
        TestApp.login("9000000001", "asha1234");
        HomeActivity home = TestApp.open(HomeActivity.class, new Intent());
        Navigation.findNavController(home, R.id.navigationHostFragment).navigate(R.id.resourceFragment);
        TestApp.idle();
        // The video screen is expected to open on window index 1, the video of the row tapped
        // last.
        click(home, R.id.keyboard);
        clickRow(home, R.id.resourceRecyclerView, 0);
        clickRow(home, R.id.resourceRecyclerView, 1);
        // The activity the last tap started is brought up from home.
        Activity video = TestApp.follow(home);
        // Held at once, so the playlist cannot advance past the chosen window before its index is
        // read.
        holdPlayers(true);
        Player player = ((PlayerView) video.findViewById(R.id.playerView)).getPlayer();
        assertEquals(1, player.getCurrentWindowIndex());
        assertEquals("Keyboard - Keyboard basics", text(video, R.id.appBarTitle));
        // One hit on the server's tally for id 502 shows that opening the video is counted once.
        assertEquals(1, server.count(502, 3));

        // from the start of the video, as a slow run may have played past the point where previous rewinds
        player.seekTo(1, 0);
        // At position 0, ExoPlayer's previous control goes to the previous window instead of
        // restarting the current one.
        video.findViewById(com.google.android.exoplayer2.ui.R.id.exo_prev).performClick();
        assertEquals(0, player.getCurrentWindowIndex());
        video.findViewById(com.google.android.exoplayer2.ui.R.id.exo_next).performClick();
        assertEquals(1, player.getCurrentWindowIndex());
        holdPlayers(false);
        // Once unheld the player prepares the item; waiting for READY or ENDED checks the index
        // after real loading, not only right after the seek.
        TestApp.awaitTrue(() -> player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_ENDED);
        assertEquals(1, player.getCurrentWindowIndex());

        // A link the server cannot serve: the player's message is shown
        ArrayList<ResourceData.VideoData> broken = new ArrayList<>(Collections.singletonList(
                new ResourceData.VideoData(501, "Finding middle C", null, server.baseUrl() + "pages/501.mp4", false)));
        // setup() runs create through resume, so the player starts on the one-item list and fails
        // on its URL.
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putParcelableArrayListExtra("data", broken)).setup();
        // The failure arrives on the player's own thread, so the toast is polled for instead of
        // read at once.
        TestApp.awaitTrue(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Source error", ShadowToast.getTextOfLatestToast());
        // Leaving the screen releases its player, and with it the player's thread
        Thread playback = ((ExoPlayer) ((PlayerView) screen.get().findViewById(R.id.playerView)).getPlayer()).getPlaybackLooper().getThread();
        screen.pause().stop().destroy();
        // The thread ending is the sign that the player was released.
        TestApp.awaitTrue(() -> !playback.isAlive());
    }

    @Test
    public void musicFillsThePlayerAndItsControlsActOnTheQueue() throws Exception {
        TestApp.login("9000000001", "asha1234");
        HomeActivity home = playAlbum();
        assertEquals("Morning Light", text(home, R.id.songTitle));
        assertEquals("Anna Rivers", text(home, R.id.songDetail));
        // 3:04 is song 101's 184000 ms: 184 s is 3 minutes and 4 seconds.
        assertEquals("3:04", text(home, R.id.endTime));
        // The album art loads asynchronously, so its drawable is awaited.
        TestApp.awaitTrue(() -> ((ImageView) home.findViewById(R.id.largeAlbumImage)).getDrawable() != null);
        assertEquals(1, server.count(101, 0));
        // Playing a song puts it at the head of LibraryData.selectedSongs.
        assertEquals(101, LibraryData.selectedSongs.get(0).getId());

        // The mini player pauses, the expanded sheet resumes
        click(home, R.id.miniPlayerCollapse);
        assertEquals(View.GONE, home.findViewById(R.id.miniPlayerCollapse).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.miniPlayerController).getVisibility());
        click(home, R.id.miniPlayerController);
        assertTrue(MusicPlayer.playbackState instanceof PlaybackState.Paused);
        assertEquals(R.drawable.ic_music_player_play, image(home, R.id.miniPlayerController));
        click(home, R.id.miniPlayerView);
        // The mini player becomes INVISIBLE, not GONE, while the expanded sheet is open.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.miniPlayerView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.miniPlayerCollapse).getVisibility());
        click(home, R.id.action);
        assertTrue(MusicPlayer.playbackState instanceof PlaybackState.Playing);
        assertEquals(R.drawable.ic_pause, image(home, R.id.action));

        SeekBar seekBar = home.findViewById(R.id.playerSeekBar);
        seekBar.setProgress(50);
        // setProgress alone does not seek; the app acts in onStopTrackingTouch, so the listener is
        // called by hand.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        TestApp.idleFor(600);
        // Progress 50 lands halfway through the 3:04 track: 184 s / 2 = 92 s, shown as 1:32 after
        // 600 ms of idling lets the position text refresh.
        assertEquals("1:32", text(home, R.id.startTime));

        click(home, R.id.nextSong);
        assertEquals("River Song", text(home, R.id.songTitle));
        click(home, R.id.previousSong);
        assertEquals("Morning Light", text(home, R.id.songTitle));
        click(home, R.id.nextSong);
        assertTrue(home.findViewById(R.id.previousSong).isEnabled());
        click(home, R.id.shuffleSong);
        assertEquals(R.drawable.ic_shuffle_selected, image(home, R.id.shuffleSong));
        // With shuffle on, previous is disabled even though the second song is current; turning
        // shuffle off enables it again.
        assertFalse(home.findViewById(R.id.previousSong).isEnabled());
        click(home, R.id.shuffleSong);
        assertTrue(home.findViewById(R.id.previousSong).isEnabled());

        // At the end of the list next is off, until the album repeats
        click(home, R.id.nextSong);
        assertEquals("Quiet Hour", text(home, R.id.songTitle));
        assertFalse(home.findViewById(R.id.nextSong).isEnabled());
        click(home, R.id.repeatSong);
        // Repeat cycles default, song, album, default, one tap each; repeat-song alone still
        // leaves next disabled on the last song.
        assertEquals(R.drawable.ic_repeat_song, image(home, R.id.repeatSong));
        assertFalse(home.findViewById(R.id.nextSong).isEnabled());
        click(home, R.id.repeatSong);
        assertEquals(R.drawable.ic_repeat_album, image(home, R.id.repeatSong));
        // Only repeat-album lets next wrap from the last song back to the first.
        assertTrue(home.findViewById(R.id.nextSong).isEnabled());
        click(home, R.id.nextSong);
        assertEquals("Morning Light", text(home, R.id.songTitle));
        click(home, R.id.repeatSong);
        assertEquals(R.drawable.ic_repeat_default, image(home, R.id.repeatSong));
        // Back on the first song with repeat off, there is nothing before it, so previous is
        // disabled.
        assertFalse(home.findViewById(R.id.previousSong).isEnabled());

        // One hit each time a song became current: 101 at start, after previous and after the wrap
        // (3), 102 after two nexts (2), 103 once.
        assertEquals(3, server.count(101, 0));
        assertEquals(2, server.count(102, 0));
        assertEquals(1, server.count(103, 0));
        // A second login reloads the recently played list, most recent first: 101 was played last,
        // 103 before it.
        TestApp.login("9000000001", "asha1234");
        assertEquals(101, LibraryData.selectedSongs.get(0).getId());
        assertEquals(103, LibraryData.selectedSongs.get(1).getId());

        // play/pause tapped before a new list's first song has started leaves it to start
        holdPlayers(false);
        // TestApp.firstStarted gives the title of the first song to start while the block runs;
        // the play/pause tap comes before playback has begun.
        assertEquals("Morning Light", TestApp.firstStarted(() -> {
            home.findViewById(R.id.playAll).performClick();
            home.findViewById(R.id.action).performClick();
        }));
    }

    @Test
    public void minusOneTracksPlayInPlaceOfTheSongsAndChordSheetsOpen() throws Exception {
        TestApp.login("9000000001", "asha1234");
        HomeActivity home = playAlbum();
        // button2 switches the queue to minus-one tracks, served as minus-<id>.wav, for the song
        // that is current.
        click(home, R.id.button2);
        assertEquals(server.baseUrl() + "media/minus-101.wav", playing().getStreamUrl());
        assertEquals(1, server.count(101, 2));
        click(home, R.id.nextSong);
        assertEquals(server.baseUrl() + "media/minus-102.wav", playing().getStreamUrl());
        assertEquals(1, server.count(102, 2));
        // Quiet Hour has no minus-one track: next stops before it, and with the album repeating next and previous pass over it
        assertFalse(home.findViewById(R.id.nextSong).isEnabled());
        click(home, R.id.nextSong);
        assertEquals(server.baseUrl() + "media/minus-102.wav", playing().getStreamUrl());
        // Two taps move repeat from default through song to album, which lets next wrap from 102
        // back to 101.
        click(home, R.id.repeatSong);
        click(home, R.id.repeatSong);
        click(home, R.id.nextSong);
        assertEquals(server.baseUrl() + "media/minus-101.wav", playing().getStreamUrl());
        click(home, R.id.previousSong);
        assertEquals(server.baseUrl() + "media/minus-102.wav", playing().getStreamUrl());
        assertTrue(home.findViewById(R.id.previousSong).isEnabled());
        // A third tap returns repeat to default; 103's minus-one tally stays 0 because both
        // directions passed over it.
        click(home, R.id.repeatSong);
        assertEquals(0, server.count(103, 2));


        // Quiet Hour has no minus-one track: the song goes on and the user is told
        click(home, R.id.button1);
        // button1 puts the same song back as its normal stream.
        assertEquals(server.baseUrl() + "media/song-102.wav", playing().getStreamUrl());
        click(home, R.id.nextSong);
        // On song 103 the minus-one request is refused with a toast, and the song stream keeps
        // playing.
        click(home, R.id.button2);
        assertEquals(home.getString(R.string.un_available), ShadowToast.getTextOfLatestToast());
        assertEquals(server.baseUrl() + "media/song-103.wav", playing().getStreamUrl());

        // Its chord sheet is missing too: the sheet offers the request button, which goes to recently played
        click(home, R.id.button3);
        // The newest fragment is the chord sheet just opened.
        View sheet = lastSheet(home);
        assertEquals(View.GONE, sheet.findViewById(R.id.chordSheetView).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.request).getVisibility());
        sheet.findViewById(R.id.request).performClick();
        TestApp.idle();
        assertEquals(103, LibraryData.selectedSongs.get(0).getId());

        click(home, R.id.previousSong);
        click(home, R.id.button3);
        // While the chord sheet is open, button3 carries the right-corner selected background.
        assertEquals(R.drawable.right_corner_selected, shadowOf(home.findViewById(R.id.button3).getBackground()).getCreatedFromResId());
        // The sheet's list has no size under Robolectric until laid out, and row 0 has no view
        // holder before that.
        layout(lastSheet(home).findViewById(R.id.chordSheetView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        TestApp.idle();
        assertEquals(1, server.count(102, 1));
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("River Song", viewer.getStringExtra("appBarTitle"));
        // Uri.encode escapes the colon and slashes of the chord file's address, so the expected
        // suffix is encoded the same way.
        assertTrue(viewer.getStringExtra("data").endsWith("url=" + Uri.encode(server.baseUrl() + "pages/chords-102.txt")));
        // About 2.1 s later the selection has moved back to button1, which shows the left-corner
        // selected background.
        TestApp.idleFor(2100);
        assertEquals(R.drawable.left_corner_selected, shadowOf(home.findViewById(R.id.button1).getBackground()).getCreatedFromResId());

        // MyVoice refused for a song without a minus-one track leaves the queue on the songs
        click(home, R.id.nextSong);
        click(home, R.id.button2);
        assertEquals(server.baseUrl() + "media/song-103.wav", playing().getStreamUrl());
        // Tapping row 0 of the queue plays song 101 as a normal song, since the queue was left on
        // songs.
        clickRow(home, R.id.songQueueList, 0);
        assertEquals(server.baseUrl() + "media/song-101.wav", playing().getStreamUrl());

        // A chord-sheet pick of several songs opens the sheet of the first, which starts playing
        holdPlayers(false);
        // The pick of two songs is handed straight to home.onError, without a song list screen.
        home.onError(new SongListAction.ChordSheetSelectAction(Arrays.asList(
                new SongData(102, "River Song", null, server.baseUrl() + "media/song-102.wav", 201000, null, null, null, null, null),
                new SongData(101, "Morning Light", null, server.baseUrl() + "media/song-101.wav", 184000, null, null, null, null, null))));
        TestApp.idle();
        List<Fragment> shown = home.getSupportFragmentManager().getFragments();
        // The sheet on top belongs to 102, the first of the two songs given.
        assertEquals(102, ((ChordSheetSheet) shown.get(shown.size() - 1)).songData.getId());
    }

    @Test
    public void adsJoinTheQueueAndTheInterstitialTimerAsksForAnAdThatNeverLoads() throws Exception {
        TestApp.login("5550000002", "ben12345");
        TestApp.open(SplashActivity.class, new Intent());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The failed ad load shows only as printed LoadAdError text, so System.out is captured;
        // finally restores it even when an assertion fails.
        System.setOut(new PrintStream(printed, true));
        try {
            HomeActivity home = playAlbum();
            // One failed interstitial request right after playback starts.
            assertEquals(1, count(printed.toString(), "LoadAdError{"));
            TestApp.idleFor(290_000);
            click(home, R.id.nextSong);
            // 290 s later a song change still asks for no new ad.
            assertEquals(1, count(printed.toString(), "LoadAdError{"));
            TestApp.idleFor(15_000);
            click(home, R.id.nextSong);
            // 15 s more, 305 s in all, and the next song change asks again; the timer's limit
            // therefore lies between 290 s and 305 s.
            assertEquals(2, count(printed.toString(), "LoadAdError{"));
            assertEquals("Quiet Hour", text(home, R.id.songTitle));
            assertTrue(MusicPlayer.playbackState instanceof PlaybackState.Playing);

            // After every third song, the server's first ad
            click(home, R.id.nextSong);
            assertEquals("Summer camp", text(home, R.id.songTitle));
            assertEquals("Sign up this week", text(home, R.id.songDetail));
            assertEquals(View.VISIBLE, home.findViewById(R.id.adImageView).getVisibility());
            // While the ad plays it cannot be skipped: next and the more menu are disabled.
            assertFalse(home.findViewById(R.id.nextSong).isEnabled());
            assertFalse(home.findViewById(R.id.miniPlayerMore).isEnabled());
            assertEquals(server.baseUrl() + "media/ad-1.wav", playing().getStreamUrl());

            // Back on the profile screen, a fresh banner takes the place of the paused one
            ActivityController<MenuActivity> profile = Robolectric.buildActivity(MenuActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("appBarTitle", "Edit Profile")).setup();
            ViewGroup banner = profile.get().findViewById(R.id.adContainer);
            // Child 1 of the container is the banner shown before the pause.
            View paused = banner.getChildAt(1);
            profile.pause().resume();
            assertEquals(2, banner.getChildCount());
            // After pause and resume the container still has two children, but the banner at index
            // 1 is a new view.
            assertNotSame(paused, banner.getChildAt(1));
        } finally {
            System.setOut(out);
        }
    }

    // The album's songs from the server, played with the list's play button; the players hold still after
    private static HomeActivity playAlbum() {
        HomeActivity home = TestApp.open(HomeActivity.class, new Intent());
        Bundle args = new Bundle();
        // Album 11's songs are loaded from the server by the content screen.
        args.putParcelable("data", new AlbumData(11, "Morning Light", null, null));
        args.putString("appBarTitle", "Album");
        Navigation.findNavController(home, R.id.navigationHostFragment).navigate(R.id.contentFragment, args);
        TestApp.idle();
        home.findViewById(R.id.playAll).performClick();
        // Held before any song can play through; the idle then lets the player screen fill in.
        holdPlayers(true);
        TestApp.idleFor(600);
        return home;
    }

    // Under Robolectric a song plays through in moments once loaded; held, ExoPlayer keeps each item at its start
    private static void holdPlayers(boolean hold) {
        // The players are created inside the app, so their playback threads are found by name
        // among all live threads.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && thread.isAlive() && thread.getName().equals("ExoPlayer:Playback")) {
                Looper looper = ((HandlerThread) thread).getLooper();
                // A thread that has not started its loop yet has no looper and is skipped.
                if (looper == null) continue;
                // A paused shadow looper queues ExoPlayer's messages without running them until
                // unPause.
                if (hold) shadowOf(looper).pause();
                else shadowOf(looper).unPause();
            }
        }
    }

    private static View lastSheet(HomeActivity home) {
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        // The last fragment is the bottom sheet added most recently.
        return fragments.get(fragments.size() - 1).requireView();
    }

    private static Media playing() {
        // Throws ClassCastException if the player is not in the Playing state, which makes such a
        // test fail at this point.
        return ((PlaybackState.Playing) MusicPlayer.playbackState).media;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // 1100 ms of idle after each tap gives delayed UI updates and network replies time to
        // land.
        TestApp.idleFor(1100);
    }

    private static RecyclerView layout(RecyclerView list) {
        // A fixed 1080 by 1920 layout makes the list bind its visible rows; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void clickRow(Activity activity, int id, int position) {
        layout(activity.findViewById(id)).findViewHolderForAdapterPosition(position).itemView.performClick();
        TestApp.idleFor(1100);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int image(Activity activity, int id) {
        // Compares drawables by the resource id they were created from, as the shadow records it.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int count(String text, String part) {
        // The -1 limit keeps trailing empty strings, so a match at the very end counts: "a|b|"
        // split on "|" gives 3 parts, 2 matches.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
