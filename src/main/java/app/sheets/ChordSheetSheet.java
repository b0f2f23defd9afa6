/*
 * Lists a song's chord sheets, or shows a request button when the song has none. The adapter is
 * built lazily from the song's chord-sheet list. Each item click reaches openChordSheet through
 * ChordSheetClickFunction, which dismisses the sheet, tells the host about the song and launches
 * MenuActivity with a viewer URL. onAttach casts the host context to PlayerCallback. That listener
 * also gets the song when the request button is clicked and a playback-ended call on each dismiss.
 * Views come from a per-instance id cache that onDestroyView and onSheetStart clear.
 */
package app.sheets;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.binding.BindingUtils;
import databinding.ViewIds;
import app.ui.base.BaseSheetFragment;
import app.player.PlayerCallback;
import app.music.tabs.ChordSheetAdapter;
import app.util.TextHelpers;

import com.google.android.material.button.MaterialButton;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.ChordSheetData;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.ui.activity.MenuActivity;

import androidx.core.os.BundleKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChordSheetSheet extends BaseSheetFragment {

    public final SongData songData;
    /**
     * Null until onAttach runs, so each use checks it first.
     */
    public PlayerCallback listener;
    /**
     * Created on the first getValue call, which onViewCreated makes only when the list is
     * non-empty.
     */
    public final Lazy chordSheetAdapter = LazyKt.lazy(new ChordSheetAdapterFactory());
    public HashMap viewCache;

    public static final void openChordSheet(ChordSheetSheet chordSheetSheet, ChordSheetData data) {
        // The host gets onSongChanged with this sheet's song, not the clicked item, and the sheet
        // is dismissed before the new activity is launched.
        chordSheetSheet.dismiss();
        PlayerCallback listener = chordSheetSheet.listener;
        if (listener != null) {
            listener.onSongChanged(chordSheetSheet.songData);
        }

        Pair[] pairs = new Pair[2];
        String title = data.getTitle();
        pairs[0] = new Pair<>("appBarTitle", title);
        // The sheet is shown through Google's embedded document viewer.
        StringBuilder builder = TextHelpers.newBuilder("https://drive.google.com/viewerng/viewer?embedded=true&url=");
        // The sheet URL goes into the url parameter encoded, so its own query stays inside it.
        String sheetUrl = Uri.encode(data.getUrl());
        // For a sheet URL a/b?x=1 the appended part is a%2Fb%3Fx%3D1, since Uri.encode escapes
        // slashes, question marks and equals signs.
        String viewerUrl = builder.append(sheetUrl).toString();
        pairs[1] = new Pair<>("data", viewerUrl);
        BindingUtils.launchActivity(chordSheetSheet, MenuActivity.class, BundleKt.bundleOf(pairs));
    }

    // Looks a view up in the sheet's root once and caches it by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A miss, or an id stored with a null view, falls through to a fresh findViewById on the
        // current root.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // With no root view there is nothing to search, and nothing is cached.
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        boolean noChordSheets;
        // The labelled block sets noChordSheets to true for a null or empty list; breaking out
        // skips that assignment for a non-empty one.
        chordSheetCheck: {
            List chordSheets = this.songData.getChordSheetData();
            if (chordSheets != null) {
                Collection collection = (Collection) chordSheets;
                if (!collection.isEmpty()) {
                    noChordSheets = false;
                    break chordSheetCheck;
                }
            }

            noChordSheets = true;
        }

        // The adapter's factory returns non-null in the else branch because the list was just seen
        // to be non-null.
        if (noChordSheets) {
            Button requestButton = (MaterialButton) this.findCachedView(ViewIds.request);
            Intrinsics.checkExpressionValueIsNotNull(requestButton, "request");
            requestButton.setVisibility(View.VISIBLE);
            ViewGroup sheetList = (RecyclerView) this.findCachedView(ViewIds.chordSheetView);
            Intrinsics.checkExpressionValueIsNotNull(sheetList, "chordSheetView");
            sheetList.setVisibility(View.GONE);
        } else {
            RecyclerView sheetList = (RecyclerView) this.findCachedView(ViewIds.chordSheetView);
            Intrinsics.checkExpressionValueIsNotNull(sheetList, "chordSheetView");
            sheetList.setAdapter((ChordSheetAdapter) this.chordSheetAdapter.getValue());
        }

        // The request listener is attached in both branches, whether or not the button was made
        // visible above.
        MaterialButton request = (MaterialButton) this.findCachedView(ViewIds.request);
        Intrinsics.checkExpressionValueIsNotNull(request, "request");
        BindingUtils.setDebouncedClickListener(request, new ChordSheetRequestListener());
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
        // After the sheet closes, the host is told that playback ended on every dismiss.
        super.onDismiss(dialogInterface);

        // This also runs for the dismiss that openChordSheet starts.
        PlayerCallback callback = this.listener;
        if (callback != null) {
            callback.onPlaybackEnded();
        }

    }

    public ChordSheetSheet(SongData songData) {
        super();
        Intrinsics.checkParameterIsNotNull(songData, "songData");
        this.songData = songData;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement PlayerCallback, so every host
        // must.
        this.listener = (PlayerCallback) context;
    }

    @Override
    public void onSheetStart() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.sheet_chord_sheet, container, false);
    }

    /**
     * On a debounced request click, reports this sheet's song through onSongSelected without
     * dismissing the sheet.
     */
    final class ChordSheetRequestListener extends Lambda implements Function1 {
        ChordSheetRequestListener() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            Intrinsics.checkParameterIsNotNull((View) it, "it");
            ChordSheetSheet sheet = ChordSheetSheet.this;
            PlayerCallback callback = sheet.listener;
            if (callback != null) {
                callback.onSongSelected(sheet.songData);
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Items are wired to a ChordSheetClickFunction bound to this sheet; a null list yields a null
     * adapter.
     */
    final class ChordSheetAdapterFactory extends Lambda implements Function0 {
        ChordSheetAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            List<ChordSheetData> data = ChordSheetSheet.this.songData.getChordSheetData();
            return (data != null) ? new ChordSheetAdapter(data, new ChordSheetClickFunction(ChordSheetSheet.this)) : null;
        }
    }
}
