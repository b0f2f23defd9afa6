package com.utilities.godmusic.ui.activity

import app.home.AppConfig
import com.utilities.godmusic.mvvm.model.UserProfileData
import org.mediaplayer.android.core.PlayerBus
import app.player.queue.state.PlayerAction

// kind 0 starts playback of the home activity's list; otherwise the list is handed on together with the ad setting.
internal class PlaylistLauncher(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind == 0) {
            val activity = target as HomeActivity
            // A null song list ends the run without starting playback.
            val songs = activity.currentSongList ?: return
            PlayerBus.actions.onNext(PlayerAction.Start(songs, 0))
        } else {
            val list = target as List<Nothing>
            // Ads begin only when the profile has ads enabled and AppConfig.adFlag is non-zero;
            // the raw flag is passed on as well.
            val shouldBeginAds = UserProfileData.subscriptionInfoData.isAdEnabled && AppConfig.adFlag != 0
            PlayerBus.actions.onNext(PlayerAction.Ads(list, shouldBeginAds, AppConfig.adFlag))
        }
    }
}
