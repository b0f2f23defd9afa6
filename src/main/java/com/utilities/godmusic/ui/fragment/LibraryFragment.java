/*
 * Shows the music library as a list of content sections plus a filter strip, and routes taps
 * either to the host player or to navigation. The section list is created lazily and shared with
 * the lazily built adapter, so onViewCreated refills that same list before attaching the adapter.
 * The filter button's own text holds the mode: applyFilter reads it to switch between editing all
 * filters and showing only the selected, available ones. The host activity must implement
 * PlayerCallback, and looked-up views are cached until the view is destroyed.
 */
package com.utilities.godmusic.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewIds;
import app.ui.base.BaseFragment;
import app.home.HomeCache;
import app.home.LibraryData;
import app.ui.event.ScreenAction;
import app.ui.event.SongListAction;
import app.player.PlayerCallback;
import app.music.tabs.ContentAdapter;
import app.music.tabs.FilterAdapter;
import app.profile.LibraryItemClickRef;
import app.profile.LibrarySongItemRef;
import com.google.android.material.button.MaterialButton;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.ContentData;
import com.utilities.godmusic.mvvm.model.FilterData;
import com.utilities.godmusic.mvvm.model.SongData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LibraryFragment extends BaseFragment {
    /**
     * One list instance per fragment; the adapter factory reads this same lazy value, so refilling
     * the list changes what the adapter shows.
     */
    public final kotlin.Lazy contentList = kotlin.LazyKt.lazy(ContentListFactory.INSTANCE);
    /**
     * Built once on first access and kept across view recreations, which reattach the same adapter
     * to the new RecyclerView.
     */
    public final kotlin.Lazy adapter = kotlin.LazyKt.lazy(new ContentAdapterFactory());
    /**
     * Set in onAttach from the host context and null before that; the song branch of
     * onItemClickListener checks for null before using it.
     */
    public PlayerCallback listener;

    /** Toggles the filter list when the filter button is pressed. */
    final class FilterButtonClickListener implements View.OnClickListener {
        FilterButtonClickListener() {
        }

        @Override
        public final void onClick(View view) {
            LibraryFragment libraryFragment = LibraryFragment.this;
            Button button = (MaterialButton) libraryFragment.findViewCached(ViewIds.filter);
            Intrinsics.checkNotNullExpressionValue(button, "filter");
            // Passes the button's current label, which applyFilter compares with the filter string
            // to decide which mode to enter.
            libraryFragment.applyFilter(button.getText().toString());
        }
    }

    /**
     * Lazy initializer for adapter: gives the adapter the shared section list and click references
     * bound to this fragment.
     */
    final class ContentAdapterFactory extends kotlin.jvm.internal.Lambda<ContentAdapter> implements kotlin.jvm.functions.Function0<ContentAdapter> {
        ContentAdapterFactory() {
            super(0);
        }

        @Override
        public final ContentAdapter invoke() {
            return new ContentAdapter((List) LibraryFragment.this.contentList.getValue(), new LibraryItemClickRef(LibraryFragment.this), new LibrarySongItemRef(LibraryFragment.this), false);
        }
    }

    /** Function reference to {@link #onItemClickListener} handed to the filter adapter. */
    static final class ItemClickReference extends app.profile.BoundReference<kotlin.Unit> implements kotlin.jvm.functions.Function2<ScreenAction, Object, kotlin.Unit> {
        ItemClickReference(LibraryFragment fragment) {
            super(2, fragment);
        }

        @Override
        public kotlin.Unit invoke(ScreenAction option, Object item) {
            Intrinsics.checkNotNullParameter(option, "p1");
            // Forwards to the static handler with the bound fragment as receiver, so filter taps
            // reach the same handler as other item clicks.
            LibraryFragment.onItemClickListener((LibraryFragment) receiver, option, item);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final String getName() {
            return "onItemClickListener";
        }

        @Override
        public final kotlin.reflect.KDeclarationContainer getOwner() {
            return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LibraryFragment.class);
        }

        @Override
        public final String getSignature() {
            return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
        }
    }

    /**
     * Acts only on DismissAction. A SongData item is wrapped in a one-song list and sent to the
     * player callback as a SongSelectAction. For a String item, "Albums", "Artists" or "Playlist"
     * open filterFragment with type "library", while "Songs" or "Singles" open songFragment with
     * the label itself as type. Any other string, any other item type or any other action does
     * nothing.
     */
    public static final void onItemClickListener(LibraryFragment fragment, ScreenAction screenAction, Object obj) {
        if (Intrinsics.areEqual(screenAction, ScreenAction.DismissAction.INSTANCE)) {
            if (obj instanceof SongData) {
                PlayerCallback playerCallback = fragment.listener;
                if (playerCallback != null) {
                    playerCallback.onError(new SongListAction.SongSelectAction(kotlin.collections.CollectionsKt.listOf((SongData) obj)));
                }
            } else if (obj instanceof String) {
                int i;
                Bundle bundle;
                if (Intrinsics.areEqual(obj, "Albums") || Intrinsics.areEqual(obj, "Artists") || Intrinsics.areEqual(obj, "Playlist")) {
                    i = R.id.filterFragment;
                    bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("appBarTitle", obj), new kotlin.Pair<>("type", "library"));
                } else if (Intrinsics.areEqual(obj, "Songs") || Intrinsics.areEqual(obj, "Singles")) {
                    i = R.id.songFragment;
                    bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("appBarTitle", obj), new kotlin.Pair<>("type", obj));
                } else {
                    // Unknown labels return here without navigating, so i and bundle are only read
                    // once both have been set.
                    return;
                }
                app.common.ui.binding.BindingUtils.navigateTo(fragment, i, bundle);
            }
        }
    }

    /**
     * Same handler under another name; it delegates without change.
     */
    public static void onItemClick(LibraryFragment fragment, ScreenAction screenAction, Object obj) {
        onItemClickListener(fragment, screenAction, obj);
    }

    /**
     * The label decides the mode. If it equals the filter string, editing starts: every cached
     * filter is shown and the library list is hidden. Anything else ends editing: the button is
     * relabelled filter, the library list is shown, and the strip shows only filters that are both
     * selected and available. The strip is hidden when none qualify. Example: filters A (selected,
     * available), B (selected, unavailable) and C (unselected) leave [A], so the strip shows A
     * alone.
     */
    public final void applyFilter(String str) {
        if (Intrinsics.areEqual(str, getString(R.string.filter))) {
            Button button = (MaterialButton) findViewCached(ViewIds.filter);
            Intrinsics.checkNotNullExpressionValue(button, "filter");
            button.setText(getString(R.string.done));
            RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.libraryRecyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "libraryRecyclerView");
            // 8 is View.GONE, so the library list takes no space while filters are edited; the 0
            // below is View.VISIBLE.
            recyclerView.setVisibility(8);
            recyclerView = (RecyclerView) findViewCached(ViewIds.filterRecyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "filterRecyclerView");
            recyclerView.setVisibility(0);
            RecyclerView recyclerView2 = (RecyclerView) findViewCached(ViewIds.filterRecyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "filterRecyclerView");
            ArrayList<FilterData> arrayList = HomeCache.filters;
            ItemClickReference functionReference = new ItemClickReference(this);
            // Editing shows every entry of HomeCache.filters, whatever its selected or available
            // flags.
            recyclerView2.setAdapter(new FilterAdapter(arrayList, functionReference, false, 4));
            return;
        }
        Button button2 = (MaterialButton) findViewCached(ViewIds.filter);
        Intrinsics.checkNotNullExpressionValue(button2, "filter");
        button2.setText(getString(R.string.filter));
        RecyclerView recyclerView3 = (RecyclerView) findViewCached(ViewIds.libraryRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "libraryRecyclerView");
        recyclerView3.setVisibility(0);
        ArrayList collection;
        // Without a view model the collection stays null, which is handled below the same as an
        // empty result and hides the filter strip.
        if (getViewModel() != null) {
            Iterable iterable = HomeCache.filters;
            Intrinsics.checkNotNullParameter(iterable, "filterData");
            collection = new ArrayList();
            for (Object next : iterable) {
                FilterData filterData = (FilterData) next;
                // A filter shows outside editing only when both flags are set.
                if (filterData.getSelected() && filterData.isAvail()) {
                    collection.add(next);
                }
            }
        } else {
            collection = null;
        }
        RecyclerView recyclerView2;
        if (collection == null || collection.isEmpty()) {
            recyclerView2 = (RecyclerView) findViewCached(ViewIds.filterRecyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "filterRecyclerView");
            recyclerView2.setVisibility(8);
            return;
        }
        recyclerView2 = (RecyclerView) findViewCached(ViewIds.filterRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "filterRecyclerView");
        recyclerView2.setVisibility(0);
        recyclerView2 = (RecyclerView) findViewCached(ViewIds.filterRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "filterRecyclerView");
        ItemClickReference functionReference = new ItemClickReference(this);
        // The display adapter gets only the qualifying filters, and its taps still reach
        // onItemClickListener through a new reference.
        recyclerView2.setAdapter(new FilterAdapter(collection, functionReference, true));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast requires the host to implement PlayerCallback; otherwise it throws
        // ClassCastException during attach.
        this.listener = (PlayerCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_library, viewGroup, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Clearing first keeps sections from piling up when the view is recreated while the
        // fragment and its lazy list survive.
        List contentList = (List) this.contentList.getValue();
        contentList.clear();
        List list = contentList;
        LibraryData libraryData = LibraryData.INSTANCE;
        // There are two fixed sections of type song: recently added from LibraryData.cachedSongs
        // and recently played from LibraryData.selectedSongs.
        list.add(new ContentData("Recently Added", "song", LibraryData.cachedSongs, null, null, null));
        list = contentList;
        LibraryData libraryData2 = LibraryData.INSTANCE;
        list.add(new ContentData("Recently Played", "song", LibraryData.selectedSongs, null, null, null));
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.libraryRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "libraryRecyclerView");
        // Reading the lazy adapter here builds it on first use, after the list above has been
        // filled.
        recyclerView.setAdapter((ContentAdapter) this.adapter.getValue());
        ((MaterialButton) findViewCached(ViewIds.filter)).setOnClickListener(new FilterButtonClickListener());
        String x = getString(R.string.done);
        Intrinsics.checkNotNullExpressionValue(x, "getString(R.string.done)");
        // Passing the done string runs the non-editing branch of applyFilter. The screen therefore
        // opens with the library visible, the button reading filter and only the selected,
        // available filters in the strip.
        applyFilter(x);
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache once the view is gone stops findViewCached from returning views of
        // the old layout after a new one is created.
        clearCachedViews();
    }

    /**
     * Maps a view id to its looked-up view; entries are valid only for the current layout.
     */
    public HashMap viewCache;

    /** Looks up a view of the current layout by id, caching the result. */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A missing entry triggers a fresh findViewById. A null result is stored as well, but get
        // returns null for it, so the next call looks it up again.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Before the view exists or after it is destroyed there is nothing to search, and
                // nothing is cached.
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
