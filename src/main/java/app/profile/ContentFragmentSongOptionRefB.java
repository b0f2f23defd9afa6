/*
 * Wraps a ContentFragment as a two-argument function that hands a song-option choice, a
 * ScreenAction plus an optional payload, to that fragment's onSongOptionListener.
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

public final class ContentFragmentSongOptionRefB extends BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
    /**
     * Name, owner class and signature are fixed descriptions of the target; invoke never reads
     * them.
     */
    @Override
    public final String getName() {
        return "onSongOptionListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ContentFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onSongOptionListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
    }

    public ContentFragmentSongOptionRefB(ContentFragment contentFragment) {
        // Arity 2 matches Function2; invoke calls the member on the fragment kept here as
        // this.receiver.
        super(2, contentFragment);
    }

    @Override
    public Unit invoke(ScreenAction clickOption, Object obj) {
        // A null action throws before the call; the payload is not checked.
        Intrinsics.checkParameterIsNotNull(clickOption, "p1");
        ((ContentFragment) this.receiver).onSongOptionListener(clickOption, obj);
        return Unit.INSTANCE;
    }
}
