/*
 * Maps a kind fixed at construction to one click action on the home screen, so one listener class
 * can serve several views. A kind outside 0 to 3 makes the click do nothing.
 */
package com.utilities.godmusic.ui.activity

import android.view.View
import databinding.ViewIds
import com.utilities.godmusic.R
import app.common.ui.binding.launch
import androidx.core.os.bundleOf

// kind 0 and 1 call HomeActivity.expandSheet, 2 hides the interstitial ad, 3 hides it and opens the subscription screen.
internal class AdClickHandler(private val kind: Int, private val activity: HomeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0, 1 -> HomeActivity.expandSheet(activity)
            // GONE hides the ad container and also frees its layout space.
            2 -> activity.findViewById<View>(ViewIds.interstitialAdContainer).visibility = View.GONE
            3 -> {
                activity.findViewById<View>(ViewIds.interstitialAdContainer).visibility = View.GONE
                // The subscription screen is opened with data set to profile and an app bar title
                // from the subscription string.
                activity.launch(SubscribeActivity::class.java,
                    bundleOf("data" to "profile", "appBarTitle" to activity.getString(R.string.subscription)))
            }
        }
    }
}
