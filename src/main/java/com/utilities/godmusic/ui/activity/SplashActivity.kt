/*
 * Splash screen that decides where to send the user when the app starts. In onStart it resolves a
 * Firebase dynamic link, posts a version code through the view model's repository, and fetches the
 * instance ID for DeviceTokenListener. The routing observers are attached only by setupObservers,
 * which runs when link resolution fails or when the companion entry point is called. Once
 * attached, the status, plan and user LiveData of UserStatusViewModel2 pick the next screen:
 * update, intro, login, artist, subscribe or home.
 */
package com.utilities.godmusic.ui.activity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.UserData
import com.utilities.godmusic.mvvm.model.UserProfileData
import app.ui.base.BaseActivity
import app.mvvm.observers.BaseUrlObserver
import app.playlist.ui.UserStatusViewModel2
import app.playlist.ui.DeviceTokenListener
import app.analytics.AnalyticsLogger
import app.common.ui.binding.launch
import app.net.check.SplashSuccessListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SplashActivity : BaseActivity() {

    val viewModel: UserStatusViewModel2 by viewModels()

    private val helper: AnalyticsLogger by lazy {
        AnalyticsLogger(this)
    }


    public override fun onStart() {
        super.onStart()

        // The listeners are registered with this activity, so the Task API drops them when the
        // activity stops.
        Firebase.dynamicLinks
                .getDynamicLink(intent)
                .addOnSuccessListener(this) {
                    SplashSuccessListener(this).onSuccess(it)
                }.addOnFailureListener(this) {
                    // Without this call no routing happens on failure; the companion's
                    // setupObservers offers the same step to code outside the class.
                    setupObservers()
                }

        // Sends the app's version code to the server
        val repository = viewModel.repository
        val body = JsonObject()
        body.addProperty("version_code", 20)
        // The request runs on the IO scheduler, and BaseUrlObserver receives the response on the
        // main thread together with the repository.
        repository.retrofitApi.value.baseVersion(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BaseUrlObserver(repository))

        // This runs on every onStart, and the resulting instance ID is handed to the shared
        // DeviceTokenListener on the main thread.
        FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, DeviceTokenListener.INSTANCE)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

    }
    /**
     * NotificationChannel needs API 26, which is why the caller checks the SDK version first.
     */
    private fun createNotificationChannel() {
        val name = resources.getString(R.string.channel_name)
        val description = getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel =
            NotificationChannel(resources.getString(R.string.channel_id), name, importance)
        mChannel.description = description
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    private fun setupObservers() {
        viewModel.statusLiveData.observe(this, loginStateObserver)
        viewModel.plan.observe(this, errorObserver) //monitoring for error response
        viewModel.userLiveData.observe(this, userDataObserver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
    }


    /**
     * If the user is not logged in, the intro comes first. With stored mobile "x" and password
     * "y", an auto-login request is sent and the screen stays open. With an empty password, the
     * user goes to LoginActivity.
     */
    private val loginStateObserver = Observer<Boolean> { isLoggedIn ->
        if (isLoggedIn) {
            launch(UpdateActivity::class.java)
            finish()
        } else {
            val preferences = PreferenceManager.getDefaultSharedPreferences(this)
            val mobile = preferences.getString("mobile", "")
            val password = preferences.getString("password", "")
            val isIntroCompleted = viewModel.introCompleted
            val destination = when {
                !isIntroCompleted -> IntroActivity::class.java
                !mobile.isNullOrEmpty() && !password.isNullOrEmpty() -> {
                    with(viewModel) {
                        // The early return leaves the splash open, so the login result has to
                        // arrive through the observed LiveData.
                        repository.login(mobile, password, "auto-login")
                    }
                    return@Observer
                }
                else -> LoginActivity::class.java
            }

            launch(destination)
            finish()
        }
    }


    /**
     * Both branches end in finish: a non-null user is logged and routed, and null opens
     * LoginActivity.
     */
    private val userDataObserver = Observer<UserData?> { userData ->
        userData?.let {
            helper.logLoginEvent("auto_login", UserProfileData.userEmail)
            goToDestination(it)

        } ?: launch(LoginActivity::class.java)
        finish()

    }

    private fun goToDestination(userData: UserData) {
        // Users with no artist status and no artist data see the artist screen, and the "status"
        // extra uses the same subscription test as below.
        if (!viewModel.artistStatus && userData.artistData.isNullOrEmpty()) {
            val bundle = bundleOf(
                    "appBarTitle" to getString(R.string.artist),
                    "status" to (!(viewModel.subscriptionLiveData.value as Boolean) && userData.isShowSubscription)
            )
            this@SplashActivity.launch(ArtistActivity::class.java, bundle)
            return
        }
        val destination = when {
            // The cast requires subscriptionLiveData to already hold a Boolean. If it holds null,
            // the cast throws.
            !(viewModel.subscriptionLiveData.value as Boolean) && userData.isShowSubscription -> SubscribeActivity::class.java
            else -> HomeActivity::class.java
        }

        this@SplashActivity.launch(destination)
    }

    /**
     * Back presses do nothing on this screen.
     */
    override fun onBackPressed() {}

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun setupObservers(activity: SplashActivity) = activity.setupObservers()
    }
}
