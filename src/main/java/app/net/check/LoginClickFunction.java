/*
 * Binds a LoginActivity into a two-argument Kotlin function. This lets a screen-action handler be
 * passed wherever a Function2 is expected. invoke forwards the action and payload to the
 * activity's static submitLogin, using the bound receiver. getName, getOwner and getSignature
 * describe the referenced member for Kotlin reflection.
 */
package app.net.check;

import app.ui.event.ScreenAction;

import com.utilities.godmusic.ui.activity.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LoginClickFunction extends app.profile.BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
    public LoginClickFunction(LoginActivity loginActivity) {
        // Arity 2 matches invoke's two parameters. invoke casts the stored receiver back to
        // LoginActivity, so the receiver must be one.
        super(2, loginActivity);
    }

    @Override
    public final String getName() {
        return "onItemClickListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LoginActivity.class);
    }

    @Override
    public final String getSignature() {
        // Descriptor form: two parameters of the listed types and a void result.
        return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
    }

    @Override
    public Unit invoke(ScreenAction screenAction, Object payload) {
        Intrinsics.checkParameterIsNotNull(screenAction, "p1");
        // Only the action is null-checked. The payload may be null and is passed through as is.
        LoginActivity.submitLogin((LoginActivity) this.receiver, screenAction, payload);
        return Unit.INSTANCE;
    }
}
