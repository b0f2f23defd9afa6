/*
 * Serves the music screens by pairing lazily exposed LiveData with request methods. Home, songs,
 * content and resources resolve to LiveData held by the repository, while the favourite count is
 * created here. Each request method builds a JSON body with the stored user id. It calls the API
 * on an IO thread and delivers the reply on the main thread to an observer. Three lazies wrap
 * SyncAction: each fires its fetch on first read and afterwards only returns the cached Unit.
 */
package app.playlist.ui;

import com.google.gson.JsonObject;
import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.ContentData;
import com.utilities.godmusic.mvvm.model.HomeData;
import com.utilities.godmusic.mvvm.model.PlaylistData;
import com.utilities.godmusic.mvvm.model.ResourceData;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.mvvm.model.TypeData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import app.mvvm.observers.FavouriteObserver;
import app.mvvm.observers.MusicRepository;
import app.mvvm.observers.RateSongObserver;
import app.mvvm.observers.RecommendationObserver;
import app.ui.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import kotlin.LazyKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MusicViewModel extends BaseViewModel {
    public final Lazy homeLazy;
    public final Lazy songsLazy;
    /**
     * Built by CountLiveDataFactory rather than taken from the repository, so it holds no value
     * until something sets it.
     */
    public final Lazy favouriteCountLazy = LazyKt.lazy(CountLiveDataFactory.INSTANCE);
    public final Lazy typeLazy = LazyKt.lazy(TypeLiveDataFactory.INSTANCE);
    public final Lazy contentLazy;
    private final Lazy resourcesLazy;
    /**
     * Reading a SyncAction lazy again does not refresh its data; the request goes out on the first
     * successful read only.
     */
    public final Lazy recommendationsLazy;
    public final Lazy recommendedLazy;
    public final Lazy trendingLazy;

    public final MutableLiveData<Integer> getFavouriteCount() {
        return (MutableLiveData) this.favouriteCountLazy.getValue();
    }

    public final MutableLiveData<TypeData> getTypeData() {
        return (MutableLiveData) this.typeLazy.getValue();
    }

    public final MutableLiveData<List<ResourceData>> getResourcesLazy() {
        return (MutableLiveData) this.resourcesLazy.getValue();
    }

    /**
     * The type code is passed through without checks. Unlike the other requests here, the reply
     * goes to an observer that is given only the song and not the repository.
     */
    public final void updateSongStats(SongData songData, int type) {
        Intrinsics.checkNotNullParameter(songData, "songData");
        MusicRepository repository = getContext();
        JsonObject params = new JsonObject();
        params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
        params.addProperty("track_id", songData.getId());
        params.addProperty("type", type);
        repository.getApiService().rateSong(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RateSongObserver(songData));
    }

    /**
     * type is not null-checked; Gson stores a null value as a JSON null property.
     */
    public final void fetchResourceType(String type) {
        MusicRepository repository = getContext();
        JsonObject params = new JsonObject();
        params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
        params.addProperty("type", type);
        repository.getApiService().getResources(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecommendationObserver(repository));
    }

    /**
     * The kind is fixed to "favourites" and type_id is the song id. This call uses the
     * addFavourite endpoint, while FavouriteAction sends its type-based request to
     * addToFavourites.
     */
    public final void addToFavourites(SongData songData) {
        Intrinsics.checkNotNullParameter(songData, "songData");
        MusicRepository repository = getContext();
        JsonObject params = new JsonObject();
        params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
        params.addProperty("type", "favourites");
        params.addProperty("type_id", songData.getId());
        repository.getApiService().addFavourite(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavouriteObserver(repository, songData));
    }

    /**
     * Only songs and albums are handled: a SongData sends its id with kind "song", and an
     * AlbumData sends its album id with kind "album". Any other object, including null, does
     * nothing.
     */
    public final void addToPlaylist(Object tobeAdded, PlaylistData playlistData) {
        Intrinsics.checkNotNullParameter(playlistData, "playlistData");
        if (tobeAdded instanceof SongData)
            getContext().addToLibrary(playlistData, "song", ((SongData) tobeAdded).getId());
        else if (tobeAdded instanceof AlbumData)
            getContext().addToLibrary(playlistData, "album", ((AlbumData) tobeAdded).getAlbumId());
    }

    /**
     * Uses the same dispatch as addToPlaylist but asks the repository for a new playlist with the
     * given name; unsupported objects create nothing.
     */
    public final void createPlaylist(Object tobeAdded, String playlistName) {
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        if (tobeAdded instanceof SongData)
            getContext().createPlaylist(playlistName, "song", ((SongData) tobeAdded).getId());
        else if (tobeAdded instanceof AlbumData)
            getContext().createPlaylist(playlistName, "album", ((AlbumData) tobeAdded).getAlbumId());
    }

    /**
     * The lazies built here only record their initializers; no repository lookup or network
     * request happens until each one is first read.
     */
    public MusicViewModel() {
        this.homeLazy = LazyKt.lazy(new HomeProvider());
        this.songsLazy = LazyKt.lazy(new SongsProvider());
        this.contentLazy = LazyKt.lazy(new ContentProvider());
        this.resourcesLazy = LazyKt.lazy(new ResourceProvider());
        // recommendationsLazy maps to the recently-uploaded request, recommendedLazy to
        // fetchContent("recommended"), and trendingLazy to the trending list.
        this.recommendationsLazy = LazyKt.lazy(new SyncAction(1, this));
        this.recommendedLazy = LazyKt.lazy(new SyncAction(2, this));
        this.trendingLazy = LazyKt.lazy(new SyncAction(0, this));
    }

    /**
     * Each provider calls getContext() when its lazy is first read and returns the repository's
     * LiveData itself, so repository updates reach this view model's observers.
     */
    final class HomeProvider extends Lambda<MutableLiveData<HomeData>> implements Function0<MutableLiveData<HomeData>> {
        HomeProvider() {
            super(0);
        }

        public MutableLiveData<HomeData> invoke() {
            return (MutableLiveData) getContext().homeState.getValue();
        }
    }

    final class SongsProvider extends Lambda<MutableLiveData<List<? extends SongData>>> implements Function0<MutableLiveData<List<? extends SongData>>> {
        SongsProvider() {
            super(0);
        }

        public MutableLiveData<List<? extends SongData>> invoke() {
            return (MutableLiveData) getContext().getSongsState();
        }
    }

    final class ContentProvider extends Lambda<MutableLiveData<List<? extends ContentData>>> implements Function0<MutableLiveData<List<? extends ContentData>>> {
        ContentProvider() {
            super(0);
        }

        public MutableLiveData<List<? extends ContentData>> invoke() {
            return (MutableLiveData) getContext().contentState.getValue();
        }
    }

    final class ResourceProvider extends Lambda<MutableLiveData<List<? extends ResourceData>>> implements Function0<MutableLiveData<List<? extends ResourceData>>> {
        ResourceProvider() {
            super(0);
        }

        public MutableLiveData<List<? extends ResourceData>> invoke() {
            return (MutableLiveData) getContext().resourcesState.getValue();
        }
    }
}
