/*
 * Hosts one fragment in menuContainer, chosen from the launching intent's extras, and passes those
 * same extras to it as arguments.
 */
package com.utilities.godmusic.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.home.AppConfig
import app.playlist.ui.MusicViewModel
import app.profile.HelpFragment
import app.profile.NotificationFragment
import app.profile.ProfileFragment
import app.profile.ReportFragment
import app.profile.SongCreditsFragment
import app.ui.base.BaseActivity
import com.utilities.godmusic.R
import com.utilities.godmusic.ui.fragment.WebFragment

// Shows the screen named by the appBarTitle extra (drawer labels, song credits), else the web page in "data".
class MenuActivity : BaseActivity() {
    private val viewModel: MusicViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        // A favouriteCount value equal to the back view's id closes the screen; any other value is
        // ignored here.
        viewModel.favouriteCount.observe(this, Observer { if (it == R.id.back) onBackPressed() })
        // After recreation the fragment manager restores the earlier fragment, so building another
        // one would stack a duplicate.
        if (savedInstanceState != null) return
        // Without extras an empty bundle is used, and it falls through to the plain WebFragment
        // branch.
        val args = intent.extras ?: Bundle()
        val fragment = when (args.getString("appBarTitle")) {
            "Edit Profile" -> ProfileFragment()
            "Notifications" -> NotificationFragment()
            "Help" -> HelpFragment()
            "Report a Problem" -> ReportFragment()
            // Unlike the literal labels, this one is matched against the localized string, so it
            // follows the device language.
            getString(R.string.song_credits) -> SongCreditsFragment()
            "Terms and Conditions" -> webPage(args, AppConfig.termsUrl)
            "FAQs" -> webPage(args, AppConfig.faqUrl)
            "Privacy Policy" -> webPage(args, AppConfig.privacyPolicyUrl)
            else -> WebFragment()
        }
        fragment.arguments = args
        supportFragmentManager.beginTransaction().replace(R.id.menuContainer, fragment).commit()
    }

    /**
     * Changes the shared bundle in place so the page URL reaches the fragment; a null url is
     * stored as null.
     */
    private fun webPage(args: Bundle, url: String?): WebFragment {
        args.putString("data", url)
        return WebFragment()
    }
}
