/*
 * Hosts the main screen: a navigation host with bottom tabs and a side drawer, plus a bottom-sheet
 * music player that this activity drives as the player's callback. Song list actions arrive
 * through onError, and startPlayback turns them into media queues, wires MusicPlayer and
 * PlayerBus, and posts the first track. Playback, media and progress events then come back through
 * the PlayerCallback overrides and update the sheet's controls. Clicks and player events both read
 * and write shared mode state (playMode, repeatMode, shuffleEnabled, currentSong, currentSongList)
 * and a countdown that marks when the next interstitial ad should load. Logout can start from the
 * drawer or from a local broadcast, and it clears cached library data before opening the login
 * screen.
 */
package com.utilities.godmusic.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonObject
import com.utilities.godmusic.R
import com.utilities.godmusic.app.GodMusic
import app.ui.base.BaseActivity
import app.home.HomeCountdownTimer as AdCountDownTimer
import app.home.AppConfig
import app.home.HomeCache
import app.home.TimerState as HomeCountdownTimer
import app.home.LibraryData
import com.utilities.godmusic.extension.isPlaying
import app.common.ui.binding.launch
import com.utilities.godmusic.extension.moveToFront
import com.utilities.godmusic.extension.pause
import app.common.ui.binding.setDebouncedClickListener
import app.common.ui.binding.setHtml
import com.utilities.godmusic.extension.updateAds
import com.utilities.godmusic.image.loadCircleImage
import com.utilities.godmusic.image.loadImage
import app.mvvm.observers.RecentlyPlayedObserver
import com.utilities.godmusic.mvvm.model.AlbumData
import com.utilities.godmusic.mvvm.model.ArtistData
import com.utilities.godmusic.mvvm.model.FilterData
import com.utilities.godmusic.mvvm.model.NavigationData
import com.utilities.godmusic.mvvm.model.SongData
import com.utilities.godmusic.mvvm.model.UserProfileData
import app.ui.event.ScreenAction as ClickOption
import app.ui.event.SeekBarAction
import app.ui.event.SongListAction
import app.playlist.ui.MusicViewModel
import app.player.DurationConsumer
import app.player.MediaStateConsumer
import app.player.MusicPlayer
import app.player.PlayerCallback
import app.player.ProgressUpdater
import app.player.StateConsumer
import app.prefs.CredentialPrefs
import app.music.tabs.NavigationAdapter
import app.music.tabs.SongAdapter
import app.sheets.PlaylistPickerSheet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.mediaplayer.android.core.PlayerBus
import app.media.model.Media
import app.player.queue.state.MediaEvent
import app.player.queue.state.PlaybackState
import app.player.queue.state.PlayerAction
import kotlin.system.exitProcess

/**
 * Implements PlayerCallback so that MusicPlayer, which startPlayback points at this activity, can
 * report progress, states and media events back to the UI.
 */
class HomeActivity : BaseActivity(), PlayerCallback {
    companion object {
        /**
         * Static entry point for code that holds a HomeActivity reference and needs to open the
         * player sheet; it goes through expandBottomSheet, which does nothing when the sheet is
         * already marked expanded.
         */
        @JvmStatic
        fun expandSheet(activity: HomeActivity) = activity.expandBottomSheet()
    }

    /**
     * Media queue the player uses, in original or minus-one form depending on playMode. It is set
     * by startPlayback, the tab buttons and MediaQueueUpdated events, and stays null until the
     * first playback; several controls check it before sending bus actions.
     */
    internal var currentSongList: List<Media>? = null
    /**
     * Last non-ad media reported by MediaChanged. It is null before playback and after
     * stopPlayback, which is how the seek, play and stop paths tell whether a track is loaded.
     */
    private var currentSong: Media? = null
    /**
     * Holds the loaded interstitial from load until its full-screen content is dismissed.
     */
    private var rewardedAd: AdManagerInterstitialAd? = null
    /**
     * SongData behind the current queue, replaced wholesale by startPlayback. Lookups by
     * currentSong's id use single, so ids here must be unique.
     */
    private val songs = arrayListOf<SongData>()
    /**
     * Mirrors the sheet position; it is set on expand requests and by onPositionChanged, and
     * consulted by back handling and collapseBottomSheet.
     */
    private var isSheetExpanded = false
    /**
     * Set once logout starts so that onDestroy skips finishAffinity while LoginActivity opens.
     */
    private var loggingOut = false
    /**
     * The first startPlayback in this activity requests an interstitial, then clears this flag.
     */
    private var showAdOnLaunch = true
    /**
     * Created only when the subscription has ads enabled; playback states pause and restart its
     * countdown.
     */
    private var adTimer: HomeCountdownTimer? = null
    /**
     * Set when the countdown finishes; the next MediaIndex event then loads an ad, and
     * loadInterstitialAd clears the flag.
     */
    private var adRequested = false
    /**
     * True for 5 s after the first back press on the home screen; a second press inside that
     * window exits.
     */
    private var exitPending = false
    /**
     * Adapter for the queue list, rebuilt by setupSongQueue whenever songs or currentSongList
     * change.
     */
    private var songQueueAdapter: SongAdapter? = null
    // 0 plays the original tracks, 1 the minus-one tracks
    private var playMode = 0
    // 0 off, 1 repeat song, 2 repeat album
    private var repeatMode = 0
    /**
     * startPlayback resets this to false; the shuffle button toggles it.
     */
    private var shuffleEnabled = false
    /**
     * Set when a logout broadcast arrives while the app is in background; onStart then completes
     * the logout.
     */
    private var logoutPending = false
    /**
     * Assigned in onCreate before any listener that reads it can fire.
     */
    private lateinit var navController: NavController
    private val playerViewModel: MusicViewModel by viewModels()
    /**
     * Resolved on first use, after setContentView, because the lazy lookup needs the inflated
     * bottomSheet view.
     */
    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.bottomSheet))
    }
    /**
     * Local broadcasts stay inside this app's process.
     */
    private val broadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }
    /**
     * Acts on the status extra. In foreground the logout runs at once; otherwise playback stops
     * and the logout waits for onStart. Both paths pass false, so no server logout call is made.
     */
    private val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val status = intent?.getStringExtra("status")
            if (status == "logout") {
                if (GodMusic.isInForeground) onItemClickListener(ClickOption.BackAction.INSTANCE, false)
                else {
                    logoutPending = true
                    stopPlayback()
                }
            }
        }
    }
    /**
     * On a successful payment the current queue's ad entries are updated with AppConfig.adFlag;
     * nothing happens while no queue exists.
     */
    private val paymentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val status = intent?.getStringExtra("status")
            if (status == "success") {
                if (currentSongList.isNullOrEmpty().not()) {
                    currentSongList?.updateAds(false, AppConfig.adFlag)
                }
            }
        }
    }
    /**
     * Drops the reference once the interstitial is closed, so it is not shown again.
     */
    private val fullScreenCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            rewardedAd = null
        }
    }
    /**
     * Shows the interstitial as soon as it loads. A load failure is only printed, and the next
     * attempt waits for another countdown or a fresh launch.
     */
    private val adLoadCallback = object : AdManagerInterstitialAdLoadCallback() {
        override fun onAdLoaded(p0: AdManagerInterstitialAd) {
            rewardedAd = p0
            p0.setFullScreenContentCallback(fullScreenCallback)
            rewardedAd?.show(this@HomeActivity)
        }

        override fun onAdFailedToLoad(p0: LoadAdError) {
            print(p0)
        }
    }
    /**
     * Reads the view model's favouriteCount values as view ids: back runs the normal back
     * handling, and menu opens the drawer from the start edge.
     */
    private val backPressObserver = Observer<Int> {
        when (it) {
            R.id.back -> onBackPressed()
            R.id.menu -> findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }
    }
    /**
     * Every destination change collapses the player, and the drawer is unlocked only on the five
     * top-level screens. updateDrawerLockMode checks the same list, so the two must change
     * together.
     */
    private val navDestinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        collapseBottomSheet()
        val mode = when (destination.id) {
            R.id.browseFragment,
            R.id.homeFragment,
            R.id.libraryFragment,
            R.id.musicFragment,
            R.id.resourceFragment -> DrawerLayout.LOCK_MODE_UNLOCKED

            else -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        }
        updateDrawerLockMode(mode)
    }

    /**
     * Sets up views, navigation, receivers and the side menu. navController must exist before the
     * bottom bar is bound to it and before any listener that reads it runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // A null tint list keeps the menu icons in their own drawable colors.
        findViewById<BottomNavigationView>(R.id.bottomBar)
            .itemIconTintList = null
        findViewById<MaterialTextView>(R.id.button2).setHtml("MyVoice<sup><small>TM</small></sup>")
        // The ad countdown runs over AppConfig.adIntervalMillis with a 1000 ms tick. When it ends,
        // adRequested lets the next track index change load an interstitial.
        if (UserProfileData.subscriptionInfoData.isAdEnabled) {
            val duration = AppConfig.adIntervalMillis
            adTimer = object : HomeCountdownTimer(duration, 1000) {
                override fun onTimerFinish() {
                    Log.d("TIMER", "onTimerFinish: Finished")
                    adRequested = true
                }
            }
        }
        navController = Navigation.findNavController(this, R.id.navigationHostFragment)
        navController.addOnDestinationChangedListener(navDestinationListener)
        findViewById<BottomNavigationView>(R.id.bottomBar).setupWithNavController(navController)
        broadcastManager.registerReceiver(logoutReceiver, IntentFilter("LOGOUT_RECEIVER"))
        broadcastManager.registerReceiver(paymentReceiver, IntentFilter("PAYMENT_RECEIVER"))
        // setupWithNavController installs its own selection listener; setting this one afterwards
        // replaces it, so tab navigation goes through the handler below.
        findViewById<BottomNavigationView>(R.id.bottomBar).setOnNavigationItemSelectedListener(
            object : BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    collapseBottomSheet()
                    // Reselecting the tab that is already shown does nothing
                    if (navController.currentDestination?.id == findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId &&
                        item.itemId == findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId
                    ) return true
                    NavigationUI.onNavDestinationSelected(
                        item,
                        navController
                    )
                    // Returning true keeps the tapped item shown as selected, even when the
                    // destination does not change.
                    return true
                }
            })
        val sideNavigationView = findViewById<RecyclerView>(R.id.sideNavigationView)
        // Eight side menu entries. Their titles come back as DismissAction data: the logout title
        // opens a confirm sheet, and every other title opens MenuActivity.
        val options = arrayListOf<NavigationData>().apply {
            add(NavigationData(R.drawable.ic_edit_profile, "Edit Profile"))
            add(NavigationData(R.drawable.ic_notification, "Notifications"))
            add(NavigationData(R.drawable.ic_terms_conditions, "Terms and Conditions"))
            add(NavigationData(R.drawable.ic_faq, "FAQs"))
            add(NavigationData(R.drawable.ic_help, "Help"))
            add(NavigationData(R.drawable.ic_report_problem, "Report a Problem"))
            add(NavigationData(R.drawable.ic_privacy_policy, "Privacy Policy"))
            add(NavigationData(R.drawable.ic_log_out, "Logout"))
        }
        sideNavigationView.adapter = NavigationAdapter(options, ::onItemClickListener)
        // Both the mini player and the sheet's tap area open the full player.
        findViewById<View>(R.id.miniPlayerView).setDebouncedClickListener {
            expandBottomSheet()
        }
        findViewById<View>(R.id.playerClickView).setDebouncedClickListener {
            expandBottomSheet()
        }
        playerViewModel.favouriteCount.observe(this, backPressObserver)
        // Cancel only hides the ad container in the layout; subscribe opens the subscription
        // screen with the same extras used on launch.
        findViewById<View>(R.id.interstitialAdContainer).findViewById<MaterialButton>(
            R.id.cancel
        ).setDebouncedClickListener {
            findViewById<View>(R.id.interstitialAdContainer).visibility = View.GONE
        }
        findViewById<View>(R.id.interstitialAdContainer).findViewById<MaterialButton>(
            R.id.subscribe
        ).setDebouncedClickListener {
            launch(
                SubscribeActivity::class.java,
                bundleOf("data" to "profile", "appBarTitle" to getString(R.string.subscription))
            )
        }
        // One-shot flag: the subscription screen opens on the first launch that sees it, and
        // clearing the flag keeps later home screens from reopening it.
        if (AppConfig.showSubscribeOnLaunch) {
            launch(
                SubscribeActivity::class.java,
                bundleOf("data" to "profile", "appBarTitle" to getString(R.string.subscription))
            )
            AppConfig.showSubscribeOnLaunch = false
        }
    }

    override fun onStart() {
        super.onStart()
        // The profile header is refreshed only after another screen marks the profile updated. The
        // flag is then cleared, so the next start skips the reload.
        if (UserProfileData.isUserProfileUpdated) {
            findViewById<MaterialTextView>(R.id.userName).text = UserProfileData.userName
            findViewById<AppCompatImageView>(R.id.userProfile).loadImage(UserProfileData.userProfilePicture)
            UserProfileData.isUserProfileUpdated = false
        }
        // Completes a logout that arrived while the app was in background.
        if (logoutPending) onItemClickListener(ClickOption.BackAction.INSTANCE, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback and drops the player subscriptions, forces the ad countdown into its
        // finished state and cancels it, then detaches both receivers registered in onCreate.
        stopPlayback()
        adTimer?.onTimerFinish()
        adTimer?.countDownTimer?.cancel()
        broadcastManager.unregisterReceiver(logoutReceiver)
        broadcastManager.unregisterReceiver(paymentReceiver)
        // During logout the login screen must survive, so the task is finished only on a normal
        // teardown.
        if (loggingOut.not()) finishAffinity()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Only the graph's start destination counts as top level when deciding whether up can pop.
        return navController.navigateUp(AppBarConfiguration(navController.graph))
    }

    /**
     * On tab screens an open drawer closes first; otherwise a collapsed player sends the user home
     * and an expanded one is collapsed at the end. On home, a collapsed player triggers the
     * double-press exit. Every other destination uses the default back.
     */
    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            R.id.libraryFragment,
            R.id.musicFragment,
            R.id.browseFragment,
            R.id.resourceFragment -> {
                if (closeDrawer()) return
                if (!isSheetExpanded) {
                    navController.navigate(R.id.homeFragment)
                    // Navigating by id does not update the bottom bar, so the first item is
                    // checked by hand.
                    findViewById<BottomNavigationView>(R.id.bottomBar).menu.getItem(0).isChecked =
                        true
                    return
                }
            }

            R.id.homeFragment -> {
                if (closeDrawer()) return
                if (!isSheetExpanded) {
                    // A second press within the window finishes the whole task and ends the
                    // process with status 0.
                    if (exitPending) {
                        finishAffinity()
                        exitProcess(0)
                    }
                    Toast.makeText(this, "Press back again to exit", Toast.LENGTH_LONG).show()
                    exitPending = true
                    // Example: a press at 0 s shows the toast and a press at 3 s exits. A press at
                    // 6 s shows the toast again, because the flag was cleared at 5 s.
                    Handler().postDelayed({
                        exitPending = false
                    }, 5000)
                    return
                }
            }

            else -> {
                super.onBackPressed()
                return
            }
        }
        // Reached only from the two top-level branches when the sheet is expanded.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Returns true when an open drawer was closed, so callers can consume the back press.
     */
    private fun closeDrawer(): Boolean {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }
        return false
    }

    /**
     * Only requests the collapsed state; isSheetExpanded is cleared later, when onPositionChanged
     * reports STATE_COLLAPSED.
     */
    private fun collapseBottomSheet(): Boolean {
        if (isSheetExpanded) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        return false
    }

    /**
     * The flag is set before the sheet reports STATE_EXPANDED, so a second request during the
     * animation is ignored.
     */
    private fun expandBottomSheet() {
        if (!isSheetExpanded) {
            isSheetExpanded = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Receives bottom sheet states. Expanded swaps the play control for the more and collapse
     * buttons, hides the mini bar and locks the drawer; collapsed reverses all of that. Any other
     * state changes nothing.
     */
    override fun onPositionChanged(state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                isSheetExpanded = true
                findViewById<AppCompatImageView>(R.id.miniPlayerController).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.miniPlayerMore).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.miniPlayerCollapse).visibility = View.VISIBLE
                findViewById<View>(R.id.miniPlayerView).visibility = View.INVISIBLE
                updateDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                isSheetExpanded = false
                findViewById<AppCompatImageView>(R.id.miniPlayerController).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.miniPlayerMore).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.miniPlayerCollapse).visibility = View.GONE
                findViewById<View>(R.id.miniPlayerView).visibility = View.VISIBLE
                updateDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
        }
    }

    /**
     * A lock always applies. An unlock is ignored unless the current destination is a top-level
     * screen, so collapsing the player on a detail screen keeps the drawer locked.
     */
    fun updateDrawerLockMode(mode: Int) {
        if (mode == DrawerLayout.LOCK_MODE_UNLOCKED) {
            // The drawer is only unlocked on the top level screens
            when (navController.currentDestination?.id) {
                R.id.homeFragment,
                R.id.libraryFragment,
                R.id.musicFragment,
                R.id.browseFragment,
                R.id.resourceFragment -> {
                }

                else -> return
            }
        }
        findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(mode)
    }

    /**
     * Handles player bus media events. Track changes update the sheet and stats, queue events set
     * the next and previous controls, index changes may load an ad, and queue updates replace
     * currentSongList.
     */
    override fun onMediaStateChanged(mediaState: MediaEvent) {
        when (mediaState) {
            is MediaEvent.MediaChanged -> {
                // For a real track, it records the media, finds the matching SongData and reports
                // stats; single throws unless songs has exactly one entry with this id.
                if (!mediaState.isAd) {
                    currentSong = mediaState.media
                    findViewById<AppCompatImageView>(R.id.adImageView).visibility = View.GONE
                    LibraryData.currentSong = songs.single {
                        it.id == currentSong?.id
                    }
                    // Sends stats code 0 when the playing stream equals the song's track URL and 2
                    // otherwise; onSongChanged sends 1.
                    if (LibraryData.currentSong?.trackUrl == currentSong?.streamUrl) LibraryData.currentSong?.let {
                        playerViewModel.updateSongStats(
                            it, 0
                        )
                    }
                    else LibraryData.currentSong?.let { playerViewModel.updateSongStats(it, 2) }
                    // The song started: it goes to recently played
                    LibraryData.currentSong?.let { onSongSelected(it) }
                    // With a single song there is no queue adapter to refresh.
                    if (songs.size > 1) songQueueAdapter?.notifyDataSetChanged()
                    findViewById<MaterialTextView>(R.id.songTitle).text = currentSong?.title
                    findViewById<MaterialTextView>(R.id.songDetail).text = currentSong?.artist
                    findViewById<AppCompatImageView>(R.id.largeAlbumImage).loadCircleImage(
                        currentSong?.image
                    )
                    findViewById<AppCompatImageView>(R.id.miniPlayerSongImage).loadCircleImage(
                        currentSong?.image
                    )
                    // Requires a non-null duration; the !! throws otherwise.
                    MusicPlayer.duration = currentSong?.duration!!.toLong()
                } else {
                    // For ad media only the display and duration change. currentSong and stats
                    // stay as they were, so play and seek still refer to the last real track.
                    val adMedia = mediaState.media
                    findViewById<AppCompatImageView>(R.id.adImageView).visibility = View.VISIBLE
                    findViewById<MaterialTextView>(R.id.songTitle).text = adMedia?.title
                    findViewById<MaterialTextView>(R.id.songDetail).text = adMedia?.artist
                    findViewById<AppCompatImageView>(R.id.adImageView).loadCircleImage(adMedia?.image)
                    findViewById<AppCompatImageView>(R.id.miniPlayerSongImage).loadCircleImage(
                        adMedia?.image
                    )
                    MusicPlayer.duration = adMedia?.duration!!.toLong()
                }
            }

            is MediaEvent.MediaQueueManage -> {
                // During an ad, next, previous and the more menu are disabled and dimmed to alpha
                // 63 of 255, about a quarter opacity. Otherwise the more menu is enabled, and next
                // and previous follow hasNext and hasPrevious.
                if (mediaState.isAd) {
                    findViewById<AppCompatImageView>(R.id.nextSong).apply {
                        isEnabled = false
                        imageAlpha = 63
                    }
                    findViewById<AppCompatImageView>(R.id.previousSong).apply {
                        isEnabled = false
                        imageAlpha = 63
                    }
                    findViewById<AppCompatImageView>(R.id.miniPlayerMore).apply {
                        isEnabled = false
                        imageAlpha = 63
                    }
                } else {
                    findViewById<AppCompatImageView>(R.id.miniPlayerMore).apply {
                        isEnabled = true
                        imageAlpha = 255
                    }
                    if (mediaState.hasNext) findViewById<AppCompatImageView>(R.id.nextSong).apply {
                        isEnabled = true
                        imageAlpha = 255
                    }
                    else findViewById<AppCompatImageView>(R.id.nextSong).apply {
                        isEnabled = false
                        imageAlpha = 63
                    }
                    if (mediaState.hasPrevious) findViewById<AppCompatImageView>(R.id.previousSong).apply {
                        isEnabled = true
                        imageAlpha = 255
                    }
                    else findViewById<AppCompatImageView>(R.id.previousSong).apply {
                        isEnabled = false
                        imageAlpha = 63
                    }
                }
            }

            is MediaEvent.MediaIndex -> {
                // An ad loads at a track index change only after the countdown has finished.
                if (UserProfileData.subscriptionInfoData.isAdEnabled && adRequested) {
                    loadInterstitialAd()
                }
            }

            is MediaEvent.MediaQueueUpdated -> {
                // Replaces the local list with the queue the player reports.
                currentSongList = mediaState.mediaList
            }
        }
    }

    override fun onSeek(position: Long) {
        // Seek requests are ignored until a real track has been reported.
        if (currentSong != null) PlayerBus.actions.onNext(PlayerAction.Seek(position))
    }

    override fun onProgress(seekBarOption: SeekBarAction) {
        // Volume actions size the volume bar to the stream's range. Seek actions move the track
        // bar, update both time labels and keep progress updates running.
        when (seekBarOption) {
            is SeekBarAction.VolumeChangeAction -> {
                with(findViewById<AppCompatSeekBar>(R.id.audioSeekBar)) {
                    max = seekBarOption.maxVolume
                    progress = seekBarOption.currentVolume
                }
            }

            is SeekBarAction.MusicSeekAction -> {
                findViewById<AppCompatSeekBar>(R.id.playerSeekBar).progress =
                    seekBarOption.progress
                findViewById<MaterialTextView>(R.id.startTime).text = seekBarOption.startTime
                findViewById<MaterialTextView>(R.id.endTime).text = seekBarOption.endTime
                MusicPlayer.setProgressUpdates(true)
            }
        }
    }

    /**
     * Drives the ad countdown from playback. Playing restarts a paused countdown from its
     * remaining time; buffering, loading, pause and end cancel it and mark it paused, so only
     * playing time counts toward the next ad.
     */
    override fun onStateChanged(playbackState: PlaybackState) {
        when (playbackState) {
            is PlaybackState.Playing -> {
                adTimer?.let { timer ->
                    synchronized(timer) {
                        if (timer.isPaused) {
                            val countDownTimer = AdCountDownTimer(timer, timer.remainingMillis, timer.intervalMillis)
                            countDownTimer.start()
                            timer.countDownTimer = countDownTimer
                            timer.isPaused = false
                        }
                    }
                }
                findViewById<AppCompatImageView>(R.id.action).setImageResource(R.drawable.ic_pause)
                findViewById<AppCompatImageView>(R.id.miniPlayerController).setImageResource(R.drawable.ic_music_player_pause)
                MusicPlayer.setProgressUpdates(true)
            }

            is PlaybackState.Buffering,
            PlaybackState.Loading.INSTANCE -> {
                adTimer?.let { timer ->
                    if (!timer.isPaused) timer.countDownTimer?.cancel()
                    timer.isPaused = true
                }
            }

            is PlaybackState.Paused,
            is PlaybackState.Ended -> {
                adTimer?.let { timer ->
                    if (!timer.isPaused) timer.countDownTimer?.cancel()
                    timer.isPaused = true
                }
                findViewById<AppCompatImageView>(R.id.action).setImageResource(R.drawable.ic_play)
                findViewById<AppCompatImageView>(R.id.miniPlayerController).setImageResource(R.drawable.ic_music_player_play)
            }

            is PlaybackState.Stopped -> {
                // A stop hides the whole player and resets the sheet flag; stopPlayback sends no
                // Stop action when currentSong is already null.
                findViewById<CoordinatorLayout>(R.id.bottomSheetContainer).visibility = View.GONE
                findViewById<View>(R.id.miniPlayerView).visibility = View.GONE
                isSheetExpanded = false
                stopPlayback()
            }
        }
    }

    /**
     * Karaoke lists play as minus-one tracks under the second tab. Chord sheet and song selections
     * play originals under the third and first tabs, and a position selection starts at the chosen
     * song. playMode must be set before startPlayback, which reads it to build the queue.
     */
    override fun onError(musicOption: SongListAction) {
        when (musicOption) {
            is SongListAction.KaraokeSelectAction -> {
                playMode = 1
                startPlayback(musicOption.data, null)
                updateTabSelection(R.id.button2)
            }

            is SongListAction.ChordSheetSelectAction -> {
                playMode = 0
                startPlayback(musicOption.data, null)
                updateTabSelection(R.id.button3)
            }

            is SongListAction.SongSelectAction -> {
                playMode = 0
                startPlayback(musicOption.data, null)
                updateTabSelection(R.id.button1)
            }

            is SongListAction.SongPositionSelectAction -> {
                playMode = 0
                startPlayback(musicOption.data, musicOption.songData)
                updateTabSelection(R.id.button1)
            }
        }
    }

    /**
     * Reports the track to the recently played endpoint with the user and track ids. The request
     * runs on the io scheduler, and RecentlyPlayedObserver receives the result on the main thread.
     */
    override fun onSongSelected(songData: SongData) {
        val repository = playerViewModel.repository
        val body = JsonObject()
        body.addProperty("user_id", UserProfileData.userId)
        body.addProperty("track_id", songData.id)
        repository.apiService.addRecentlyPlayed(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecentlyPlayedObserver(songData))
    }

    override fun onSongChanged(songData: SongData) {
        playerViewModel.updateSongStats(songData, 1)
    }

    /**
     * Two seconds after playback ends, the tab for the current playMode is selected again. For the
     * second tab, updateTabSelection resets playMode to 0 when the subscription lacks minus-one
     * tracks.
     */
    override fun onPlaybackEnded() {
        Handler().postDelayed({
            when (playMode) {
                0 -> updateTabSelection(R.id.button1)
                1 -> updateTabSelection(R.id.button2)
            }
        }, 2000)
    }

    /**
     * Click handler for the player sheet's views; transport actions are sent only when a queue
     * exists.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.miniPlayerMore -> {
                // Opens options for the current track's SongData, which needs exactly one match in
                // songs.
                showSongOptions(songs.single { it.id == currentSong?.id }, ::onItemClickListener)
            }

            R.id.previousSong -> {
                if (currentSongList != null) PlayerBus.actions.onNext(PlayerAction.Previous.INSTANCE)
            }

            R.id.nextSong -> {
                if (currentSongList != null) PlayerBus.actions.onNext(PlayerAction.Next.INSTANCE)
            }

            R.id.miniPlayerCollapse -> collapseBottomSheet()
            R.id.action,
            R.id.miniPlayerController -> {
                // Returns when no song is current; a playing song is paused directly, and a paused
                // one is resumed through the bus.
                when (currentSong?.isPlaying() ?: return) {
                    true -> currentSong?.pause()
                    false -> if (currentSong?.isPlaying() == false) PlayerBus.actions.onNext(PlayerAction.Resume.INSTANCE)
                }
            }

            R.id.shuffleSong -> {
                // The icon and the flag flip even without a queue, but the Shuffle action is sent
                // only when a queue exists.
                if (shuffleEnabled.not()) {
                    findViewById<AppCompatImageView>(R.id.shuffleSong).setImageResource(R.drawable.ic_shuffle_selected)
                    if (currentSongList != null) PlayerBus.actions.onNext(PlayerAction.Shuffle(true))
                    shuffleEnabled = true
                } else {
                    if (currentSongList != null) PlayerBus.actions.onNext(PlayerAction.Shuffle(false))
                    findViewById<AppCompatImageView>(R.id.shuffleSong).setImageResource(R.drawable.ic_shuffle_default)
                    shuffleEnabled = false
                }
            }

            R.id.queueSongs -> {
                if (findViewById<RelativeLayout>(R.id.queueView).visibility == View.VISIBLE) {
                    findViewById<RelativeLayout>(R.id.queueView).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.queueView).visibility = View.VISIBLE
                }
            }

            R.id.repeatSong -> {
                // Cycles 0 to 1 to 2 and back to 0, changing the icon at each step. For example,
                // two taps from off leave repeatMode at 2, which is then sent with the Repeat
                // action.
                when (repeatMode) {
                    0 -> {
                        findViewById<AppCompatImageView>(R.id.repeatSong).setImageResource(R.drawable.ic_repeat_song)
                        repeatMode = 1
                    }

                    1 -> {
                        findViewById<AppCompatImageView>(R.id.repeatSong).setImageResource(R.drawable.ic_repeat_album)
                        repeatMode = 2
                    }

                    else -> {
                        findViewById<AppCompatImageView>(R.id.repeatSong).setImageResource(R.drawable.ic_repeat_default)
                        repeatMode = 0
                    }
                }
                if (currentSongList != null) PlayerBus.actions.onNext(PlayerAction.Repeat(repeatMode))
            }

            R.id.button1 -> {
                updateTabSelection(R.id.button1)
                // Switching back to originals rebuilds the queue from songs, moves the current
                // song to the front by its index and refreshes the queue view. When playMode is
                // already 0, nothing is rebuilt.
                if (playMode != 0) {
                    playMode = 0
                    currentSongList = MusicPlayer.toMediaListFromSongs(songs)
                    val current = currentSongList?.single {
                        it.id == currentSong?.id
                    }
                    val currentIndex = currentSongList?.indexOf(current)
                    currentSongList?.moveToFront(currentIndex!!)
                    setupSongQueue()
                }
            }

            R.id.button2 -> {
                // Without the minus-one feature, the type sheet opens and playMode is forced to 0.
                if (UserProfileData.subscriptionInfoData.isMinusOneTrackEnabled
                        .not()
                ) {
                    showTypeSheet(getString(R.string.minusone_track))
                    playMode = 0
                    return
                }
                // Builds the minus-one queue first. If the current song has no minus-one stream, a
                // toast appears and the original queue is restored, so the tab and playMode stay
                // unchanged. Otherwise the tab and mode switch and the current song moves to the
                // front.
                if (playMode != 1) {
                    currentSongList = MusicPlayer.toMediaListFromMinusOneTracks(songs)
                    val current = currentSongList?.single { it.id == currentSong?.id }
                    setupSongQueue()
                    if (current?.streamUrl.isNullOrEmpty()) {
                        if (getString(R.string.un_available).isNotEmpty()) {
                            Toast.makeText(this, getString(R.string.un_available), Toast.LENGTH_LONG).show()
                        }
                        currentSongList = MusicPlayer.toMediaListFromSongs(songs)
                        setupSongQueue()
                        return
                    }
                    updateTabSelection(R.id.button2)
                    playMode = 1
                    val currentIndex = currentSongList?.indexOf(current)
                    currentSongList?.moveToFront(currentIndex!!)
                }
            }

            R.id.button3 -> {
                updateTabSelection(R.id.button3)
            }
        }
    }

    /**
     * Action handler shared by the side menu, the sheets and the queue adapter. The meaning of
     * data depends on the action, and the casts throw when a caller passes the wrong type.
     */
    private fun onItemClickListener(action: ClickOption, data: Any?) {
        when (action) {
            is ClickOption.DismissAction -> {
                when (data) {
                    is String -> {
                        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
                        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                            drawerLayout.closeDrawer(GravityCompat.START)
                        }
                        if (data != getString(R.string.logout)) launch(
                            MenuActivity::class.java,
                            Bundle().apply { putString("appBarTitle", data) }
                        )
                        else showSelectionSheet(null, "Logout", ::onItemClickListener)
                    }

                    is Media -> {
                        // For a tapped queue item, an item without a stream URL shows a toast.
                        // Otherwise the item is found by id and moved to the front of
                        // currentSongList.
                        if (data.streamUrl.isNullOrEmpty()) {
                            if (getString(R.string.un_available).isNotEmpty()) {
                                Toast.makeText(this, getString(R.string.un_available), Toast.LENGTH_LONG).show()
                            }
                            return
                        }
                        val current = currentSongList?.single {
                            it.id == data.id
                        }
                        val currentIndex = currentSongList?.indexOf(current)
                        currentSongList?.moveToFront(currentIndex!!)
                    }
                }
            }

            is ClickOption.RetryAction -> {
                showSongOptions(data as SongData, ::onItemClickListener)
            }

            is ClickOption.BackAction -> {
                // true means the user confirmed logout, so the server is also told, using the
                // stored mobile and password. The broadcast path passes false and skips that call.
                // Both paths then clear the saved credentials and every cached list before opening
                // the login screen.
                if (data == true) {
                    val mobile = PreferenceManager.getDefaultSharedPreferences(this).getString("mobile", "")
                    val password = PreferenceManager.getDefaultSharedPreferences(this).getString("password", "")
                    playerViewModel.repository.logout(mobile, password, true)
                }
                // Set before the login screen launches, so onDestroy does not finish the new task.
                loggingOut = true
                CredentialPrefs.saveCredentials(this, "", "")
                HomeCache.homeData = null
                // Filters return to the six defaults rather than being left empty.
                HomeCache.filters.apply {
                    clear()
                    addAll(
                        listOf(
                            FilterData("Recently Played", false, true),
                            FilterData("Recently Added", false, true),
                            FilterData("Singles", true, false),
                            FilterData("Artists", true, false),
                            FilterData("Albums", true, false),
                            FilterData("Songs", true, false)
                        )
                    )
                }
                HomeCache.songs = null
                HomeCache.contents = null
                LibraryData.currentSong = null
                LibraryData.playlists.clear()
                LibraryData.artists.clear()
                LibraryData.songs.clear()
                LibraryData.selectedSongs.clear()
                LibraryData.cachedSongs.clear()
                launch(LoginActivity::class.java, null, true)
            }

            is ClickOption.ShareAction -> {
                // With no playlists the create sheet opens. Otherwise any open generic sheet is
                // replaced by a picker, stored as genericSheet so that the next call can dismiss
                // it.
                val listener = ::onItemClickListener
                songOptionsSheet?.dismiss()
                if (LibraryData.playlists.isNullOrEmpty()) {
                    showCreatePlaylistSheet(data, listener)
                } else {
                    genericSheet?.dismiss()
                    val sheet = PlaylistPickerSheet(data, listener)
                    genericSheet = sheet
                    sheet.show(supportFragmentManager, genericSheet?.tag)
                }
            }

            is ClickOption.PauseAction -> {
                // Opens the system chooser to share AppConfig.shareText as plain text.
                val intent = Intent().apply {
                    this.action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, AppConfig.shareText)
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(intent, "Share via"))
            }

            is ClickOption.SkipAction -> {
                // Opens MenuActivity with the credits title and the SongData passed as data.
                launch(
                    MenuActivity::class.java,
                    bundleOf(
                        "appBarTitle" to getString(R.string.song_credits),
                        "data" to data as SongData
                    )
                )
            }

            is ClickOption.CreateAction -> {
                // A String in action.data asks for the create sheet; any other value goes, with
                // the entered name, to createPlaylist.
                if (action.data is String) {
                    showCreatePlaylistSheet(data, ::onItemClickListener)
                } else {
                    playerViewModel.createPlaylist(action.data, data as String)
                }
            }

            is ClickOption.AddToPlaylistAction -> {
                playerViewModel.addToPlaylist(data, action.playlistData)
            }

            is ClickOption.FavouriteAction -> {
                // Adds or removes a favourite according to the action's flag.
                if (action.isFavourite) {
                    playerViewModel.addToFavourites(data as SongData)
                } else {
                    playerViewModel.repository.removeFavourite(data as SongData)
                }
            }

            is ClickOption.NextAction -> {
                // Album and artist actions open their fragments with the object bundled under
                // data.
                navController.navigate(
                    R.id.contentFragment,
                    bundleOf(
                        "data" to data as AlbumData,
                        "appBarTitle" to getString(R.string.album)
                    )
                )
            }

            is ClickOption.PreviousAction -> {
                navController.navigate(
                    R.id.artistFragment,
                    bundleOf("data" to data as ArtistData)
                )
            }
        }
    }

    /**
     * Resets the player and starts a new queue. stopPlayback runs first, so the old stream stops
     * and its subscriptions are cleared. MusicPlayer is then pointed at this activity, given the
     * current volume and subscribed to the bus, PlayerBus is initialised, and the queue is built
     * from playMode. Shuffle and repeat are reset, the sheet opens expanded, and the start track
     * and the ad list are posted.
     */
    private fun startPlayback(mediaList: List<SongData>, firstSong: SongData?) {
        stopPlayback()
        with(MusicPlayer) {
            appContext = this@HomeActivity
            player = this@HomeActivity
            player?.onProgress(
                SeekBarAction.VolumeChangeAction(
                    audioManager.getStreamMaxVolume(
                        AudioManager.STREAM_MUSIC
                    ), audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                )
            )
            progressRunnable = ProgressUpdater.INSTANCE
            // stopPlayback has just cleared these disposables, so the three bus subscriptions are
            // normally added again on each start; the check keeps them from being added twice.
            if (disposables.size() == 0) {
                disposables.add(PlayerBus.playbackStates.hide().subscribe(StateConsumer.instance))
                disposables.add(PlayerBus.durationUpdates.hide().subscribe(DurationConsumer.instance))
                disposables.add(PlayerBus.mediaEvents.hide().subscribe(MediaStateConsumer.instance))
            }
        }
        PlayerBus.initialize(this, Intent(this, HomeActivity::class.java))
        songs.clear()
        songs.addAll(mediaList)
        shuffleEnabled = false
        repeatMode = 0
        // playMode decides the queue form. A karaoke selection, for example, sets 1 beforehand, so
        // minus-one media are built.
        currentSongList = if (playMode == 0) MusicPlayer.toMediaListFromSongs(mediaList)
        else MusicPlayer.toMediaListFromMinusOneTracks(mediaList)
        findViewById<AppCompatSeekBar>(R.id.playerSeekBar).setOnSeekBarChangeListener(
            MusicPlayer.seekBarProgressListener
        )
        findViewById<AppCompatSeekBar>(R.id.audioSeekBar).setOnSeekBarChangeListener(
            MusicPlayer.seekBarVolumeListener
        )
        bottomSheetBehavior.addBottomSheetCallback(MusicPlayer.bottomSheetCallback)
        findViewById<CoordinatorLayout>(R.id.bottomSheetContainer).visibility = View.VISIBLE
        findViewById<View>(R.id.miniPlayerView).visibility = View.VISIBLE
        expandBottomSheet()
        // A single song hides the queue controls and dims shuffle; a longer list shows them and
        // builds the queue adapter.
        if (songs.size == 1) {
            findViewById<AppCompatImageView>(R.id.queueSongs).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.queueView).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.shuffleSong).apply {
                isEnabled = false
                imageAlpha = 63
            }
        } else {
            findViewById<AppCompatImageView>(R.id.queueSongs).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.shuffleSong).apply {
                isEnabled = true
                imageAlpha = 255
            }
            setupSongQueue()
        }
        // Only the first playback in this activity loads an interstitial right away.
        if (showAdOnLaunch) {
            loadInterstitialAd()
            showAdOnLaunch = false
        }
        findViewById<AppCompatImageView>(R.id.shuffleSong).setImageResource(R.drawable.ic_shuffle_default)
        findViewById<AppCompatImageView>(R.id.repeatSong).setImageResource(R.drawable.ic_repeat_default)
        // The start track is moved to the front after this call returns: index 0 when no song was
        // chosen, otherwise the chosen song's index, so a chosen song third in the list moves
        // index 2.
        if (firstSong == null) {
            Handler().post { currentSongList?.moveToFront(0) }
        } else {
            val current = currentSongList?.single { it.id == firstSong.id }
            Handler().post {
                val currentIndex = currentSongList?.indexOf(current)
                if (currentSongList != null) {
                    currentSongList?.moveToFront(currentIndex!!)
                }
            }
        }
        // Ad entries from AppConfig become Media and are passed, with 1, to PlaylistLauncher after
        // 500 ms.
        val adList = AppConfig.ads.map { Media(it.id, it.imageUrl, it.title, it.subtitle,
            it.streamUrl, it.duration
        ) }
        Handler().postDelayed(PlaylistLauncher(1, adList), 500)
    }

    fun stopPlayback() {
        // Sends Stop only when a track is current, then forgets the track and disposes of the
        // player's bus subscriptions; a repeated call only clears state again.
        if (currentSong != null) PlayerBus.actions.onNext(PlayerAction.Stop.INSTANCE)
        currentSong = null
        MusicPlayer.disposables.clear()
    }

    /**
     * Does nothing when ads are disabled. Otherwise it requests an interstitial, which
     * adLoadCallback shows on load, and resets the countdown to its full length in the paused
     * state, so the next Playing event starts a fresh interval.
     */
    private fun loadInterstitialAd() {
        if (UserProfileData.subscriptionInfoData.isAdEnabled) {
            val adRequest = AdManagerAdRequest.Builder().build()
            AdManagerInterstitialAd.load(
                this, "YOUR_AD_UNIT_ID", adRequest, adLoadCallback
            )
            // Restart the countdown until the next ad
            adTimer?.let { timer ->
                timer.countDownTimer?.cancel()
                timer.remainingMillis = timer.totalMillis
                timer.isPaused = true
            }
            adRequested = false
        }
    }

    /**
     * Highlights one of the three mode tabs. The minus-one and chord tabs check the subscription
     * first and show the type sheet instead when it is missing. The chord tab also opens the chord
     * sheet for the current song, or for the first song when none is current, which needs songs to
     * be non-empty.
     */
    fun updateTabSelection(tabId: Int) {
        when (tabId) {
            R.id.button1 -> {
                findViewById<MaterialTextView>(R.id.button1).setBackgroundResource(R.drawable.left_corner_selected)
                findViewById<MaterialTextView>(R.id.button2).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                findViewById<MaterialTextView>(R.id.button3).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                findViewById<MaterialTextView>(R.id.button1).setTextColor(ContextCompat.getColor(this, android.R.color.white))
                findViewById<MaterialTextView>(R.id.button2).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                findViewById<MaterialTextView>(R.id.button3).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }

            R.id.button2 -> {
                if (UserProfileData.subscriptionInfoData.isMinusOneTrackEnabled) {
                    findViewById<MaterialTextView>(R.id.button1).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                    findViewById<MaterialTextView>(R.id.button2).setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlue))
                    findViewById<MaterialTextView>(R.id.button3).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                    findViewById<MaterialTextView>(R.id.button1).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    findViewById<MaterialTextView>(R.id.button2).setTextColor(ContextCompat.getColor(this, android.R.color.white))
                    findViewById<MaterialTextView>(R.id.button3).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                } else {
                    showTypeSheet(getString(R.string.minusone_track))
                    playMode = 0
                }
            }

            R.id.button3 -> {
                if (UserProfileData.subscriptionInfoData.isChordSheetEnabled) {
                    findViewById<MaterialTextView>(R.id.button1).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                    findViewById<MaterialTextView>(R.id.button2).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                    findViewById<MaterialTextView>(R.id.button3).setBackgroundResource(R.drawable.right_corner_selected)
                    findViewById<MaterialTextView>(R.id.button1).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    findViewById<MaterialTextView>(R.id.button2).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    findViewById<MaterialTextView>(R.id.button3).setTextColor(ContextCompat.getColor(this, android.R.color.white))
                    if (currentSong == null) {
                        openChordSheet(songs[0])
                        return
                    }
                    openChordSheet(songs.single { it.id == currentSong?.id })
                } else {
                    showTypeSheet(getString(R.string.chord_sheet))
                }
            }
        }
    }

    /**
     * Creates a fresh adapter over songs and currentSongList; this is needed after either of them
     * changes.
     */
    fun setupSongQueue() {
        songQueueAdapter = SongAdapter(songs, currentSongList, ::onItemClickListener)
        findViewById<RecyclerView>(R.id.songQueueList).adapter = songQueueAdapter
    }
}
