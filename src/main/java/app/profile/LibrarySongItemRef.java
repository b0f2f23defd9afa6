/*
 * Adapts LibraryFragment's song taps into a Unit-returning two-argument Kotlin function: invoke
 * checks the list and tapped song, then, if the fragment's listener is set, passes them with it to
 * TextHelpers.postSongList.
 */
package app.profile;

import app.player.PlayerCallback;
import app.util.TextHelpers;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.ui.fragment.LibraryFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LibrarySongItemRef extends BoundReference<Unit> implements Function2<List<? extends SongData>, SongData, Unit> {
    public LibrarySongItemRef(LibraryFragment libraryFragment) {
        // The fragment kept here as receiver is the source of listener in invoke.
        super(2, libraryFragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LibraryFragment.class);
    }

    @Override
    public final String getName() {
        return "onSongItemListener";
    }

    @Override
    public final String getSignature() {
        return "onSongItemListener(Ljava/util/List;Lcom/utilities/godmusic/mvvm/model/SongData;)V";
    }

    @Override
    public Unit invoke(List<? extends SongData> p1, SongData p2) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // A null list or song throws at these checks, before the listener is even read.
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        // Reading listener on each call means a listener set after construction is picked up;
        // while it is null the tap is dropped.
        PlayerCallback listener = ((LibraryFragment) this.receiver).listener;
        if (listener != null) {
            TextHelpers.postSongList(p1, p2, listener);
        }
        return Unit.INSTANCE;
    }
}
