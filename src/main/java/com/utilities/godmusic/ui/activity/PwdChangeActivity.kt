package com.utilities.godmusic.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.common.ui.binding.setDebouncedClickListener
import app.playlist.ui.AccountViewModel
import app.ui.base.BaseActivity
import com.utilities.godmusic.R
import kotlinx.android.synthetic.main.activity_pwd_change.*

class PwdChangeActivity : BaseActivity() {

    private val viewModel by viewModels<AccountViewModel>()

    private val doneObserver = Observer<Boolean> {
        if (it) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pwd_change)
        viewModel.subscriptionStatus.observe(this, loadingStateObserver)
        viewModel.plan.observe(this, errorObserver)
        viewModel.message.observe(this, snackbarObserver(parentView))
        (viewModel.successLazy.value as LiveData<Boolean>).observe(this, doneObserver)
        (viewModel.failureLazy.value as LiveData<Boolean>).observe(this, doneObserver)
        submit.setDebouncedClickListener {
            val newPassword = password.text.toString().trim()
            val confirm = confirmPassword.text.toString().trim()
            // ApiService has no request that changes a password, so a valid entry goes nowhere yet.
            when {
                newPassword.isEmpty() -> viewModel.message.value = getString(R.string.validate_password)
                newPassword.length < 6 -> viewModel.message.value = getString(R.string.validate_password_secure)
                newPassword != confirm -> viewModel.message.value = getString(R.string.validate_confirm_password)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        showSoftKeyboard(password)
    }
}
