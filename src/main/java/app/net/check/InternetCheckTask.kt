/*
 * Checks connectivity off the main thread by requesting a URL with one-second connect and read
 * limits, then closes the offline activity on the UI thread if the answer was HTTP 200. Any
 * exception, timeout or other status yields false and leaves the activity open.
 */
package app.net.check

import android.os.AsyncTask
import app.ui.base.BaseActivity
import com.utilities.godmusic.ui.activity.InternetActivity
import java.net.HttpURLConnection
import java.net.URL

class InternetCheckTask(private val activity: InternetActivity) : AsyncTask<Void, Void, Boolean>() {

  override fun doInBackground(vararg params: Void?): Boolean {
    return try {
      // A system property, when set, replaces the default probe address.
      val url = URL(System.getProperty("godmusic.check.url", "https://www.google.com/"))
      val urlc = url.openConnection() as HttpURLConnection
      urlc.addRequestProperty("User-Agent", "test")
      urlc.addRequestProperty("Connection", "close")
      // Connecting and reading the answer are each limited to 1000 ms.
      urlc.connectTimeout = 1000
      urlc.readTimeout = 1000
      urlc.connect()
      (HttpURLConnection.HTTP_OK == urlc.responseCode).also { urlc.disconnect() }
    } catch (e: Exception) {
      false
    }
  }

  override fun onPostExecute(booleanValue: Boolean) {
    super.onPostExecute(booleanValue)
    // Connection is back: close the offline screen
    if (booleanValue) {
      activity.finish()
      // Reset only after a successful check; a false result leaves both the activity and this flag
      // unchanged.
      BaseActivity.alertShown = false
    }
  }
}
