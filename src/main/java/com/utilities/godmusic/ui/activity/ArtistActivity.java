/*
 * Screen that lists artists from ArtistViewModel in a RecyclerView and lets the user continue with
 * a selection or skip. The view model is built lazily through ViewModelLazy from the activity's
 * own ViewModelStore and default factory. A single lazily created list is shared by the adapter,
 * by the LiveData observer that refills it, and by the click handlers that read selections from
 * it. Both buttons end in saveStatusAndNavigate, which records "artist_status" and then opens
 * SubscribeActivity or HomeActivity depending on the "status" extra the activity was started with.
 */
package com.utilities.godmusic.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.tabs.ArtistAdapter;
import app.ui.base.BaseActivity;
import app.playlist.ui.ArtistViewModel;

import com.google.android.material.button.MaterialButton;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.ArtistData;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * ArtistActivity is the activity where the user selects artists before continuing.
 */
public final class ArtistActivity extends BaseActivity {

    /**
     * Maps view ids to the views found by findCachedView; created on the first lookup.
     */
    public HashMap viewCache;
    public final Lazy viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ArtistViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultViewModelFactoryProvider(this));
    /**
     * One empty ArrayList per activity, created once on first access; the adapter and the observer
     * must use this same instance for updates to appear.
     */
    public final Lazy artistList = kotlin.LazyKt.lazy(ArtistListFactory.INSTANCE);
    public final Lazy artistAdapter = kotlin.LazyKt.lazy(() -> new ArtistAdapter(ArtistActivity.getArtistList(this), null, true, 2));
    /**
     * Defaults to false when the intent has no "status" extra.
     */
    public final Lazy startedWithStatus = kotlin.LazyKt.lazy(() -> getIntent().getBooleanExtra("status", false));

    public static final List getArtistList(ArtistActivity activity) {
        return (List) activity.artistList.getValue();
    }

    public final ArtistViewModel getViewModel() {
        return (ArtistViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist);
        getViewModel().clearSelectionAction.getValue();
        // The progress overlay is shown while this LiveData is true and hidden when it turns
        // false.
        getViewModel().getSubscriptionStatus().observe(this, progressObserver);
        getViewModel().getPlan().observe(this, errorObserver);

        ((LiveData) getViewModel().artistsLiveData.getValue()).observe(this, artistsObserver);
        RecyclerView artistRecyclerView = (RecyclerView) findCachedView(R.id.artistRecyclerView);
        // The adapter wraps the shared artist list, and this first access is what creates both.
        artistRecyclerView.setAdapter((ArtistAdapter) artistAdapter.getValue());

        MaterialButton continueButton = (MaterialButton) findCachedView(R.id.continueButton);
        // Mode 0 is continue, which requires at least one selected artist.
        app.common.ui.binding.BindingUtils.setDebouncedClickListener(continueButton, new ArtistSelectionClickHandler(0, this));

        MaterialButton skip = (MaterialButton) findCachedView(R.id.skip);
        // Mode 1 navigates without checking any selection.
        app.common.ui.binding.BindingUtils.setDebouncedClickListener(skip, new ArtistSelectionClickHandler(1, this));
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the same task, so back leaves
        // the screen without returning to earlier ones.
        finishAffinity();
    }

    public static final void saveStatusAndNavigate(ArtistActivity context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("artist_status", true);
        editor.apply();
        editor.commit();
        // The extra read when the activity started decides the destination.
        boolean artistStatus = (Boolean) context.startedWithStatus.getValue();
        Class destinationClass;
        boolean clearTask;
        int mask;
        // When started with status true the user goes to SubscribeActivity; otherwise HomeActivity
        // is launched with the clear-task argument set to true.
        if (artistStatus) {
            destinationClass = SubscribeActivity.class;
            clearTask = false;
            mask = 6;
        } else {
            destinationClass = HomeActivity.class;
            clearTask = true;
            mask = 2;
        }

        app.common.ui.binding.BindingUtils.launch(context, destinationClass, null, clearTask);
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A missing id stores null, so that id is searched again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    public final Observer<List<ArtistData>> artistsObserver = it -> {
        // Method to handle it and load corresponding data
        if (!it.isEmpty()) {
            List artistValue = ArtistActivity.getArtistList(this);
            // The list is refilled in place instead of replaced, because the adapter holds a
            // reference to this exact list.
            artistValue.clear();
            artistValue.addAll(it);
            ((ArtistAdapter) artistAdapter.getValue()).notifyDataSetChanged();
        }
    };
    public final Observer<Boolean> progressObserver = it -> {
        RelativeLayout progressView = (RelativeLayout) findCachedView(R.id.progressView);
        progressView.setVisibility(it ? View.VISIBLE : View.GONE);
    };
}
