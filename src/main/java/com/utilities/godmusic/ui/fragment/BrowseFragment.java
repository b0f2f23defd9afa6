/*
 * Shows browse sections in a RecyclerView and maps actions on its items to song playback or
 * navigation. The data comes from the static HomeCache.contents if an earlier load filled it.
 * Otherwise it comes from the view model's content LiveData, whose non-null lists are stored in
 * that cache. Both paths end in setContents, which refills the one list the ContentAdapter was
 * built over and refreshes the adapter. The host activity, cast to PlayerCallback in onAttach,
 * receives song selections. Views are found through findViewCached, whose map is emptied when the
 * view is destroyed.
 */
package com.utilities.godmusic.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.utilities.godmusic.R;
import databinding.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;
import app.home.HomeCache;
import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.ContentData;
import com.utilities.godmusic.mvvm.model.GenreData;
import com.utilities.godmusic.mvvm.model.SongData;
import app.ui.event.ScreenAction;
import app.ui.event.SongListAction;
import app.playlist.ui.MusicViewModel;
import app.player.PlayerCallback;
import app.music.tabs.ContentAdapter;
import app.profile.BrowseFragmentItemClickRef;
import app.profile.BrowseFragmentSongItemRef;

import kotlin.collections.CollectionsKt;
import app.common.ui.binding.BindingUtils;

import androidx.core.os.BundleKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

public final class BrowseFragment extends BaseFragment {

    /**
     * Host activity cast in onAttach; it stays null before attachment, and dispatchItemClick then
     * skips the song case.
     */
    public PlayerCallback listener;

    /**
     * Lazy list from BrowseContentListFactory; the adapter holds this same list object, so
     * setContents clears and refills it instead of replacing it.
     */
    public final Lazy contents;

    /**
     * Lazy ContentAdapter from ContentAdapterFactory, first read either in setContents or when
     * onActivityCreated attaches it to the RecyclerView.
     */
    public final Lazy adapter;
    public final Observer<List<ContentData>> contentObserver;
    public final Observer<Boolean> progressObserver;

    /**
     * Maps view ids to views found under getView(); created on first lookup and emptied in
     * onDestroyView and clearCachedViews, so views from a destroyed hierarchy are not handed out.
     */
    public HashMap viewCache;

    /**
     * DismissAction plays a SongData or opens a genre, album or artist screen; RetryAction opens a
     * list screen chosen by ContentData.getType(). Any other action, item class or type string
     * does nothing.
     */
    public static final void dispatchItemClick(BrowseFragment fragment, ScreenAction option, Object item) {
        if(Intrinsics.areEqual(option, ScreenAction.DismissAction.INSTANCE)) {
            if(item instanceof SongData) {
                PlayerCallback callback = fragment.listener;
                if(callback != null) {
                    // The single song is wrapped in a one-element list and passed to the host's
                    // onError.
                    SongListAction.SongSelectAction action = new SongListAction.SongSelectAction(CollectionsKt.listOf((SongData) item));
                    callback.onError(action);
                }
            }
            else if(item instanceof GenreData) {
                // Genre and album items share contentFragment and differ only in the localized
                // appBarTitle.
                Pair dataPair = new Pair("data", item);
                String title = fragment.getString(R.string.genre);
                Bundle args = BundleKt.bundleOf(dataPair, new Pair("appBarTitle", title));
                BindingUtils.navigateTo(fragment, R.id.contentFragment, args);
            }
            else if(item instanceof AlbumData) {
                Pair dataPair = new Pair("data", item);
                String title = fragment.getString(R.string.album);
                Bundle args = BundleKt.bundleOf(dataPair, new Pair("appBarTitle", title));
                BindingUtils.navigateTo(fragment, R.id.contentFragment, args);
            }
            else if(item instanceof ArtistData) {
                // Artists go to artistFragment with only the data argument and no appBarTitle.
                Bundle args = BundleKt.bundleOf(new Pair("data", item));
                BindingUtils.navigateTo(fragment, R.id.artistFragment, args);
            }
        }
        else if(Intrinsics.areEqual(option, ScreenAction.RetryAction.INSTANCE)) {
            if(item instanceof ContentData) {
                // Album and artist types both open filterFragment with type "browse"; e.g. type
                // "artist" titled "Top" gives the bundle appBarTitle "Top", type "browse".
                switch(((ContentData)item).getType()) {
                    case "album": {
                        Pair titlePair = new Pair("appBarTitle", ((ContentData)item).getTitle());
                        Pair typePair = new Pair("type", "browse");
                        Bundle args = BundleKt.bundleOf(titlePair, typePair);
                        BindingUtils.navigateTo(fragment, R.id.filterFragment, args);
                        return;
                    }
                    case "artist": {
                        Pair titlePair = new Pair("appBarTitle", ((ContentData)item).getTitle());
                        Pair typePair = new Pair("type", "browse");
                        Bundle args = BundleKt.bundleOf(titlePair, typePair);
                        BindingUtils.navigateTo(fragment, R.id.filterFragment, args);
                        return;
                    }
                    // Songs use the fixed type "Browse Songs" with the item's title; as the last
                    // case it needs no return.
                    case "song": {
                        int destination = R.id.songFragment;
                        Pair typePair = new Pair("type", "Browse Songs");
                        String title = ((ContentData)item).getTitle();
                        Pair titlePair = new Pair("appBarTitle", title);
                        Bundle args = BundleKt.bundleOf(typePair, titlePair);
                        BindingUtils.navigateTo(fragment, destination, args);
                    }
                }
            }
        }
    }

    /**
     * Static entry that contentObserver uses to reach setContents.
     */
    public static final void forwardContents(BrowseFragment fragment, List list) {
        fragment.setContents(list);
    }

    @Override  // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host activity must implement PlayerCallback, or this cast throws ClassCastException.
        this.listener = (PlayerCallback)context;
    }

    @Override  // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Load from the view model unless the contents are already cached
        if(HomeCache.contents == null) {
            MusicViewModel trendingModel = (MusicViewModel)this.getViewModel();
            if(trendingModel != null) {
                // Reading the Lazy forces trendingLazy to be created; the returned value is
                // discarded.
                trendingModel.trendingLazy.getValue();
            }
            BaseViewModel progressModel = this.getViewModel();
            if(progressModel != null) {
                LiveData progress = progressModel.getSubscriptionStatus();
                if(progress != null) {
                    // Observers are tied to the view lifecycle owner, so they are removed with the
                    // view and a new view attaches fresh ones.
                    progress.observe(this.getViewLifecycleOwner(), this.progressObserver);
                }
            }
            BaseViewModel errorModel = this.getViewModel();
            if(errorModel != null) {
                LiveData error = errorModel.getPlan();
                if(error != null) {
                    // errorObserver is not declared here and comes from BaseFragment; it receives
                    // the values of getPlan.
                    error.observe(this.getViewLifecycleOwner(), this.errorObserver);
                }
            }
            MusicViewModel contentModel = (MusicViewModel)this.getViewModel();
            if(contentModel != null) {
                LiveData content = (LiveData)contentModel.contentLazy.getValue();
                if(content != null) {
                    content.observe(this.getViewLifecycleOwner(), this.contentObserver);
                }
            }
        }
        else {
            List cached = HomeCache.contents;
            if(cached == null) {
                Intrinsics.throwNpe();
            }
            // The cached list is copied into contents rather than shared, so later refills of
            // contents leave HomeCache.contents as it was.
            this.setContents(cached);
        }
        ((RecyclerView)this.findViewCached(ViewIds.contentRecyclerView)).setAdapter(((ContentAdapter)this.adapter.getValue()));
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_browse, viewGroup, false);
    }

    @Override  // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }
    }

    @Override  // BaseFragment
    public View findViewCached(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Copies the new items into the shared list, then notifyDataSetChanged redraws every row; an
     * empty list leaves an empty screen.
     */
    public final void setContents(List list) {
        ((List)this.contents.getValue()).clear();
        ((List)this.contents.getValue()).addAll(list);
        ((ContentAdapter)this.adapter.getValue()).notifyDataSetChanged();
    }

    /**
     * Builds the adapter on the first read of adapter, over the shared contents list, with click
     * references bound to this fragment.
     */
    private final class ContentAdapterFactory extends Lambda implements Function0 {
        ContentAdapterFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ContentAdapter(((List)BrowseFragment.this.contents.getValue()), new BrowseFragmentItemClickRef(BrowseFragment.this), new BrowseFragmentSongItemRef(BrowseFragment.this), false, 8);
        }
    }

    /**
     * Only creates Lazy holders and observers; views and the view model are first touched in the
     * lifecycle callbacks.
     */
    public BrowseFragment() {
        this.contents = kotlin.LazyKt.lazy(BrowseContentListFactory.INSTANCE);
        this.adapter = kotlin.LazyKt.lazy(new ContentAdapterFactory());
        this.contentObserver = new Observer() {
            @Override  // androidx.lifecycle.Observer
            public void onChanged(Object value) {
                // Null emissions are ignored; a list is stored in the static HomeCache.contents
                // before it is shown, so later BrowseFragments skip the view model.
                List list = (List)value;
                if(list != null) {
                    HomeCache.contents = list;
                    BrowseFragment.forwardContents(BrowseFragment.this, list);
                }
            }
        };
        this.progressObserver = new Observer() {
            @Override  // androidx.lifecycle.Observer
            public void onChanged(Object value) {
                int visibility;
                RelativeLayout progressView;
                // true shows progressView (0, View.VISIBLE) and false hides it (8, View.GONE); a
                // null value fails the not-null check and throws.
                Boolean loading = (Boolean)value;
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                if(loading.booleanValue()) {
                    progressView = (RelativeLayout)BrowseFragment.this.findViewCached(ViewIds.progressView);
                    Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
                    visibility = 0;
                }
                else {
                    progressView = (RelativeLayout)BrowseFragment.this.findViewCached(ViewIds.progressView);
                    Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
                    visibility = 8;
                }
                progressView.setVisibility(visibility);
            }
        };
    }

    @Override  // BaseFragment
    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }
    }
}
