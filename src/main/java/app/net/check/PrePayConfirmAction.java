/*
 * Exposes a SubscribeActivity's confirm handling as a Kotlin Function2. invoke hands each screen
 * action and its payload to the static handleOrderResult on the bound activity. getName, getOwner
 * and getSignature supply the member's identity to Kotlin reflection.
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

public final class PrePayConfirmAction extends app.profile.BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
    public PrePayConfirmAction(SubscribeActivity subscribeActivity) {
        // The activity becomes the receiver that invoke casts back to SubscribeActivity. The 2 is
        // the function's arity.
        super(2, subscribeActivity);
    }

    @Override
    public final String getName() {
        return "onConfirmListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SubscribeActivity.class);
    }

    @Override
    public final String getSignature() {
        // Descriptor form: two parameters of the listed types and a void result.
        return "onConfirmListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
    }

    @Override
    public Unit invoke(ScreenAction screenAction, Object payload) {
        Intrinsics.checkParameterIsNotNull(screenAction, "p1");
        // The payload is forwarded without a null check. Only the action must be non-null.
        SubscribeActivity.handleOrderResult((SubscribeActivity) this.receiver, screenAction, payload);
        return Unit.INSTANCE;
    }
}
