package app.sheets;

import android.view.View;

import com.utilities.godmusic.R;
import com.utilities.godmusic.ui.activity.SubscribeActivity;

import app.common.ui.binding.BindingUtils;

import h.b.k.t;

import k.d;
import k.j_2;
import k.o.b.l_2;
import k.o.c.h_2;
import k.o.c.i_2;

// Index 0 opens the subscription screen, index 1 only dismisses the sheet.
public final class UpgradeClickListener extends i_2 implements l_2<View, j_2> {
    /**
     * Only 0 and 1 are valid. owner has to be an UpgradeSheet, or the casts in c throw.
     */
    public final int index;
    public final Object owner;

    @Override
    public final Object c(Object arg) {
        switch (this.index) {
            case 0: {
                View it = (View) arg;
                h_2.f(it, "it");

                ((UpgradeSheet) this.owner).y0();
                UpgradeSheet sheet = (UpgradeSheet) this.owner;
                Class<SubscribeActivity> activity = SubscribeActivity.class;
                d[] pairs = new d[2];
                // SubscribeActivity receives two extras: "data" set to "profile" and "appBarTitle"
                // set to the subscription string.
                pairs[0] = new d<>("data", "profile");
                String title = ((UpgradeSheet) this.owner).x(R.string.subscription);
                pairs[1] = new d<>("appBarTitle", title);
                BindingUtils.launchActivity(sheet, activity, t.e(pairs));
                return j_2.a;
            }
            case 1: {
                View it = (View) arg;
                h_2.f(it, "it");

                ((UpgradeSheet) this.owner).y0();
                return j_2.a;
            }
            default:
                // throw null raises a NullPointerException for any index other than 0 or 1.
                throw null;
        }
    }

    public UpgradeClickListener(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }
}
