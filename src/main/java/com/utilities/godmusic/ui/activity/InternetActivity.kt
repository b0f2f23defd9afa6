/*
 * Shows a no-connection screen that the user can only leave through the try-again button. Back
 * presses are swallowed and the back arrow is hidden. A click first checks connectivity on the
 * device, and only if a network looks usable does it run InternetCheckTask for a further check.
 */
package com.utilities.godmusic.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import databinding.ViewIds
import app.ui.base.BaseActivity
import app.net.check.InternetCheckTask
import com.google.android.material.button.MaterialButton
import com.utilities.godmusic.R
import app.common.ui.binding.setDebouncedClickListener

class InternetActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun isNetworkAvailable(internetActivity: InternetActivity): Boolean {
            val connectivityManager = internetActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From Android Q on, the active network's capabilities are read. A missing network, or
            // one with none of the transport ids 0, 3 or 1, counts as offline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities == null || (!networkCapabilities.hasTransport(0) && !networkCapabilities.hasTransport(3) && !networkCapabilities.hasTransport(1))) {
                    return false
                }
            } else if (connectivityManager.activeNetworkInfo?.isConnected != true) {
                return false
            }
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internet)

        // INVISIBLE hides the arrow but keeps its space, so the toolbar layout does not shift.
        findViewById<ImageView>(ViewIds.back).visibility = View.INVISIBLE
        findViewById<MaterialButton>(ViewIds.tryAgain).setDebouncedClickListener(
            {
                // With no network the click does nothing, and the user stays on this screen.
                if (isNetworkAvailable(this@InternetActivity)) {
                    InternetCheckTask(this@InternetActivity).execute()
                }
            })
    }

    // Back presses are ignored on this screen.
    override fun onBackPressed() { }
}
