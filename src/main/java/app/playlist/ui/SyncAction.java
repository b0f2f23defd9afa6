/*
 * Sends one of three content requests for MusicViewModel, chosen by classId, and returns Unit so
 * it can serve as a lazy initializer. The two list requests post the stored user id on an IO
 * thread and hand their replies, on the main thread, to observers bound to the repository. The
 * recommended case delegates to the repository's fetchContent. Because MusicViewModel wraps each
 * case in a lazy, each request goes out once per view model.
 */
package app.playlist.ui;

import com.google.gson.JsonObject;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import app.mvvm.observers.MusicRepository;
import app.mvvm.observers.RecentlyUploadedObserver;
import app.mvvm.observers.TrendingListObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncAction extends Lambda<Unit> implements Function0<Unit> {
    public final int classId;
    public final Object viewModel;

    // 0: trending list, 1: recently uploaded, 2: recommended content
    public final Unit invoke() {
        MusicRepository repository;
        JsonObject params;
        switch (this.classId) {
            case 0:
                // The repository is resolved when invoke runs, through the view model's
                // getContext().
                repository = ((MusicViewModel) this.viewModel).getContext();
                params = new JsonObject();
                params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
                repository.getApiService().getTrendingList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TrendingListObserver(repository));
                return Unit.INSTANCE;
            case 1:
                repository = ((MusicViewModel) this.viewModel).getContext();
                params = new JsonObject();
                params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
                repository.getApiService().getRecentlyUploaded(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecentlyUploadedObserver(repository));
                return Unit.INSTANCE;
            case 2:
                ((MusicViewModel) this.viewModel).getContext().fetchContent("recommended", null);
                return Unit.INSTANCE;
            default:
                // Any other id throws a NullPointerException.
                throw null;
        }
    }

    public SyncAction(int i, Object obj) {
        super(0);
        this.classId = i;
        this.viewModel = obj;
    }
}
