/*
 * Takes a new password twice, checks it locally, then sends it either as a reset for a forgotten
 * password or as a change for the logged-in user. Which one depends on whether a ForgotData extra
 * is present. Replies go to observers built on the view model's repository, and the screen listens
 * to the view model's success and failure LiveData to close itself.
 */
package com.utilities.godmusic.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.common.ui.binding.setDebouncedClickListener
import app.mvvm.observers.PasswordResetObserver
import app.mvvm.observers.ProfileObserver
import app.playlist.ui.AccountViewModel
import app.prefs.CredentialPrefs
import app.ui.base.BaseActivity
import com.google.gson.JsonObject
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.ForgotData
import com.utilities.godmusic.mvvm.model.UserProfileData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_pwd_change.*

class PwdChangeActivity : BaseActivity() {

    private val viewModel by viewModels<AccountViewModel>()

    // From VerifyActivity after the forgotten password's OTP; none when the logged-in user changes the password
    private val forgotData by lazy { intent.getParcelableExtra<ForgotData>("forgotData") }

    // Registered on both the success and the failure LiveData, so a true from either one closes
    // the screen. In change mode it first reads the password field again rather than using the
    // value that was sent.
    private val doneObserver = Observer<Boolean> {
        // Auto-login goes on with the changed password
        if (it && forgotData == null) CredentialPrefs.getPreferences(this).edit().putString("password", password.text.toString().trim()).apply()
        if (it) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pwd_change)
        // The view model's loading, plan and message LiveData drive the base activity's progress,
        // error and snackbar observers.
        viewModel.subscriptionStatus.observe(this, loadingStateObserver)
        viewModel.plan.observe(this, errorObserver)
        viewModel.message.observe(this, snackbarObserver(parentView))
        (viewModel.successLazy.value as LiveData<Boolean>).observe(this, doneObserver)
        (viewModel.failureLazy.value as LiveData<Boolean>).observe(this, doneObserver)
        submit.setDebouncedClickListener {
            val newPassword = password.text.toString().trim()
            val confirm = confirmPassword.text.toString().trim()
            // Checks run in order on trimmed text: " abc12 " trims to five characters and gets the
            // secure-length message, never the mismatch one.
            when {
                newPassword.isEmpty() -> viewModel.message.value = getString(R.string.validate_password)
                newPassword.length < 6 -> viewModel.message.value = getString(R.string.validate_password_secure)
                newPassword != confirm -> viewModel.message.value = getString(R.string.validate_confirm_password)
                else -> send(newPassword)
            }
        }
    }

    private fun send(newPassword: String) {
        val repository = viewModel.repository
        val params = JsonObject()
        params.addProperty("password", newPassword)
        val forgot = forgotData
        if (forgot != null) {
            params.addProperty("country_code", forgot.code)
            params.addProperty("mobile", forgot.mobile)
            repository.apiService.resetPassword(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PasswordResetObserver(repository))
        } else {
            params.addProperty("user_id", UserProfileData.userId)
            // The cast assumes the view model already holds the current password; a null value
            // throws here.
            params.addProperty("old_password", viewModel.passwordLazy.value as String)
            repository.apiService.changePassword(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ProfileObserver(repository))
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart so the keyboard opens again whenever the screen returns to the
        // foreground.
        showSoftKeyboard(password)
    }
}
