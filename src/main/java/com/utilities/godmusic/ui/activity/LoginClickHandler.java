/*
 * Runs as a one-argument Kotlin function bound to a login view, and clickType picks the action on
 * the LoginActivity held in owner. Type 0 trims both fields, posts a validation message to the
 * view model's toast LiveData if one is empty, and otherwise asks the repository to log in. Types
 * 1 and 2 open sign-up and forgot-password, with the forgot screen given its app-bar title. Type 3
 * shows the activity's lazily built country picker.
 */
package com.utilities.godmusic.ui.activity;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.countrypicker.CountryPicker;
import com.utilities.godmusic.R;

import databinding.ViewIds;

import app.playlist.ui.UserStatusViewModel;

import app.common.ui.binding.BindingUtils;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LoginClickHandler extends Lambda<Unit> implements Function1<View, Unit>
{

	public final int clickType;
	public final Object owner;

	public LoginClickHandler(int clickType, Object owner) {
		super(1);
		this.clickType = clickType;
		this.owner = owner;
	}

	@Override
	public final Unit invoke(View it) {
		// 0: sign in, 1: sign up, 2: forgot password, 3: country code
		switch(this.clickType) {
			case 0:
				UserStatusViewModel viewModel = LoginActivity.viewModelOf((LoginActivity)this.owner);

				TextInputEditText mobileInput = (TextInputEditText)((LoginActivity)this.owner).findCachedView(ViewIds.mobileNumber);
				// Trimming means a field holding only spaces counts as empty: "  " becomes "" and
				// gives validate_mobile.
				String mobileNumber = StringsKt.trim((CharSequence)String.valueOf(mobileInput.getText())).toString();

				TextInputEditText passwordInput = (TextInputEditText)((LoginActivity)this.owner).findCachedView(ViewIds.password);
				String password = StringsKt.trim((CharSequence)String.valueOf(passwordInput.getText())).toString();

				// The mobile number is checked first, so with both fields empty only
				// validate_mobile is posted.
				if (mobileNumber == null || mobileNumber.length() == 0) {
					viewModel.getToastMessage().setValue(viewModel.getModel().getString(R.string.validate_mobile));
				} else if (password == null || password.length() == 0) {
					viewModel.getToastMessage().setValue(viewModel.getModel().getString(R.string.validate_password));
				} else {
					// Reached only when both trimmed values are non-empty.
					viewModel.getRepository().login(mobileNumber, password, "login");
				}
				return Unit.INSTANCE;
			case 1:
				BindingUtils.launch((LoginActivity) this.owner, SignUpActivity.class, null, false);
				return Unit.INSTANCE;
			case 2:
				Class<ForgotActivity> target = ForgotActivity.class;
				LoginActivity activity = (LoginActivity) this.owner;
				Pair[] pair = new Pair[1];
				String string = activity.getString(R.string.forgotpassword);

				// Passed under the key appBarTitle in the launch bundle.
				pair[0] = new Pair<String, String>("appBarTitle", string);
				BindingUtils.launch(activity, target, BundleKt.bundleOf(pair), false);
				return Unit.INSTANCE;
			case 3:
				CountryPicker countryPicker = (CountryPicker)((LoginActivity)this.owner).countryPicker$delegate.getValue();
				countryPicker.showDialog((LoginActivity)this.owner);

				return Unit.INSTANCE;
			default:
				// LoginActivity binds only types 0 to 3; any other type throws.
				throw new NullPointerException();
		}
	}
}
