/*
 * Offers an app update: one button opens AppConfig's update URL in any app that handles
 * ACTION_VIEW, the other moves on to LoginActivity and closes this screen.
 */
package com.utilities.godmusic.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.common.ui.binding.launch
import app.common.ui.binding.setDebouncedClickListener
import app.home.AppConfig
import app.ui.base.BaseActivity
import com.utilities.godmusic.R
import kotlinx.android.synthetic.main.activity_update.*

class UpdateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        // The store page the server named in its version answer.
        update.setDebouncedClickListener {
            // A null URL makes the tap do nothing, and this screen stays open.
            AppConfig.appUpdateUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        later.setDebouncedClickListener {
            launch(LoginActivity::class.java)
            finish()
        }
    }
}
