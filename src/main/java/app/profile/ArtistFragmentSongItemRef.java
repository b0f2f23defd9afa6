/*
 * Wraps an ArtistFragment as a two-argument function that takes a song list and the selected song
 * and passes both to postSongList with the fragment's player callback.
 */
package app.profile;

import app.player.PlayerCallback;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.ui.fragment.ArtistFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ArtistFragmentSongItemRef extends BoundReference<Unit> implements Function2<List<? extends SongData>, SongData, Unit> {
    @Override
    public final String getName() {
        return "onSongItemListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ArtistFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onSongItemListener(Ljava/util/List;Lcom/utilities/godmusic/mvvm/model/SongData;)V";
    }

    public ArtistFragmentSongItemRef(ArtistFragment artistFragment) {
        // The base class keeps the fragment; invoke casts this.receiver back to ArtistFragment, so
        // the receiver must be one.
        super(2, artistFragment);
    }

    @Override
    public Unit invoke(List<? extends SongData> list, SongData songData) {
        // Both arguments must be non-null; a null in either throws here, before the callback field
        // is read.
        Intrinsics.checkParameterIsNotNull(list, "p1");
        Intrinsics.checkParameterIsNotNull(songData, "p2");
        // With no callback set the tap is dropped silently. Otherwise list, song and callback are
        // handed to postSongList together.
        PlayerCallback playerCallback = ((ArtistFragment) this.receiver).callback;
        if (playerCallback != null) {
            app.util.TextHelpers.postSongList(list, songData, playerCallback);
        }
        return Unit.INSTANCE;
    }
}
