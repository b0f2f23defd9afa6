/*
 * Shows one artist passed in the fragment arguments: its picture and name, a loading overlay, a
 * list of content rows, and follow and unfollow buttons. The view model, artist argument, row list
 * and adapter are lazies built in the constructor, so each is created on first use and then
 * reused. In onViewCreated the view model receives the artist id and its LiveData are observed
 * with the view lifecycle, and content emissions refill a list that the adapter also reads. Row
 * clicks come back through handleContentAction, which either hands a song to the host's
 * PlayerCallback or navigates with a Bundle.
 */
package com.utilities.godmusic.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.ContentData;
import com.utilities.godmusic.mvvm.model.SongData;

import databinding.ViewIds;
import app.profile.ArtistFragmentItemClickRef;
import app.profile.ArtistFragmentSongItemRef;
import app.music.tabs.ContentAdapter;
import app.ui.base.BaseFragment;
import app.ui.event.ScreenAction;
import app.ui.event.SongListAction;
import app.playlist.ui.ArtistViewModel;
import app.util.bind.ImageBindings;
import app.home.LibraryData;
import app.player.PlayerCallback;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ArtistFragment extends BaseFragment {
    /**
     * Set from the host context in onAttach and null until then; the song branch of
     * handleContentAction skips the hand-off while it is null.
     */
    public PlayerCallback callback;
    public final Lazy artistViewModel;
    /**
     * Maps a view id to the view found in the current hierarchy; created on the first lookup and
     * emptied when the view is destroyed.
     */
    public HashMap viewCache21;
    public final Observer<List<ContentData>> contentObserver;
    public final Lazy artistArgument;
    public final Observer<Boolean> progressObserver;
    /**
     * Replacing this list instead of editing it in place would leave the adapter showing old rows.
     */
    public final Lazy contentList;
    public final Lazy contentAdapter;

    public ArtistFragment() {
        super();
        // FragmentProvider returns this fragment and ViewModelStoreProvider takes its store, so
        // the view model is scoped to this fragment and outlives view recreation; the null factory
        // producer leaves the fragment's default factory in use.
        FragmentProvider frag = new FragmentProvider(this);
        this.artistViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ArtistViewModel.class),
                new ViewModelStoreProvider(frag), null);

        class ArtistDataArgument extends Lambda implements Function0 {

            ArtistDataArgument() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Read once, on first access; with no arguments or no "data" entry the artist
                // stays null for the fragment's life and onViewCreated skips all artist binding.
                Bundle data = getArguments();
                return data != null ? (ArtistData) data.getParcelable("data") : null;
            }
        }
        this.artistArgument = LazyKt.lazy(new ArtistDataArgument());
        this.contentList = LazyKt.lazy(EmptyListFactory.INSTANCE);

        class ContentAdapterFactory extends Lambda implements Function0 {

            ContentAdapterFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The adapter is handed the same list instance that contentList holds, and click
                // callbacks reach this fragment through the two reference objects.
                return new ContentAdapter((List) contentList.getValue(), new ArtistFragmentItemClickRef(ArtistFragment.this), new ArtistFragmentSongItemRef(ArtistFragment.this), false, 8);
            }
        }
        this.contentAdapter = LazyKt.lazy(new ContentAdapterFactory());
        this.contentObserver = new Observer() {

            @Override
            public final void onChanged(Object obj) {
                List contentData = (List) obj;
                // Clearing and then refilling in place, followed by a full refresh, makes each
                // emission replace every shown row; an empty emission leaves the list empty.
                List currentList = (List) contentList.getValue();
                currentList.clear();
                Intrinsics.checkNotNullExpressionValue(contentData, "it");
                currentList.addAll(contentData);
                ((ContentAdapter) contentAdapter.getValue()).notifyDataSetChanged();
            }
        };
        this.progressObserver = new Observer() {

            @Override
            public final void onChanged(Object obj) {
                Boolean showLoader = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(showLoader, "it");
                // 8 is View.GONE and 0 is View.VISIBLE, so true shows the progress overlay and
                // false removes it from the layout.
                int i = 8;
                if (showLoader) {
                    i = 0;
                }
                RelativeLayout progressView = (RelativeLayout) findViewCached(ViewIds.progressView);
                Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
                progressView.setVisibility(i);
            }
        };
    }

    /**
     * Routes a row click. For DismissAction, a SongData is wrapped as a one-song SongSelectAction
     * passed to callback.onError, and an AlbumData opens contentFragment with the album and the
     * album title string. For RetryAction with a ContentData, the content type picks the target,
     * and any other action and item pairing returns without doing anything.
     */
    public static final void handleContentAction(ArtistFragment fragment, ScreenAction action, Object item) {
        if (fragment == null) {
            throw null;
        }
        int destination;
        Bundle bundle;
        if (Intrinsics.areEqual(action, ScreenAction.DismissAction.INSTANCE)) {
            if (item instanceof SongData) {
                PlayerCallback callback = fragment.callback;
                if (callback != null) {
                    callback.onError(new SongListAction.SongSelectAction(CollectionsKt.listOf((SongData) item)));
                }
                return;
            }
            if (!(item instanceof AlbumData)) {
                return;
            }
            destination = R.id.contentFragment;
            String albumTitle = fragment.getString(R.string.album);
            bundle = BundleKt.bundleOf(new Pair<>("data", item), new Pair<>("appBarTitle", albumTitle));
        } else {
            if (!Intrinsics.areEqual(action, ScreenAction.RetryAction.INSTANCE) || !(item instanceof ContentData)) {
                return;
            }
            ContentData content = (ContentData) item;
            String type = content.getType();
            switch (type) {
                // Example: type "album" opens filterFragment with title "Albums", type "artist"
                // and typeId set to this artist's id, or null when there is no artist argument.
                case "album": {
                    destination = R.id.filterFragment;
                    ArtistData artistData = fragment.getArtistData();
                    String artistId = artistData != null ? artistData.getArtistId() : null;
                    bundle = BundleKt.bundleOf(new Pair<>("appBarTitle", "Albums"), new Pair<>("type", "artist"),
                            new Pair<>("typeId", artistId));
                    break;
                }
                case "song": {
                    destination = R.id.songFragment;
                    // Example: a row titled "Top Songs" gives type "Artist Top Songs", the artist
                    // id as typeId and "Top Songs" as the app bar title.
                    String songType = "Artist " + content.getTitle();
                    ArtistData artistData = fragment.getArtistData();
                    String artistId = artistData != null ? artistData.getArtistId() : null;
                    bundle = BundleKt.bundleOf(new Pair<>("type", songType), new Pair<>("typeId", artistId),
                            new Pair<>("appBarTitle", content.getTitle()));
                    break;
                }
                // Any other content type ends the method without navigating.
                default:
                    return;
            }
        }
        // Reached only from the album branch and the two content types, each of which has set both
        // destination and bundle.
        app.common.ui.binding.BindingUtils.navigateTo(fragment, destination, bundle);
    }

    /** The name ArtistFragmentItemClickRef calls handleContentAction by. */
    public static final void handleNavigation(ArtistFragment fragment, ScreenAction action, Object item) {
        handleContentAction(fragment, action, item);
    }

    /**
     * Static accessor through which FollowClickHandler.unfollow reads the artist.
     */
    public static final ArtistData getArtistFromFragment(ArtistFragment fragment) {
        return fragment.getArtistData();
    }

    public final ArtistData getArtistData() {
        return (ArtistData) this.artistArgument.getValue();
    }

    /**
     * The first call creates or fetches the fragment-scoped view model through the lazy built in
     * the constructor; later calls return the same instance.
     */
    public final ArtistViewModel getArtistViewModel() {
        return (ArtistViewModel) this.artistViewModel.getValue();
    }

    @Override
    public void clearCachedViews() {
        // The cache exists only after a first lookup, hence the null check.
        HashMap hashMap = this.viewCache21;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context must implement PlayerCallback; any other host fails here with a
        // ClassCastException.
        this.callback = (PlayerCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_artist, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView inflates new views, so cached entries would otherwise still point
        // into the destroyed hierarchy.
        HashMap hashMap = this.viewCache21;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without an artist argument, nothing is bound or observed and no adapter is set; only the
        // button listeners below are attached.
        if (getArtistData() != null) {
            AppCompatImageView artistImage = (AppCompatImageView) findViewCached(ViewIds.artistImage);
            Intrinsics.checkNotNullExpressionValue(artistImage, "artistImage");
            ArtistData artistData = getArtistData();
            ImageBindings.loadCircleImage(artistImage, artistData != null ? artistData.getArtistImage() : null);
            AppCompatTextView artistName = (AppCompatTextView) findViewCached(ViewIds.artistName);
            Intrinsics.checkNotNullExpressionValue(artistName, "artistName");
            ArtistData artistData3 = getArtistData();
            artistName.setText(artistData3 != null ? artistData3.getArtistName() : null);
            ArtistData artistData4 = getArtistData();
            if (artistData4 != null) {
                String artistId = artistData4.getArtistId();
                if (artistId != null) {
                    ArtistViewModel viewModel = getArtistViewModel();
                    if (viewModel != null) {
                        Intrinsics.checkNotNullParameter(artistId, "artistId");
                        // The id is set before the observers below are attached.
                        viewModel.artistId = artistId;
                    } else {
                        throw null;
                    }
                }
            }
            // Observing with the view lifecycle owner removes these observers when the view is
            // destroyed, so each onViewCreated adds fresh ones instead of stacking them.
            getArtistViewModel().getSubscriptionStatus().observe(getViewLifecycleOwner(), this.progressObserver);
            getArtistViewModel().getPlan().observe(getViewLifecycleOwner(), this.errorObserver);
            Unit loadArtistAction = (Unit) getArtistViewModel().loadArtistAction.getValue();
            ((LiveData) getArtistViewModel().contentsLiveData.getValue()).observe(getViewLifecycleOwner(), this.contentObserver);
            Object data = null;
            // Linear search of the shared library list by artist id. Ids are compared null-safely,
            // so a null id matches a library entry whose id is also null. A hit means the artist
            // is already followed.
            for (ArtistData artist : LibraryData.artists) {
                String artistId = artist.getArtistId();
                ArtistData artistData2 = getArtistData();
                if (Intrinsics.areEqual((Object) artistId, artistData2 != null ? artistData2.getArtistId() : null)) {
                    data = artist;
                    break;
                }
            }
            // Example: if the library holds artist "a1" and this screen shows "a1", the buttons
            // start in the following state.
            updateFollowButtons(data != null);
            RecyclerView contentRecyclerView = (RecyclerView) findViewCached(ViewIds.contentRecyclerView);
            Intrinsics.checkNotNullExpressionValue(contentRecyclerView, "contentRecyclerView");
            contentRecyclerView.setAdapter((ContentAdapter) contentAdapter.getValue());
        }
        // Both listeners are attached even with no artist argument; clickType 0 selects the follow
        // path and 1 the unfollow path in FollowClickHandler.
        MaterialButton follow = (MaterialButton) findViewCached(ViewIds.follow);
        Intrinsics.checkNotNullExpressionValue(follow, "follow");
        app.common.ui.binding.BindingUtils.setDebouncedClickListener(follow, new FollowClickHandler(0, this));
        MaterialButton unFollow = (MaterialButton) findViewCached(ViewIds.unFollow);
        Intrinsics.checkNotNullExpressionValue(unFollow, "unFollow");
        app.common.ui.binding.BindingUtils.setDebouncedClickListener(unFollow, new FollowClickHandler(1, this));
    }

    @Override
    public View findViewCached(int i) {
        // Looks the view up from getView() and caches it by id. When there is no view yet, or it
        // is gone, it returns null and caches nothing. An id that is not found is stored as null
        // and looked up again on the next call.
        if (this.viewCache21 == null) {
            this.viewCache21 = new HashMap();
        }
        View findViewById;
        View findViewById2 = (View) this.viewCache21.get(i);
        if (findViewById2 == null) {
            findViewById = getView();
            if (findViewById == null) {
                return null;
            }
            findViewById2 = findViewById.findViewById(i);
            HashMap hashMap = this.viewCache21;
            hashMap.put(i, findViewById2);
        }
        return findViewById2;
    }

    /**
     * True shows the following label and makes unFollow visible; false restores the follow label
     * and sets unFollow to 4 (View.INVISIBLE), which hides it but keeps its space.
     * FollowClickHandler.follow reads this label to decide whether to act.
     */
    public final void updateFollowButtons(boolean z) {
        Button button;
        int visibility;
        if (z) {
            Button button2 = (MaterialButton) findViewCached(ViewIds.follow);
            Intrinsics.checkNotNullExpressionValue(button2, "follow");
            button2.setText(getString(R.string.following));
            button = (MaterialButton) findViewCached(ViewIds.unFollow);
            Intrinsics.checkNotNullExpressionValue(button, "unFollow");
            visibility = 0;
        } else {
            Button button3 = (MaterialButton) findViewCached(ViewIds.follow);
            Intrinsics.checkNotNullExpressionValue(button3, "follow");
            button3.setText(getString(R.string.follow));
            button = (MaterialButton) findViewCached(ViewIds.unFollow);
            Intrinsics.checkNotNullExpressionValue(button, "unFollow");
            visibility = 4;
        }
        button.setVisibility(visibility);
    }
}
