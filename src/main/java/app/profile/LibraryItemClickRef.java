/*
 * Turns a LibraryFragment into a two-argument Kotlin function typed to return Unit: invoke checks
 * the action and forwards action, payload and fragment to LibraryFragment.onItemClick.
 */
package app.profile;

import app.ui.event.ScreenAction;
import com.utilities.godmusic.ui.fragment.LibraryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Unlike the Object-typed sibling references, the result type here is Unit, matching what invoke
 * returns.
 */
public final class LibraryItemClickRef extends BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
    public LibraryItemClickRef(LibraryFragment libraryFragment) {
        // Arity 2 matches invoke's parameters, and the fragment becomes the receiver cast back in
        // invoke.
        super(2, libraryFragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LibraryFragment.class);
    }

    @Override
    public final String getName() {
        return "onItemClickListener";
    }

    @Override
    public final String getSignature() {
        return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
    }

    @Override
    public Unit invoke(ScreenAction p1, Object p2) {
        // A null action throws and onItemClick is skipped; the payload is forwarded unchecked.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        LibraryFragment.onItemClick((LibraryFragment) this.receiver, p1, p2);
        return Unit.INSTANCE;
    }
}
