/*
 * One listener class serves both buttons of UpgradeSheet and picks its action by the index fixed
 * at construction. The owner is held as Object and cast to UpgradeSheet on each click. Both
 * actions dismiss the sheet first.
 */
package app.sheets;

import android.view.View;

import com.utilities.godmusic.R;
import com.utilities.godmusic.ui.activity.SubscribeActivity;

import app.common.ui.binding.BindingUtils;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Index 0 opens the subscription screen, index 1 only dismisses the sheet.
public final class UpgradeClickListener extends Lambda implements Function1 {
    public final int index;
    public final Object owner;

    @Override
    public final Object invoke(Object arg) {
        switch (this.index) {
            case 0: {
                View it = (View) arg;
                Intrinsics.checkParameterIsNotNull(it, "it");

                ((UpgradeSheet) this.owner).dismiss();
                UpgradeSheet sheet = (UpgradeSheet) this.owner;
                Class<SubscribeActivity> activity = SubscribeActivity.class;
                // The bundle carries the fixed data value profile and the localized subscription
                // title under appBarTitle.
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>("data", "profile");
                String title = ((UpgradeSheet) this.owner).getString(R.string.subscription);
                pairs[1] = new Pair<>("appBarTitle", title);
                // launchActivity receives the sheet itself as the launcher, after dismiss has been
                // called on it.
                BindingUtils.launchActivity(sheet, activity, BundleKt.bundleOf(pairs));
                return Unit.INSTANCE;
            }
            case 1: {
                View it = (View) arg;
                // The cancel path only checks the view and dismisses; no callback or result is
                // sent.
                Intrinsics.checkParameterIsNotNull(it, "it");

                ((UpgradeSheet) this.owner).dismiss();
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }

    public UpgradeClickListener(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }
}
