/*
 * Wraps a BrowseFragment as a two-argument function that passes a song list and the chosen song to
 * postSongList along with the fragment's listener.
 */
package app.profile;

import app.player.PlayerCallback;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.ui.fragment.BrowseFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class BrowseFragmentSongItemRef extends BoundReference<Unit> implements Function2<List<? extends SongData>, SongData, Unit> {
    @Override
    public final String getName() {
        return "onSongItemListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BrowseFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onSongItemListener(Ljava/util/List;Lcom/utilities/godmusic/mvvm/model/SongData;)V";
    }

    public BrowseFragmentSongItemRef(BrowseFragment browseFragment) {
        // The fragment kept here is cast back from this.receiver in invoke, so it must be a
        // BrowseFragment.
        super(2, browseFragment);
    }

    @Override
    public Unit invoke(List<? extends SongData> list, SongData songData) {
        // A null list or song throws here, before the listener is looked at.
        Intrinsics.checkParameterIsNotNull(list, "p1");
        Intrinsics.checkParameterIsNotNull(songData, "p2");
        // The listener is read at call time; while it is null the selection is ignored and invoke
        // still returns Unit.
        PlayerCallback playerCallback = ((BrowseFragment) this.receiver).listener;
        if (playerCallback != null) {
            app.util.TextHelpers.postSongList(list, songData, playerCallback);
        }
        return Unit.INSTANCE;
    }
}
