package app.playlist.ui;

import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.UserData;

@SuppressWarnings("Convert2Lambda")
public final class UserStatusViewModel2 extends BaseViewModel {

	public final k.c statusLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<Boolean>>() {
		@Override
		public h.r.q<Boolean> invoke() {
			return (h.r.q<Boolean>) getContext().favouriteState.getValue();
		}
	});
	public final k.c userLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<UserData>>() {
		@Override
		public h.r.q<UserData> invoke() {
			return getContext().getUserState();
		}
	});
	/**
	 * These codes must match the switch in StatusFlagProvider: 1 is intro, 0 is artist, 2 is
	 * subscription.
	 */
	public final k.c introLiveData = e.e.d.w.h_2.M(new StatusFlagProvider(1, this));
	public final k.c artistStatusLiveData = e.e.d.w.h_2.M(new StatusFlagProvider(0, this));
	public final k.c subscriptionLiveData = e.e.d.w.h_2.M(new StatusFlagProvider(2, this));

	public UserStatusViewModel2() {}

}
