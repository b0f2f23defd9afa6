/*
 * Wraps a ContentFragment as a two-argument function that forwards an item click, a ScreenAction
 * plus an optional payload, to ContentFragment.dispatchEvent for that fragment.
 */
package app.profile;

import app.ui.event.ScreenAction;
import com.utilities.godmusic.ui.fragment.ContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ContentFragmentItemClickRefB extends BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
    /**
     * Name, owner class and signature are constant descriptions of the referenced member; invoke
     * does not read them.
     */
    @Override
    public final String getName() {
        return "onItemClickListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ContentFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
    }

    public ContentFragmentItemClickRefB(ContentFragment contentFragment) {
        // Arity 2 matches Function2; the fragment passed here is what invoke casts back from
        // this.receiver.
        super(2, contentFragment);
    }

    @Override
    public Unit invoke(ScreenAction clickOption, Object obj) {
        // A null action throws before dispatch; a null payload is passed through unchanged.
        Intrinsics.checkParameterIsNotNull(clickOption, "p1");
        ContentFragment.dispatchEvent((ContentFragment) this.receiver, clickOption, obj);
        return Unit.INSTANCE;
    }
}
