package app.profile;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Bound reference to ProfileFragment.onImageOptionListener with arity 1. The fragment given to the
 * constructor is the receiver.
 */
public final class ImageOptionRef extends BoundReference<Unit> implements Function1<String, Unit> {
    @Override
    public final String getName() {
        return "onImageOptionListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ProfileFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onImageOptionListener(Ljava/lang/String;)V";
    }

    public ImageOptionRef(ProfileFragment profileFragment) {
        super(1, profileFragment);
    }

    @Override
    public Unit invoke(String str) {
        // A null option string throws. Otherwise it goes straight to openImageSource.
        Intrinsics.checkParameterIsNotNull(str, "p1");
        ProfileFragment.openImageSource((ProfileFragment) this.receiver, str);
        return Unit.INSTANCE;
    }
}
