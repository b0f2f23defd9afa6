/*
 * Packages a SubscribeActivity's item-click handling as a Kotlin Function2 over a screen action
 * and a payload. invoke passes both to the static handleOrderResult with the bound activity. The
 * three metadata getters describe the referenced member for Kotlin reflection.
 */
package app.net.check;

import app.ui.event.ScreenAction;

import com.utilities.godmusic.ui.activity.SubscribeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PurchaseClickFunction extends app.profile.BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
    public PurchaseClickFunction(SubscribeActivity purchaseActivity) {
        // The activity passed here is the receiver that invoke later casts to SubscribeActivity.
        // The 2 is the arity.
        super(2, purchaseActivity);
    }

    @Override
    public final String getName() {
        return "onItemClickListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SubscribeActivity.class);
    }

    @Override
    public final String getSignature() {
        // Descriptor form: two parameters of the listed types, returning void.
        return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
    }

    @Override
    public Unit invoke(ScreenAction screenAction, Object payload) {
        Intrinsics.checkParameterIsNotNull(screenAction, "p1");
        // A null action throws before the activity is reached. The payload may be null.
        SubscribeActivity.handleOrderResult((SubscribeActivity) this.receiver, screenAction, payload);
        return Unit.INSTANCE;
    }
}
