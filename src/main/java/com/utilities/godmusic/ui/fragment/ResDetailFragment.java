/*
 * Lists the videos of one resource, passed in through the fragment's arguments, and reacts to taps
 * on them. onViewCreated builds the title from the arguments and wraps the video list in an
 * adapter whose callbacks go through ResourceClickFunction to onItemClickListener. A flagged tap
 * closes any open option sheet and shows a confirmation sheet. A plain tap signals stopped
 * playback through the host's PlayerCallback and opens VideoActivity with only the unlocked
 * videos. Views are looked up through a cache that onDestroyView clears.
 */
package com.utilities.godmusic.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.event.ScreenAction;
import app.player.PlayerCallback;
import app.music.tabs.ResourceVideoAdapter;
import app.profile.ResDetailFragmentItemClickRef;
import app.sheets.ConfirmationSheet;
import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.ResourceData;
import com.utilities.godmusic.ui.activity.VideoActivity;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResDetailFragment extends BaseFragment {
    /**
     * Maps a view id to its looked-up view for the current layout; it is emptied in onDestroyView.
     */
    public HashMap viewCache;
    public ResourceVideoAdapter adapter;
    public PlayerCallback listener;
    /**
     * Read from the data argument in onViewCreated; positions reported by the adapter index into
     * this full list, locked videos included.
     */
    public ArrayList<ResourceData.VideoData> videos;

    /** Function reference to {@link #onItemClickListener(ResDetailFragment, boolean, int)} handed to the adapter. */
    static final class ResourceClickFunction extends app.profile.BoundReference<Unit> implements Function2<Boolean, Integer, Unit> {
        ResourceClickFunction(ResDetailFragment fragment) {
            super(2, fragment);
        }

        @Override
        public Unit invoke(Boolean value, Integer position) {
            // Unboxes the adapter's flag and position and calls the static handler with the bound
            // fragment.
            ResDetailFragment.onItemClickListener((ResDetailFragment) receiver, value.booleanValue(), position.intValue());
            return Unit.INSTANCE;
        }

        @Override
        public final String getName() {
            return "onItemClickListener";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ResDetailFragment.class);
        }

        @Override
        public final String getSignature() {
            return "onItemClickListener(ZI)V";
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_res_detail, viewGroup, false);
        return inflate;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        MaterialTextView materialTextView = (MaterialTextView) findViewCached(ViewIds.title);
        Intrinsics.checkExpressionValueIsNotNull(materialTextView, "title");
        Bundle bundle2 = getArguments();
        // A missing arguments bundle or key yields null, which StringBuilder appends as the text
        // null.
        CharSequence string = bundle2 != null ? bundle2.getString("appBarTitle") : null;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(string);
        stringBuilder.append(" - ");
        Bundle bundle3 = getArguments();
        CharSequence string2 = bundle3 != null ? bundle3.getString("title") : null;
        stringBuilder.append(string2);
        materialTextView.setText(stringBuilder.toString());
        Bundle bundle4 = getArguments();
        this.videos = bundle4 != null ? bundle4.getParcelableArrayList("data") : null;
        // Without a data list the adapter stays null, and a null adapter leaves the RecyclerView
        // empty.
        this.adapter = this.videos != null ? new ResourceVideoAdapter(this.videos, new ResourceClickFunction(this)) : null;
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.resourceRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "resourceRecyclerView");
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // The host must implement PlayerCallback, or this cast throws during attach.
        this.listener = (PlayerCallback) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops findViewCached from handing out views of a destroyed layout.
        clearCachedViews();
    }

    public static final void onItemClick(ResDetailFragment fragment, ScreenAction screenAction, Object obj) {
        // Item click options carry no action on this screen.
    }

    /**
     * z picks the action and i is the tapped position in videos. True opens a confirmation sheet
     * of type Music whose result goes to ResDetailFragmentItemClickRef. False signals stopped
     * playback and launches VideoActivity with the shown title, the unlocked videos and the tapped
     * video's index among them.
     */
    public static final void onItemClickListener(ResDetailFragment fragment, boolean z, int i) {
        if (z) {
            ResDetailFragmentItemClickRef resourceClick = new ResDetailFragmentItemClickRef(fragment);
            Intrinsics.checkParameterIsNotNull("Music", "type");
            Intrinsics.checkParameterIsNotNull(resourceClick, "listener");
            // Each sheet the fragment may hold is dismissed first, so only the new confirmation
            // sheet remains open.
            BottomSheetDialogFragment bottomSheetDialog = fragment.dataDialog;
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
            bottomSheetDialog = fragment.optionDialog;
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
            bottomSheetDialog = fragment.songOptionDialog;
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
            bottomSheetDialog = fragment.typeDialog;
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
            ConfirmationSheet confirmationSheet = new ConfirmationSheet(null, "Music", resourceClick);
            // The new sheet is stored in deletePlaylistDialog, and its tag is read back from there
            // just before it is shown.
            fragment.deletePlaylistDialog = confirmationSheet;
            FragmentActivity curActivity = fragment.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(curActivity, "requireActivity()");
            FragmentManager fragmentManager = curActivity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "requireActivity().supportFragmentManager");
            String str = null;
            Fragment dialogFragment = fragment.deletePlaylistDialog;
            if (dialogFragment != null) {
                str = dialogFragment.getTag();
            }
            confirmationSheet.show(fragmentManager, str);
            return;
        }
        PlayerCallback playerCallback = fragment.listener;
        if (playerCallback != null) {
            // With no attached host the stop signal is skipped, but the video screen still
            // launches.
            playerCallback.onStateChanged(app.player.queue.state.PlaybackState.Stopped.INSTANCE);
        }
        Pair[] pairArr = new Pair[3];
        // Reuses the title exactly as shown, in the form appBarTitle - title, as the video
        // screen's title.
        pairArr[0] = new Pair<>("appBarTitle", ((MaterialTextView) fragment.findViewCached(ViewIds.title)).getText());
        Iterable iterable = fragment.videos;
        if (iterable != null) {
            ArrayList unlocked = new ArrayList();
            for (Object next : iterable) {
                if (!((ResourceData.VideoData) next).isLocked()) {
                    unlocked.add(next);
                }
            }
            // Example: videos [V0 locked, V1, V2 locked, V3] and a tap at 3 give [V1, V3] and
            // position 1. A tap on a locked video gives -1, because that video is not in the
            // filtered list.
            iterable = unlocked;
            // The tapped video's place in the unlocked list, which is what VideoActivity plays
            i = unlocked.indexOf(fragment.videos.get(i));
        }
        // With no video list, data is null and the adapter's position is passed unchanged.
        pairArr[1] = new Pair<>("data", iterable);
        pairArr[2] = new Pair<>("position", Integer.valueOf(i));
        app.common.ui.binding.BindingUtils.launchActivity(fragment, VideoActivity.class, BundleKt.bundleOf(pairArr));
    }

    /** Looks up a view of the current layout by id, caching the result. */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // With no view yet, or none any more, this returns null without caching.
                return null;
            }
            // A null result is cached too, but get then returns null for it, so the next call
            // looks it up again.
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
