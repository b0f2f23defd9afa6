/*
 * Runs playback as one process-wide state machine: each PlayerAction pushed to actions reaches
 * handle, which changes the private queue state and emits to the three output streams. start,
 * Shuffle and Ads rebuild queue from mediaList and order; next, previous and the end of an item
 * move position; play() makes queue[position] current and announces it. Until initialize runs, and
 * after stop, the ExoPlayer calls are skipped while the queue and its events carry on.
 */
package org.mediaplayer.android.core

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.media.model.Media
import app.player.queue.state.MediaEvent
import app.player.queue.state.PlaybackState
import app.player.queue.state.PlayerAction
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The player: takes PlayerActions, keeps the queue (shuffle order, repeat mode, ads after every
 * `frequency` songs) and plays its current item through ExoPlayer. States and media events come
 * from the queue itself; ExoPlayer adds buffering, readiness, errors and the end of each item.
 */
object PlayerBus {

  /**
   * Any other repeatMode, such as the 0 set by stop, means no repeat.
   */
  private const val REPEAT_ONE = 1
  private const val REPEAT_ALL = 2

  /**
   * Serialized, so actions pushed from several threads reach handle one at a time.
   */
  val actions: Subject<PlayerAction> = PublishSubject.create<PlayerAction>().toSerialized()

  /**
   * Publish subjects keep nothing: a subscriber sees only values sent after it subscribes.
   */
  private val states = PublishSubject.create<PlaybackState>()
  private val positions = PublishSubject.create<Long>()
  private val events = PublishSubject.create<MediaEvent>()

  val playbackStates: Observable<PlaybackState> = states
  val durationUpdates: Observable<Long> = positions
  val mediaEvents: Observable<MediaEvent> = events

  // index: the song's place in the started list; for an ad, that of the song it follows
  private class Entry(val media: Media, val isAd: Boolean, val index: Int)

  private var exoPlayer: SimpleExoPlayer? = null
  private val handler = Handler(Looper.getMainLooper())

  private var mediaList: List<Media> = emptyList()
  private var order: List<Int> = emptyList()
  private var queue: List<Entry> = emptyList()
  private var position = -1
  private var current: Entry? = null
  private var playing = false
  private var ended = false

  private var shuffle = false
  private var repeatMode = 0
  private var adList: List<Media> = emptyList()
  private var adsEnabled = false
  private var adFrequency = 0

  /**
   * Runs once a second until tick(false) removes it; with no player it sends nothing but keeps
   * running.
   */
  private val ticker = object : Runnable {
    override fun run() {
      exoPlayer?.let { positions.onNext(it.currentPosition) }
      handler.postDelayed(this, 1000)
    }
  }

  private val listener = object : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
      val media = current?.media ?: return
      when (state) {
        Player.STATE_IDLE -> states.onNext(PlaybackState.Loading.INSTANCE)
        Player.STATE_BUFFERING -> states.onNext(PlaybackState.Buffering(media))
        // A player that becomes ready while paused stays reported as Paused.
        Player.STATE_READY -> if (playing) states.onNext(PlaybackState.Playing(media))
        Player.STATE_ENDED -> completed()
      }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
      // An error is reported as a pause; resume re-prepares the player, which is idle after an
      // error.
      pause()
    }
  }

  init {
    actions.subscribe { handle(it) }
  }

  /**
   * The player is built once, on the application context; repeat calls keep it, and a call after
   * stop builds a new one.
   */
  fun initialize(context: Context, intent: Intent) {
    if (exoPlayer == null) {
      exoPlayer = SimpleExoPlayer.Builder(context.applicationContext).build()
      exoPlayer?.addListener(listener)
    }
  }

  private fun handle(action: PlayerAction) {
    when (action) {
      is PlayerAction.Start -> start(action.media, action.index)
      is PlayerAction.Next -> next()
      is PlayerAction.Previous -> previous()
      is PlayerAction.Pause -> pause()
      is PlayerAction.Resume -> resume()
      is PlayerAction.Stop -> stop()
      is PlayerAction.Seek -> seek(action.position)
      is PlayerAction.Shuffle -> {
        shuffle = action.status
        // The current song stays first in the new order, or song 0 when nothing has played yet.
        order = ordered(current?.index ?: 0)
        requeue()
      }
      is PlayerAction.Repeat -> {
        repeatMode = action.mode
        queueManage()
      }
      is PlayerAction.Ads -> {
        adList = action.adList
        adsEnabled = action.status
        adFrequency = action.frequency
        requeue()
      }
    }
  }

  private fun start(media: List<Media>, index: Int) {
    mediaList = media
    // E.g. with shuffle on, four songs and index 2, the order is 2 followed by 0, 1 and 3 in
    // random order; an index outside the list leaves the order unshuffled.
    order = ordered(index)
    queue = build()
    // An index outside the list gives -1, so play() finds no entry and nothing starts, though the
    // queue event has already gone out.
    position = queue.indexOfFirst { !it.isAd && it.index == index }
    events.onNext(MediaEvent.MediaQueueUpdated(queue.map { it.media }))
    play()
  }

  // the started list's indices in play order; shuffled ones begin with the given song
  private fun ordered(first: Int): List<Int> =
    if (shuffle && first in mediaList.indices) listOf(first) + (mediaList.indices - first).shuffled()
    else mediaList.indices.toList()

  private fun build(): List<Entry> {
    val entries = ArrayList<Entry>()
    var ads = 0
    // Example with frequency 2 and order 0..3: song 0, song 1, ad, song 2, song 3, ad, the ads
    // taken from adList in turn, each ad carrying the index of the song before it.
    order.forEachIndexed { played, index ->
      entries.add(Entry(mediaList[index], false, index))
      if (adsEnabled && adList.isNotEmpty() && adFrequency > 0 && (played + 1) % adFrequency == 0) {
        entries.add(Entry(adList[ads++ % adList.size], true, index))
      }
    }
    return entries
  }

  private fun requeue() {
    queue = build()
    val entry = current ?: return
    val song = queue.indexOfFirst { !it.isAd && it.index == entry.index }
    // An ad stays current only if an ad still follows its song; e.g. with ads switched off mid-ad,
    // position lands on that song, so next goes on past it. Playback itself is not restarted.
    position = if (entry.isAd && queue.getOrNull(song + 1)?.isAd == true) song + 1 else song
    events.onNext(MediaEvent.MediaQueueUpdated(queue.map { it.media }))
    queueManage()
  }

  private fun play() {
    val entry = queue.getOrNull(position) ?: return
    current = entry
    playing = true
    ended = false
    events.onNext(MediaEvent.MediaChanged(entry.isAd, entry.media))
    if (!entry.isAd) events.onNext(MediaEvent.MediaIndex(entry.index))
    queueManage()
    exoPlayer?.run {
      setMediaItem(MediaItem.fromUri(entry.media.streamUrl.orEmpty()))
      prepare()
      play()
    }
    // Playing is sent at once, before ExoPlayer has buffered; the listener follows with Buffering
    // and Playing as the player reports them.
    states.onNext(PlaybackState.Playing(entry.media))
    tick(true)
  }

  private fun queueManage() {
    val entry = current ?: return
    events.onNext(MediaEvent.MediaQueueManage(hasNext(), hasPrevious(), entry.isAd))
  }

  private fun hasNext() = following() != null

  private fun hasPrevious() = preceding() != null

  // an item with no stream (a song without a minus-one track) can't be played: next, previous and the end pass over it
  private fun playable(index: Int) = !queue[index].media.streamUrl.isNullOrEmpty()

  /**
   * Ads count as next items. With REPEAT_ALL the search wraps to the start, current item included:
   * at position 2 of three items it finds 0, and a lone item finds itself.
   */
  private fun following(): Int? =
    ((position + 1..queue.lastIndex) + if (repeatMode == REPEAT_ALL) queue.indices else IntRange.EMPTY).firstOrNull { playable(it) }

  /**
   * Ads are passed over, so previous from the song after an ad goes to the song before it.
   */
  private fun preceding(): Int? =
    ((position - 1 downTo 0) + if (repeatMode == REPEAT_ALL) queue.indices.reversed() else IntRange.EMPTY)
      .firstOrNull { !queue[it].isAd && playable(it) }

  private fun next() {
    position = following() ?: return
    play()
  }

  private fun previous() {
    position = preceding() ?: return
    play()
  }

  // the current item played to its end
  private fun completed() {
    val entry = current ?: return
    val next = following()
    when {
      // REPEAT_ONE replays songs only; an ending ad moves on like any other item.
      repeatMode == REPEAT_ONE && !entry.isAd -> play()
      next != null -> {
        position = next
        play()
      }
      else -> {
        playing = false
        ended = true
        tick(false)
        exoPlayer?.pause()
        states.onNext(PlaybackState.Ended(entry.media))
      }
    }
  }

  private fun pause() {
    val entry = current ?: return
    playing = false
    exoPlayer?.pause()
    tick(false)
    states.onNext(PlaybackState.Paused(entry.media))
  }

  private fun resume() {
    val entry = current ?: return
    exoPlayer?.run {
      if (ended) seekTo(0)
      if (playbackState == Player.STATE_IDLE) prepare()
      play()
    }
    playing = true
    ended = false
    states.onNext(PlaybackState.Playing(entry.media))
    tick(true)
  }

  private fun seek(to: Long) {
    val player = exoPlayer
    player?.seekTo(to)
    // Clearing ended stops the next resume from jumping back to 0; the position goes out at once
    // rather than at the next tick.
    ended = false
    positions.onNext(player?.currentPosition ?: to)
  }

  private fun stop() {
    tick(false)
    current = null
    playing = false
    ended = false
    exoPlayer?.release()
    exoPlayer = null
    mediaList = emptyList()
    order = emptyList()
    queue = emptyList()
    position = -1
    // Shuffle, repeat and ads are reset as well, so the next start uses the defaults until those
    // actions are sent again.
    shuffle = false
    repeatMode = 0
    adList = emptyList()
    adsEnabled = false
    adFrequency = 0
    states.onNext(PlaybackState.Stopped.INSTANCE)
  }

  private fun tick(on: Boolean) {
    // Removing first leaves a single pending tick; the first position comes a second after turning
    // on.
    handler.removeCallbacks(ticker)
    if (on) handler.postDelayed(ticker, 1000)
  }
}
