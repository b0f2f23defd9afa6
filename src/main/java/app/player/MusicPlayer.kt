/*
 * Shared player state and UI glue. Seek-bar listeners turn drags into volume changes or seek
 * requests on the PlayerCallback, and bottom-sheet state changes are passed to the same callback.
 * Helpers convert SongData lists into Media lists and format millisecond times. The audio manager
 * is resolved lazily, so appContext must be set before the first volume change.
 */
package app.player

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import app.media.model.Media
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.utilities.godmusic.mvvm.model.SongData

object MusicPlayer {

  /**
   * Track length in milliseconds, read when converting a seek-bar percentage into a position.
   */
  @JvmField var duration = 0L
  @JvmField var currentPosition = 0L

  @JvmField var player: PlayerCallback? = null
  // the last state StateConsumer passed on
  @JvmField var playbackState: app.player.queue.state.PlaybackState? = null
  val disposables = io.reactivex.disposables.CompositeDisposable()

  /**
   * Resolved once on first access; a later change to appContext does not affect it.
   */
  val audioManager by lazy(AudioManagerProvider)

  var appContext: Context? = null

  var handler = Handler()
  var progressRunnable: Runnable? = null

  val seekBarVolumeListener = object : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
      // Progress is used directly as the STREAM_MUSIC volume index, and flags 0 show no system
      // volume UI.
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
      // Ignore
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
      // Ignore
    }
  }

  val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
      // Forwards the raw BottomSheetBehavior state constant.
      player?.onPositionChanged(newState)
    }
  }

  val seekBarProgressListener = object : SeekBar.OnSeekBarChangeListener {
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
      val pos = seekBar?.progress!!
      // Treats progress as a percentage of whole seconds, e.g. duration 245300, pos 50: 0.5 × 245
      // = 122.5, truncated to 122, giving 122000 ms.
      val seekTo = ((pos / 100.0) * (duration.toInt() / 1000)).toInt() * 1000
      player?.onSeek(seekTo.toLong())
      setProgressUpdates(true)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
      // Stops progress updates while the user drags.
      setProgressUpdates(false)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
      // Ignore
    }
  }

  /**
   * Builds one Media per song from the full track URL and duration; null artistData gives a null
   * artist. Returns a read-only copy.
   */
  fun toMediaListFromSongs(songData: List<SongData>): List<Media> {
    val list: MutableList<Media> = ArrayList()

    for (data in songData) {
      val media = Media(
        id = data.id,
        title = data.trackName,
        artist = data.artistData?.artistName,
        image = data.trackImage,
        streamUrl = data.trackUrl,
        duration = data.duration
      )
      list.add(media)
    }
    return list.toList()
  }

  /**
   * Like toMediaListFromSongs but with the minusOneTrack URL and duration, so ids repeat and only
   * the stream URL tells the two Media apart.
   */
  fun toMediaListFromMinusOneTracks(songData: List<SongData>): List<Media> {
    val list: MutableList<Media> = java.util.ArrayList()

    for (data in songData) {
      val media = Media(
        id = data.id, title = data.trackName,
        artist = data.artistData?.artistName, image = data.trackImage,
        streamUrl = data.minusOneTrack,
        duration = data.minusOneTrackDuration
      )
      list.add(media)
    }
    return list.toList()
  }

  /**
   * Example: 3725000 ms gives 1 hour, remainder 125000 gives 2 minutes and 5 seconds, returning
   * "1:2:05". Minutes are never padded, and 59000 gives "0:59".
   */
  @JvmStatic fun formatTime(instance: MusicPlayer, millis: Long): String {
    val time = millis
    var hours = (time / 3600000).toInt() // 60 * 60 * 1000
    val remaining = time % 3600000
    var minutes = (remaining / 60000).toInt()
    val seconds = ((remaining % 60000) / 1000).toInt()
    var timeString = ""
    var secondsString: String

    // Hours
    if (hours > 0) {
      timeString = "$hours:"
    }

    // Minutes
    timeString = "$timeString$minutes:"

    secondsString = if (seconds < 10) "0" + seconds else "" + seconds
    timeString = "" + timeString + secondsString

    return timeString

  }

  fun setProgressUpdates(enabled: Boolean) {
    // Does nothing while progressRunnable is null; enabling schedules a single run 500 ms later.
    progressRunnable?.let { progressRunnable ->
      if (enabled) {
        handler.postDelayed(progressRunnable, 500)
      } else {
        handler.removeCallbacks(progressRunnable)
      }
    }
  }

}
