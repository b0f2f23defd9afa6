package app.home;

import app.ui.debounce.DebouncedClickListener;
import k.o.b.l_2;

public final class ActionHolder extends DebouncedClickListener {
    public final l_2 callback;

    public ActionHolder(l_2 invoke) {
        this.callback = invoke;
    }
}
