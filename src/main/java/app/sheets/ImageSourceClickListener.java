package app.sheets;

import android.view.View;

import k.j_2;
import k.o.b.l_2;
import k.o.c.h_2;
import k.o.c.i_2;

// Index 0 reports "camera", index 1 reports "gallery" to the sheet's listener.
public final class ImageSourceClickListener extends i_2 implements l_2<View, j_2> {
    /**
     * Valid values are 0 and 1 only. owner must be an ImageSourceSheet.
     */
    public final int index;
    public final Object owner;

    @Override
    public final Object c(Object arg) {
        switch (this.index) {
            case 0: {
                View it = (View) arg;
                h_2.f(it, "it");

                ((ImageSourceSheet) this.owner).y0();
                ((ImageSourceSheet) this.owner).listener.c("camera");
                return j_2.a;
            }
            case 1: {
                View it = (View) arg;
                h_2.f(it, "it");
                ((ImageSourceSheet) this.owner).y0();
                ((ImageSourceSheet) this.owner).listener.c("gallery");
                return j_2.a;
            }
            default:
                // Any other index throws a NullPointerException.
                throw null;
        }
    }

    public ImageSourceClickListener(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }
}
