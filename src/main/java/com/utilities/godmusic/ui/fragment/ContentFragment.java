/*
 * Shows a header image, a title and a song list for the item in its "data" argument, and turns
 * song taps into play requests to the host or into option sheets. Album songs arrive through
 * SongListViewModel: onViewCreated observes its LiveData with the view's lifecycle and asks its
 * repository for the album, and songsObserver passes the answer to showSongs. Genres and playlists
 * go straight to showSongs. The songs list is shared by the adapter and the play-all click and is
 * never replaced, so showSongs clears and refills it in place.
 */
package com.utilities.godmusic.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.GenreData;
import com.utilities.godmusic.mvvm.model.PlaylistData;
import com.utilities.godmusic.mvvm.model.SongData;

import app.common.ui.binding.BindingUtils;
import app.music.tabs.SongListAdapter;
import app.player.PlayerCallback;
import app.playlist.ui.SongListViewModel;
import app.profile.ContentFragmentItemClickRef;
import app.profile.ContentFragmentSongOptionRef;
import app.profile.ContentFragmentSongOptionRefB;
import app.profile.ContentSongItemRef;
import app.ui.base.BaseFragment;
import app.ui.event.ScreenAction;
import app.ui.event.SongListAction;
import app.util.bind.ImageBindings;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The songs of one album, genre or playlist, given as the "data" argument. A genre or playlist
 * brings its songs along; an album's songs are fetched by its id.
 */
public final class ContentFragment extends BaseFragment {
    /**
     * Null until onAttach; both places that use it check for null and do nothing when it is unset.
     */
    public PlayerCallback navigator;
    /**
     * Given to SongListAdapter in onViewCreated and read by PlayAllClick; being final, it is only
     * cleared and refilled, never swapped.
     */
    public final ArrayList<SongData> songs = new ArrayList<>();
    public final Lazy songListViewModel;
    public final Observer<List<SongData>> songsObserver;
    public final Observer<Boolean> progressObserver;

    public ContentFragment() {
        // Lazy: the view model is built on the first getSongListViewModel call, which in this
        // class only the album branch makes.
        this.songListViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SongListViewModel.class),
                new ViewModelStoreProvider(new FragmentProvider(this)), null);
        this.songsObserver = new Observer<List<SongData>>() {
            @Override
            public void onChanged(List<SongData> list) {
                // A null list leaves the songs already shown unchanged.
                if (list != null) {
                    ContentFragment.this.showSongs(list);
                }
            }
        };
        this.progressObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                View progressView = ContentFragment.this.findViewCached(R.id.progressView);
                // findViewCached may give null, and then nothing changes; a null value hides the
                // view, since Boolean.TRUE.equals(null) is false.
                if (progressView != null) {
                    progressView.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
                }
            }
        };
    }

    /**
     * DismissAction plays the song alone; RetryAction opens its options sheet, whose choices go to
     * onSongOptionListener.
     */
    public static final void dispatchEvent(ContentFragment fragment, ScreenAction action, Object item) {
        // Anything other than a SongData is ignored, whatever the action.
        if (!(item instanceof SongData)) {
            return;
        }
        if (Intrinsics.areEqual(action, ScreenAction.DismissAction.INSTANCE)) {
            PlayerCallback navigator = fragment.navigator;
            if (navigator != null) {
                navigator.onError(new SongListAction.SongSelectAction(CollectionsKt.listOf((SongData) item)));
            }
        } else if (Intrinsics.areEqual(action, ScreenAction.RetryAction.INSTANCE)) {
            // The sheet's type says where the song sits: a song on an album screen gives "Album
            // Songs", one in a genre or playlist gives "Songs".
            String type = fragment.getData() instanceof AlbumData ? "Album Songs" : "Songs";
            fragment.showDataDialog(item, type, new ContentFragmentSongOptionRef(fragment));
        }
    }

    /**
     * Null when there are no arguments or no "data" entry; onViewCreated then fills in neither the
     * header nor the songs.
     */
    public final Parcelable getData() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getParcelable("data") : null;
    }

    public final SongListViewModel getSongListViewModel() {
        return (SongListViewModel) this.songListViewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PlayerCallback.
        this.navigator = (PlayerCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is made anew with each view, but always over the same songs list.
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) findViewCached(R.id.songRecyclerView)).setAdapter(new SongListAdapter(this.songs,
                new ContentFragmentItemClickRef(this), (Function2) new ContentSongItemRef(this)));
        BindingUtils.setDebouncedClickListener(findViewCached(R.id.playAll), new PlayAllClick());
        Parcelable data = getData();
        ImageView image = (ImageView) findViewCached(R.id.contentImage);
        TextView title = (TextView) findViewCached(R.id.title);
        // Only albums show the options view and need the network; the other types carry their
        // songs with them.
        if (data instanceof AlbumData) {
            AlbumData album = (AlbumData) data;
            ImageBindings.loadImage(image, album.getAlbumImage());
            title.setText(album.getAlbumName());
            View options = findViewCached(R.id.optionsView);
            options.setVisibility(View.VISIBLE);
            BindingUtils.setDebouncedClickListener(options, new AlbumOptionsClick(album));
            SongListViewModel viewModel = getSongListViewModel();
            // Observing with the view's lifecycle drops these observers when the view is
            // destroyed, so a recreated view adds fresh ones without doubling them.
            viewModel.getSubscriptionStatus().observe(getViewLifecycleOwner(), this.progressObserver);
            viewModel.getPlan().observe(getViewLifecycleOwner(), this.errorObserver);
            viewModel.getSongsLiveData().observe(getViewLifecycleOwner(), this.songsObserver);
            // The album id goes as a string under type "album"; this runs on each view creation,
            // so a recreated view fetches again.
            viewModel.getRepository().fetchContent("album", String.valueOf(album.getAlbumId()));
        } else if (data instanceof GenreData) {
            GenreData genre = (GenreData) data;
            ImageBindings.loadImage(image, genre.getGenreImage());
            title.setText(genre.getGenreName());
            showSongs(genre.getGenreSongs());
        } else if (data instanceof PlaylistData) {
            PlaylistData playlist = (PlaylistData) data;
            ImageBindings.loadImage(image, playlist.getPlaylistImage());
            title.setText(playlist.getPlaylistName());
            showSongs(playlist.getPlaylistSongs());
        }
    }

    /** Refills the list the adapter holds; an empty one shows noDataItemView. */
    public final void showSongs(List<SongData> list) {
        this.songs.clear();
        // showIfNotEmpty decides; when it returns false the songs stay cleared, so the adapter and
        // PlayAllClick see an empty list.
        if (showIfNotEmpty(list, (LinearLayout) findViewCached(R.id.noDataItemView))) {
            this.songs.addAll(list);
        }
        ((RecyclerView) findViewCached(R.id.songRecyclerView)).getAdapter().notifyDataSetChanged();
    }

    /** Plays every song of the list in order, from the first. */
    final class PlayAllClick extends Lambda<Unit> implements Function1<View, Unit> {
        PlayAllClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            // Nothing happens with no host or no songs, e.g. an empty genre.
            if (navigator != null && !songs.isEmpty()) {
                // A copy is sent, so a later refill of songs leaves the queued list as it was.
                navigator.onError(new SongListAction.SongSelectAction(new ArrayList<>(songs)));
            }
            return Unit.INSTANCE;
        }
    }

    /** The album's own sheet: add the album to the library or to a playlist. */
    final class AlbumOptionsClick extends Lambda<Unit> implements Function1<View, Unit> {
        final AlbumData album;

        AlbumOptionsClick(AlbumData album) {
            super(1);
            this.album = album;
        }

        @Override
        public Unit invoke(View view) {
            // Unlike the per-song sheet in dispatchEvent, this one is typed "Album" and answers to
            // ContentFragmentSongOptionRefB.
            showDataDialog(album, "Album", new ContentFragmentSongOptionRefB(ContentFragment.this));
            return Unit.INSTANCE;
        }
    }
}
