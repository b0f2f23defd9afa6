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
 * Bound reference to MusicFragment.onItemClickListener taking a ClickOption and an item. The
 * fragment passed to the constructor is the receiver every call goes to.
 */
public final class MusicFragmentItemClickRef extends BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
    @Override
    public final String getName() {
        return "onItemClickListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MusicFragment.class);
    }

    /**
     * Owner, name and this descriptor together identify the reference, so they must keep matching
     * the target method.
     */
    @Override
    public final String getSignature() {
        return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
    }

    public MusicFragmentItemClickRef(MusicFragment musicFragment) {
        super(2, musicFragment);
    }

    @Override
    public Unit invoke(ScreenAction clickOption, Object obj) {
        // A null clickOption throws here. obj is passed on unchecked.
        Intrinsics.checkParameterIsNotNull(clickOption, "p1");
        MusicFragment.handleClickOption((MusicFragment) this.receiver, clickOption, obj);
        return Unit.INSTANCE;
    }
}
