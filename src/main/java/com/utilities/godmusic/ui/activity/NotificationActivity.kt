/*
 * Shows a switch for the user's notification setting and sends each change to updateNotification
 * on a background thread. The reply goes to a NotificationSettingObserver on the main thread.
 */
package com.utilities.godmusic.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.common.ui.binding.setDebouncedClickListener
import app.mvvm.observers.NotificationSettingObserver
import app.playlist.ui.MusicViewModel
import app.ui.base.BaseActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonObject
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.UserProfileData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// The notification setting; the stored value changes once the server accepts it.
class NotificationActivity : BaseActivity() {
    private val viewModel: MusicViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        findViewById<View>(R.id.back).setDebouncedClickListener { onBackPressed() }
        val notificationSwitch = findViewById<SwitchMaterial>(R.id.notificationSwitch)
        notificationSwitch.isChecked = UserProfileData.isNotificationEnabled
        // The switch starts from the stored setting, and the listener is attached only afterwards,
        // so that first assignment sends no request.
        notificationSwitch.setOnCheckedChangeListener { _, enabled ->
            val body = JsonObject()
            body.addProperty("user_id", UserProfileData.userId)
            body.addProperty("is_notification_enabled", enabled)
            // Each toggle sends its own request without cancelling earlier ones, and each observer
            // is given the value its own toggle chose.
            viewModel.repository.apiService.updateNotification(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotificationSettingObserver(enabled))
        }
    }
}
