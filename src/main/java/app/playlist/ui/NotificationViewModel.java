package app.playlist.ui;

import app.mvvm.observers.MusicRepository;
import app.mvvm.observers.SearchObserver;
import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.NotificationData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import java.util.List;

@SuppressWarnings("Convert2Lambda")
public final class NotificationViewModel extends BaseViewModel {

	/**
	 * The request carries only user_id. The response is handled by SearchObserver, not by a
	 * notification-specific observer.
	 */
	public final k.c fetchNotifications = e.e.d.w.h_2.M(new k.o.b.a<k.j_2>() {
		@Override
		public k.j_2 invoke() {
			MusicRepository repo = getContext();
			e.e.e.r apiCall = new e.e.e.r();

			apiCall.h("user_id", UserProfileData.INSTANCE.getUserId());
			repo.getApiService().getNotifications(apiCall).j(i.a.n.a.b_3).e(i.a.i.a.a.a()).h(new SearchObserver(repo));
			return k.j_2.a;
		}
	});
	public final k.c notificationsLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<List<NotificationData>>>() {
		@Override
		public h.r.q<List<NotificationData>> invoke() {
			// The cast is unchecked. notificationsState must hold a holder of a NotificationData
			// list.
			return (h.r.q<List<NotificationData>>)getContext().notificationsState.getValue();
		}
	});

	public NotificationViewModel() {}

}
