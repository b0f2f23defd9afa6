/*
 * Listener through which the player reports state, media events, song changes, progress, seeks,
 * end of playback, position changes and errors to the single callback in MusicPlayer.player.
 */
package app.player;

import app.ui.event.SeekBarAction;
import app.ui.event.SongListAction;
import com.utilities.godmusic.mvvm.model.SongData;

public interface
PlayerCallback {

    void onStateChanged(app.player.queue.state.PlaybackState state);

    void onMediaStateChanged(app.player.queue.state.MediaEvent state);

    void onSongChanged(SongData data);

    void onSongSelected(SongData song);

    void onProgress(SeekBarAction action);

    void onSeek(long progress);

    void onPlaybackEnded();

    void onPositionChanged(int position);

    void onError(SongListAction song);

}
