/*
 * Hosts the sign-up form. It connects the view model's LiveData to loading, error, snackbar and
 * navigation observers, and attaches a SignUpClickHandler to each of the three clickable views. It
 * also fills in the dial code and flag for the device locale. The country picker and the default
 * country are lazy, and the default is looked up through the picker, so the call in onCreate
 * builds both. A SignUpData value on signUpLiveData opens VerifyActivity with that data.
 */
package com.utilities.godmusic.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import databinding.ViewIds
import app.ui.base.BaseActivity
import app.playlist.ui.SignUpViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.mukesh.countrypicker.CountryPicker
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.SignUpData
import app.common.ui.binding.launch
import app.common.ui.binding.setDebouncedClickListener
import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.listeners.OnCountryPickerListener
import androidx.core.os.bundleOf
import java.util.Locale

class SignUpActivity : BaseActivity(), OnCountryPickerListener {
    /**
     * Also called from onCreate with the locale's default country. A null country clears the code
     * text and the flag image.
     */
    override fun onSelectCountry(country: Country?) {
        findViewById<TextView>(ViewIds.countryCode).text = country?.dialCode
        findViewById<AppCompatImageView>(ViewIds.countryFlag).setImageDrawable(country?.let { ContextCompat.getDrawable(this, it.flag) })
    }

    private val viewModelLazy = ViewModelLazy(SignUpViewModel::class, ViewModelStoreProvider(this), DefaultViewModelFactoryProvider(this))
    /**
     * Public so SignUpClickHandler can show its dialog. It is built on first access, then reused
     * for the default-country lookup and the dialog.
     */
    val countryPickerLazy: Lazy<CountryPicker> = lazy { showCountryPicker(this) }
    private val defaultCountryLazy: Lazy<Country> = lazy { countryPickerLazy.value.getCountryByLocale(Locale.getDefault()) }
    /**
     * Passes the whole SignUpData to VerifyActivity under the key data.
     */
    private val verifyObserver = Observer<SignUpData> {
        launch(VerifyActivity::class.java, bundleOf("data" to it, "appBarTitle" to getString(R.string.verify_password)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)

        // Observers are tied to this activity's lifecycle, so they get values only while it is
        // started and are removed when it is destroyed.
        getViewModel().subscriptionStatus.observe(this, loadingStateObserver)
        getViewModel().plan.observe(this, errorObserver)
        (getViewModel().signUpLiveData.value as LiveData<SignUpData>).observe(this, verifyObserver)
        (getViewModel().stringLiveData.value as LiveData<String>).observe(this, snackbarObserver(findViewById<NestedScrollView>(ViewIds.parentView)))
        findViewById<MaterialButton>(ViewIds.signup).setDebouncedClickListener(SignUpClickHandler(0, this))
        findViewById<MaterialTextView>(ViewIds.countryCode).setDebouncedClickListener(SignUpClickHandler(1, this))
        findViewById<MaterialTextView>(ViewIds.signin).setDebouncedClickListener(SignUpClickHandler(2, this))
        // Runs after observers and listeners are in place, so the form starts with the dial code
        // for the device's default locale.
        onSelectCountry(defaultCountryLazy.value)
    }
    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so the keyboard reopens on the name field after
        // returning to this screen.
        showSoftKeyboard(findViewById<TextInputEditText>(ViewIds.name))
    }

    fun getViewModel(): SignUpViewModel  = viewModelLazy.value

    /**
     * Static access to the view model, used by SignUpClickHandler.
     */
    companion object
    {
        @JvmStatic
        fun viewModelOf(activity: SignUpActivity): SignUpViewModel = activity.getViewModel()
    }
}
