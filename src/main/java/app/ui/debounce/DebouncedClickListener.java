/*
 * Debounces clicks per view by timestamp and passes accepted clicks to the callback of the
 * ActionHolder subclass. State lives in a map from view to its last click time.
 */
package app.ui.debounce;

import android.os.SystemClock;
import android.view.View;

import app.home.ActionHolder;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores further clicks on the same view that come within one second of the previous one.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public final long debounceMillis = 1000;
    /**
     * Weak keys let views that are no longer referenced drop out of the map without explicit
     * removal.
     */
    public final Map<View, Long> lastClickTimes = new WeakHashMap();

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "clickedView");
        Long lastClick = (Long) this.lastClickTimes.get(view);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The time is stored before the check, so even an ignored click restarts the window. Taps
        // at 0, 800 and 1600 ms run only the first, because each gap is 800 ms.
        this.lastClickTimes.put(view, Long.valueOf(uptimeMillis));
        // The gap must exceed 1000 ms, so exactly 1000 is ignored. uptimeMillis is unaffected by
        // wall-clock changes.
        if (lastClick == null || ((double) Math.abs(uptimeMillis - lastClick.longValue())) > ((double) this.debounceMillis)) {
            // Concrete subclasses must also be ActionHolder, or this cast throws
            // ClassCastException.
            ActionHolder actionHolder = (ActionHolder) this;
            Intrinsics.checkParameterIsNotNull(view, "view");
            actionHolder.callback.invoke(view);
        }
    }
}
