/*
 * One listener class serves both image-source rows of ImageSourceSheet and picks its action by the
 * index fixed at construction. The owner is held as Object and cast to ImageSourceSheet on each
 * click.
 */
package app.sheets;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Index 0 reports "camera", index 1 reports "gallery" to the sheet's listener.
public final class ImageSourceClickListener extends Lambda implements Function1 {
    public final int index;
    public final Object owner;

    @Override
    public final Object invoke(Object arg) {
        // Each case dismisses the sheet before passing the chosen source to the listener, so the
        // callback runs after dismiss has been called.
        switch (this.index) {
            case 0: {
                View it = (View) arg;
                Intrinsics.checkParameterIsNotNull(it, "it");

                ((ImageSourceSheet) this.owner).dismiss();
                ((ImageSourceSheet) this.owner).listener.invoke("camera");
                return Unit.INSTANCE;
            }
            case 1: {
                View it = (View) arg;
                Intrinsics.checkParameterIsNotNull(it, "it");
                ((ImageSourceSheet) this.owner).dismiss();
                ((ImageSourceSheet) this.owner).listener.invoke("gallery");
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }

    public ImageSourceClickListener(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }
}
