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

import h.b.k.t;
import h.o.d.r;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the videos passed in the arguments under "data", titled "appBarTitle - title". Tapping a
 * video either asks for confirmation or opens VideoActivity.
 */
public final class ResDetailFragment extends BaseFragment {
    public HashMap viewCache;
    public ResourceVideoAdapter adapter;
    public PlayerCallback listener;
    public ArrayList<ResourceData.VideoData> videos;

    /** Function reference to {@link #onItemClickListener(ResDetailFragment, boolean, int)} handed to the adapter. */
    static final class ResourceClickFunction extends k.o.c.g implements k.o.b.p<Boolean, Integer, k.j> {
        ResourceClickFunction(ResDetailFragment fragment) {
            super(2, fragment);
        }

        @Override
        public k.j a(Boolean value, Integer position) {
            ResDetailFragment.onItemClickListener((ResDetailFragment) f, value.booleanValue(), position.intValue());
            return k.j.a;
        }

        @Override
        public final String g() {
            return "onItemClickListener";
        }

        @Override
        public final k.r.c h() {
            return k.o.c.p.a(ResDetailFragment.class);
        }

        @Override
        public final String j() {
            return "onItemClickListener(ZI)V";
        }
    }

    @Override
    public View O(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k.o.c.h.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_res_detail, viewGroup, false);
        return inflate;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void e0(View view, Bundle bundle) {
        super.e0(view, bundle);
        MaterialTextView materialTextView = (MaterialTextView) findViewCached(ViewIds.title);
        k.o.c.h.b(materialTextView, "title");
        Bundle bundle2 = this.j;
        // A missing arguments bundle or key appends the text "null", giving a title such as "null
        // - null".
        CharSequence string = bundle2 != null ? bundle2.getString("appBarTitle") : null;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(string);
        stringBuilder.append(" - ");
        Bundle bundle3 = this.j;
        CharSequence string2 = bundle3 != null ? bundle3.getString("title") : null;
        stringBuilder.append(string2);
        materialTextView.setText(stringBuilder.toString());
        Bundle bundle4 = this.j;
        // Without "data", both videos and the adapter stay null and the list is left with no
        // adapter.
        this.videos = bundle4 != null ? bundle4.getParcelableArrayList("data") : null;
        this.adapter = this.videos != null ? new ResourceVideoAdapter(this.videos, new ResourceClickFunction(this)) : null;
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.resourceRecyclerView);
        k.o.c.h.b(recyclerView, "resourceRecyclerView");
        recyclerView.setAdapter(this.adapter);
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

    /**
     * After super.Q() the cached views are dropped, so lookups never return views found before.
     */
    @Override
    public void Q() {
        super.Q();
        clearCachedViews();
    }

    public static final void onItemClick(ResDetailFragment fragment, ScreenAction screenAction, Object obj) {
        // Item click options carry no action on this screen.
    }

    /**
     * z picks the branch. True shows a "Music" ConfirmationSheet. False opens VideoActivity with
     * the title, the videos and position i.
     */
    public static final void onItemClickListener(ResDetailFragment fragment, boolean z, int i) {
        if (z) {
            ResDetailFragmentItemClickRef resourceClick = new ResDetailFragmentItemClickRef(fragment);
            k.o.c.h.f("Music", "type");
            k.o.c.h.f(resourceClick, "listener");
            // Only sheets that already exist are touched; each null field is skipped.
            e.e.b.d.s.e bottomSheetDialog = fragment.dataDialog;
            if (bottomSheetDialog != null) {
                bottomSheetDialog.y0();
            }
            bottomSheetDialog = fragment.optionDialog;
            if (bottomSheetDialog != null) {
                bottomSheetDialog.y0();
            }
            bottomSheetDialog = fragment.songOptionDialog;
            if (bottomSheetDialog != null) {
                bottomSheetDialog.y0();
            }
            bottomSheetDialog = fragment.typeDialog;
            if (bottomSheetDialog != null) {
                bottomSheetDialog.y0();
            }
            ConfirmationSheet confirmationSheet = new ConfirmationSheet(null, "Music", resourceClick);
            fragment.deletePlaylistDialog = confirmationSheet;
            h.o.d.e curActivity = fragment.l0();
            k.o.c.h.b(curActivity, "requireActivity()");
            r fragmentManager = curActivity.M();
            k.o.c.h.b(fragmentManager, "requireActivity().supportFragmentManager");
            String str = null;
            Fragment dialogFragment = fragment.deletePlaylistDialog;
            if (dialogFragment != null) {
                str = dialogFragment.B;
            }
            confirmationSheet.F0(fragmentManager, str);
            return;
        }
        // The host, if attached, is notified before the video screen opens. Without a host the
        // launch still happens.
        PlayerCallback playerCallback = fragment.listener;
        if (playerCallback != null) {
            playerCallback.onStateChanged(app.player.queue.state.PlaybackState.Stopped.INSTANCE);
        }
        k.d[] pairArr = new k.d[3];
        pairArr[0] = new k.d<>("appBarTitle", ((MaterialTextView) fragment.findViewCached(ViewIds.title)).getText());
        // Locked videos are left out of the list handed on. When videos is null, null is passed as
        // "data".
        Iterable iterable = fragment.videos;
        if (iterable != null) {
            ArrayList unlocked = new ArrayList();
            for (Object next : iterable) {
                if (!((ResourceData.VideoData) next).isLocked()) {
                    unlocked.add(next);
                }
            }
            iterable = unlocked;
        }
        pairArr[1] = new k.d<>("data", iterable);
        pairArr[2] = new k.d<>("position", Integer.valueOf(i));
        app.common.ui.binding.BindingUtils.launchActivity(fragment, VideoActivity.class, t.e(pairArr));
    }

    /** Looks up a view of the current layout by id, caching the result. */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.J;
            if (view2 == null) {
                return null;
            }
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
