/*
 * Exposes the user's data, an update-required flag and three stored status flags. The two LiveData
 * holders come from the repository. The flags are read from shared preferences through
 * StatusFlagProvider on first access only. getIntroCompleted and getArtistStatus therefore keep
 * returning the first value read, even if the preference changes later.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.UserData;

@SuppressWarnings("Convert2Lambda")
public final class UserStatusViewModel2 extends BaseViewModel {

	private final Lazy statusLiveData = LazyKt.lazy(new Function0<MutableLiveData<Boolean>>() {
		@Override
		public MutableLiveData<Boolean> invoke() {
			return (MutableLiveData<Boolean>) getContext().updateRequiredState.getValue();
		}
	});
	private final Lazy userLiveData = LazyKt.lazy(new Function0<MutableLiveData<UserData>>() {
		@Override
		public MutableLiveData<UserData> invoke() {
			return getContext().getUserState();
		}
	});
	private final Lazy introLiveData = LazyKt.lazy(new StatusFlagProvider(1, this));
	private final Lazy artistStatusLiveData = LazyKt.lazy(new StatusFlagProvider(0, this));
	/**
	 * Unlike the other two flags, this one has no getter here and is read through the public Lazy
	 * directly. Its value is a Boolean, not a LiveData.
	 */
	public final Lazy subscriptionLiveData = LazyKt.lazy(new StatusFlagProvider(2, this));

	public UserStatusViewModel2() {}

	public final MutableLiveData<Boolean> getStatusLiveData() {
		return (MutableLiveData<Boolean>) this.statusLiveData.getValue();
	}

	public final MutableLiveData<UserData> getUserLiveData() {
		return (MutableLiveData<UserData>) this.userLiveData.getValue();
	}

	public final boolean getIntroCompleted() {
		return (Boolean) this.introLiveData.getValue();
	}

	public final boolean getArtistStatus() {
		return (Boolean) this.artistStatusLiveData.getValue();
	}

}
