/*
 * Extensions that control playback by publishing PlayerAction messages on PlayerBus.actions, and
 * that read MusicPlayer's shared playback state.
 */
package com.utilities.godmusic.extension

import app.media.model.Media
import app.player.MusicPlayer
import app.player.queue.state.PlaybackState
import app.player.queue.state.PlayerAction
import org.mediaplayer.android.core.PlayerBus

// Plays the list from the song at index.
fun List<Media>.moveToFront(index: Int) = PlayerBus.actions.onNext(PlayerAction.Start(this, index))

fun List<Media>.updateAds(status: Boolean, frequency: Int) =
    PlayerBus.actions.onNext(PlayerAction.Ads(this, status, frequency))

/**
 * The receiver is not used, so this pauses whatever is playing.
 */
fun Media.pause() = PlayerBus.actions.onNext(PlayerAction.Pause.INSTANCE)

/**
 * Reports the player's overall state, not whether this particular media is the one playing.
 */
fun Media.isPlaying() = MusicPlayer.playbackState is PlaybackState.Playing
