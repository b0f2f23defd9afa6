package app.net.check;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KDeclarationContainer;

/**
 * A function reference bound to its receiver, in a form Java can subclass together with a typed
 * FunctionN: name, owner and signature still describe the referenced member.
 */
public abstract class BoundFunction<R> extends Lambda<R> {
    public final Object receiver;

    public BoundFunction(int arity, Object receiver) {
        super(arity);
        this.receiver = receiver;
    }

    public abstract String getName();

    public abstract KDeclarationContainer getOwner();

    public abstract String getSignature();
}
