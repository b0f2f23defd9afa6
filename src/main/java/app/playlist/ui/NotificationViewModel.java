/*
 * Fetches the current user's notifications and exposes the repository's notification list. Reading
 * fetchNotifications' value starts the request once; the lazy caches Unit, so later reads send
 * nothing. notificationsLiveData returns the holder inside the repository's notificationsState
 * lazy, so the view model and the repository share one holder.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.mvvm.observers.MusicRepository;
import app.mvvm.observers.NotificationsObserver;
import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.NotificationData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import java.util.List;

@SuppressWarnings("Convert2Lambda")
public final class NotificationViewModel extends BaseViewModel {

	/**
	 * The request carries only user_id. The response is handled by NotificationsObserver.
	 */
	public final Lazy fetchNotifications = LazyKt.lazy(new Function0<Unit>() {
		@Override
		public Unit invoke() {
			MusicRepository repo = getContext();
			JsonObject apiCall = new JsonObject();

			apiCall.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
			// The network call runs on an IO thread and the observer runs on the main thread,
			// where LiveData values can be set directly.
			repo.getApiService().getNotifications(apiCall).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NotificationsObserver(repo));
			return Unit.INSTANCE;
		}
	});
	public final Lazy notificationsLiveData = LazyKt.lazy(new Function0<MutableLiveData<List<NotificationData>>>() {
		@Override
		public MutableLiveData<List<NotificationData>> invoke() {
			return (MutableLiveData<List<NotificationData>>)getContext().notificationsState.getValue();
		}
	});

	public NotificationViewModel() {}

}
