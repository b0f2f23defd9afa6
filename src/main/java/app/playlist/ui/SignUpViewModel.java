package app.playlist.ui;

import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.SignUpData;

@SuppressWarnings("Convert2Lambda")
public final class SignUpViewModel extends BaseViewModel {

	/**
	 * Field initializers run first, so stringSource is set before the constructor builds
	 * stringLiveData.
	 */
	public final k.c stringSource = e.e.d.w.h_2.M(SignUpStringFactory.INSTANCE);
	public final k.c signUpLiveData;
	public final k.c stringLiveData;

	public final h.r.q<String> getStringSource() {
		return (h.r.q<String>)this.stringSource.getValue();
	}

	public SignUpViewModel() {
		this.signUpLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<SignUpData>>() {
			@Override public h.r.q<SignUpData> invoke() {
				return (h.r.q<SignUpData>)getContext().signUpState.getValue();
			}
		});
		// Returns the same holder as stringSource.
		this.stringLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<String>>() {
			@Override public h.r.q<String> invoke() {
				return getStringSource();
			}
		});
	}
}
