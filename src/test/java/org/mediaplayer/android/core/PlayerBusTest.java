/*
 * Drives the player through PlayerBus the way the app's host does. Setup installs a callback that
 * records every state and media event, and wires MusicPlayer's consumers to the bus's
 * playback-state, duration and media-event streams. It then initializes the bus over four short
 * silent WAV files. Tests push PlayerActions onto the actions subject and check the latest
 * recorded event of a kind or the latest state. They wait with awaitTrue only where ExoPlayer must
 * play a file to its end. After each test a Stop is sent and the subscriptions are cleared, so the
 * next setup subscribes afresh.
 */
package org.mediaplayer.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.media.model.Media;
import app.player.DurationConsumer;
import app.player.MediaStateConsumer;
import app.player.MusicPlayer;
import app.player.PlayerCallback;
import app.player.StateConsumer;
import app.player.queue.state.MediaEvent;
import app.player.queue.state.PlaybackState;
import app.player.queue.state.PlayerAction;
import app.ui.event.SeekBarAction;
import app.ui.event.SongListAction;
import com.utilities.godmusic.extension.MediaExtensionsKt;
import com.utilities.godmusic.mvvm.model.SongData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerBusTest {
    /**
     * Every PlaybackState the host callback received, in arrival order; tests read the last one.
     */
    private final List<PlaybackState> states = new ArrayList<>();
    /**
     * Every MediaEvent the host received, searched by class through last and count.
     */
    private final List<MediaEvent> events = new ArrayList<>();
    /**
     * Four Media with ids 0 to 3, each backed by its own WAV file, rebuilt before each test.
     */
    private List<Media> songs;

    // The host's side, as HomeActivity takes it: states and media events through MusicPlayer.player.
    private final PlayerCallback host = new PlayerCallback() {
        public void onStateChanged(PlaybackState state) { states.add(state); }
        public void onMediaStateChanged(MediaEvent state) { events.add(state); }
        public void onSongChanged(SongData data) { }
        public void onSongSelected(SongData song) { }
        public void onProgress(SeekBarAction action) { }
        public void onSeek(long progress) { }
        public void onPlaybackEnded() { }
        public void onPositionChanged(int position) { }
        public void onError(SongListAction song) { }
    };

    @Before
    public void startHost() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        songs = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            songs.add(new Media(i, null, "Song " + i, "Artist", wav(context, "song" + i), 100));
        }
        // The callback is installed before the subscriptions, so the first state the consumers
        // pass on already reaches the lists.
        MusicPlayer.player = host;
        // hide() subscribes through a plain Observable rather than the subject itself. Each
        // subscription goes into MusicPlayer's disposables so stopHost can clear them.
        MusicPlayer.INSTANCE.getDisposables().add(PlayerBus.INSTANCE.getPlaybackStates().hide().subscribe(StateConsumer.instance));
        MusicPlayer.INSTANCE.getDisposables().add(PlayerBus.INSTANCE.getDurationUpdates().hide().subscribe(DurationConsumer.instance));
        MusicPlayer.INSTANCE.getDisposables().add(PlayerBus.INSTANCE.getMediaEvents().hide().subscribe(MediaStateConsumer.instance));
        PlayerBus.INSTANCE.initialize(context, new Intent());
    }

    @After
    public void stopHost() {
        // Stop is sent while the consumers are still subscribed, and only then are the
        // subscriptions disposed.
        send(PlayerAction.Stop.INSTANCE);
        MusicPlayer.INSTANCE.getDisposables().clear();
    }

    /**
     * Checks that Start at index 1 plays song 1 and that two Nexts reach song 3, the last. A
     * further Next there changes nothing, and Previous returns to song 2.
     */
    @Test
    public void startPlaysTheChosenSongAndNextPreviousWalkTheQueue() {
        send(new PlayerAction.Start(songs, 1));
        assertEquals(new MediaEvent.MediaChanged(false, songs.get(1)), last(MediaEvent.MediaChanged.class));
        assertEquals(new MediaEvent.MediaIndex(1), last(MediaEvent.MediaIndex.class));
        assertEquals(new PlaybackState.Playing(songs.get(1)), states.get(states.size() - 1));

        send(PlayerAction.Next.INSTANCE);
        send(PlayerAction.Next.INSTANCE);
        assertEquals(songs.get(3), last(MediaEvent.MediaChanged.class).media);
        // The queue flags have the shape (index < 3, index > 0, false) used in the shuffle test;
        // at index 3 that gives false, true, false.
        assertEquals(new MediaEvent.MediaQueueManage(false, true, false), last(MediaEvent.MediaQueueManage.class));
        int changes = count(MediaEvent.MediaChanged.class);
        send(PlayerAction.Next.INSTANCE);
        // The MediaChanged count is unchanged, so Next at the end of the queue announces no new
        // song.
        assertEquals(changes, count(MediaEvent.MediaChanged.class));

        send(PlayerAction.Previous.INSTANCE);
        assertEquals(songs.get(2), last(MediaEvent.MediaChanged.class).media);
        assertEquals(new PlaybackState.Playing(songs.get(2)), states.get(states.size() - 1));
    }

    /**
     * Checks, from the last song, that Repeat(1) replays it, Repeat(2) wraps to song 0, and
     * Repeat(0) lets playback end on song 3.
     */
    @Test
    public void repeatOneRepeatsRepeatAllWrapsAndNoneEnds() {
        send(new PlayerAction.Start(songs, 3));
        send(new PlayerAction.Repeat(1));
        // Waits for song 3 to play to its end; the second MediaChanged, again song 3, is the
        // repeat.
        awaitTrue(() -> count(MediaEvent.MediaChanged.class) == 2);
        assertEquals(songs.get(3), last(MediaEvent.MediaChanged.class).media);

        send(new PlayerAction.Repeat(2));
        // At the same last index, the first flag is now true, where it was false without repeat.
        assertEquals(new MediaEvent.MediaQueueManage(true, true, false), last(MediaEvent.MediaQueueManage.class));
        // The third MediaChanged is the wrap from song 3 to song 0.
        awaitTrue(() -> count(MediaEvent.MediaChanged.class) == 3);
        assertEquals(songs.get(0), last(MediaEvent.MediaChanged.class).media);

        send(new PlayerAction.Repeat(0));
        // Starting song 3 with Repeat(0) lets it play out. The last state becomes Ended for song
        // 3, and no later song is announced.
        send(new PlayerAction.Start(songs, 3));
        awaitTrue(() -> states.get(states.size() - 1) instanceof PlaybackState.Ended);
        assertEquals(new PlaybackState.Ended(songs.get(3)), states.get(states.size() - 1));
        assertEquals(songs.get(3), last(MediaEvent.MediaChanged.class).media);
    }

    @Test
    public void shuffleReordersTheQueueAroundTheCurrentSong() {
        send(new PlayerAction.Start(songs, 2));
        // Shuffle keeps the current song, index 2, first in the new queue, and the queue holds the
        // same four songs.
        send(new PlayerAction.Shuffle(true));
        List<? extends Media> shuffled = last(MediaEvent.MediaQueueUpdated.class).mediaList;
        assertEquals(songs.get(2), shuffled.get(0));
        assertEquals(new HashSet<>(songs), new HashSet<>(shuffled));
        // With the current song first, the flags follow the (index < 3, index > 0) shape at index
        // 0: true, false, false.
        assertEquals(new MediaEvent.MediaQueueManage(true, false, false), last(MediaEvent.MediaQueueManage.class));
        send(PlayerAction.Next.INSTANCE);
        // Next follows the shuffled order, not the original one.
        assertEquals(shuffled.get(1), last(MediaEvent.MediaChanged.class).media);

        Media current = shuffled.get(1);
        // Unshuffling restores the original order, and the flags follow the current song's
        // original index; for song 1 they would be true, true, false.
        send(new PlayerAction.Shuffle(false));
        assertEquals(songs, last(MediaEvent.MediaQueueUpdated.class).mediaList);
        int index = songs.indexOf(current);
        assertEquals(new MediaEvent.MediaQueueManage(index < 3, index > 0, false), last(MediaEvent.MediaQueueManage.class));
    }

    @Test
    public void pauseResumeSeekAndStop() {
        send(new PlayerAction.Start(songs, 0));
        send(PlayerAction.Pause.INSTANCE);
        assertEquals(new PlaybackState.Paused(songs.get(0)), states.get(states.size() - 1));
        send(PlayerAction.Resume.INSTANCE);
        assertEquals(new PlaybackState.Playing(songs.get(0)), states.get(states.size() - 1));

        send(new PlayerAction.Seek(40));
        // Seek(40) sets MusicPlayer.currentPosition to exactly 40 with no idling.
        assertEquals(40L, MusicPlayer.currentPosition);

        send(PlayerAction.Stop.INSTANCE);
        assertEquals(PlaybackState.Stopped.INSTANCE, states.get(states.size() - 1));
        int changes = count(MediaEvent.MediaChanged.class);
        // After Stop, Next and Resume announce no song and leave the state Stopped.
        send(PlayerAction.Next.INSTANCE);
        send(PlayerAction.Resume.INSTANCE);
        assertEquals(changes, count(MediaEvent.MediaChanged.class));
        assertEquals(PlaybackState.Stopped.INSTANCE, states.get(states.size() - 1));
    }

    @Test
    public void adsArePlacedAfterEveryFrequencySongs() {
        Media ad = new Media(9, null, "Ad", "Sponsor", songs.get(0).getStreamUrl(), 100);
        send(new PlayerAction.Start(songs, 0));
        // Ads(list, true, 2) puts the ad after every two songs, so four songs become song0, song1,
        // ad, song2, song3, ad.
        send(new PlayerAction.Ads(Collections.singletonList(ad), true, 2));
        assertEquals(Arrays.asList(songs.get(0), songs.get(1), ad, songs.get(2), songs.get(3), ad),
                last(MediaEvent.MediaQueueUpdated.class).mediaList);

        send(PlayerAction.Next.INSTANCE);
        // Two Nexts from index 0 reach index 2, the first ad. Its MediaChanged carries true for
        // the ad flag, and the queue flags report isAd.
        send(PlayerAction.Next.INSTANCE);
        assertEquals(new MediaEvent.MediaChanged(true, ad), last(MediaEvent.MediaChanged.class));
        assertTrue(last(MediaEvent.MediaQueueManage.class).isAd);
        // One more Next moves past the ad to song 2, with the ad flag false.
        send(PlayerAction.Next.INSTANCE);
        assertEquals(new MediaEvent.MediaChanged(false, songs.get(2)), last(MediaEvent.MediaChanged.class));

        // Ads with false takes the ads out, restoring the plain four-song queue and clearing isAd.
        send(new PlayerAction.Ads(Collections.singletonList(ad), false, 2));
        assertEquals(songs, last(MediaEvent.MediaQueueUpdated.class).mediaList);
        assertFalse(last(MediaEvent.MediaQueueManage.class).isAd);
    }

    // HomeActivity's play button: the list starts at the tapped song; isPlaying reads the last state.
    @Test
    public void homeScreenExtensionsStartPauseAndReadTheLastState() {
        // moveToFront(songs, 2) starts song 2 without the test sending a Start action.
        MediaExtensionsKt.moveToFront(songs, 2);
        assertEquals(new PlaybackState.Playing(songs.get(2)), states.get(states.size() - 1));
        assertTrue(MediaExtensionsKt.isPlaying(songs.get(2)));
        // pause makes the last state Paused, so isPlaying turns false for the same song.
        MediaExtensionsKt.pause(songs.get(2));
        assertEquals(new PlaybackState.Paused(songs.get(2)), states.get(states.size() - 1));
        assertFalse(MediaExtensionsKt.isPlaying(songs.get(2)));
    }

    @Test
    public void formatTimeShowsHoursOnlyWhenThereAreAnyAndPadsSeconds() {
        // 3725000 ms is 3725 s, which is 1 h 2 min 5 s, shown as 1:2:05 with only the seconds
        // padded. 754000 ms is 12 min 34 s, which has no hour part.
        assertEquals("1:2:05", MusicPlayer.formatTime(MusicPlayer.INSTANCE, 3725000));
        assertEquals("12:34", MusicPlayer.formatTime(MusicPlayer.INSTANCE, 754000));
    }

    private static void send(PlayerAction action) {
        // The assertions after each send read results without idling, so they hold only where the
        // action is handled before onNext returns.
        PlayerBus.INSTANCE.getActions().onNext(action);
    }

    /**
     * Scans from the newest event backwards. When no event of the class was recorded it throws an
     * AssertionError naming the class, so a missing event fails the test.
     */
    private <T extends MediaEvent> T last(Class<T> type) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (type.isInstance(events.get(i))) return type.cast(events.get(i));
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Tests compare this count before and after a send to show that nothing was announced.
     */
    private int count(Class<? extends MediaEvent> type) {
        int n = 0;
        for (MediaEvent event : events) {
            if (type.isInstance(event)) n++;
        }
        return n;
    }

    // Lets ExoPlayer play the short files: its clock is Robolectric's, moved on by idling.
    private static void awaitTrue(BooleanSupplier condition) {
        // Polls for up to 20 s of wall time. Each round moves the main looper 50 ms and sleeps 5
        // ms so ExoPlayer's threads can run. An interrupt is rethrown as an AssertionError because
        // the method declares no checked exception.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // 0.1 s of silence, 8 kHz mono 16-bit PCM
    private static String wav(Context context, String name) throws IOException {
        File file = new File(context.getCacheDir(), name + ".wav");
        // 8000 samples per second × 2 bytes × 0.1 s gives 1600 bytes of samples.
        int bytes = 1600;
        // 44 header bytes plus the data. WAV fields are little-endian, and the data bytes are
        // never written, so they stay zero.
        ByteBuffer wav = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 44 + 1600 − 8 = 36 + 1600.
        wav.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVE".getBytes());
        // The fmt chunk is 16 bytes: format 1 (PCM), 1 channel, 8000 Hz, byte rate 8000 × 2 =
        // 16000, block align 2 and 16 bits per sample.
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16);
        // The data chunk's size is 1600, matching the zeroed bytes that follow the header.
        wav.put("data".getBytes()).putInt(bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the whole backing array, header and zero samples together.
            out.write(wav.array());
        }
        return "file://" + file.getAbsolutePath();
    }
}
