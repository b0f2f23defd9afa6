/*
 * Sends the app's login, library and playlist requests to ApiService and reports each outcome
 * through MutableLiveData holders or toasts. Each request is built as a JsonObject, runs on the
 * RxJava io scheduler and is observed on the Android main thread, because LiveData.setValue and
 * Toast must be called there. Every field is a Kotlin lazy, so the service, the context, the
 * device values and each holder are made on first access and then reused. fetchArtists, login,
 * fetchContent and logout set loading to true on subscribe and to false on completion or error.
 * The playlist and favourite calls edit the static lists in LibraryData directly.
 */
package app.mvvm.observers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import app.home.LibraryData;
import app.network.ApiService;
import app.util.TextHelpers;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import com.utilities.godmusic.mvvm.model.AddLibraryData;
import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.CreatePlaylistData;
import com.utilities.godmusic.mvvm.model.DefaultData;
import com.utilities.godmusic.mvvm.model.PlaylistData;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.mvvm.model.UserData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Silences the lint warning about reading the hardware-tied Android ID, which deviceId$delegate
 * does through DeviceInfoProvider.
 */
@SuppressLint("HardwareIds")
public final class MusicRepository {
    /**
     * getApiService reads apiService$delegate, not this field. Each of the two lazies builds its
     * own Retrofit and HTTP client on first access.
     */
    public final Lazy<ApiService> retrofitApi = LazyKt.lazy(ApiServiceFactory.primary);
    public final Lazy apiService$delegate = LazyKt.lazy(ApiServiceFactory.secondary);
    public final Lazy appContext$delegate = LazyKt.lazy(AppContextProvider.instance);
    /**
     * DeviceInfoProvider is given this repository so it can reach the context. The Android ID is
     * read once and then cached for the life of the repository.
     */
    public final Lazy deviceId$delegate = LazyKt.lazy(new DeviceInfoProvider(0, this));
    /**
     * The token is read from preferences on first access only, so a token saved later is not seen
     * by this repository.
     */
    public final Lazy token = LazyKt.lazy(new DeviceInfoProvider(1, this));
    /**
     * Shared loading flag that several requests set to true on subscribe and to false when they
     * finish.
     */
    public final Lazy loadingState$delegate = LazyKt.lazy(BooleanStateFactory.loading);
    public final Lazy errorState$delegate = LazyKt.lazy(ErrorMessageStateFactory.errorMessage);
    public final Lazy userState$delegate = LazyKt.lazy(UserStateFactory.instance);
    public final Lazy logoutState$delegate = LazyKt.lazy(BooleanStateFactory.logout);
    public final Lazy signUpState = LazyKt.lazy(SignUpStateFactory.instance);
    public final Lazy updateRequiredState = LazyKt.lazy(BooleanStateFactory.updateRequired);
    /**
     * Some BooleanStateFactory instance names do not match these field names. Every index builds
     * the same empty holder, so only the field decides what a holder means.
     */
    public final Lazy otpSentState = LazyKt.lazy(BooleanStateFactory.success);
    public final Lazy messageState$delegate = LazyKt.lazy(ErrorMessageStateFactory.messageText);
    public final Lazy toastState = LazyKt.lazy(BooleanStateFactory.message);
    public final Lazy playlistState = LazyKt.lazy(BooleanStateFactory.offline);
    public final Lazy notificationsState = LazyKt.lazy(NotificationsStateFactory.instance);
    public final Lazy refreshState = LazyKt.lazy(BooleanStateFactory.error);
    public final Lazy artistsState$delegate = LazyKt.lazy(ArtistsStateFactory.instance);
    public final Lazy homeState = LazyKt.lazy(HomeStateFactory.instance);
    public final Lazy resourcesState = LazyKt.lazy(ResourcesStateFactory.instance);
    /**
     * contentState uses the contentList instance and contentListState uses contents. Both build
     * identical empty holders.
     */
    public final Lazy contentState = LazyKt.lazy(ContentStateFactory.contentList);
    public final Lazy albumsState = LazyKt.lazy(AlbumsStateFactory.instance);
    public final Lazy contentListState = LazyKt.lazy(ContentStateFactory.contents);
    public final Lazy songsState$delegate = LazyKt.lazy(SongsStateFactory.instance);
    public final Lazy songInfoState = LazyKt.lazy(SongInfoStateFactory.instance);
    public final Lazy subscriptionState = LazyKt.lazy(SubscriptionInfoStateFactory.subscription);
    public final Lazy pricingPlanState = LazyKt.lazy(PricingPlanStateFactory.instance);
    public final Lazy planState = LazyKt.lazy(PlanStateFactory.instance);
    public final Lazy orderState = LazyKt.lazy(OrderStateFactory.instance);
    public final Lazy subscriptionInfoState = LazyKt.lazy(SubscriptionInfoStateFactory.subscriptionInfo);

    // Adds to the stored copy of the playlist every song it doesn't hold yet and refreshes its song count.
    public static final void mergeSongs(MusicRepository musicRepository, PlaylistData playlistData, List<SongData> list) {
        // Scans all of LibraryData.playlists by id instead of stopping at the first hit, because
        // it must check that exactly one playlist matches.
        PlaylistData storedPlaylist = null;
        boolean playlistPresent = false;
        for (PlaylistData candidate : LibraryData.playlists) {
            if (candidate.getPlaylistId() == playlistData.getPlaylistId()) {
                // A second playlist with the same id throws IllegalArgumentException.
                if (playlistPresent) {
                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                }
                playlistPresent = true;
                storedPlaylist = candidate;
            }
        }
        // With no match this throws NoSuchElementException, so the playlist must already be in
        // LibraryData.playlists before the call.
        if (!playlistPresent) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // The incoming list is walked in order, and each song is checked against the stored songs
        // as they stand at that moment, including songs added earlier in this loop.
        for (SongData song : list) {
            SongData existingSong = null;
            // Linear search by id. For n stored songs and m incoming songs this costs up to n×m
            // comparisons.
            for (SongData playlistSong : storedPlaylist.getPlaylistSongs()) {
                if (playlistSong.getId() == song.getId()) {
                    existingSong = playlistSong;
                    break;
                }
            }
            // Only ids not yet stored are appended. Example: stored ids 1, 2 and incoming 2, 3, 3
            // → 3 is added once, the second 3 is found and skipped, and the count becomes 3.
            if (existingSong == null) {
                storedPlaylist.getPlaylistSongs().add(song);
            }
            // Runs once per incoming song, so an empty incoming list leaves the song count as it
            // was.
            storedPlaylist.setSongCount(storedPlaylist.getPlaylistSongs().size());
        }
    }

    /**
     * Static and takes the repository, so helpers such as DeviceInfoProvider can get the lazily
     * fetched application context from outside.
     */
    public static final Context getContext(MusicRepository musicRepository) {
        return (Context) musicRepository.appContext$delegate.getValue();
    }

    /**
     * Asks the server to add the item given by type and typeId to the playlist. Songs the reply
     * returns are then merged into the stored copy of that playlist.
     */
    public final void addToLibrary(PlaylistData playlistData, String type, int typeId) {
        JsonObject params = new JsonObject();
        // putUserParams receives the profile, the object, the key names and the type value;
        // type_id and playlist_id are added after it.
        TextHelpers.putUserParams(UserProfileData.INSTANCE, params, "user_id", "type", type);
        params.addProperty("type_id", typeId);
        params.addProperty("playlist_id", playlistData.getPlaylistId());
        // The request runs on an io thread. Callbacks run on the main thread, where the toast and
        // the changes to LibraryData happen.
        getApiService().addToPlaylist(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onNext(Object value) {
                AddLibraryData addLibraryData = (AddLibraryData) value;
                // Only status 200 merges, and the returned songs are added only where their ids
                // are missing.
                if (addLibraryData.getStatusCode() == 200) {
                    mergeSongs(MusicRepository.this, playlistData, addLibraryData.getSongData());
                }
                Context context = MusicRepository.getContext(MusicRepository.this);
                String message = addLibraryData.getMessage();
                // The server message is toasted for any status, as long as it is non-empty. The
                // value 1 is Toast.LENGTH_LONG.
                if (!(message == null || message.length() == 0)) {
                    Toast.makeText(context, message, 1).show();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            // A failed request gives no toast and changes no state.
            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Asks the server to create a named playlist holding the item given by type and typeId. On
     * success it records the playlist locally along with the songs the reply returns.
     */
    public final void createPlaylist(String playlistName, String type, int typeId) {
        JsonObject params = new JsonObject();
        TextHelpers.putUserParams(UserProfileData.INSTANCE, params, "user_id", "playlist_name", playlistName);
        params.addProperty("type", type);
        params.addProperty("type_id", typeId);
        getApiService().createPlaylist(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onNext(Object value) {
                CreatePlaylistData createPlaylistData = (CreatePlaylistData) value;
                if (createPlaylistData.getStatusCode() == 200) {
                    // The playlist is added to LibraryData.playlists before mergeSongs, which
                    // looks it up there and would otherwise throw NoSuchElementException. If a
                    // playlist with this id is already stored, mergeSongs finds two and throws
                    // IllegalArgumentException.
                    PlaylistData playlistData = new PlaylistData(createPlaylistData.getPlaylistId(), playlistName, createPlaylistData.getPlaylistImage(), 1);
                    LibraryData.playlists.add(playlistData);
                    mergeSongs(MusicRepository.this, playlistData, createPlaylistData.getSongData());
                }
                Context context = MusicRepository.getContext(MusicRepository.this);
                String message = createPlaylistData.getMessage();
                if (!(message == null || message.length() == 0)) {
                    Toast.makeText(context, message, 1).show();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends user_id and playlist_id. The reply goes to DeletePlaylistObserver, which ignores it,
     * so this method changes no local list or holder.
     */
    public final void deletePlaylist(int playlistId) {
        JsonObject params = new JsonObject();
        params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
        params.addProperty("playlist_id", playlistId);
        getApiService().deletePlaylist(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeletePlaylistObserver());
    }

    /**
     * Loads the artists for a type into the artists holder and toggles the loading flag around the
     * request.
     */
    public final void fetchArtists(String type) {
        // TextHelpers.createChecked supplies the starting object, and putUserParams then adds to
        // it.
        JsonObject params = TextHelpers.createChecked(type, "type");
        TextHelpers.putUserParams(UserProfileData.INSTANCE, params, "user_id", "type", type);
        getApiService().getArtists(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onNext(Object value) {
                List list = (List) value;
                // Replaces the whole list in the holder; an observer sees the new list, not a
                // merge.
                MusicRepository.this.getArtists().setValue(list);
            }

            @Override
            public void onComplete() {
                // Loading ends only on completion or error; onNext sets the data but leaves the
                // flag on.
                MusicRepository.this.getLoadingState().setValue(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                MusicRepository.this.getLoadingState().setValue(true);
            }

            @Override
            public void onError(Throwable error) {
                // UnknownHostException, which means the host name could not be resolved, maps to a
                // fixed connectivity message. Any other error posts its localized message, which
                // Throwable allows to be null.
                MusicRepository.this.getErrorMessage().setValue((error instanceof UnknownHostException) ? "Connectivity Error! Kindly check your internet connection and try again." : error.getLocalizedMessage());
                MusicRepository.this.getLoadingState().setValue(false);
            }
        });
    }

    /**
     * Logs in with the given credentials, the cached device ID and the stored token. The reply is
     * routed to the user holder or the error holder depending on status and type.
     */
    public final void login(String mobile, String password, String type) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("password", password);
        // On first use this reads the Android ID through the deviceId lazy.
        params.addProperty("device_id", getDeviceId());
        params.addProperty("token", (String) this.token.getValue());
        params.addProperty("device", "Android");
        getApiService().loginUser(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onNext(Object value) {
                UserData userData = (UserData) value;
                // Outcomes by status: 200 → the profile is updated, then the user is posted. 220
                // on a manual login → the user is posted without a profile update. Any non-200
                // auto-login, including 220 → null is posted. Anything else → the server message
                // goes to the error holder.
                if (userData.getStatusCode() == 200) {
                    // The profile is updated before the user is posted, so observers reacting to
                    // the user already see the new profile.
                    UserProfileData.INSTANCE.updateUserProfile(userData);
                    MusicRepository.this.getUserState().setValue(userData);
                } else if (userData.getStatusCode() == 220 && !Intrinsics.areEqual(type, "auto-login")) {
                    MusicRepository.this.getUserState().setValue(userData);
                } else if (Intrinsics.areEqual(type, "auto-login")) {
                    MusicRepository.this.getUserState().setValue(null);
                } else {
                    MusicRepository.this.getErrorMessage().setValue(userData.getMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                MusicRepository.this.getLoadingState().setValue(true);
            }

            @Override
            public void onError(Throwable error) {
                MusicRepository.this.getErrorMessage().setValue((error instanceof UnknownHostException) ? "Connectivity Error! Kindly check your internet connection and try again." : error.getLocalizedMessage());
                MusicRepository.this.getLoadingState().setValue(false);
            }

            @Override
            public void onComplete() {
                MusicRepository.this.getLoadingState().setValue(false);
            }
        });
    }

    /**
     * Loads the songs for type and typeId, with typeId sent as a string, and replaces the value in
     * the songs holder. The loading flag is handled as in fetchArtists.
     */
    public final void fetchContent(String type, String typeId) {
        JsonObject params = TextHelpers.createChecked(type, "type");
        TextHelpers.putUserParams(UserProfileData.INSTANCE, params, "user_id", "type", type);
        params.addProperty("type_id", typeId);
        getApiService().getSongs(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onNext(Object value) {
                List list = (List) value;
                MusicRepository.this.getSongsState().setValue(list);
            }

            @Override
            public void onComplete() {
                MusicRepository.this.getLoadingState().setValue(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                MusicRepository.this.getLoadingState().setValue(true);
            }

            @Override
            public void onError(Throwable error) {
                MusicRepository.this.getErrorMessage().setValue((error instanceof UnknownHostException) ? "Connectivity Error! Kindly check your internet connection and try again." : error.getLocalizedMessage());
                MusicRepository.this.getLoadingState().setValue(false);
            }
        });
    }

    /**
     * Sends the logout request with the standard_logout flag. The result is reported through the
     * logout holder.
     */
    public final void logout(String mobile, String password, boolean standardLogout) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("password", password);
        params.addProperty("device_id", getDeviceId());
        params.addProperty("standard_logout", standardLogout);
        getApiService().logoutUser(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onNext(Object value) {
                DefaultData defaultData = (DefaultData) value;
                // Status 200 posts true and returns, so no error is set. Any other status posts
                // false and then the server message. In both cases onComplete clears loading.
                if (defaultData.getStatusCode() == 200) {
                    MusicRepository.this.getLogoutState().setValue(true);
                    return;
                }
                MusicRepository.this.getLogoutState().setValue(false);
                MusicRepository.this.getErrorMessage().setValue(defaultData.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                MusicRepository.this.getLoadingState().setValue(true);
            }

            @Override
            public void onError(Throwable error) {
                MusicRepository.this.getErrorMessage().setValue((error instanceof UnknownHostException) ? "Connectivity Error! Kindly check your internet connection and try again." : error.getLocalizedMessage());
                MusicRepository.this.getLoadingState().setValue(false);
            }

            @Override
            public void onComplete() {
                MusicRepository.this.getLoadingState().setValue(false);
            }
        });
    }

    /**
     * Asks the server to remove the song from the favourites list. On success it drops the
     * matching song from LibraryData.songs.
     */
    public final void removeFavourite(SongData songData) {
        JsonObject params = new JsonObject();
        TextHelpers.putUserParams(UserProfileData.INSTANCE, params, "user_id", "type", "favourites");
        params.addProperty("type_id", songData.getId());
        getApiService().removeFromList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onNext(Object value) {
                DefaultData defaultData = (DefaultData) value;
                // On status 200 only the first local song with the same id is removed. If none
                // matches, the list is left as it is. The toast follows for any status.
                if (defaultData.getStatusCode() == 200) {
                    SongData matchingSong = null;
                    for (SongData librarySong : LibraryData.songs) {
                        if (librarySong.getId() == songData.getId()) {
                            matchingSong = librarySong;
                            break;
                        }
                    }
                    if (matchingSong != null) {
                        LibraryData.songs.remove(matchingSong);
                    }
                }
                Context context = MusicRepository.getContext(MusicRepository.this);
                String message = defaultData.getMessage();
                if (!(message == null || message.length() == 0)) {
                    Toast.makeText(context, message, 1).show();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            // A failed request gives no toast and changes no local list.
            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends the new name along with user_id and playlist_id. RenamePlaylistObserver ignores the
     * reply, so no local playlist is renamed here.
     */
    public final void renamePlaylist(int playlistId, String playlistName) {
        JsonObject params = TextHelpers.createChecked(playlistName, "playlistName");
        params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
        params.addProperty("playlist_id", playlistId);
        params.addProperty("playlist_name", playlistName);
        getApiService().updatePlaylist(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RenamePlaylistObserver());
    }

    /**
     * The first call creates the holder through its factory, and later calls return that same
     * object. The getters below follow the same pattern.
     */
    public final MutableLiveData<List<ArtistData>> getArtists() {
        return (MutableLiveData) this.artistsState$delegate.getValue();
    }

    /**
     * The first call reads the Android ID, and every later call returns the cached string.
     */
    public final String getDeviceId() {
        return (String) this.deviceId$delegate.getValue();
    }

    public final MutableLiveData<String> getErrorMessage() {
        return (MutableLiveData) this.errorState$delegate.getValue();
    }

    public final MutableLiveData<UserData> getUserState() {
        return (MutableLiveData) this.userState$delegate.getValue();
    }

    public final MutableLiveData<Boolean> getLogoutState() {
        return (MutableLiveData) this.logoutState$delegate.getValue();
    }

    public final MutableLiveData<List<SongData>> getSongsState() {
        return (MutableLiveData) this.songsState$delegate.getValue();
    }

    public final MutableLiveData<String> getMessageState() {
        return (MutableLiveData) this.messageState$delegate.getValue();
    }

    /**
     * Every request method in this class goes through this service, which is built on the first
     * call from ApiServiceFactory.secondary.
     */
    public final ApiService getApiService() {
        return (ApiService) this.apiService$delegate.getValue();
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return (MutableLiveData) this.loadingState$delegate.getValue();
    }
}
