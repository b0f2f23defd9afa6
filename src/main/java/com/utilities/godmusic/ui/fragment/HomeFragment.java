/*
 * Shows a home screen with an auto-scrolling banner pager and page indicator above a RecyclerView
 * of content sections. HomeData comes from the static HomeCache.homeData if an earlier load filled
 * it, or else from the view model's home LiveData, whose non-null values are cached there. Either
 * way, bindHome sets the banner adapter, starts the scroll timer and refills the one list the
 * ContentAdapter was built over. The timer is a HomeBannerRunnable posted on a lazily made Handler
 * through setAutoScroll. onDestroyView cancels the timer and unregisters the page callback before
 * it clears the view cache. dispatchItemClick maps an action and an item to playback, navigation,
 * a dialog or an external link.
 */
package com.utilities.godmusic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.utilities.godmusic.R;
import databinding.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;
import app.home.HomeCache;
import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.ContentData;
import com.utilities.godmusic.mvvm.model.HomeData;
import com.utilities.godmusic.mvvm.model.SongData;
import app.ui.event.ScreenAction;
import app.ui.event.SongListAction;
import app.playlist.ui.MusicViewModel;
import app.player.PlayerCallback;
import app.music.tabs.BannerAdapter;
import app.music.tabs.ContentAdapter;
import app.profile.HomeBannerRunnable;
import app.profile.HomeItemClickRef;
import app.profile.HomeSongItemRef;

import kotlin.collections.CollectionsKt;
import app.common.ui.binding.BindingUtils;

import androidx.core.os.BundleKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

import me.relex.circleindicator.CircleIndicator3;

import java.util.HashMap;
import java.util.List;

public final class HomeFragment extends BaseFragment {

    /**
     * Host activity cast in onAttach; null before attachment, which makes dispatchItemClick skip
     * song playback.
     */
    public PlayerCallback listener;

    /**
     * Last banner position reported to pageChangeCallback; starts at 0.
     */
    public int currentPage;

    /**
     * Lazy list from HomeContentListFactory and shared with the adapter; bindHome clears and
     * refills it instead of replacing it.
     */
    public final Lazy contents;

    public final Lazy adapter;
    /**
     * Lazy Handler from HomeHandlerFactory, created only when setAutoScroll first runs with a
     * runnable present.
     */
    public final Lazy handler;
    public final Observer<HomeData> homeObserver;
    public final ViewPager2.OnPageChangeCallback pageChangeCallback;
    public final Observer<Boolean> progressObserver;

    /**
     * Banner timer; null until bindHome runs, and each bindHome call replaces it with one built
     * for the current banner count.
     */
    public Runnable autoScrollRunnable;
    public HashMap viewCache;

    /**
     * DismissAction handles SongData, ArtistData, AlbumData and String items; RetryAction opens a
     * list screen chosen by ContentData.getType(). Each handled case returns, so only one branch
     * runs, and any other input does nothing.
     */
    public static final void dispatchItemClick(HomeFragment fragment, ScreenAction option, Object item) {
        if(Intrinsics.areEqual(option, ScreenAction.DismissAction.INSTANCE)) {
            if(item instanceof SongData) {
                PlayerCallback callback = fragment.listener;
                if(callback != null) {
                    SongListAction.SongSelectAction action = new SongListAction.SongSelectAction(CollectionsKt.listOf((SongData) item));
                    // A one-element song list is passed to the host's onError.
                    callback.onError(action);
                }
                return;
            }
            if(item instanceof ArtistData) {
                Bundle args;
                String artistId = ((ArtistData)item).getArtistId();
                // Artist ids containing "&&&" add the fixed appBarTitle "Premium Producer"; e.g.
                // id "a&&&b" gets the title, while id "ab" passes only data.
                if(StringsKt.contains(artistId, "&&&", false)) {
                    args = BundleKt.bundleOf(new Pair("data", item), new Pair("appBarTitle", "Premium Producer"));
                }
                else {
                    args = BundleKt.bundleOf(new Pair("data", item));
                }
                BindingUtils.navigateTo(fragment, R.id.artistFragment, args);
                return;
            }
            if(item instanceof AlbumData) {
                Pair dataPair = new Pair("data", item);
                String title = fragment.getString(R.string.album);
                Bundle args = BundleKt.bundleOf(dataPair, new Pair("appBarTitle", title));
                BindingUtils.navigateTo(fragment, R.id.contentFragment, args);
                return;
            }
            // The literal "upgrade" opens showTypeDialog; any other string is parsed as a URI and
            // opened with ACTION_VIEW, and startActivity throws ActivityNotFoundException if no
            // app handles it.
            if(item instanceof String) {
                if(Intrinsics.areEqual(item, "upgrade")) {
                    fragment.showTypeDialog(((String)item));
                    return;
                }
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((String)item)));
                fragment.startActivity(intent);
            }
        }
        else if(Intrinsics.areEqual(option, ScreenAction.RetryAction.INSTANCE)) {
            if(item instanceof ContentData) {
                // Album ignores the item's title and opens filterFragment with type "home" and
                // title "Albums"; artist passes its title as both type and appBarTitle.
                switch(((ContentData)item).getType()) {
                    case "album": {
                        Pair typePair = new Pair("type", "home");
                        Pair titlePair = new Pair("appBarTitle", "Albums");
                        Bundle args = BundleKt.bundleOf(typePair, titlePair);
                        BindingUtils.navigateTo(fragment, R.id.filterFragment, args);
                        return;
                    }
                    case "artist": {
                        Pair typePair = new Pair("type", ((ContentData)item).getTitle());
                        Pair titlePair = new Pair("appBarTitle", ((ContentData)item).getTitle());
                        Bundle args = BundleKt.bundleOf(typePair, titlePair);
                        BindingUtils.navigateTo(fragment, R.id.filterFragment, args);
                        return;
                    }
                    // Songs pass the title as both type and appBarTitle; e.g. title "Top Hits"
                    // gives type "Top Hits" and appBarTitle "Top Hits".
                    case "song": {
                        int destination = R.id.songFragment;
                        Pair typePair = new Pair("type", ((ContentData)item).getTitle());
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
     * Static entry that homeObserver uses to reach bindHome.
     */
    public static final void forwardHome(HomeFragment fragment, HomeData homeData) {
        fragment.bindHome(homeData);
    }

    @Override  // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host activity must implement PlayerCallback, or this cast throws ClassCastException.
        this.listener = (PlayerCallback)context;
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
    }

    @Override  // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending banner scroll, then unregisters the page callback through the pager
        // while it is still cached, and only then empties the cache.
        this.setAutoScroll(false);
        ((ViewPager2)this.findViewCached(ViewIds.bannerViewPager)).unregisterOnPageChangeCallback(this.pageChangeCallback);
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The RecyclerView gets its adapter before any data arrives; bindHome later fills the
        // adapter's list and refreshes it.
        super.onViewCreated(view, bundle);
        ((RecyclerView)this.findViewCached(ViewIds.contentRecyclerView)).setAdapter(((ContentAdapter)this.adapter.getValue()));
        // Load from the view model unless the home data is already cached
        if(HomeCache.homeData == null) {
            MusicViewModel recommendationsModel = (MusicViewModel)this.getViewModel();
            if(recommendationsModel != null) {
                // Reading the Lazy forces recommendationsLazy to be created; the value is
                // discarded.
                recommendationsModel.recommendationsLazy.getValue();
            }
            BaseViewModel progressModel = this.getViewModel();
            if(progressModel != null) {
                LiveData progress = progressModel.getSubscriptionStatus();
                if(progress != null) {
                    // Observers are tied to the view lifecycle owner, so they are removed with the
                    // view and a recreated view attaches fresh ones.
                    progress.observe(this.getViewLifecycleOwner(), this.progressObserver);
                }
            }
            BaseViewModel errorModel = this.getViewModel();
            if(errorModel != null) {
                LiveData error = errorModel.getPlan();
                if(error != null) {
                    // errorObserver comes from BaseFragment and receives the values of getPlan.
                    error.observe(this.getViewLifecycleOwner(), this.errorObserver);
                }
            }
            MusicViewModel homeModel = (MusicViewModel)this.getViewModel();
            if(homeModel != null) {
                LiveData home = (LiveData)homeModel.homeLazy.getValue();
                if(home != null) {
                    home.observe(this.getViewLifecycleOwner(), this.homeObserver);
                }
            }
        }
        else {
            HomeData cached = HomeCache.homeData;
            if(cached == null) {
                Intrinsics.throwNpe();
            }
            // On the cached path the stored HomeData is bound directly, with no view model
            // subscription.
            this.bindHome(cached);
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
     * true posts autoScrollRunnable to run once after 5000 ms; false removes its pending posts.
     * Before bindHome creates the runnable, both do nothing and the handler is not created.
     */
    public final void setAutoScroll(boolean enabled) {
        if(this.autoScrollRunnable != null) {
            if(enabled) {
                ((Handler)this.handler.getValue()).postDelayed(this.autoScrollRunnable, 5000L);
            }
            else {
                ((Handler)this.handler.getValue()).removeCallbacks(this.autoScrollRunnable);
            }
        }
    }

    /** HomeBannerRunnable reschedules itself through this. */
    public final void scheduleBannerScroll(boolean enabled) {
        setAutoScroll(enabled);
    }

    public final void bindHome(HomeData homeData) {
        // Function reference bound to this fragment: invoke checks that the action is non-null,
        // passes it and the item to dispatchItemClick, and returns Unit. getName, getOwner and
        // getSignature only describe it to Kotlin reflection.
        final class ItemClickRef extends FunctionReference implements Function2 {
            ItemClickRef(HomeFragment fragment) {
                super(2, fragment);
            }

            @Override
            public final String getName() {
                return "onItemClickListener";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(HomeFragment.class);
            }

            @Override
            public final String getSignature() {
                return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
            }

            @Override  // kotlin.jvm.functions.Function2
            public Object invoke(Object first, Object second) {
                ScreenAction option = (ScreenAction)first;
                Intrinsics.checkNotNullParameter(option, "p1");
                HomeFragment.dispatchItemClick(((HomeFragment)this.receiver), option, second);
                return Unit.INSTANCE;
            }
        }

        ViewPager2 bannerPager = (ViewPager2)this.findViewCached(ViewIds.bannerViewPager);
        Intrinsics.checkNotNullExpressionValue(bannerPager, "bannerViewPager");
        // The banner pager gets a new BannerAdapter over the banner list, with ItemClickRef as its
        // click function.
        bannerPager.setAdapter(new BannerAdapter(homeData.getBanner(), new ItemClickRef(this)));
        ((CircleIndicator3)this.findViewCached(ViewIds.circleIndicator)).setViewPager(((ViewPager2)this.findViewCached(ViewIds.bannerViewPager)));
        int bannerCount = homeData.getBanner().size();
        // The runnable gets the banner count at bind time; e.g. 4 banners give
        // HomeBannerRunnable(this, 4).
        this.autoScrollRunnable = new HomeBannerRunnable(this, bannerCount);
        // Starts the 5000 ms timer; pageChangeCallback, registered next, then records each
        // selected page in currentPage until onDestroyView unregisters it.
        this.setAutoScroll(true);
        ((ViewPager2)this.findViewCached(ViewIds.bannerViewPager)).registerOnPageChangeCallback(this.pageChangeCallback);
        ((List)this.contents.getValue()).clear();
        ((List)this.contents.getValue()).addAll(homeData.getData());
        ((ContentAdapter)this.adapter.getValue()).notifyDataSetChanged();
    }

    /**
     * Builds the adapter on the first read of adapter, over the shared contents list, with
     * HomeItemClickRef and HomeSongItemRef bound to this fragment.
     */
    private final class ContentAdapterFactory extends Lambda implements Function0 {
        ContentAdapterFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ContentAdapter(((List)HomeFragment.this.contents.getValue()), (Function2) new HomeItemClickRef(HomeFragment.this), (Function2) new HomeSongItemRef(HomeFragment.this), false, 8);
        }
    }

    /**
     * Only creates Lazy holders and callbacks; views, the handler and the view model are untouched
     * until the lifecycle methods run.
     */
    public HomeFragment() {
        this.contents = kotlin.LazyKt.lazy(HomeContentListFactory.INSTANCE);
        this.adapter = kotlin.LazyKt.lazy(new ContentAdapterFactory());
        this.handler = kotlin.LazyKt.lazy(HomeHandlerFactory.INSTANCE);
        this.progressObserver = new Observer() {
            @Override  // androidx.lifecycle.Observer
            public void onChanged(Object value) {
                int visibility;
                RelativeLayout progressView;
                // true shows progressView (0, View.VISIBLE) and false hides it (8, View.GONE); a
                // null value throws in the not-null check.
                Boolean loading = (Boolean)value;
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                if(loading.booleanValue()) {
                    progressView = (RelativeLayout)HomeFragment.this.findViewCached(ViewIds.progressView);
                    Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
                    visibility = 0;
                }
                else {
                    progressView = (RelativeLayout)HomeFragment.this.findViewCached(ViewIds.progressView);
                    Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
                    visibility = 8;
                }
                progressView.setVisibility(visibility);
            }
        };
        this.homeObserver = new Observer() {
            @Override  // androidx.lifecycle.Observer
            public void onChanged(Object value) {
                // Null emissions are ignored; each HomeData is stored in the static
                // HomeCache.homeData before binding, so later HomeFragments skip the view model.
                HomeData homeData = (HomeData)value;
                if(homeData != null) {
                    HomeCache.homeData = homeData;
                    HomeFragment.forwardHome(HomeFragment.this, homeData);
                }
            }
        };
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override  // androidx.viewpager2.widget.ViewPager2$OnPageChangeCallback
            public void onPageSelected(int position) {
                // ViewPager2 reports both swipes and programmatic page changes here.
                HomeFragment.this.currentPage = position;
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
