/*
 * Exposes the repository's sign-up result and a locally created string holder. signUpLiveData
 * returns the holder inside the repository's signUpState. stringLiveData resolves to the same
 * holder as getStringSource, so a value set through one is observed through the other. Each holder
 * is created or fetched on first access.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.SignUpData;

@SuppressWarnings("Convert2Lambda")
public final class SignUpViewModel extends BaseViewModel {

	private final Lazy stringSource = LazyKt.lazy(SignUpStringFactory.INSTANCE);
	public final Lazy signUpLiveData;
	public final Lazy stringLiveData;

	public final MutableLiveData<String> getStringSource() {
		return (MutableLiveData<String>)this.stringSource.getValue();
	}

	public SignUpViewModel() {
		this.signUpLiveData = LazyKt.lazy(new Function0<MutableLiveData<SignUpData>>() {
			@Override public MutableLiveData<SignUpData> invoke() {
				return (MutableLiveData<SignUpData>)getContext().signUpState.getValue();
			}
		});
		this.stringLiveData = LazyKt.lazy(new Function0<MutableLiveData<String>>() {
			@Override public MutableLiveData<String> invoke() {
				return getStringSource();
			}
		});
	}
}
