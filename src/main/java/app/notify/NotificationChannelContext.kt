/*
 * Registers a notification channel as soon as the wrapper is built, resolving strings and services
 * through the wrapped context. The channel uses default importance, shows publicly on the lock
 * screen and has no sound or vibration.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import com.utilities.godmusic.R

class NotificationChannelContext  : ContextWrapper {

  /**
   * Holds the app-name string, used as both the channel id and its visible name.
   */
  val channelName: String
  private var notificationManager: NotificationManager? = null
  
  constructor(base: Context) : super(base) {
    channelName = getString(R.string.app_name)
    val notificationChannel = NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_DEFAULT)
    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    notificationChannel.setSound(null, null)
    notificationChannel.enableVibration(false)

    if (notificationManager == null) {
      notificationManager =
          getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    // Registering the same id again does not add a second channel.
    notificationManager!!.createNotificationChannel(notificationChannel)
  }

}
