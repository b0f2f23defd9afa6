/*
 * Wraps a SearchFragment as a two-argument function, so that an item click, given as a
 * ScreenAction plus an optional payload, reaches SearchFragment.handleItemClick for that fragment.
 */
package app.profile;

import app.ui.event.ScreenAction;
import com.utilities.godmusic.ui.fragment.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class SearchFragmentItemClickRef extends BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
    /**
     * Name, owner class and signature are constant descriptions of the target member; invoke does
     * not use them.
     */
    @Override
    public final String getName() {
        return "onItemClickListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SearchFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
    }

    public SearchFragmentItemClickRef(SearchFragment searchFragment) {
        // Arity 2 matches Function2; the fragment stored here is what invoke casts back from
        // this.receiver.
        super(2, searchFragment);
    }

    @Override
    public Unit invoke(ScreenAction clickOption, Object obj) {
        // A null action throws before dispatch; a null payload is forwarded as it is.
        Intrinsics.checkParameterIsNotNull(clickOption, "p1");
        SearchFragment.handleItemClick((SearchFragment) this.receiver, clickOption, obj);
        return Unit.INSTANCE;
    }
}
