package app.playlist.ui;

import app.ui.base.BaseViewModel;

@SuppressWarnings("Convert2Lambda")
public final class ProfileViewModel extends BaseViewModel {

	/**
	 * Field initializers run before the constructor body, so stringSource is assigned before
	 * stringLiveData refers to it.
	 */
	public final k.c stringSource = e.e.d.w.h_2.M(StringLiveDataFactory.INSTANCE);
	public final k.c flagLiveData;
	public final k.c stringLiveData;

	public final h.r.q<String> getStringSource() {
		return (h.r.q<String>)this.stringSource.getValue();
	}

	public ProfileViewModel() {
		this.flagLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<Boolean>>() {
			@Override public h.r.q<Boolean> invoke() {
				return (h.r.q<Boolean>)getContext().successState.getValue();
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
