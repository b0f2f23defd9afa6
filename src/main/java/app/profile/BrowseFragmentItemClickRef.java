/*
 * Wraps a BrowseFragment as a two-argument function, so that an item click, given as a
 * ScreenAction plus an optional payload, reaches BrowseFragment.dispatchItemClick for that
 * fragment.
 */
package app.profile;

import app.ui.event.ScreenAction;
import com.utilities.godmusic.ui.fragment.BrowseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class BrowseFragmentItemClickRef extends BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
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
        return Reflection.getOrCreateKotlinClass(BrowseFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
    }

    public BrowseFragmentItemClickRef(BrowseFragment browseFragment) {
        // Arity 2 matches Function2; the fragment kept by the base class comes back in invoke as
        // this.receiver.
        super(2, browseFragment);
    }

    @Override
    public Unit invoke(ScreenAction clickOption, Object obj) {
        // A null action throws before dispatch; the payload is not checked and may be null.
        Intrinsics.checkParameterIsNotNull(clickOption, "p1");
        BrowseFragment.dispatchItemClick((BrowseFragment) this.receiver, clickOption, obj);
        return Unit.INSTANCE;
    }
}
