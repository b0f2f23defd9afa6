/*
 * Shows credit details for one song, passed as a parcelable argument. onViewCreated requests the
 * song's info through the view model's repository. Two view-scoped observers copy the returned
 * list into the adapter's backing list and show or hide a loading view. The view model, song, list
 * and adapter are created lazily on first use.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;
import app.mvvm.observers.CategoryObserver;
import app.mvvm.observers.MusicRepository;
import app.playlist.ui.SongListViewModel;
import app.music.tabs.SongInfoAdapter;
import com.google.gson.JsonObject;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.mvvm.model.SongInfoData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SongCreditsFragment extends BaseFragment {
    /**
     * Maps view ids to found views; created on the first lookup and emptied when the view is
     * destroyed, so views from an old layout are not returned.
     */
    public HashMap _$_findViewCache38;
    public final Lazy songAdapter$delegate;
    public final Lazy songData$delegate;
    public final Lazy songList$delegate;
    public final Observer<List<SongInfoData>> songListObserver;
    public final Observer<Boolean> loadingObserver;
    public final Lazy viewModel$delegate;

    public SongCreditsFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from this fragment through FragmentProvider, scoping the view model to
        // this fragment; the null factory argument keeps the default factory.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SongListViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);

        // Reads the song passed in the fragment arguments under "data".
        final class SongDataProvider extends Lambda<SongData> implements Function0<SongData> {
            SongDataProvider() {
                super(0);
            }

            @Override
            public SongData invoke() {
                Bundle arguments = SongCreditsFragment.this.getArguments();
                // Missing arguments or a missing "data" entry yield null, and onViewCreated then
                // makes no request.
                return arguments != null ? (SongData) arguments.getParcelable("data") : null;
            }
        }
        this.songData$delegate = kotlin.LazyKt.lazy(new SongDataProvider());
        // This one list is handed to the adapter below, which is why the observer clears and
        // refills it instead of assigning a new list.
        this.songList$delegate = kotlin.LazyKt.lazy(EmptySongListProvider.INSTANCE);

        final class SongAdapterProvider extends Lambda<SongInfoAdapter> implements Function0<SongInfoAdapter> {
            SongAdapterProvider() {
                super(0);
            }

            @Override
            public SongInfoAdapter invoke() {
                return new SongInfoAdapter((List) SongCreditsFragment.this.songList$delegate.getValue());
            }
        }
        this.songAdapter$delegate = kotlin.LazyKt.lazy(new SongAdapterProvider());
        this.songListObserver = new Observer<List<SongInfoData>>() {
            @Override
            public void onChanged(List<SongInfoData> list) {
                // A null update leaves the list as it was, but the adapter is still notified.
                if (list != null) {
                    List songList = (List) SongCreditsFragment.this.songList$delegate.getValue();
                    songList.clear();
                    songList.addAll(list);
                }
                ((SongInfoAdapter) SongCreditsFragment.this.songAdapter$delegate.getValue()).notifyDataSetChanged();
            }
        };
        this.loadingObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean it) {
                // it must be non-null. true shows include11 (View.VISIBLE, 0), and false hides it
                // without keeping its space (View.GONE, 8); a missing include11 view fails the
                // check.
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                View view;
                int visibility;
                if (it) {
                    view = SongCreditsFragment.this.findViewCached(ViewIds.include11);
                    Intrinsics.checkExpressionValueIsNotNull(view, "include11");
                    visibility = 0;
                } else {
                    view = SongCreditsFragment.this.findViewCached(ViewIds.include11);
                    Intrinsics.checkExpressionValueIsNotNull(view, "include11");
                    visibility = 8;
                }
                view.setVisibility(visibility);
            }
        };
    }

    /**
     * The first call creates or fetches the view model from this fragment's store, which androidx
     * allows only while the fragment is attached.
     */
    public final SongListViewModel getSongListViewModel() {
        return (SongListViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references to views of the destroyed layout.
        HashMap hashMap = this._$_findViewCache38;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this._$_findViewCache38;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findViewCached(int i) {
        if (this._$_findViewCache38 == null) {
            this._$_findViewCache38 = new HashMap();
        }
        View view = (View) this._$_findViewCache38.get(Integer.valueOf(i));
        // On a miss, the id is searched in the current root view and the result is cached even if
        // it is null, and a cached null counts as a miss next time. With no root view, null is
        // returned and nothing is cached.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache38.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_song_info, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        SongData songData = (SongData) this.songData$delegate.getValue();
        // With no song, no request is sent and the list stays empty, but the observers are still
        // attached.
        if (songData != null) {
            BaseViewModel viewModel = SongCreditsFragment.this.getSongListViewModel();
            Intrinsics.checkExpressionValueIsNotNull(songData, "it");
            // Throwing null raises a NullPointerException when the view model or its repository is
            // missing.
            if (viewModel == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(songData, "songData");
            MusicRepository repository = viewModel.getContext();
            if (repository == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(songData, "songData");
            // The request body carries the current user's id and the song's id as user_id and
            // track_id.
            JsonObject params = new JsonObject();
            params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
            params.addProperty("track_id", songData.getId());
            // The request runs on the io scheduler, and its result is delivered on the main thread
            // to a CategoryObserver built with the repository.
            repository.getApiService().getSongInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoryObserver(repository));
        }
        // Using the view lifecycle owner stops both observers when this view is destroyed.
        getSongListViewModel().getSubscriptionStatus().observe(getViewLifecycleOwner(), this.loadingObserver);
        ((LiveData) getSongListViewModel().songInfoLiveData$delegate.getValue()).observe(getViewLifecycleOwner(), this.songListObserver);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.songInfoView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "songInfoView");
        // Reading the delegate here builds the adapter if nothing has touched it yet.
        recyclerView.setAdapter((SongInfoAdapter) this.songAdapter$delegate.getValue());
    }
}
