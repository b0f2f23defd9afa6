package app.mvvm.observers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import app.home.LibraryData;
import app.network.ApiService;
import app.util.TextHelpers;

import com.utilities.godmusic.mvvm.model.AddLibraryData;
import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.CreatePlaylistData;
import com.utilities.godmusic.mvvm.model.DefaultData;
import com.utilities.godmusic.mvvm.model.PlaylistData;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.mvvm.model.UserData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import i.a.j.b;

import java.net.UnknownHostException;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Reading Settings.Secure "android_id" in DeviceInfoProvider trips the HardwareIds lint check, and
 * this silences that check for the whole class.
 */
@SuppressLint("HardwareIds")
public final class MusicRepository {
    /**
     * Built from ApiServiceFactory index 0. getApiService reads only the index 1 delegate below,
     * so every request in this class goes through that one.
     */
    public final k.c retrofitApi$delegate = e.e.d.w.h_2.M(ApiServiceFactory.primary);
    public final k.c apiService$delegate = e.e.d.w.h_2.M(ApiServiceFactory.secondary);
    public final k.c appContext$delegate = e.e.d.w.h_2.M(AppContextProvider.instance);
    /**
     * Both device providers get this repository so they can reach the application context through
     * getContext. Index 0 yields the Android ID and index 1 the stored device token.
     */
    public final k.c deviceId$delegate = e.e.d.w.h_2.M(new DeviceInfoProvider(0, this));
    public final k.c deviceToken$delegate = e.e.d.w.h_2.M(new DeviceInfoProvider(1, this));
    public final k.c loadingState$delegate = e.e.d.w.h_2.M(BooleanStateFactory.loading);
    public final k.c errorState$delegate = e.e.d.w.h_2.M(ErrorMessageStateFactory.errorMessage);
    public final k.c userState$delegate = e.e.d.w.h_2.M(UserStateFactory.instance);
    public final k.c logoutState$delegate = e.e.d.w.h_2.M(BooleanStateFactory.logout);
    public final k.c signUpState$delegate = e.e.d.w.h_2.M(SignUpStateFactory.instance);
    public final k.c favouriteState$delegate = e.e.d.w.h_2.M(BooleanStateFactory.favourite);
    public final k.c successState$delegate = e.e.d.w.h_2.M(BooleanStateFactory.success);
    public final k.c messageState$delegate = e.e.d.w.h_2.M(ErrorMessageStateFactory.messageText);
    public final k.c toastState$delegate = e.e.d.w.h_2.M(BooleanStateFactory.message);
    public final k.c playlistState$delegate = e.e.d.w.h_2.M(BooleanStateFactory.offline);
    public final k.c notificationsState$delegate = e.e.d.w.h_2.M(NotificationsStateFactory.instance);
    public final k.c refreshState$delegate = e.e.d.w.h_2.M(BooleanStateFactory.error);
    public final k.c artistsState$delegate = e.e.d.w.h_2.M(ArtistsStateFactory.instance);
    public final k.c homeState$delegate = e.e.d.w.h_2.M(HomeStateFactory.instance);
    public final k.c resourcesState$delegate = e.e.d.w.h_2.M(ResourcesStateFactory.instance);
    public final k.c contentState$delegate = e.e.d.w.h_2.M(ContentStateFactory.contentList);
    public final k.c albumsState$delegate = e.e.d.w.h_2.M(AlbumsStateFactory.instance);
    public final k.c contentListState$delegate = e.e.d.w.h_2.M(ContentStateFactory.contents);
    public final k.c songsState$delegate = e.e.d.w.h_2.M(SongsStateFactory.instance);
    public final k.c songInfoState$delegate = e.e.d.w.h_2.M(SongInfoStateFactory.instance);
    public final k.c subscriptionState$delegate = e.e.d.w.h_2.M(SubscriptionInfoStateFactory.subscription);
    public final k.c pricingPlanState$delegate = e.e.d.w.h_2.M(PricingPlanStateFactory.instance);
    public final k.c planState$delegate = e.e.d.w.h_2.M(PlanStateFactory.instance);
    public final k.c orderState$delegate = e.e.d.w.h_2.M(OrderStateFactory.instance);
    public final k.c subscriptionInfoState$delegate = e.e.d.w.h_2.M(SubscriptionInfoStateFactory.subscriptionInfo);

    // Adds to the stored copy of the playlist every song it doesn't hold yet and refreshes its song count.
    public static final void mergeSongs(MusicRepository musicRepository, PlaylistData playlistData, List<SongData> list) {
        // Precondition: LibraryData.playlists holds exactly one playlist with this id. None throws
        // NoSuchElementException, and two or more throw IllegalArgumentException. The scan
        // continues past a match so duplicates are caught.
        PlaylistData storedPlaylist = null;
        boolean playlistPresent = false;
        for (PlaylistData candidate : LibraryData.playlists) {
            if (candidate.getPlaylistId() == playlistData.getPlaylistId()) {
                if (playlistPresent) {
                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                }
                playlistPresent = true;
                storedPlaylist = candidate;
            }
        }
        if (!playlistPresent) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // Songs are matched by id only. A song already stored is skipped, and an id repeated in
        // the list is added once. Example: stored ids 4, 7 and incoming 7, 9, 9 give 4, 7, 9 with
        // count 3.
        for (SongData song : list) {
            SongData existingSong = null;
            for (SongData playlistSong : storedPlaylist.getPlaylistSongs()) {
                if (playlistSong.getId() == song.getId()) {
                    existingSong = playlistSong;
                    break;
                }
            }
            if (existingSong == null) {
                storedPlaylist.getPlaylistSongs().add(song);
            }
            // The count follows the list size after each song. An empty incoming list leaves the
            // count unchanged.
            storedPlaylist.setSongCount(storedPlaylist.getPlaylistSongs().size());
        }
    }

    /**
     * Static accessor so the anonymous observers and DeviceInfoProvider can reach the application
     * context delegate.
     */
    public static final Context getContext(MusicRepository musicRepository) {
        return (Context) musicRepository.appContext$delegate.getValue();
    }

    /**
     * On status 200 the returned songs are merged into the local copy of the playlist, which must
     * already be in LibraryData.playlists, or mergeSongs throws.
     */
    public final void addToLibrary(PlaylistData playlistData, String type, int typeId) {
        e.e.e.r params = new e.e.e.r();
        TextHelpers.putUserParams(UserProfileData.INSTANCE, params, "user_id", "type", type);
        params.h("type_id", typeId);
        params.h("playlist_id", playlistData.getPlaylistId());
        getApiService().addToPlaylist(params).j(i.a.n.a.b_3).e(i.a.i.a.a.a()).h(new i.a.f_2() {
            @Override
            public void f(Object value) {
                AddLibraryData addLibraryData = (AddLibraryData) value;
                if (addLibraryData.getStatusCode() == 200) {
                    mergeSongs(MusicRepository.this, playlistData, addLibraryData.getSongData());
                }
                // The server message is shown as a long toast whatever the status code, and
                // skipped when null or empty.
                Context context = MusicRepository.getContext(MusicRepository.this);
                String message = addLibraryData.getMessage();
                if (!(message == null || message.length() == 0)) {
                    Toast.makeText(context, message, 1).show();
                }
            }

            // Subscription, error and completion are ignored, so a failed request changes no state
            // and shows no message.
            @Override
            public void b(b disposable) {
            }

            @Override
            public void c(Throwable error) {
            }

            @Override
            public void a() {
            }
        });
    }

    /**
     * Creates the playlist on the server, seeded with the item given by type and typeId.
     */
    public final void createPlaylist(String playlistName, String type, int typeId) {
        e.e.e.r params = new e.e.e.r();
        TextHelpers.putUserParams(UserProfileData.INSTANCE, params, "user_id", "playlist_name", playlistName);
        params.i("type", type);
        params.h("type_id", typeId);
        getApiService().createPlaylist(params).j(i.a.n.a.b_3).e(i.a.i.a.a.a()).h(new i.a.f_2() {
            @Override
            public void f(Object value) {
                CreatePlaylistData createPlaylistData = (CreatePlaylistData) value;
                if (createPlaylistData.getStatusCode() == 200) {
                    PlaylistData playlistData = new PlaylistData(createPlaylistData.getPlaylistId(), playlistName, createPlaylistData.getPlaylistImage(), 1, null, 16, null);
                    // Must be added before mergeSongs, which looks the playlist up by id in
                    // LibraryData.playlists and throws if it is absent. If that id is already
                    // listed, mergeSongs throws for the duplicate.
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
            public void b(b disposable) {
            }

            @Override
            public void c(Throwable error) {
            }

            @Override
            public void a() {
            }
        });
    }

    /**
     * Only the server is asked. The observer ignores the result, so LibraryData.playlists still
     * holds the playlist afterwards.
     */
    public final void deletePlaylist(int playlistId) {
        e.e.e.r params = new e.e.e.r();
        params.h("user_id", UserProfileData.INSTANCE.getUserId());
        params.h("playlist_id", playlistId);
        getApiService().deletePlaylist(params).j(i.a.n.a.b_3).e(i.a.i.a.a.a()).h(new DeletePlaylistObserver());
    }

    /**
     * The result goes to getArtists. The loading flag is true from subscription until completion
     * or error.
     */
    public final void fetchArtists(String type) {
        e.e.e.r params = TextHelpers.createChecked(type, "type");
        TextHelpers.putUserParams(UserProfileData.INSTANCE, params, "user_id", "type", type);
        getApiService().getArtists(params).j(i.a.n.a.b_3).e(i.a.i.a.a.a()).h(new i.a.f_2() {
            @Override
            public void f(Object value) {
                List list = (List) value;
                MusicRepository.this.getArtists().h(list);
            }

            @Override
            public void a() {
                MusicRepository.this.getLoadingState().h(false);
            }

            @Override
            public void b(b disposable) {
                MusicRepository.this.getLoadingState().h(true);
            }

            @Override
            public void c(Throwable error) {
                // An UnknownHostException posts a fixed connectivity message. Any other error
                // posts its localized message, which may be null.
                MusicRepository.this.getErrorMessage().h((error instanceof UnknownHostException) ? "Connectivity Error! Kindly check your internet connection and try again." : error.getLocalizedMessage());
                MusicRepository.this.getLoadingState().h(false);
            }
        });
    }

    /**
     * type matters only when it equals "auto-login". In that case every non-200 result posts a
     * null user instead of an error message.
     */
    public final void login(String mobile, String password, String type) {
        e.e.e.r params = new e.e.e.r();
        params.i("mobile", mobile);
        params.i("password", password);
        params.i("device_id", getDeviceId());
        params.i("token", (String) this.deviceToken$delegate.getValue());
        params.i("device", "Android");
        getApiService().loginUser(params).j(i.a.n.a.b_3).e(i.a.i.a.a.a()).h(new i.a.f_2() {
            @Override
            public void f(Object value) {
                UserData userData = (UserData) value;
                // The branch order sets priority. 200 always updates the profile. 220 is passed on
                // only when type is not "auto-login". Auto-login with any other status posts null,
                // and the rest become error messages. Example: 220 with "auto-login" posts null.
                if (userData.getStatusCode() == 200) {
                    UserProfileData.INSTANCE.updateUserProfile(userData);
                    MusicRepository.this.getUserState().h(userData);
                } else if (userData.getStatusCode() == 220 && !k.o.c.h_2.a(type, "auto-login")) {
                    MusicRepository.this.getUserState().h(userData);
                } else if (k.o.c.h_2.a(type, "auto-login")) {
                    MusicRepository.this.getUserState().h(null);
                } else {
                    MusicRepository.this.getErrorMessage().h(userData.getMessage());
                }
            }

            @Override
            public void b(b disposable) {
                MusicRepository.this.getLoadingState().h(true);
            }

            @Override
            public void c(Throwable error) {
                MusicRepository.this.getErrorMessage().h((error instanceof UnknownHostException) ? "Connectivity Error! Kindly check your internet connection and try again." : error.getLocalizedMessage());
            }

            @Override
            public void a() {
                MusicRepository.this.getLoadingState().h(false);
            }
        });
    }

    /**
     * Publishes the song list to getSongsState. The loading and error handling match fetchArtists.
     */
    public final void fetchContent(String type, String typeId) {
        e.e.e.r params = TextHelpers.createChecked(type, "type");
        TextHelpers.putUserParams(UserProfileData.INSTANCE, params, "user_id", "type", type);
        params.i("type_id", typeId);
        getApiService().getSongs(params).j(i.a.n.a.b_3).e(i.a.i.a.a.a()).h(new i.a.f_2() {
            @Override
            public void f(Object value) {
                List list = (List) value;
                MusicRepository.this.getSongsState().h(list);
            }

            @Override
            public void a() {
                MusicRepository.this.getLoadingState().h(false);
            }

            @Override
            public void b(b disposable) {
                MusicRepository.this.getLoadingState().h(true);
            }

            @Override
            public void c(Throwable error) {
                MusicRepository.this.getErrorMessage().h((error instanceof UnknownHostException) ? "Connectivity Error! Kindly check your internet connection and try again." : error.getLocalizedMessage());
                MusicRepository.this.getLoadingState().h(false);
            }
        });
    }

    /**
     * The logout state is true only on status 200. Any other status posts false together with the
     * server message.
     */
    public final void logout(String mobile, String password, boolean standardLogout) {
        e.e.e.r params = new e.e.e.r();
        params.i("mobile", mobile);
        params.i("password", password);
        params.i("device_id", getDeviceId());
        params.f("standard_logout", standardLogout);
        getApiService().logoutUser(params).j(i.a.n.a.b_3).e(i.a.i.a.a.a()).h(new i.a.f_2() {
            @Override
            public void f(Object value) {
                DefaultData defaultData = (DefaultData) value;
                if (defaultData.getStatusCode() == 200) {
                    MusicRepository.this.getLogoutState().h(true);
                    return;
                }
                MusicRepository.this.getLogoutState().h(false);
                MusicRepository.this.getErrorMessage().h(defaultData.getMessage());
            }

            @Override
            public void b(b disposable) {
                MusicRepository.this.getLoadingState().h(true);
            }

            @Override
            public void c(Throwable error) {
                MusicRepository.this.getErrorMessage().h((error instanceof UnknownHostException) ? "Connectivity Error! Kindly check your internet connection and try again." : error.getLocalizedMessage());
            }

            @Override
            public void a() {
                MusicRepository.this.getLoadingState().h(false);
            }
        });
    }

    /**
     * This only ever removes. It sends a removeFromList request with type "favourites". On 200 the
     * first song in LibraryData.songs with the same id is dropped, and nothing changes locally if
     * none matches.
     */
    public final void toggleFavourite(SongData songData) {
        e.e.e.r params = new e.e.e.r();
        TextHelpers.putUserParams(UserProfileData.INSTANCE, params, "user_id", "type", "favourites");
        params.h("type_id", songData.getId());
        getApiService().removeFromList(params).j(i.a.n.a.b_3).e(i.a.i.a.a.a()).h(new i.a.f_2() {
            @Override
            public void f(Object value) {
                DefaultData defaultData = (DefaultData) value;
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
            public void b(b disposable) {
            }

            @Override
            public void c(Throwable error) {
            }

            @Override
            public void a() {
            }
        });
    }

    /**
     * Only the server is updated. The observer ignores the result, so no local playlist name
     * changes here.
     */
    public final void renamePlaylist(int playlistId, String playlistName) {
        e.e.e.r params = TextHelpers.createChecked(playlistName, "playlistName");
        params.h("user_id", UserProfileData.INSTANCE.getUserId());
        params.h("playlist_id", playlistId);
        params.i("playlist_name", playlistName);
        getApiService().updatePlaylist(params).j(i.a.n.a.b_3).e(i.a.i.a.a.a()).h(new RenamePlaylistObserver());
    }

    public final h.r.q<List<ArtistData>> getArtists() {
        return (h.r.q) this.artistsState$delegate.getValue();
    }

    public final String getDeviceId() {
        return (String) this.deviceId$delegate.getValue();
    }

    public final h.r.q<String> getErrorMessage() {
        return (h.r.q) this.errorState$delegate.getValue();
    }

    public final h.r.q<UserData> getUserState() {
        return (h.r.q) this.userState$delegate.getValue();
    }

    public final h.r.q<Boolean> getLogoutState() {
        return (h.r.q) this.logoutState$delegate.getValue();
    }

    public final h.r.q<List<SongData>> getSongsState() {
        return (h.r.q) this.songsState$delegate.getValue();
    }

    public final h.r.q<String> getMessageState() {
        return (h.r.q) this.messageState$delegate.getValue();
    }

    /**
     * Always the index 1 service from ApiServiceFactory.
     */
    public final ApiService getApiService() {
        return (ApiService) this.apiService$delegate.getValue();
    }

    public final h.r.q<Boolean> getLoadingState() {
        return (h.r.q) this.loadingState$delegate.getValue();
    }
}
