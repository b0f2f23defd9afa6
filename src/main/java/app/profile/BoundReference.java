package app.profile;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.reflect.KCallable;

/**
 * Base of the bound function references in this package. kotlin.jvm.internal.FunctionReference
 * implements FunctionBase without type arguments, and javac rejects a subclass of it that also
 * implements a typed Function2; this base keeps the receiver and arity the same way, typed.
 */
public abstract class BoundReference<R> extends CallableReference implements FunctionBase<R> {
    private final int arity;

    public BoundReference(int arity, Object receiver) {
        super(receiver);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    protected KCallable computeReflected() {
        return this;
    }
}
