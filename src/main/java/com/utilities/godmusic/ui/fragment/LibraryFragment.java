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

import h.b.k.t;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Library screen with two fixed content sections, "Recently Added" and "Recently Played", and a
 * filter row. The filter button's label decides which mode the row is in.
 */
public final class LibraryFragment extends BaseFragment {
    /**
     * ContentAdapterFactory hands the list from this holder to the adapter. e0 clears and refills
     * the list taken from the same holder instead of supplying a new one.
     */
    public final k.c contentList = kotlin.LazyKt.lazy(ContentListFactory.INSTANCE);
    public final k.c adapter = kotlin.LazyKt.lazy(new ContentAdapterFactory());
    public PlayerCallback listener;

    /** Toggles the filter list when the filter button is pressed. */
    final class FilterButtonClickListener implements View.OnClickListener {
        FilterButtonClickListener() {
        }

        /**
         * The button label is the only toggle state. A label equal to R.string.filter opens the
         * full filter list, and any other label closes it.
         */
        @Override
        public final void onClick(View view) {
            LibraryFragment libraryFragment = LibraryFragment.this;
            Button button = (MaterialButton) libraryFragment.findViewCached(ViewIds.filter);
            k.o.c.h.b(button, "filter");
            libraryFragment.applyFilter(button.getText().toString());
        }
    }

    final class ContentAdapterFactory extends k.o.c.i implements k.o.b.a<ContentAdapter> {
        ContentAdapterFactory() {
            super(0);
        }

        @Override
        public final ContentAdapter invoke() {
            return new ContentAdapter((List) LibraryFragment.this.contentList.getValue(), new LibraryItemClickRef(LibraryFragment.this), new LibrarySongItemRef(LibraryFragment.this), false);
        }
    }

    /** Function reference to {@link #onItemClickListener} handed to the filter adapter. */
    static final class ItemClickReference extends k.o.c.g implements k.o.b.p<ScreenAction, Object, k.j> {
        ItemClickReference(LibraryFragment fragment) {
            super(2, fragment);
        }

        @Override
        public k.j a(ScreenAction option, Object item) {
            k.o.c.h.f(option, "p1");
            LibraryFragment.onItemClickListener((LibraryFragment) f, option, item);
            return k.j.a;
        }

        @Override
        public final String g() {
            return "onItemClickListener";
        }

        @Override
        public final k.r.c h() {
            return k.o.c.p.a(LibraryFragment.class);
        }

        @Override
        public final String j() {
            return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
        }
    }

    /**
     * Only DismissAction is handled; every other option is ignored. A SongData goes to the host as
     * a SongSelectAction and is dropped when no host is attached. A String is a section title:
     * "Albums", "Artists" and "Playlist" open filterFragment with type "library". "Songs" and
     * "Singles" open songFragment with the title itself as type. Any other title does nothing.
     */
    public static final void onItemClickListener(LibraryFragment fragment, ScreenAction screenAction, Object obj) {
        if (k.o.c.h.a(screenAction, ScreenAction.DismissAction.INSTANCE)) {
            if (obj instanceof SongData) {
                PlayerCallback playerCallback = fragment.listener;
                if (playerCallback != null) {
                    playerCallback.onError(new SongListAction.SongSelectAction(kotlin.collections.CollectionsKt.listOf(obj)));
                }
            } else if (obj instanceof String) {
                int i;
                Bundle bundle;
                if (k.o.c.h.a(obj, "Albums") || k.o.c.h.a(obj, "Artists") || k.o.c.h.a(obj, "Playlist")) {
                    i = R.id.filterFragment;
                    bundle = t.e(new k.d<>("appBarTitle", obj), new k.d<>("type", "library"));
                } else if (k.o.c.h.a(obj, "Songs") || k.o.c.h.a(obj, "Singles")) {
                    i = R.id.songFragment;
                    bundle = t.e(new k.d<>("appBarTitle", obj), new k.d<>("type", obj));
                } else {
                    return;
                }
                app.common.ui.binding.BindingUtils.navigateTo(fragment, i, bundle);
            }
        }
    }

    /**
     * The mode is chosen by str, which is compared exactly against the localized R.string.filter
     * text. On a match the filters are edited: the label becomes R.string.done, the library list
     * is hidden and every cached filter is shown. Any other str returns to browsing: the label
     * becomes R.string.filter, the library list is shown, and the row keeps only filters that are
     * both selected and available.
     */
    public final void applyFilter(String str) {
        if (k.o.c.h.a(str, x(R.string.filter))) {
            Button button = (MaterialButton) findViewCached(ViewIds.filter);
            k.o.c.h.b(button, "filter");
            button.setText(x(R.string.done));
            RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.libraryRecyclerView);
            k.o.c.h.b(recyclerView, "libraryRecyclerView");
            // 8 is View.GONE and 0 is View.VISIBLE, so the hidden list takes no layout space.
            recyclerView.setVisibility(8);
            recyclerView = (RecyclerView) findViewCached(ViewIds.filterRecyclerView);
            k.o.c.h.b(recyclerView, "filterRecyclerView");
            recyclerView.setVisibility(0);
            RecyclerView recyclerView2 = (RecyclerView) findViewCached(ViewIds.filterRecyclerView);
            k.o.c.h.b(recyclerView2, "filterRecyclerView");
            ArrayList<FilterData> arrayList = HomeCache.filters;
            ItemClickReference functionReference = new ItemClickReference(this);
            recyclerView2.setAdapter(new FilterAdapter(arrayList, functionReference, false, 4));
            return;
        }
        Button button2 = (MaterialButton) findViewCached(ViewIds.filter);
        k.o.c.h.b(button2, "filter");
        button2.setText(x(R.string.filter));
        RecyclerView recyclerView3 = (RecyclerView) findViewCached(ViewIds.libraryRecyclerView);
        k.o.c.h.b(recyclerView3, "libraryRecyclerView");
        recyclerView3.setVisibility(0);
        ArrayList collection;
        // Without a view model the selected subset is never built, so the filter row is hidden as
        // if nothing were selected.
        if (getViewModel() != null) {
            Iterable iterable = HomeCache.filters;
            k.o.c.h.f(iterable, "filterData");
            collection = new ArrayList();
            for (Object next : iterable) {
                FilterData filterData = (FilterData) next;
                if (filterData.getSelected() && filterData.isAvail()) {
                    collection.add(next);
                }
            }
        } else {
            collection = null;
        }
        RecyclerView recyclerView2;
        // A null or empty selection hides the row instead of leaving it visible with no items.
        if (collection == null || collection.isEmpty()) {
            recyclerView2 = (RecyclerView) findViewCached(ViewIds.filterRecyclerView);
            k.o.c.h.b(recyclerView2, "filterRecyclerView");
            recyclerView2.setVisibility(8);
            return;
        }
        recyclerView2 = (RecyclerView) findViewCached(ViewIds.filterRecyclerView);
        k.o.c.h.b(recyclerView2, "filterRecyclerView");
        recyclerView2.setVisibility(0);
        recyclerView2 = (RecyclerView) findViewCached(ViewIds.filterRecyclerView);
        k.o.c.h.b(recyclerView2, "filterRecyclerView");
        ItemClickReference functionReference = new ItemClickReference(this);
        recyclerView2.setAdapter(new FilterAdapter(collection, functionReference, true));
    }

    /**
     * Stores the host as the player callback. A host that does not implement PlayerCallback fails
     * here with a ClassCastException.
     */
    @Override
    public void I(Context context) {
        k.o.c.h.f(context, "context");
        super.I(context);
        this.listener = (PlayerCallback) context;
    }

    @Override
    public View O(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k.o.c.h.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_library, viewGroup, false);
        return inflate;
    }

    /**
     * This runs for every new view, so the sections are cleared first. Without clear(), each
     * recreation would append another duplicate pair of sections.
     */
    @Override
    public void e0(View view, Bundle bundle) {
        k.o.c.h.f(view, "view");
        super.e0(view, bundle);
        List contentList = (List) this.contentList.getValue();
        contentList.clear();
        List list = contentList;
        LibraryData libraryData = LibraryData.INSTANCE;
        list.add(new ContentData("Recently Added", "song", LibraryData.cachedSongs, null, null, null, 56, null));
        list = contentList;
        LibraryData libraryData2 = LibraryData.INSTANCE;
        list.add(new ContentData("Recently Played", "song", LibraryData.selectedSongs, null, null, null, 56, null));
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.libraryRecyclerView);
        k.o.c.h.b(recyclerView, "libraryRecyclerView");
        recyclerView.setAdapter((ContentAdapter) this.adapter.getValue());
        ((MaterialButton) findViewCached(ViewIds.filter)).setOnClickListener(new FilterButtonClickListener());
        // Any label other than R.string.filter takes the browsing branch of applyFilter. That
        // branch sets the starting state: the library is visible, and the filter row appears only
        // if some filter is selected and available.
        String x = x(R.string.done);
        k.o.c.h.b(x, "getString(R.string.done)");
        applyFilter(x);
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * After super.Q() the cached views are dropped, so later lookups search the current view
     * instead of returning ones found earlier.
     */
    @Override
    public void Q() {
        super.Q();
        clearCachedViews();
    }

    public HashMap viewCache;

    /** Looks up a view of the current layout by id, caching the result. */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null looks the same as a miss, so an id absent from the layout is searched
        // again on every call.
        if (view == null) {
            View view2 = this.J;
            // With no root view, null is returned without touching the cache, so a later call can
            // still find the view.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
