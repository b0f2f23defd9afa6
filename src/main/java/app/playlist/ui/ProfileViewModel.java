/*
 * Exposes a toast message holder and the repository's OTP-sent flag. stringSource creates one
 * MutableLiveData<String>, and stringLiveData returns that same holder through getToastMessage. A
 * value set through either is therefore seen through both. getFlagLiveData returns the
 * repository's otpSentState holder itself.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.ui.base.BaseViewModel;

@SuppressWarnings("Convert2Lambda")
public final class ProfileViewModel extends BaseViewModel {

	public final Lazy stringSource = LazyKt.lazy(StringLiveDataFactory.INSTANCE);
	private final Lazy flagLiveData;
	private final Lazy stringLiveData;

	public final MutableLiveData<String> getToastMessage() {
		return (MutableLiveData<String>)this.stringSource.getValue();
	}

	public ProfileViewModel() {
		this.flagLiveData = LazyKt.lazy(new Function0<MutableLiveData<Boolean>>() {
			@Override public MutableLiveData<Boolean> invoke() {
				return (MutableLiveData<Boolean>)getContext().otpSentState.getValue();
			}
		});
		this.stringLiveData = LazyKt.lazy(new Function0<MutableLiveData<String>>() {
			@Override public MutableLiveData<String> invoke() {
				return getToastMessage();
			}
		});
	}

	public final MutableLiveData<Boolean> getFlagLiveData() {
		return (MutableLiveData<Boolean>)this.flagLiveData.getValue();
	}

	public final MutableLiveData<String> getStringLiveData() {
		return (MutableLiveData<String>)this.stringLiveData.getValue();
	}
}
