/*
 * Handles clicks on the artist screen's follow and unfollow buttons, with clickType choosing the
 * path invoke takes. Following subscribes the artist through the view model, switches the buttons
 * and adds the artist to the shared LibraryData.artists list if its id is not already there.
 * Unfollowing sends an unfollow request for the current user on an IO thread. It then switches the
 * buttons back and removes the matching library entry at once, without waiting for the response.
 */
package com.utilities.godmusic.ui.fragment;

import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import databinding.ViewIds;
import app.ui.base.BaseViewModel;
import app.mvvm.observers.ErrorMessageObserver;
import app.mvvm.observers.MusicRepository;
import app.playlist.ui.ArtistViewModel;
import app.home.LibraryData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FollowClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * 0 runs follow and 1 runs unfollow; any other value makes invoke throw a NullPointerException
     * through throw null.
     */
    public final int clickType;
    /**
     * Kept as Object and cast to ArtistFragment at each use, so any other type fails with a
     * ClassCastException on the first click.
     */
    public final Object fragment;

    public FollowClickHandler(int clickType, Object fragment) {
        super(1);
        this.clickType = clickType;
        this.fragment = fragment;
    }

    private void follow(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Button button = (MaterialButton) ((ArtistFragment) this.fragment).findViewCached(ViewIds.follow);
        Intrinsics.checkNotNullExpressionValue(button, "follow");
        // Acts only while the button shows the follow label and an artist argument exists.
        // Example: after one click the label reads following, so a second click does nothing.
        if (Intrinsics.areEqual(button.getText(), ((ArtistFragment) this.fragment).getString(R.string.follow))
                && ((ArtistFragment) this.fragment).getArtistData() != null) {
            ArtistData artistData = ((ArtistFragment) this.fragment).getArtistData();
            if (artistData != null) {
                ((ArtistFragment) this.fragment).getArtistViewModel().subscribeArtists(CollectionsKt.listOf(artistData));
            }
            ((ArtistFragment) this.fragment).updateFollowButtons(true);
            // After subscribing and switching the buttons, the library list is searched
            // null-safely by artist id for an existing entry.
            ArtistData currentArtist = ((ArtistFragment) this.fragment).getArtistData();
            if (currentArtist != null) {
                ArtistViewModel viewModel = ((ArtistFragment) this.fragment).getArtistViewModel();
                Intrinsics.checkNotNullExpressionValue(currentArtist, "it");
                if (viewModel == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(currentArtist, "artistData");
                Object found = null;
                Iterator<ArtistData> iterator = LibraryData.artists.iterator();
                while (iterator.hasNext()) {
                    ArtistData candidate = iterator.next();
                    if (Intrinsics.areEqual((Object) candidate.getArtistId(), (Object) currentArtist.getArtistId())) {
                        found = candidate;
                        break;
                    }
                }
                // Only add the artist to the library if it is not there yet
                if ((ArtistData) found == null) {
                    LibraryData.artists.add(currentArtist);
                }
            }
        }
    }

    private void unfollow(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ArtistData artistData = ArtistFragment.getArtistFromFragment((ArtistFragment) this.fragment);
        if (artistData != null) {
            String id = artistData.getArtistId();
            if (id != null) {
                BaseViewModel baseViewModel = ((ArtistFragment) this.fragment).getArtistViewModel();
                if (baseViewModel != null) {
                    Intrinsics.checkNotNullParameter(id, "artistId");
                    MusicRepository repository = baseViewModel.getContext();
                    if (repository != null) {
                        Intrinsics.checkNotNullParameter(id, "artist_id");
                        // The JSON request body carries the current user id and the artist id.
                        JsonObject requestParams = new JsonObject();
                        requestParams.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
                        // The call is subscribed on the io scheduler, and its result is delivered
                        // on the Android main thread to an ErrorMessageObserver built from the
                        // same repository.
                        requestParams.addProperty("artist_id", id);
                        repository.getApiService().unfollowArtist(requestParams)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ErrorMessageObserver(repository));
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            }
        }
        ((ArtistFragment) this.fragment).updateFollowButtons(false);
        // The buttons were reset just above whether or not a request was sent, so with no artist
        // argument the screen still returns to the follow state.
        ArtistData currentArtist = ((ArtistFragment) this.fragment).getArtistData();
        if (currentArtist != null) {
            ArtistViewModel viewModel = ((ArtistFragment) this.fragment).getArtistViewModel();
            Intrinsics.checkNotNullExpressionValue(currentArtist, "it");
            if (viewModel != null) {
                Intrinsics.checkNotNullParameter(currentArtist, "artistData");
                Object found = null;
                Iterator<ArtistData> iterator = LibraryData.artists.iterator();
                while (iterator.hasNext()) {
                    ArtistData candidate = iterator.next();
                    if (Intrinsics.areEqual((Object) candidate.getArtistId(), (Object) currentArtist.getArtistId())) {
                        found = candidate;
                        break;
                    }
                }
                ArtistData libraryArtist = (ArtistData) found;
                // Only the first entry with a matching id is removed; if the artist was never in
                // the library, the list stays unchanged.
                if (libraryArtist != null) {
                    LibraryData.artists.remove(libraryArtist);
                }
            } else {
                throw null;
            }
        }
    }

    @Override
    public Unit invoke(View p1) {
        // Returns Unit from either valid branch, as the Function1 signature requires.
        if (clickType == 0) {
            follow(p1);
        } else if (clickType == 1) {
            unfollow(p1);
        } else {
            throw null;
        }
        return Unit.INSTANCE;
    }
}
