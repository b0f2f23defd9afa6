package app.profile;

import app.ui.event.ScreenAction;
import com.utilities.godmusic.ui.fragment.MusicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Bound reference to MusicFragment.onItemClickListener with arity 2. The constructor's fragment is
 * the receiver.
 */
public final class MusicFragmentItemClickRefB extends BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
    @Override
    public final String getName() {
        return "onItemClickListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MusicFragment.class);
    }

    /**
     * Owner, name and this JVM descriptor identify the reference and must match the target method.
     */
    @Override
    public final String getSignature() {
        return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
    }

    public MusicFragmentItemClickRefB(MusicFragment musicFragment) {
        super(2, musicFragment);
    }

    @Override
    public Unit invoke(ScreenAction clickOption, Object obj) {
        // A null clickOption throws before the fragment is reached. obj may be null.
        Intrinsics.checkParameterIsNotNull(clickOption, "p1");
        MusicFragment.handleClickOption((MusicFragment) this.receiver, clickOption, obj);
        return Unit.INSTANCE;
    }
}
