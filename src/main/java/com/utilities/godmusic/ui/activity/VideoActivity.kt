/*
 * Plays a list of videos handed over in the launching intent, starting at the chosen index, inside
 * an ExoPlayer shown by playerView. onCreate turns each video URL into a progressive media source,
 * joins them into one playlist, seeks to the chosen entry and reports a track view for it. The
 * activity listens to the player itself to show a spinner while buffering and a toast on errors.
 * onDestroy stops and releases the same lazily built player, and rotation swaps between fullscreen
 * and the control bar.
 */
package com.utilities.godmusic.ui.activity

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.mvvm.observers.MusicRepository
import app.mvvm.observers.NoOpObserver
import app.ui.base.BaseActivity
import app.common.ui.binding.setDebouncedClickListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.gson.JsonObject
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.ResourceData
import com.utilities.godmusic.mvvm.model.UserProfileData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_video.*

class VideoActivity : BaseActivity(), Player.EventListener {


    // The player is built on first access through the delegate below; onCreate touches it first,
    // so every later method shares that one instance.
    private val playerLazy =
        lazy {
            SimpleExoPlayer.Builder(this).build()
        }
    private val player by playerLazy
    // A single data source factory serves every media source, so the user agent string is built
    // only once.
    private val dataSourceFactoryLazy =
        lazy {
            DefaultDataSourceFactory(
                this,
                Util.getUserAgent(this, getString(R.string.app_name))
            )
        }
    private val repositoryLazy = lazy { MusicRepository() }
    private val audioAttributesLazy =
        lazy {
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .build()
        }

    var videoList: ArrayList<ResourceData.VideoData>? = null
    var mediaSources: Array<MediaSource>? = null
    private var controlsView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        back.setDebouncedClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        playerView.setPlayer(player)
        controlsView = findViewById(R.id.include8)
        videoList = intent?.getParcelableArrayListExtra("data")

        // Sources keep the list order, so playlist window i plays videoList[i]; the seek and the
        // track-view lookup both depend on this.
        mediaSources =
            videoList?.let { list ->
                Array<MediaSource>(list.size) { index ->
                    val dataSourceFactory = dataSourceFactoryLazy.value
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(list[index].videoUrl))
                }
            }
        // A missing extra gives 0, the first video; with three videos and position 2, playback
        // opens on the third.
        val position = intent?.getIntExtra("position", 0) as Int
        mediaSources?.let {
            if (it.isNotEmpty()) {
                player.prepare(ConcatenatingMediaSource(*mediaSources!!))
                // C.TIME_UNSET starts the chosen window at its default position, not at a fixed
                // millisecond offset.
                player.seekTo(position, C.TIME_UNSET)
                // Passing true lets the player handle audio focus itself.
                player.setAudioAttributes(audioAttributesLazy.value, true)
                player.setHandleWakeLock(true)
                player.addListener(this)
                player.setPlayWhenReady(true)
                val repository = repositoryLazy.value
                val data = videoList?.get(position)
                val params =
                    JsonObject()
                params.addProperty("user_id", UserProfileData.userId)
                params.addProperty("track_id", data?.id)
                // The view is reported only when an entry exists at that index; the request runs
                // on the io scheduler and its result is observed on the main thread.
                if (data != null) {
                    repository.getApiService().addTrackView(
                        params
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(NoOpObserver())
                }
            }
        }
    }

    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // The spinner shows only while buffering; ready, ended and idle all hide it.
        progressView?.setVisibility(if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        val errorMessage = error.localizedMessage
        // A null or empty message shows no toast.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped and then released; after release it must not be used again.
        player.stop(false)
        player.release()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The fullscreen flags are set as a pair, one added and the other cleared, so they never
        // stay on together; landscape also hides the controls.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controlsView?.visibility = View.GONE
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        } else {
            controlsView?.visibility = View.VISIBLE
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
