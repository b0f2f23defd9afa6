/*
 * Checks a one-time code for either sign-up or a forgotten password, telling the flow by which
 * parcelable the intent carries. The view model's LiveData drive the screen: a loading flag,
 * errors, validation snackbars, and a result string that messageObserver turns into the next
 * screen. Verify sends the trimmed code together with the flow's data, while resend asks again for
 * the same code and mobile.
 */
package com.utilities.godmusic.ui.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import app.common.ui.binding.launch
import app.common.ui.binding.setDebouncedClickListener
import app.playlist.ui.OtpViewModel
import app.prefs.CredentialPrefs
import app.ui.base.BaseActivity
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.ForgotData
import com.utilities.godmusic.mvvm.model.SignUpData
import kotlinx.android.synthetic.main.activity_verify.*

class VerifyActivity : BaseActivity() {

    private val viewModel by viewModels<OtpViewModel>()

    // Sign-up passes its SignUpData as "data", the forgotten password its ForgotData as "forgotData".
    private val data: Parcelable? by lazy {
        intent.getParcelableExtra<SignUpData>("data") ?: intent.getParcelableExtra<ForgotData>("forgotData")
    }

    private val messageObserver = Observer<String> {
        // A result other than these two is ignored; "sign_up" assumes the sign-up flow, as the
        // cast to SignUpData throws for a ForgotData.
        when (it) {
            "sign_up" -> (data as SignUpData).let { signUpData ->
                CredentialPrefs.saveCredentials(this, signUpData.mobile, signUpData.password)
                // With no stored subscription_status the flag reads false, so ArtistActivity gets
                // status true.
                val subscribed = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("subscription_status", false)
                launch(ArtistActivity::class.java, bundleOf("appBarTitle" to getString(R.string.artist), "status" to !subscribed), true)
            }
            "password" -> {
                launch(PwdChangeActivity::class.java, bundleOf("forgotData" to data, "appBarTitle" to getString(R.string.forgotpassword)))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify)
        viewModel.subscriptionStatus.observe(this, loadingStateObserver)
        viewModel.plan.observe(this, errorObserver)
        (viewModel.validationMessageLazy.value as LiveData<String>).observe(this, snackbarObserver(parentView))
        (viewModel.resendMessageLazy.value as LiveData<String>).observe(this, messageObserver)
        verify.setDebouncedClickListener { viewModel.verifyOtp(data, otp.text.toString().trim()) }
        // The automatic first request below runs only on a fresh start, so recreating the activity
        // sends no second code; later codes come from this button.
        resend.setDebouncedClickListener { requestOtp() }
        // ForgotActivity has sent the OTP already; sign-up asks for it here.
        if (savedInstanceState == null && data is SignUpData) requestOtp()
    }

    // The keyboard is shown each time the screen becomes visible, ready for the code.
    override fun onStart() {
        super.onStart()
        showSoftKeyboard(otp)
    }

    // With neither extra present, data is null and no request is made.
    private fun requestOtp() {
        when (val it = data) {
            is SignUpData -> viewModel.requestOtp(it.code, it.mobile)
            is ForgotData -> viewModel.requestOtp(it.code, it.mobile)
        }
    }
}
