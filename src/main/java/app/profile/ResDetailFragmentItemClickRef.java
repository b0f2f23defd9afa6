/*
 * Wraps a ResDetailFragment as a two-argument function, so that an item click, given as a
 * ScreenAction plus an optional payload, reaches ResDetailFragment.onItemClick for that fragment.
 */
package app.profile;

import app.ui.event.ScreenAction;
import com.utilities.godmusic.ui.fragment.ResDetailFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ResDetailFragmentItemClickRef extends BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
    /**
     * Name, owner class and signature are fixed values that describe the referenced member; invoke
     * never reads them.
     */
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
        return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
    }

    public ResDetailFragmentItemClickRef(ResDetailFragment resDetailFragment) {
        // Arity 2 matches Function2; the fragment kept by the base class comes back in invoke as
        // this.receiver.
        super(2, resDetailFragment);
    }

    @Override
    public Unit invoke(ScreenAction clickOption, Object obj) {
        // A null action throws here, before onItemClick is reached; the payload is not checked and
        // may be null.
        Intrinsics.checkParameterIsNotNull(clickOption, "p1");
        ResDetailFragment.onItemClick((ResDetailFragment) this.receiver, clickOption, obj);
        return Unit.INSTANCE;
    }
}
