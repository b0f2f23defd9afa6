/*
 * Lets a user ask for a password-reset OTP by mobile number or e-mail address. The country picker
 * fills the dial code and flag, the send button checks the input and posts a JSON request on an IO
 * thread, and SendOtpObserver handles the reply through the repository. The view model's LiveData
 * drive the loading state, errors, snackbar and navigation. These observers are registered in
 * onCreate, before any click can start a request.
 */
package com.utilities.godmusic.ui.activity

import android.os.Bundle
import android.util.Patterns
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.common.ui.binding.launch
import app.common.ui.binding.setDebouncedClickListener
import app.mvvm.observers.SendOtpObserver
import app.playlist.ui.ProfileViewModel
import app.ui.base.BaseActivity
import com.google.gson.JsonObject
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.ForgotData
import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.listeners.OnCountryPickerListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_forgot.*
import java.util.Locale

class ForgotActivity : BaseActivity(), OnCountryPickerListener {

    private val viewModel by viewModels<ProfileViewModel>()

    private val countryPicker by lazy { showCountryPicker(this) }

    private val defaultCountry by lazy { countryPicker.getCountryByLocale(Locale.getDefault()) }

    private val navigationObserver = Observer<Boolean> {
        // Any emitted flag, true or false, navigates. ForgotData is built from the field text at
        // the moment of emission, not from the text that was sent.
        launch(VerifyActivity::class.java, bundleOf("forgotData" to ForgotData(countryCode.text.toString().trim(),
                mobileNumber.text.toString().trim()),
                "appBarTitle" to getString(R.string.verify_password)))
        // As VerifyActivity does: after the reset the login screen is next
        finish()
    }

    override fun onSelectCountry(country: Country?) {
        // let runs on a null country too: the dial code text and the flag image are then cleared.
        country.let {
            countryCode.text = it?.dialCode
            countryFlag.setImageDrawable(country?.let { selected -> ContextCompat.getDrawable(this, selected.flag) })
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_forgot)
        viewModel.run {
            subscriptionStatus.observe(this@ForgotActivity, loadingStateObserver)
            flagLiveData.observe(this@ForgotActivity, navigationObserver)
            plan.observe(this@ForgotActivity, errorObserver)
            stringLiveData.observe(this@ForgotActivity, snackbarObserver(parentView))
        }
        back.setDebouncedClickListener { onBackPressedDispatcher.onBackPressed() }
        sendOtp.setDebouncedClickListener {
            val code = countryCode.text.toString().trim()
            val mobile = mobileNumber.text.toString().trim()
            val email = emailAddress.text.toString().trim()
            // A mobile number or an e-mail address is required; an e-mail address, if given, must be valid
            if (mobile.isEmpty() && email.isEmpty()) {
                viewModel.toastMessage.value = viewModel.model.getString(R.string.validate_mobile_email)
            } else if (email.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                val repository = viewModel.repository
                val request = JsonObject()
                request.addProperty("country_code", code)
                request.addProperty("mobile", mobile)
                request.addProperty("email", email)
                request.addProperty("otp_for", "forgotpassword")
                // The call runs on the IO scheduler and its result is delivered on the main
                // thread, so SendOtpObserver can update LiveData and the UI.
                repository.apiService.requestOtp(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SendOtpObserver(repository))
            } else {
                viewModel.toastMessage.value = viewModel.model.getString(R.string.validate_email)
            }
        }
        countryCode.setDebouncedClickListener { countryPicker.showDialog(this) }
        // This shows the device locale's country at start. Reading defaultCountry here also
        // creates the lazy picker.
        onSelectCountry(defaultCountry)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to this screen, so the keyboard reopens on the mobile field
        // each time.
        showSoftKeyboard(mobileNumber)
    }
}
