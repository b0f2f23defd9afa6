/*
 * Drives the login screen through a UserStatusViewModel created lazily from this activity's
 * ViewModelStore and default factory. onCreate attaches observers to the view model's LiveData,
 * binds sign in, sign up, forgot password and country code to LoginClickHandler types 0 to 3, and
 * fills in the device-locale country. userDataObserver routes a login reply: on 200 it saves the
 * credentials and opens ArtistActivity, SubscribeActivity or HomeActivity, and on 220 it shows a
 * device selection sheet. After a back action, submitLogin logs out, and a true deviceRemoved
 * value re-clicks sign in through autoSubmitObserver.
 */
package com.utilities.godmusic.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.listeners.OnCountryPickerListener;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.UserData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import databinding.ViewIds;

import app.analytics.AnalyticsLogger;
import app.prefs.CredentialPrefs;
import app.playlist.ui.UserStatusViewModel;
import app.ui.base.BaseActivity;
import app.ui.event.ScreenAction;
import app.net.check.LoginClickFunction;
import app.util.TextHelpers;

import app.common.ui.binding.BindingUtils;

import androidx.core.os.BundleKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class LoginActivity extends BaseActivity implements OnCountryPickerListener
{


	public HashMap viewCache;
	/**
	 * Resolved on the first getViewModel call, after construction, using the two provider lambdas
	 * built in the constructor.
	 */
	public final Lazy viewModel$delegate;
	public final Lazy authHelper$delegate;
	/**
	 * Public so that LoginClickHandler type 3 can show the same picker.
	 */
	public final Lazy countryPicker$delegate;
	/**
	 * Resolving this forces creation of the country picker it reads from.
	 */
	public final Lazy defaultCountry$delegate;

	public final Observer<UserData> userDataObserver;
	public final Observer<Boolean> autoSubmitObserver;

	/**
	 * Acts only on a BackAction: it logs out with the current trimmed mobile number and password,
	 * then observes deviceRemoved so a true value repeats the sign-in.
	 */
	public static final void submitLogin(LoginActivity activity, ScreenAction action, Object extra) {
		if (action instanceof ScreenAction.BackAction) {
			UserStatusViewModel viewModel = activity.getViewModel();
			String mobileNumber = TextHelpers.getTrimmedText((TextInputEditText)activity.findCachedView(ViewIds.mobileNumber), "mobileNumber");
			String password = TextHelpers.getTrimmedText((TextInputEditText)activity.findCachedView(ViewIds.password), "password");
			viewModel.getRepository().logout(mobileNumber, password, false);
			((LiveData)activity.getViewModel().deviceRemoved.getValue()).observe(activity, activity.autoSubmitObserver);
		}

	}


	@Override
	public void onSelectCountry(Country country) {
		TextView txtname = (MaterialTextView)this.findCachedView(ViewIds.countryCode);

		// A null country clears both the dial code and the flag.
		txtname.setText(country == null?null:country.getDialCode());
		AppCompatImageView icon = (AppCompatImageView)this.findCachedView(ViewIds.countryFlag);

		Drawable drawable = country == null?null:ContextCompat.getDrawable(this, country.getFlag());

		icon.setImageDrawable(drawable);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// These observers are not declared here, so they are inherited.
		LiveData liveData= getViewModel().getSubscriptionStatus();
		liveData.observe(this,loadingStateObserver);
		liveData = this.getViewModel().getPlan();
		liveData.observe(this,errorObserver);
		// profileData and apiError hold a LiveData that is unwrapped with getValue before
		// observing.
		liveData = (LiveData)this.getViewModel().profileData.getValue();
		liveData.observe(this, this.userDataObserver);
		liveData = (LiveData)this.getViewModel().apiError.getValue();
		NestedScrollView parentView = (NestedScrollView)this.findCachedView(ViewIds.parentView);
		// API errors are shown against the scroll view as the parent.
		liveData.observe(this,snackbarObserver(parentView));

		MaterialButton SigninButton = (MaterialButton)this.findCachedView(ViewIds.signin);
		BindingUtils.setDebouncedClickListener(SigninButton, new LoginClickHandler(0, this));

		MaterialButton signup = (MaterialButton)this.findCachedView(ViewIds.signup);
		BindingUtils.setDebouncedClickListener(signup, new LoginClickHandler(1, this));

		MaterialTextView forgotpwd = (MaterialTextView)this.findCachedView(ViewIds.forgotPassword);
		BindingUtils.setDebouncedClickListener(forgotpwd, new LoginClickHandler(2, this));

		MaterialTextView countryCode = (MaterialTextView)this.findCachedView(ViewIds.countryCode);
		BindingUtils.setDebouncedClickListener(countryCode, new LoginClickHandler(3, this));
		// Runs after setContentView, so the code and flag views exist when the locale country is
		// applied.
		this.onSelectCountry((Country)this.defaultCountry$delegate.getValue());
	}


	/**
	 * Only builds the lazy holders and observers; none of them touches views here, since the
	 * layout is set later in onCreate.
	 */
	public LoginActivity() {
		LoginViewModelFactoryProvider factoryProvider = new LoginViewModelFactoryProvider(this);
		viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserStatusViewModel.class), new LoginViewModelStoreProvider(this), factoryProvider);
		authHelper$delegate = kotlin.LazyKt.lazy(new Function0<AnalyticsLogger>() {
			@Override
			public AnalyticsLogger invoke() {
				return new AnalyticsLogger(LoginActivity.this);
			}
		});
		countryPicker$delegate = kotlin.LazyKt.lazy(new Function0<CountryPicker>() {
			@Override
			public CountryPicker invoke() {
				LoginActivity activity = LoginActivity.this;
				return activity.showCountryPicker(activity);
			}
		});
		defaultCountry$delegate = kotlin.LazyKt.lazy(new Function0<Country>() {
			@Override
			public Country invoke() {
				return ((CountryPicker)LoginActivity.this.countryPicker$delegate.getValue()).getCountryByLocale(Locale.getDefault());
			}
		});
		userDataObserver = new Observer<UserData>() {
			@Override
			public void onChanged(UserData data) {
				if (data.getStatusCode() == 200) {
					((AnalyticsLogger)LoginActivity.this.authHelper$delegate.getValue()).logEvent("login", UserProfileData.INSTANCE.getUserEmail());
					UserStatusViewModel viewModel = LoginActivity.this.getViewModel();
					String mobileNumber = TextHelpers.getTrimmedText((TextInputEditText)LoginActivity.this.findCachedView(ViewIds.mobileNumber), "mobileNumber");
					String password = TextHelpers.getTrimmedText((TextInputEditText)LoginActivity.this.findCachedView(ViewIds.password), "password");
					// The credentials are read again from the fields, trimmed, at the moment the
					// reply arrives.
					CredentialPrefs.saveCredentials(viewModel.getModel(), mobileNumber, password);
					// Users without artist data pick their artists first
					if (!(Boolean)LoginActivity.this.getViewModel().artistSelected.getValue()) {
						// The artist screen opens only when artistSelected is false and the reply
						// has null or empty artist data.
						Collection artistData = data.getArtistData();
						if (artistData == null || artistData.isEmpty()) {
							LoginActivity activity = LoginActivity.this;
							Pair[] extras = new Pair[2];
							String string = activity.getString(R.string.artist);
							extras[0] = new Pair<>("appBarTitle", string);
							// Example: subscribed false and isShowSubscription true give status
							// true; if subscribed is true, status is false. Null Boolean values
							// throw when unboxed here and above.
							boolean showSubscription = !(Boolean)LoginActivity.this.getViewModel().subscribed.getValue() && data.isShowSubscription();
							extras[1] = new Pair<>("status", showSubscription);
							// The early return skips the Subscribe or Home launch below.
							BindingUtils.launch(activity, ArtistActivity.class, BundleKt.bundleOf(extras), false);
							return;
						}
					}
					if (!(Boolean)LoginActivity.this.getViewModel().subscribed.getValue() && data.isShowSubscription()) {
						BindingUtils.launch(LoginActivity.this, SubscribeActivity.class, null, false);
					} else {
						BindingUtils.launch(LoginActivity.this, HomeActivity.class, null, true);
					}
				} else if (data.getStatusCode() == 220) {
					// Status 220 asks for a device choice; any other status code is ignored.
					LoginActivity.this.showSelectionSheet(data.getMessage(), "Device", new LoginClickFunction(LoginActivity.this));
				}
			}
		};
		autoSubmitObserver = new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean it) {
				// Re-fires the sign-in button's click listener with the current field contents.
				if (it) {
					((MaterialButton)LoginActivity.this.findCachedView(ViewIds.signin)).callOnClick();
				}
			}
		};
	}

	/**
	 * Static accessor used by LoginClickHandler.
	 */
	public static final UserStatusViewModel viewModelOf(LoginActivity activity) {
		return activity.getViewModel();
	}

	public final UserStatusViewModel getViewModel() {
		return (UserStatusViewModel)viewModel$delegate.getValue();
	}


	@Override
	public void onBackPressed() {
		finishAffinity();
	}

	@Override
	public void onStart() {
		super.onStart();
		TextInputEditText editText = (TextInputEditText)this.findCachedView(ViewIds.mobileNumber);
		// Runs on every start, not only on the first creation.
		showSoftKeyboard(editText);
	}

	@Override
	public View findCachedView(@IdRes int classId) {
		if (viewCache == null){
			viewCache = new HashMap();
		}
		View fragment = (View)viewCache.get(classId);
			if (fragment == null) {
				fragment = findViewById(classId);
				viewCache.put(classId, fragment);

			}
			return fragment;

	}

	}
