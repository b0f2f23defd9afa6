/*
 * Shows the notification list. A NotificationViewModel scoped to this fragment supplies LiveData
 * for the loading state, the notifications and more, and observers apply them to a progress view
 * and a RecyclerView while the view exists. The fragment owns the notifications list and shares
 * that same instance with NotificationAdapter, so updates refill it in place and only notify the
 * adapter. Views are found by id through viewCache, which is cleared when the view is destroyed.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.music.tabs.NotificationAdapter;
import app.playlist.ui.NotificationViewModel;
import app.ui.base.BaseFragment;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.NotificationData;
import databinding.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NotificationFragment extends BaseFragment {
    public NotificationAdapter adapter;
    public final Observer<Boolean> loadingObserver;
    public final Observer<List<NotificationData>> notificationsObserver;
    /**
     * The same list for the fragment's whole life: the adapter holds this instance, so assigning a
     * new list here instead of clearing and refilling would leave the adapter showing the old
     * entries.
     */
    public List<NotificationData> notifications;
    public HashMap viewCache;
    /**
     * Nothing is created at construction; the first getValue builds the view model or takes the
     * one already in the store.
     */
    public final Lazy viewModelLazy;

    public NotificationFragment() {
        NotificationFragmentOwnerProvider notificationFragmentOwnerProvider = new NotificationFragmentOwnerProvider(this);
        // The owner provider returns this fragment and the store provider asks it for its
        // ViewModelStore, so the view model is kept per fragment and survives view recreation;
        // null selects the default factory.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new NotificationFragmentStoreProvider(notificationFragmentOwnerProvider), null);
        this.notifications = new ArrayList<>();
        this.loadingObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // A null value throws here; otherwise the progress view is VISIBLE while the value
                // is true and GONE when it is false, so it takes no layout space.
                Intrinsics.checkExpressionValueIsNotNull(isLoading, "it");
                RelativeLayout progressView = (RelativeLayout) NotificationFragment.this.findViewCached(ViewIds.progressView);
                Intrinsics.checkExpressionValueIsNotNull(progressView, "progressView");
                progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        };
        this.notificationsObserver = new Observer<List<NotificationData>>() {
            @Override
            public void onChanged(List<NotificationData> list) {
                NotificationFragment fragment = NotificationFragment.this;
                // The list is replaced only when showIfNotEmpty returns true; otherwise the
                // earlier entries stay. For example, a reply of three items clears the list, adds
                // those three and then redraws; with no adapter assigned yet, the notify step is
                // skipped.
                if (fragment.showIfNotEmpty(list, (LinearLayout) fragment.findViewCached(ViewIds.noDataItemView))) {
                    List<NotificationData> notifications = NotificationFragment.this.notifications;
                    notifications.clear();
                    Intrinsics.checkExpressionValueIsNotNull(list, "it");
                    notifications.addAll(list);
                    RecyclerView.Adapter adapter = NotificationFragment.this.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
    }

    public final NotificationViewModel getNotificationViewModel() {
        return (NotificationViewModel) this.viewModelLazy.getValue();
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
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Reading the lazy value runs its initializer.
        getNotificationViewModel().fetchNotifications.getValue();
        // Every observer is bound to getViewLifecycleOwner, so it is removed when the view is
        // destroyed and a recreated view registers it again without duplicates.
        getNotificationViewModel().getSubscriptionStatus().observe(getViewLifecycleOwner(), this.loadingObserver);
        getNotificationViewModel().getPlan().observe(getViewLifecycleOwner(), this.errorObserver);
        ((LiveData) getNotificationViewModel().notificationsLiveData.getValue()).observe(getViewLifecycleOwner(), this.notificationsObserver);
        // Built after the observers are registered, but LiveData delivers nothing until the view
        // lifecycle is started, so the first update finds this adapter set.
        this.adapter = new NotificationAdapter(this.notifications);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.notificationRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "notificationRecyclerView");
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public View findViewCached(int id) {
        // Same memoized lookup as in HelpFragment: null with no view, and a cached null counts as
        // a miss.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false; the fragment manager attaches the view and the container only
        // supplies layout parameters.
        return layoutInflater.inflate(R.layout.fragment_notification, viewGroup, false);
    }
}
