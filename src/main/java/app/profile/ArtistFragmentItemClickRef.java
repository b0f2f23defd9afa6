/*
 * Wraps an ArtistFragment as a two-argument function, so that an item click, given as a
 * ScreenAction plus an optional payload, reaches ArtistFragment.handleNavigation for that
 * fragment.
 */
package app.profile;

import app.ui.event.ScreenAction;
import com.utilities.godmusic.ui.fragment.ArtistFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ArtistFragmentItemClickRef extends BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
    /**
     * Name, owner class and signature are fixed values that describe the referenced member; invoke
     * does not read them.
     */
    @Override
    public final String getName() {
        return "onItemClickListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ArtistFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
    }

    public ArtistFragmentItemClickRef(ArtistFragment artistFragment) {
        // Arity 2 matches Function2; the fragment kept by the base class is what invoke reads back
        // from this.receiver.
        super(2, artistFragment);
    }

    @Override
    public Unit invoke(ScreenAction clickOption, Object obj) {
        // A null action throws here, before anything is forwarded; the payload is not checked and
        // may reach handleNavigation as null.
        Intrinsics.checkParameterIsNotNull(clickOption, "p1");
        ArtistFragment.handleNavigation((ArtistFragment) this.receiver, clickOption, obj);
        return Unit.INSTANCE;
    }
}
