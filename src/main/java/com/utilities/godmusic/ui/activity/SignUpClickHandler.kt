/*
 * Handles clicks on the sign-up screen, with the action chosen by a kind fixed at construction.
 * Submitting reads and trims every field and validates them in a fixed order. Only the first
 * failure is reported, as a message set on the view model's stringSource. If every check passes,
 * it asks the API whether a user with that email and mobile already exists, and hands the result
 * to SignUpObserver together with all form values.
 */
package com.utilities.godmusic.ui.activity

import android.util.Patterns
import android.view.View
import databinding.ViewIds
import app.mvvm.observers.SignUpObserver
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.utilities.godmusic.R
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// kind 0 submits the form, 1 opens the country picker, 2 navigates back.
internal class SignUpClickHandler(private val kind: Int, private val activity: SignUpActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> submit()
            1 -> activity.countryPickerLazy.value.showDialog(activity)
            2 -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun submit() {
        val signUpViewModel = SignUpActivity.viewModelOf(activity)
        val name = activity.findViewById<TextInputEditText>(ViewIds.name).text.toString().trim()
        val email = activity.findViewById<TextInputEditText>(ViewIds.emailAddress).text.toString().trim()
        // The dial code is not validated. It is only passed on to SignUpObserver.
        val code = activity.findViewById<MaterialTextView>(ViewIds.countryCode).text.toString().trim()
        val mobile = activity.findViewById<TextInputEditText>(ViewIds.mobileNumber).text.toString().trim()
        val password = activity.findViewById<TextInputEditText>(ViewIds.password).text.toString().trim()
        val confirm = activity.findViewById<TextInputEditText>(ViewIds.confirmPassword).text.toString().trim()

        // Checks stop at the first match. For example, a 5-character password with a matching
        // confirmation fails at the length check. A 6-character password with a different
        // confirmation fails at the equality check, which shows the same message as an empty
        // confirmation.
        when {
            name.isEmpty()             -> signUpViewModel.stringSource.setValue(signUpViewModel.model.getString(R.string.validate_name))
            email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> signUpViewModel.stringSource.setValue(signUpViewModel.model.getString(R.string.validate_email))
            mobile.isEmpty()           -> signUpViewModel.stringSource.setValue(signUpViewModel.model.getString(R.string.validate_mobile))
            password.isEmpty()         -> signUpViewModel.stringSource.setValue(signUpViewModel.model.getString(R.string.validate_password))
            confirm.isEmpty()          -> signUpViewModel.stringSource.setValue(signUpViewModel.model.getString(R.string.validate_confirm_password))
            // Length is counted after trim, so spaces at either end do not count toward the 6
            // characters.
            password.length < 6        -> signUpViewModel.stringSource.setValue(signUpViewModel.model.getString(R.string.validate_password_secure))
            password != confirm        -> signUpViewModel.stringSource.setValue(signUpViewModel.model.getString(R.string.validate_confirm_password))
            else -> {
                var repository = signUpViewModel.repository
                val params = JsonObject()
                params.addProperty("email", email)
                params.addProperty("mobile", mobile)
                // The lookup sends only email and mobile. subscribeOn(io) moves the request off
                // the main thread, and observeOn brings the result back to the main thread for
                // SignUpObserver.
                repository.apiService.checkUserExists(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SignUpObserver(repository, name, code, mobile, email, password))
            }
        }
    }
}
