/*
 * Wraps a Kotlin one-argument function in a debounced click listener, keeping it for later calls.
 */
package app.home;

import app.ui.debounce.DebouncedClickListener;
import kotlin.jvm.functions.Function1;

public final class ActionHolder extends DebouncedClickListener {
    public final Function1 callback;

    public ActionHolder(Function1 invoke) {
        this.callback = invoke;
    }
}
